/*
 * End-of-animation handler for FanTicketView's scroll-in that replaces the animated count with the
 * final count text and restores widths. Unlike FanTicketScrollInAnimListener, it always skips the
 * cleanup in play mode and logs under a fixed tag. The count and the normal and live-show widths
 * are fixed at construction.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting;

public final class FanTicketScrollInListener extends AnimatorListenerBase {
    public final int $liveShowWidth;
    public final int $normalWidth;
    public final String $countStr;
    public final FanTicketView panel;

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Play mode leaves all animation views as they are.
        if (this.panel.isInPlayMode()) {
            return;
        }
        Logger7.logInfo("FanTicketContLog", StringBuilderUtils.release(StringBuilderUtils.acquire().append("animatorScrollIn onAnimationEnd,  countStr=").append(this.$countStr)));
        AlphaAnimator onlineTicketAnimation = this.panel.onlineTicketAnimation;
        if (onlineTicketAnimation != null) {
            // 8 is View.GONE, which hides the scrolling overlay once it finishes.
            ViewUtils.setVisibility(onlineTicketAnimation, 8);
        }
        ViewUtils.setAnimatedValue(this.panel.onlineTicket == null ? null : this.panel.onlineTicket, 0.0f);
        TextView onlineTicket = this.panel.onlineTicket;
        (onlineTicket == null ? null : onlineTicket).setText(this.$countStr);
        // The live-show setting is read when the animation ends, so a change made during the
        // animation decides the width.
        if (!MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow()) {
            this.panel.setWidth(this.panel.onlineTicket == null ? null : this.panel.onlineTicket, this.$normalWidth);
        } else {
            this.panel.setWidth(this.panel.onlineTicket == null ? null : this.panel.onlineTicket, this.$liveShowWidth);
        }
        View fanTicketContainerInner = this.panel.fanTicketContainerInner;
        if (fanTicketContainerInner != null) {
            // -2 (WRAP_CONTENT) lets the containers fit the new count.
            this.panel.setWidth(fanTicketContainerInner, -2);
        }
        View fanTicketContainer = this.panel.getFanTicketContainer();
        if (fanTicketContainer != null) {
            this.panel.setWidth(fanTicketContainer, -2);
        }
    }

    public FanTicketScrollInListener(FanTicketView fanTicketView, String str, int n, int n2) {
        this.panel = fanTicketView;
        this.$countStr = str;
        this.$normalWidth = n;
        this.$liveShowWidth = n2;
    }
}
