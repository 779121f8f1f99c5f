/*
 * Finishes a feedback submit for the dialog. Both outcomes stop the submit button's loading state
 * and show a toast, and only success closes the dialog.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog;

public final class PlaybookFeedbackCallback implements FetchCallback {
    public final PlaybookFeedbackDialog dialog;

    public PlaybookFeedbackCallback(PlaybookFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object response) {
        LoadingButton button = this.dialog.submitButton;
        if (button != null) {
            button.hideLoading();
        }
        ToastUtils.showText(2131854307);
        this.dialog.close(1);
    }

    @Override
    public final void onFailed(Throwable error) {
        // Failure leaves the dialog open; the null check covers a dialog that has no submit
        // button.
        LoadingButton button = this.dialog.submitButton;
        if (button != null) {
            button.hideLoading();
        }
        ToastUtils.showText(2131854303);
    }
}
