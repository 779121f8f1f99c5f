/*
 * Switches the status assem from the empty state back to loading. It hides the empty-state view,
 * resets the loading panel and then shows it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusRetryAction2 extends LambdaBase implements Function0<Unit> {

    public final StickerSetDetailStatusAssem assem;

    @Override
    public Object invoke() {
        StatusView emptyView = (StatusView) assem.emptyLazy.getValue();
        ViewUtils.setVisibility(emptyView, 8);
        CaptionLoadingPanel loadingView = (CaptionLoadingPanel) assem.loadingLazy.getValue();
        // The panel's state is reset while it is still hidden, and only then is it shown with 0,
        // the value of View.VISIBLE.
        loadingView.resetState();
        ViewUtils.setVisible(loadingView, 0);
        return Unit.INSTANCE;
    }

    public StatusRetryAction2(StickerSetDetailStatusAssem assem) {
        super(0);
        this.assem = assem;
    }

}
