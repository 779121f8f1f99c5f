/*
 * Moves the width-pulse card's primary container by each frame's float value through
 * ViewUtils.setOffset; the animator must produce Float values or the cast fails.
 */
package app.ui;

/**
 * 动画更新监听器
 */
public final class RankingPaddingUpdateListenerB implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    public final WidthPulseCard padding;
    
    public RankingPaddingUpdateListenerB(WidthPulseCard padding) {
        this.padding = padding;
    }
    
    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        ViewUtils.setOffset(padding.primaryContainer, (float) animation.getAnimatedValue());
    }
}
