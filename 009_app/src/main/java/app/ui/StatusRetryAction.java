/*
 * Switches the status assem from its status screen back to loading. The status view is hidden,
 * then the loading view is started and shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusRetryAction extends Lambda implements Function0<Unit> {
    public final StickerSetContentStatusAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ViewUtils.setStatusVisibility(this.assem.getStatusView(), 8);
        LoadingView value = (LoadingView) this.assem.statusInfoLazy.getValue();
        // Loading starts before the view is made visible. Reading the lazy creates the loading
        // view on first access.
        value.startLoading();
        ViewUtils.setLoadingVisibility(value, 0);
        return Unit.INSTANCE;
    }

    public StatusRetryAction(StickerSetContentStatusAssem stickerSetContentStatusAssem) {
        super(0);
        this.assem = stickerSetContentStatusAssem;
    }
}
