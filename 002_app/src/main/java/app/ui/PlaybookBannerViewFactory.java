/*
 * Builds a PlaybookBannerView on demand from the given dialog. It passes the dialog's view pager,
 * the dialog itself as lifecycle owner, and new context and dismiss callbacks bound to that
 * dialog. Each call to invoke creates a fresh banner.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.jvm.functions.Function0;

public final class PlaybookBannerViewFactory extends LambdaBase implements Function0 {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookBannerViewFactory(PlaybookPolymerizationDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        return new PlaybookBannerView(
                this.dialog.viewPager,
                this.dialog,
                new PlaybookDialogContextProvider(this.dialog),
                new BannerDismissAction(this.dialog)
        );
    }
}
