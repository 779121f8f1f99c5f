/*
 * Show listener that first runs an optional wrapped listener. It then logs a bubble-show event
 * with the reason, duration, ids and user type, and reports the show to GuideReporter with 1 as
 * the first argument, while the click path passes 2.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftGuideMessage;
import com.bytedance.android.livesdk.model.message.GuideTarget;
import com.bytedance.android.livesdk.model.message.StyleDictateParams;

public final class GuideBubbleShowListener implements GuideBubbleListener {
    public final GuideBubbleListener listener;
    public final GuideBubble bubble;
    public final long reportId;

    public GuideBubbleShowListener(GuideBubbleListener guideBubbleListener, GuideBubble guideBubble, long j) {
        this.listener = guideBubbleListener;
        this.bubble = guideBubble;
        this.reportId = j;
    }

    @Override // app.ui.GuideBubbleListener
    public final void onShow() {
        GuideBubbleListener guideBubbleListener = this.listener;
        if (guideBubbleListener != null) {
            // The wrapped listener's onShow runs before any event is built. A null listener is
            // skipped.
            guideBubbleListener.onShow();
        }
        StyleDictateParams styleDictateParams = this.bubble.message.styleDictateParams;
        EventBuilder3 event = EventFactory.create("livesdk_gift_guide_bubble_show");
        event.put(this.bubble.contentId, "bubble_content_id");
        String str;
        // show_reason prefers the style params' businessType. It falls back to the message biz
        // when the params, or that field, are null.
        if (styleDictateParams == null || (str = styleDictateParams.businessType) == null) {
            str = this.bubble.message.biz;
        }
        event.put(str, "show_reason");
        // duration is "0" when the style params are absent. Otherwise it is the params' duration
        // as a string.
        event.put(String.valueOf(styleDictateParams != null ? styleDictateParams.duration : 0), "duration");
        event.put(String.valueOf(this.bubble.message.getMessageId()), "message_id");
        event.put(this.bubble.message.biz, "message_type");
        // user_type comes from UserTypeResolver at the moment the bubble shows.
        event.put(UserTypeResolver.resolve(), "user_type");
        event.appendCommonParams();
        event.send();
        GiftGuideMessage message = this.bubble.message;
        GuideTarget guideTarget = message.guideTarget;
        String targetId;
        // A null guide target yields an empty target id. Otherwise the id is the target id's
        // decimal text, for example "42".
        if (guideTarget == null || (targetId = Long.valueOf(guideTarget.targetId).toString()) == null) {
            targetId = "";
        }
        // Gift id and bubble source are converted to strings. The reportId captured at
        // construction is passed through unchanged.
        GuideReporter.report(1, message.guideType, String.valueOf(message.giftId), this.reportId, targetId, String.valueOf(this.bubble.source));
    }
}
