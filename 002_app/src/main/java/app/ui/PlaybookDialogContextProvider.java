/*
 * Supplies the dialog's context when invoked. PlaybookBannerView calls it on first use and caches
 * the result, so the context is read then rather than when the banner is built.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.jvm.functions.Function0;

public final class PlaybookDialogContextProvider extends LambdaBase implements Function0 {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookDialogContextProvider(PlaybookPolymerizationDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        return this.dialog.getContext();
    }
}
