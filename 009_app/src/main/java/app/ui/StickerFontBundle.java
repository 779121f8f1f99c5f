/*
 * Value holder for a sticker's font data plus two lazy values, a CallStateFlow repository and a
 * FontStyle. The StickerFontData getters return each of them unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMStickerFontData;

public final class StickerFontBundle implements StickerFontData {
    public final IMStickerFontData fontData;
    public final LazyValue<CallStateFlow> repositoryLazy;
    public final LazyValue<FontStyle> styleLazy;

    public StickerFontBundle(IMStickerFontData fontData, LazyValue<? extends CallStateFlow> repositoryLazy, LazyValue<? extends FontStyle> styleLazy) {
        this.fontData = fontData;
        // The unchecked casts remove the wildcard bound so the fields carry the exact types.
        // Nothing is checked at runtime.
        this.repositoryLazy = (LazyValue<CallStateFlow>) repositoryLazy;
        this.styleLazy = (LazyValue<FontStyle>) styleLazy;
    }

    @Override
    public LazyValue<CallStateFlow> getRepositoryLazy() {
        return this.repositoryLazy;
    }

    @Override
    public LazyValue<FontStyle> getStyleLazy() {
        return this.styleLazy;
    }

    @Override
    public IMStickerFontData getFontData() {
        return this.fontData;
    }
}
