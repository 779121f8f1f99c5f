/*
 * Brackets a width-pulse animation on the secondary container. At start it pads the container
 * symmetrically, starts the scroll text marquee, binds the item's icon, shows the container and
 * shifts it to the controller's offset. At end it restores the uneven padding, stops the marquee,
 * zeroes both containers' offsets, hides the secondary container and clears the animating flag.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 动画开始与结束监听器
 */
public final class RankingPaddingEndListener extends AnimatorCallbackAdapter {
    
    public final WidthPulseCard padding;
    public final RankingInfo item;
    
    public RankingPaddingEndListener(WidthPulseCard padding, RankingInfo item) {
        this.padding = padding;
        this.item = item;
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
        // Top and bottom padding are copied from the primary container so that both containers
        // keep the same vertical spacing.
        padding.secondaryContainer.setPaddingRelative(WidthPulseCard.pulseMarginDpFive, padding.primaryContainer.getPaddingTop(), WidthPulseCard.pulseMarginDpFive, padding.primaryContainer.getPaddingBottom());
        MarqueeHelper.start(padding.scrollTextView);
        BaseRankingCard.bindIcon(padding, padding.secondaryIconView, item, false, false, 12);
        ViewUtils.setVisibility(View.VISIBLE, padding.secondaryContainer);
        ViewUtils.setOffset(padding.secondaryContainer, padding.controller.offset);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The end padding uses pulseMarginDpFour at the start side and pulseMarginDpSix at the end
        // side, unlike the even padding set at start.
        padding.secondaryContainer.setPaddingRelative(WidthPulseCard.pulseMarginDpFour, padding.primaryContainer.getPaddingTop(), WidthPulseCard.pulseMarginDpSix, padding.primaryContainer.getPaddingBottom());
        MarqueeHelper.stop(padding.scrollTextView);
        ViewUtils.setOffset(padding.primaryContainer, 0);
        ViewUtils.setVisibility(View.GONE, padding.secondaryContainer);
        ViewUtils.setOffset(padding.secondaryContainer, 0);
        padding.setAnimating(false);
    }
}
