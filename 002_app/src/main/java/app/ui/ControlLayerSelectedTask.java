/*
 * Runs on view-holder selection. It asks whether the widget's card key has a stream and passes
 * that result to updatePlayControl, inside trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewControlPlayLayerWidget;

public final class ControlLayerSelectedTask implements Runnable {
    public final LivePreviewControlPlayLayerWidget widget;

    public ControlLayerSelectedTask(LivePreviewControlPlayLayerWidget target) {
        this.widget = target;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LivePreviewControlPlayLayerWidget@befe.onViewHolderSelected$1");
        try {
            LivePreviewControlPlayLayerWidget widget = this.widget;
            LivePreviewUrlCheck urlCheck = LivePreviewUrlCheck.INSTANCE;
            String pageName = widget.cardKey;
            urlCheck.getClass();

            // Unlike ControlLayerRefreshAction, the second argument here is fixed at true rather
            // than read from LivePreviewFlags.
            widget.updatePlayControl(LivePreviewUrlCheck.hasStream(pageName), true);
        } catch (Throwable e) {
            // Unhandled throwables propagate, and the trace end call is then not reached.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LivePreviewControlPlayLayerWidget@befe.onViewHolderSelected$1");
    }
}
