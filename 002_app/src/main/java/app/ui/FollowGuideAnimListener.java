/*
 * Keeps the follow guide's state in step with one guide animation on a LiveRoomUserInfoWidget. At
 * start it marks the new-style guide visible on the data channel and sets a first-phase style for
 * the animation type. It also pauses the hide runnable and every delayed runnable on the guide
 * handler, and signals a conflict. At end it reverses each step: visibility goes false, and the
 * second-phase style is set unless the guide was handled. The paused runnables are reposted and
 * the banner is dismissed. If no interaction was recorded, the guide is dismissed as an auto
 * timeout, and then the conflict is cleared.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService;
import com.bytedance.android.livesdk.dataChannel.FollowGuideNewStyleVisibility;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class FollowGuideAnimListener extends AnimatorListenerAdapter {
    public final LiveRoomUserInfoWidget widget;
    /**
     * Only 6, 7 and 8 select a style; any other value leaves followGuideStyle unchanged in both
     * callbacks.
     */
    public final int animType;

    @Override
    public final void onAnimationEnd(Animator animator) {
        DataChannel dataChannel = widget.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(FollowGuideNewStyleVisibility.class, Boolean.FALSE);
        }
        // A handled guide keeps its first-phase style. With animType 7, the style stays
        // "follow_guide_expand_1" if guideHandled is true and becomes "follow_guide_expand_2"
        // otherwise.
        if (!widget.guideHandled) {
            switch (animType) {
                case 6:
                    widget.followGuideStyle = "follow_guide_shake_2";
                    break;
                case 7:
                    widget.followGuideStyle = "follow_guide_expand_2";
                    break;
                case 8:
                    widget.followGuideStyle = "follow_guide_expand_all_2";
                    break;
            }
        }
        // Re-schedule the callbacks that were paused when the animation started
        ViewUtils.postDelayed(5000L, widget.guideHandler, widget.hideGuideRunnable);
        // Each runnable is posted again with the delay stored as its map value.
        for (Map.Entry<Runnable, Long> entry : widget.delayedRunnables.entrySet()) {
            ViewUtils.postDelayed(entry.getValue(), widget.guideHandler, entry.getKey());
        }
        BannerState banner = widget.followGuideBanner;
        if (banner != null) {
            // The banner's views are reset before it is dismissed.
            banner.resetViews();
            widget.followGuideBanner.dismiss();
        }
        // The guide counts as timed out only when no interaction was recorded; only then is it
        // routed with AUTO_TIMEOUT and shownGuide cleared.
        if (widget.followGuideInteraction == null) {
            GuideDataChannelHelper helper = GuideDataChannelHelper.INSTANCE;
            DataChannel channel = widget.dataChannel;
            FollowGuideItem guideItem = widget.followGuideItem;
            RouteReason reason = RouteReason.AUTO_TIMEOUT;
            // 112 is the mask of the omitted default arguments
            GuideDataChannelHelper.dismissGuide$default(helper, channel, widget, guideItem, reason, null, null, 112);
            widget.shownGuide = null;
        }
        // NotifyOptions gets false here, the counterpart of the true sent from onAnimationStart.
        ServiceLocator7.getService(IBusinessAvoidConflictNotifyService.class).notifyConflict(widget.dataChannel, ChannelKey.FOLLOW_GUIDE, new NotifyOptions(false, null));
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        DataChannel dataChannel = widget.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(FollowGuideNewStyleVisibility.class, Boolean.TRUE);
        }
        switch (animType) {
            case 6:
                widget.followGuideStyle = "follow_guide_shake_1";
                break;
            case 7:
                widget.followGuideStyle = "follow_guide_expand_1";
                break;
            case 8:
                widget.followGuideStyle = "follow_guide_expand_all_1";
                break;
        }
        // Removes the pending callbacks so none fire while the animation runs; onAnimationEnd
        // posts them again.
        widget.guideHandler.removeCallbacks(widget.hideGuideRunnable);
        for (Runnable runnable : widget.delayedRunnables.keySet()) {
            widget.guideHandler.removeCallbacks(runnable);
        }
        ServiceLocator7.getService(IBusinessAvoidConflictNotifyService.class).notifyConflict(widget.dataChannel, ChannelKey.FOLLOW_GUIDE, new NotifyOptions(true, null));
    }

    public FollowGuideAnimListener(LiveRoomUserInfoWidget widget, int animType) {
        this.widget = widget;
        this.animType = animType;
    }
}
