/*
 * Uses each frame's float value as the shared alpha of the scroll text and the secondary icon,
 * keeping the pair in step. A non-Float animated value makes the casts throw.
 */
package app.ui;

/**
 * 透明度更新监听器
 */
public final class RankingFadeUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    public final RankingCardView owner;
    
    public RankingFadeUpdateListener(RankingCardView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        ViewUtils.setScrollTextAlpha(owner.scrollTextView, (float) animation.getAnimatedValue());
        ViewUtils.setImageAlpha(owner.secondaryIconView, (float) animation.getAnimatedValue());
    }
}
