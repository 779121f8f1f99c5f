/*
 * Clears the status assem's overlays when a PanelState arrives. Both the empty-state view and the
 * loading view are set to 8, the value of View.GONE, regardless of the state's contents.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusHideAction extends LambdaBase implements Function1<PanelState, Unit> {

    public final StickerSetDetailStatusAssem assem;

    @Override
    public Object invoke(Object panelState) {
        StatusView emptyView = (StatusView) assem.emptyLazy.getValue();
        ViewUtils.setVisibility(emptyView, 8);
        // Unlike StatusRetryAction2, this does not reset the loading view.
        CaptionLoadingPanel loadingView = (CaptionLoadingPanel) assem.loadingLazy.getValue();
        ViewUtils.setVisible(loadingView, 8);
        return Unit.INSTANCE;
    }

    public StatusHideAction(StickerSetDetailStatusAssem assem) {
        super(1);
        this.assem = assem;
    }

}
