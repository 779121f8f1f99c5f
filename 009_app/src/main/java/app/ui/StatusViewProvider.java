/*
 * Finds the loading view inside the status assem's content view and sets one of its margins, based
 * on whether the content comes from the sticker store.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentStatusAssem;

import kotlin.jvm.functions.Function0;

public final class StatusViewProvider extends Lambda implements Function0<LoadingView> {
    public final StickerSetContentStatusAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final LoadingView invoke() {
        LoadingView loadingView = (LoadingView) this.assem.getContentView().findViewById(2080637267);
        ContentConfig value = (ContentConfig) this.assem.contentConfig.getValue();
        // A null config counts as not sticker store. Sticker store content gets 163 dp and other
        // content 122 dp, converted to pixels and then to int before the margin is applied.
        boolean isStickerStore = value != null && value.sourceType == StickerSource.STICKER_STORE.getType();
        // Only the second margin is passed; mask 29 leaves the others at their defaults.
        RtlUtils.updateMargins(loadingView, null, DimenUtils.toInt(DpConverter.toPx(Integer.valueOf(isStickerStore ? 163 : 122))), null, null, false, 29);
        return loadingView;
    }

    public StatusViewProvider(StickerSetContentStatusAssem stickerSetContentStatusAssem) {
        super(0);
        this.assem = stickerSetContentStatusAssem;
    }
}
