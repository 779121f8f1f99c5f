/*
 * Handles the feedback dialog's submit click. It reports the item's type and the typed text to a
 * monitor, records a click event, then shows the button's loading state and sends the feedback
 * through the playbook API. The request is bound to the view model's subscription scope, and
 * PlaybookFeedbackCallback ends the loading state and shows the result.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi;
import com.bytedance.android.live.liveinteract.multilive.model.UserFeedbackParams;

import X._03OW;

public final class PlaybookFeedbackSubmitListener implements View.OnClickListener {
    public final PlaybookFeedbackDialog dialog;

    public PlaybookFeedbackSubmitListener(PlaybookFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PlaybookFeedbackItem feedbackItem = this.dialog.feedbackItem;
        // With no feedback item, nothing is reported or sent and the button never enters loading.
        if (feedbackItem == null) {
            return;
        }
        LiveMonitor monitor = MonitorSink.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("feedbackType: ");
        sb.append(feedbackItem.type);
        sb.append(", feedbackContent: ");
        EditText input = this.dialog.feedbackInput;
        // The input is read twice, once for this log and once for the request; a missing input
        // logs "null".
        sb.append(input != null ? EditTextUtils.readText(input, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GxEhOUcCM/MYEStRVPIPHo9XaOFpkpT4ZplCMR3ZyfirgcIChNRCUNV348TektyQlwgmbBzuX/rlDNMn", null)) : null);
        monitor.report(120001, sb.toString(), null);

        EventTracker.trackClick("submit", this.dialog.trackingInfo, feedbackItem);

        PlaybookFeedbackDialog dialog = this.dialog;
        int type = feedbackItem.type;
        EditText contentInput = dialog.feedbackInput;
        // String.valueOf turns a missing input into the text "null", which the request then
        // carries as its content.
        String content = String.valueOf(contentInput != null ? EditTextUtils.readText(contentInput, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GxEhOUcCM/MYEStRVPIPHo9XaOFpkpT4ZplCMR3ZyfirgcIChNRCUNV348TektyQlwgmbBzuX/rlDNMn", null)) : null);
        LoadingButton button = dialog.submitButton;
        if (button != null) {
            button.showLoading();
        }
        PlaybookAnchorViewModel viewModel = dialog.viewModel;
        if (viewModel != null) {
            // The callback holds the dialog, so either result can reach its button and close it.
            PlaybookFeedbackCallback callback = new PlaybookFeedbackCallback(dialog);
            LiveLog.i("PlaybookAnchorViewModel", "sendUserFeedback");
            UserFeedbackParams params = new UserFeedbackParams();
            params.type = type;
            params.content = content;
            MultiGuestLogger.log(12, LogTagBuilder.build(0, "PlaybookAnchorModel"),
                    StringBuilderPool.release(StringBuilderPool.obtain().append("sendUserFeedback userFeedbackParams=").append(params.type)), null,
                    null);
            LiveServiceManager.getInstance();
            // The call is tracked under "PlaybookAnchorModel" and "user_feedback", chained with
            // LiveSchedulers.MAIN, and subscribed in the view model's scope, with both adapters
            // wrapping the one callback.
            RxUtils.subscribe(ApiMonitor.track(((IPlaybookApi) LiveServiceManager.getService(IPlaybookApi.class)).sendUserFeedback(params),
                    "PlaybookAnchorModel", "user_feedback").LJJIJIIJI(_03OW.LIZ()).LJJ(LiveSchedulers.MAIN).LJFF(new ResponseUnwrapper<>()),
                    viewModel.getSubscriptionScope(), new SuccessAdapter<>(callback), new FailureAdapter<>(callback), 24);
        }
    }
}
