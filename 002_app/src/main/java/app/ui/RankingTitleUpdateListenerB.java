/*
 * Applies each frame's float value as the alpha of both the title and the main icon, so the two
 * fade in step; non-Float animated values make the casts fail.
 */
package app.ui;

/**
 * 标题更新监听器
 */
public final class RankingTitleUpdateListenerB implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    public final RankingCardView owner;
    
    public RankingTitleUpdateListenerB(RankingCardView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        ViewUtils.setTextAlpha((float) animation.getAnimatedValue(), owner.titleView);
        ViewUtils.setImageAlpha(owner.iconView, (float) animation.getAnimatedValue());
    }
}
