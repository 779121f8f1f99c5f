/*
 * Listener that stores a label for the touched span into a caller-owned string reference.
 */
package app.ui;

import android.text.style.ClickableSpan;

// Records which part of the message received the touch-down
public final class SpanEventRecorder implements SpanEventListener {

    public final ObjectRef<String> target;

    public SpanEventRecorder(ObjectRef<String> target) {
        this.target = target;
    }

    @Override public final void onEventDown(ClickableSpan span) {
        if (span instanceof UserNameSpan) {
            // Other span types leave the previous value in place, so an earlier label can remain.
            target.element = "user_name";
        } else if (span instanceof CommentSpan) {
            target.element = "comment";
        }
    }
}
