/*
 * Runs as a timeout task. When it fires, it hides the AI coach widget if it is showing, then
 * clears the widget's state and two static flags in EnterFromHolder.
 */
package app.ui;

import com.bytedance.android.livesdk.watch.aicoach.AiCoachAudienceNpcWidget;

// Hides the AI coach widget and resets its state when no SEI arrived in time.
public final class AiCoachSeiTimeoutRunnable implements Runnable {
    public final AiCoachAudienceNpcWidget widget;

    public AiCoachSeiTimeoutRunnable(AiCoachAudienceNpcWidget widget) {
        this.widget = widget;
    }

    public final void onSeiTimeout() {
        Logger13.debug("AiCoachAudienceNpc", "seiTimeout: no AI Coach SEI for timeout, hiding");
        if (widget.isShowing()) {
            widget.hide();
            widget.setVisibleFlag(false);
        }
        // The state is reset whether or not the widget was showing, so a timeout that comes after
        // an earlier hide still returns everything to idle.
        widget.aiLivePhotoApi = AiCoachState.IDLE;
        EnterFromHolder.aiCoachActive = false;
        EnterFromHolder.aiCoachVisible = false;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AiCoachAudienceNpcWidget@9193.seiTimeoutRunnable$1");
        try {
            onSeiTimeout();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed. Any other is
            // rethrown, and TraceLogger.end is then skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AiCoachAudienceNpcWidget@9193.seiTimeoutRunnable$1");
    }
}
