/*
 * Shows the event-space guide bubble with a fixed string resource when run, only if the owner is
 * visible to the user and its enabledCheck is set and returns true; clicks go to
 * GuideBubbleClickHandler.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class EventSpaceGuideBubbleRunnable implements Runnable {
    public final LiveEventSpaceButtonView owner;
    public final Context context;

    @Override
    public final void run() {
        TraceLogger.begin("LiveEventSpaceButtonView@97ce.guideBubbleRunnable$1");
        try {
            if (ViewUtils4.isVisibleToUser(this.owner)) {
                Function0<Boolean> function = this.owner.enabledCheck;
                if (function != null && function.invoke().booleanValue()) {
                    this.owner.showBubble(this.context.getString(2131854058), new GuideBubbleClickHandler(this.owner));
                }
            }
        } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        // A throwable the filter does not handle is rethrown and skips this end marker.
        TraceLogger.end("LiveEventSpaceButtonView@97ce.guideBubbleRunnable$1");
    }

    public EventSpaceGuideBubbleRunnable(LiveEventSpaceButtonView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
}
