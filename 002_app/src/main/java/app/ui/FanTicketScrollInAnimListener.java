/*
 * Animator listener that runs when a fan-ticket count scroll-in animation ends. It swaps the
 * animation view for the static ticket text showing the new count and resets widths on a
 * ButtonState3 panel. The count string and the two target widths are fixed at construction, and
 * the live-show setting chooses which width applies. Start, cancel and repeat do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFeedScoreScrollAnimFixSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting;

public final class FanTicketScrollInAnimListener
implements Animator.AnimatorListener {
    public final ButtonState3 panel;
    public final int normalWidth;
    public final int liveShowWidth;
    public final String countStr;

    @Override
    public final void onAnimationEnd(Animator animator) {
        AlphaAnimator alphaAnimator;
        // In play mode, the cleanup runs only when the scroll-anim fix setting is enabled for the
        // page type's name. Null is passed when no page type is known.
        if (this.panel.isInPlayMode()) {
            PageType pageType = this.panel.pageContext.getPageType();
            if (!MultiGuestFeedScoreScrollAnimFixSetting.INSTANCE.enable(pageType != null ? pageType.name() : null)) {
                return;
            }
        }
        ChainBuilder.logInfo(this.panel.getRealTag(), StringBuilderUtils.release(StringBuilderUtils.acquire().append("animatorScrollIn onAnimationEnd,  countStr=").append(this.countStr)));
        AlphaAnimator onlineTicketAnimation = this.panel.onlineTicketAnimation;
        if (onlineTicketAnimation != null) {
            // 8 is View.GONE, which hides the animation overlay.
            ViewUtils.setVisibility(onlineTicketAnimation, 8);
        }
        alphaAnimator = this.panel.onlineTicket;
        // Resets the ticket's animated value to 0 before the final count is shown.
        ViewUtils.setAnimatedValue(alphaAnimator == null ? null : alphaAnimator, 0.0f);
        TextView onlineTicket = this.panel.onlineTicket;
        (onlineTicket == null ? null : onlineTicket).setText(this.countStr);
        // Without live show the normal width applies; with live show the liveShowWidth given at
        // construction applies.
        if (!MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow()) {
            alphaAnimator = this.panel.onlineTicket;
            ButtonState3.setWidth(alphaAnimator != null ? alphaAnimator : null, this.normalWidth);
        } else {
            alphaAnimator = this.panel.onlineTicket;
            ButtonState3.setWidth(alphaAnimator != null ? alphaAnimator : null, this.liveShowWidth);
        }
        View fanTicketContainerInner = this.panel.fanTicketContainerInner;
        if (fanTicketContainerInner != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both containers size themselves to the
            // new text.
            ButtonState3.setWidth(fanTicketContainerInner, -2);
        }
        View fanTicketContainer = this.panel.fanTicketContainer;
        if (fanTicketContainer != null) {
            ButtonState3.setWidth(fanTicketContainer, -2);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public FanTicketScrollInAnimListener(ButtonState3 buttonState3, String string, int n, int n2) {
        this.panel = buttonState3;
        this.countStr = string;
        this.normalWidth = n;
        this.liveShowWidth = n2;
    }
}
