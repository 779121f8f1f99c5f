/*
 * Runnable that logs receipt of a review-dialog event and asks the widget's review controller to
 * show the dialog for the given EndPageEvent, between trace markers.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;

public final class LinkControlShowReviewTask implements Runnable {
    public final EndPageEvent event;
    public final LinkControlWidget widget;

    public LinkControlShowReviewTask(LinkControlWidget linkControlWidget, EndPageEvent endPageEvent) {
        this.widget = linkControlWidget;
        this.event = endPageEvent;
    }

    @Override
    public final void run() {
        LinkControlWidget linkControlWidget = this.widget;
        EndPageEvent endPageEvent = this.event;
        TraceLogger.begin("LinkControlWidget@1079.lambda$onCreate$42$1L");
        LinkMicLogger.log(linkControlWidget.getLogTag(659), "leave_mic_opt,receive MultiGuestV3GuestShowReviewDialogEvent");
        // Unlike the dismiss task, this calls getValue unguarded, so the first show can be the
        // call that creates the controller.
        linkControlWidget.reviewDialogController.getValue().showReviewDialog(endPageEvent);
        TraceLogger.end("LinkControlWidget@1079.lambda$onCreate$42$1L");
    }
}
