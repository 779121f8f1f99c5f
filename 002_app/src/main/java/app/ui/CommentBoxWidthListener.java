/*
 * Switches a comment widget between its text and icon forms when told whether its space is narrow,
 * and rewires the view's horizontal constraints to match. In narrow mode it shows the icon, may
 * anchor the view by its right edge only when the data channel's force-icon pair allows it, and
 * logs a width-check event with the watch duration. Otherwise it restores the text view and both
 * edge anchors.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.live.CommentForceIconStyle;
import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentBoxWidthListener implements Function1 {
    public final CommentWidget widget;

    public CommentBoxWidthListener(CommentWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object p1) {
        CommentWidget widget = this.widget;
        // A null argument would throw here when it is unboxed.
        Boolean narrow = (Boolean) p1;
        if (narrow) {
            ViewVisibilityUtils.hide(widget.commentTextView);
            ViewVisibilityUtils.show(widget.commentIconView);
            Pair pair = (Pair) widget.dataChannel.get(CommentForceIconStyle.class);
            // The pair's first flag gates any layout change at all; its second flag gates the
            // constraint rewrite.
            if (pair != null && (Boolean) pair.getFirst() && widget.getView() != null) {
                ViewGroup.LayoutParams layoutParams = widget.getView().getLayoutParams();
                if ((Boolean) pair.getSecond() && layoutParams instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams params = (ConstraintLayoutParams) layoutParams;
                    // A leftToRight of -1 drops the left anchor, so only the right-side constraint
                    // places the view.
                    params.leftToRight = -1;
                    params.rightToLeft = online.lihon.tiktok.R.id.upq;
                    ViewHelper.setLayoutParams(widget.getView(), layoutParams);
                }
            }
            // The flag is turned into 0 or 1 for the event payload.
            int clickAvailable = widget.clickAvailable ? 1 : 0;
            try {
                // The event is sent only when a watch start time is stored; the duration is the
                // current time minus that start, so a start 5000 ms ago logs 5000.
                if (widget.dataChannel.get(WatchStartTimeKey.class) != null) {
                    long watchStart = (Long) widget.dataChannel.get(WatchStartTimeKey.class);
                    LiveEvent event = LiveEventLogger.create("livesdk_comment_box_widthcheck");
                    event.appendDataChannel(widget.dataChannel);
                    event.put(clickAvailable, "is_click_available");
                    event.put(System.currentTimeMillis() - watchStart, "watch_duration");
                    event.send();
                }
            } catch (Exception e) {
                // event logging is best effort
            }
        } else {
            // In wide mode both anchors are restored, so the view sits between the two views it
            // references.
            ViewVisibilityUtils.hide(widget.commentIconView);
            ViewVisibilityUtils.show(widget.commentTextView);
            if (widget.getView() != null) {
                ViewGroup.LayoutParams layoutParams = widget.getView().getLayoutParams();
                if (layoutParams instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams params = (ConstraintLayoutParams) layoutParams;
                    params.leftToRight = online.lihon.tiktok.R.id.n_l;
                    params.rightToLeft = online.lihon.tiktok.R.id.upq;
                    ViewHelper.setLayoutParams(widget.getView(), layoutParams);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
