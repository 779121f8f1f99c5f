/*
 * Shows the celebrity tip bubble on the owning event-space button when posted. At run time it
 * re-checks visibility, the enabled state, the visibility check and suppression, because these can
 * change during the post delay. run brackets the work with trace markers and swallows any
 * throwable the exception filter reports as handled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CelebrityBubbleRunnable implements Runnable {
    public final LiveEventSpaceButtonView owner;

    public final void showCelebrityBubble() {
        LiveEventSpaceButtonView view = this.owner;
        CelebrityState state = view.celebrityState;
        if (state == null) return;
        if (!ViewUtils4.isVisibleToUser(view) || !state.enabled) return;
        Function0<Boolean> function = this.owner.enabledCheck;
        if (function == null || !function.invoke().booleanValue()) return;
        // A null visibilityCheck counts as passing, so the bubble appears only when that check is
        // set and returns false.
        if (!this.owner.passesVisibilityCheck()) {
            Function0<Boolean> function1 = this.owner.suppressCheck;
            if (function1 == null || !function1.invoke().booleanValue()) {
                String text = state.text;
                if (text == null) return;
                this.owner.showBubble(text, new CelebrityBubbleCallback());
                return;
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveEventSpaceButtonView@97ce.celebrityBubbleRunnable$1");
        try { showCelebrityBubble(); } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("LiveEventSpaceButtonView@97ce.celebrityBubbleRunnable$1");
    }

    public CelebrityBubbleRunnable(LiveEventSpaceButtonView owner) {
        this.owner = owner;
    }
}
