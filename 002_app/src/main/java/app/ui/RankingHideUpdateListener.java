/*
 * Drives the card's width during the hide animation, setting it to the animator's current integer
 * value on each frame.
 */
package app.ui;

/**
 * 动画更新监听器
 */
public final class RankingHideUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    public final RankingCardView owner;
    public final android.animation.ValueAnimator valueAnimator;
    
    public RankingHideUpdateListener(RankingCardView owner, android.animation.ValueAnimator valueAnimator) {
        this.owner = owner;
        this.valueAnimator = valueAnimator;
    }
    
    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        // Reads from the animator passed to the constructor, not the callback argument; the two
        // are the same object when this listener is added to that animator.
        int width = (int) valueAnimator.getAnimatedValue();
        BaseRankingCard.setWidth(owner.cardView, width);
    }
}
