/*
 * Click listener that first runs an optional wrapped listener. It then logs a bubble-click event
 * and reports the click to GuideReporter, passing 2 as the first argument, while the show listener
 * passes 1.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.GiftGuideMessage;
import com.bytedance.android.livesdk.model.message.GuideTarget;

public final class GuideBubbleClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final GuideBubble bubble;
    public final long reportId;

    public GuideBubbleClickListener(View.OnClickListener onClickListener, GuideBubble guideBubble, long j) {
        this.listener = onClickListener;
        this.bubble = guideBubble;
        this.reportId = j;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            // The wrapped listener runs before the analytics calls. A null listener is skipped.
            onClickListener.onClick(view);
        }
        EventBuilder3 event = EventFactory.create("livesdk_guide_bubble_clicked");
        event.put(this.bubble.contentId, "bubble_content_id");
        // The numeric message id is sent as its decimal string.
        event.put(String.valueOf(this.bubble.message.getMessageId()), "message_id");
        event.put(this.bubble.message.biz, "message_type");
        event.appendCommonParams();
        event.send();
        GiftGuideMessage message = this.bubble.message;
        GuideTarget guideTarget = message.guideTarget;
        String targetId;
        // A missing guide target gives an empty target id. Otherwise the id is its decimal text,
        // so target 42 becomes "42".
        if (guideTarget == null || (targetId = Long.valueOf(guideTarget.targetId).toString()) == null) {
            targetId = "";
        }
        // Gift id and bubble source are also passed as strings, along with the reportId captured
        // at construction.
        GuideReporter.report(2, message.guideType, String.valueOf(message.giftId), this.reportId, targetId, String.valueOf(this.bubble.source));
    }
}
