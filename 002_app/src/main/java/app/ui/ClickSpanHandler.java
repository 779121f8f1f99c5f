/*
 * Movement method that reports span touch-downs to an optional listener. On a click it marks the
 * event handled and tracks clicks on user names or comments. The message used for tracking is read
 * from the text view's ttlive_tag_abs_text_msg tag, so the view must carry its MessageHolder there
 * for any tracking to happen.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.widget.TextView;

import online.lihon.tiktok.R;

public final class ClickSpanHandler extends LongClickLinkMovementMethod {

    /**
     * Optional; while null, touch-downs are not reported.
     */
    public SpanEventListener listener;

    @Override public final void onSpanDown(ClickableSpan span) {
        SpanEventListener eventListener = listener;
        if (eventListener != null) {
            eventListener.onEventDown(span);
        }
    }

    @Override public final void onSpanClick(ClickableSpan span, TextView textView) {
        // This is set before the span type checks, so any clicked span counts as handled even when
        // nothing is tracked.
        handled = true;
        if (span instanceof UserNameSpan) {
            Object tag = textView != null
                ? textView.getTag(R.id.ttlive_tag_abs_text_msg)
                : null;
            // A missing view, a tag of another type or a null message skips tracking without
            // error.
            if (tag instanceof MessageHolder<?>) {
                BaseMessage2 message = ((MessageHolder<?>) tag).message;
                if (message != null) {
                    MessageTracker.trackUserNameClick(message);
                }
            }
        } else if (span instanceof CommentSpan) {
            Object tag = textView != null
                ? textView.getTag(R.id.ttlive_tag_abs_text_msg)
                : null;
            if (tag instanceof MessageHolder<?>) {
                BaseMessage2 message = ((MessageHolder<?>) tag).message;
                if (message != null) {
                    MessageTracker.trackCommentClick(message);
                }
            }
        }
    }
}
