/*
 * Collapses the title while changing the primary container's padding, using the animated fraction
 * rather than the animated value. The width shrinks from startWidth to 0 over the whole run, the
 * start margin collapses during the first half, and both paddings move linearly toward
 * marginStartDpFive.
 */
package app.ui;

/**
 * Animator 更新监听器，驱动动画进度
 */
public final class RankingPaddingTextListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    public final MarginStartCard owner;
    public final int startWidth;

    public RankingPaddingTextListener(MarginStartCard owner, int startWidth) {
        this.owner = owner;
        this.startWidth = startWidth;
    }

    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        float progress = animation.getAnimatedFraction();

        // 边距在前半段动画内收起
        float progress1 = progress / 0.5f;
        if (progress1 > 1f) progress1 = 1f;
        BaseRankingCard.setWidth(owner.titleView, (int) (startWidth * (1 - progress)));
        MarginStartCard.setMarginStart((int) (MarginStartCard.marginStartDpThree * (1 - progress1)), owner.titleView);
        int newStartPadding = (int) (MarginStartCard.initialStartPadding + (MarginStartCard.marginStartDpFive - MarginStartCard.initialStartPadding) * progress);
        int newEndPadding = (int) (MarginStartCard.initialEndPadding + (MarginStartCard.marginStartDpFive - MarginStartCard.initialEndPadding) * progress);
        owner.primaryContainer.setPaddingRelative(newStartPadding, owner.primaryContainer.getPaddingTop(),
                newEndPadding, owner.primaryContainer.getPaddingBottom());
    }
}
