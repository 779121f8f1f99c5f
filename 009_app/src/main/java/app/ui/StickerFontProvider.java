/*
 * Builds a StickerFontBundle from the record state's font data. The repository and the style are
 * wrapped as lazy values, so their providers run only when each value is first read.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMStickerFontData;

public final class StickerFontProvider implements StickerFontSource {
    public final RecordComponents context;
    public final ComponentStore componentStore;

    public StickerFontProvider(RecordComponents context, ComponentStore componentStore) {
        this.context = context;
        this.componentStore = componentStore;
    }

    @Override
    public StickerFontBundle createFontBundle() {
        IMStickerFontData fontData = this.context.recordState.fontData;
        // Missing font data is rejected with IllegalArgumentException before any lazy value is
        // created.
        if (fontData == null) {
            throw new IllegalArgumentException("fontData is null");
        }
        LazyValue<CallStateFlow> repositoryLazy = LazyFactory.lazy(new FontRepositoryProvider(this));
        LazyValue<FontStyle> styleLazy = LazyFactory.lazy(new FontStyleProvider(this));
        return new StickerFontBundle(fontData, repositoryLazy, styleLazy);
    }
}
