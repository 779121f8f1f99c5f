/*
 * Sends each accepted event to one of eight static handlers, chosen by the kind set at
 * construction; kinds outside 0–7 are ignored. Every handler opens and closes a trace section
 * under its own label. Only kind 0 shows a toast from a string resource and only kind 5 writes a
 * log line; the others record the trace section alone. No handler reads the event, so any value,
 * null included, is accepted.
 */
package Y;

import app.ui.Consumer2;
import app.ui.Logger13;
import app.ui.StringBuilderUtils;
import app.ui.ToastUtils;
import app.ui.TraceLogger;

/**
 * Shared consumer whose handler is picked by {@code kind}; most handlers only record a trace section.
 */
public class MonitorLogConsumer implements Consumer2 {
    public final int kind;

    /**
     * kind is final, so a consumer keeps the same handler for its whole life.
     */
    public MonitorLogConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object event1) {
        switch (this.kind) {
            case 0:
                onOpenCommentError(this, event1);
                return;
            case 1:
                onMakePurchaseResult(this, event1);
                return;
            case 2:
                onImageLoadFailLogged(this, event1);
                return;
            case 3:
                onVideoProgressReported(this, event1);
                return;
            case 4:
                onPhotoLoadFailLogged(this, event1);
                return;
            case 5:
                onWatchLiveQueryFailed(this, event1);
                return;
            case 6:
                onUnreadFeedDataReported(this, event1);
                return;
            case 7:
                onTurnOnTogglesResult(this, event1);
                return;
            default:
                return;
        }
    }

    public static final void onOpenCommentError(MonitorLogConsumer it, Object it1) {
        TraceLogger.beginSection("CommentWidget@f00c.requestOpenComment$2L");
        // The toast text comes from a string resource id, not from the event, so every
        // open-comment error shows the same message.
        ToastUtils.showRes(2131844003);
        TraceLogger.endSection("CommentWidget@f00c.requestOpenComment$2L");
    }

    /**
     * Receives the purchase result but never inspects it. Like kinds 2, 3, 4, 6 and 7, this
     * handler only marks the trace section.
     */
    public static final void onMakePurchaseResult(MonitorLogConsumer it, Object it2) {
        TraceLogger.beginSection("MarketplacePaymentService@820f.makePurchase$2");
        TraceLogger.endSection("MarketplacePaymentService@820f.makePurchase$2");
    }

    public static final void onImageLoadFailLogged(MonitorLogConsumer it, Object it3) {
        TraceLogger.beginSection("ImageLoadFailMonitorLog@c0e.monitorImageLoadFail$2");
        TraceLogger.endSection("ImageLoadFailMonitorLog@c0e.monitorImageLoadFail$2");
    }

    public static final void onVideoProgressReported(MonitorLogConsumer it, Object it4) {
        TraceLogger.beginSection("PaidContentVideoViewCell@e836.reportVideoProgress$disposable$1");
        TraceLogger.endSection("PaidContentVideoViewCell@e836.reportVideoProgress$disposable$1");
    }

    public static final void onPhotoLoadFailLogged(MonitorLogConsumer it, Object it5) {
        TraceLogger.beginSection("FriendsV3PhotoMonitorLog@e0fe.monitorPhotoNetworkLoadedFail$2");
        TraceLogger.endSection("FriendsV3PhotoMonitorLog@e0fe.monitorPhotoNetworkLoadedFail$2");
    }

    public static final void onWatchLiveQueryFailed(MonitorLogConsumer it, Object it6) {
        TraceLogger.beginSection("TakeStagePlayingManageAudienceFragment@39b3.onWatchLiveClick$2");
        // The message is built in a builder taken from acquire and passed through release, whose
        // return value becomes the logged text. The failing error itself is not part of the
        // message.
        Logger13.log("TakeStagePlayingManageAudienceFragment", StringBuilderUtils.release(StringBuilderUtils.acquire().append("jumpWatchLive").append(", queryUserWithId failed")));
        TraceLogger.endSection("TakeStagePlayingManageAudienceFragment@39b3.onWatchLiveClick$2");
    }

    public static final void onUnreadFeedDataReported(MonitorLogConsumer it, Object it8) {
        TraceLogger.beginSection("TopLiveDataManager@dfec.reportUnreadFeedData$1");
        TraceLogger.endSection("TopLiveDataManager@dfec.reportUnreadFeedData$1");
    }

    public static final void onTurnOnTogglesResult(MonitorLogConsumer it, Object it8) {
        TraceLogger.beginSection("GuideOutPushDialogView@6d0f.turnOnToggles$1$3");
        TraceLogger.endSection("GuideOutPushDialogView@6d0f.turnOnToggles$1$3");
    }
}
