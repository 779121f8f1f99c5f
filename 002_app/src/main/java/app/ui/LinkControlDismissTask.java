/*
 * Runnable that dismisses the link control widget's review dialog, wrapped between trace begin and
 * end markers with matching tags.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;

public final class LinkControlDismissTask implements Runnable {
    public final LinkControlWidget widget;

    public LinkControlDismissTask(LinkControlWidget linkControlWidget) {
        this.widget = linkControlWidget;
    }

    @Override
    public final void run() {
        LinkControlWidget linkControlWidget = this.widget;
        TraceLogger.begin("LinkControlWidget@1079.lambda$onCreate$44$1L");
        // Only dismiss when the controller was ever created.
        if (linkControlWidget.reviewDialogController.isInitialized()) {
            // getValue here returns the controller that already exists.
            linkControlWidget.reviewDialogController.getValue().dismissReviewDialog();
        }
        TraceLogger.end("LinkControlWidget@1079.lambda$onCreate$44$1L");
    }
}
