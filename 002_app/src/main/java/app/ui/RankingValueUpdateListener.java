/*
 * Keeps the sprint processor's card width in step with an integer width animation.
 */
package app.ui;

/**
 * Animator 数值更新监听器，动画过程中同步更新卡片宽度。
 */
public final class RankingValueUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    public final MidDaySprintProcessor owner;
    public final android.animation.ValueAnimator valueAnimator;
    
    public RankingValueUpdateListener(MidDaySprintProcessor owner, android.animation.ValueAnimator valueAnimator) {
        this.owner = owner;
        this.valueAnimator = valueAnimator;
    }
    
    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        // The width is read from the animator stored at construction, which equals the callback's
        // value when this listener is added to that same animator; each frame's int goes straight
        // to setWidth.
        int width = (int) valueAnimator.getAnimatedValue();
        BaseRankingCard.setWidth(owner.cardView, width);
    }
}
