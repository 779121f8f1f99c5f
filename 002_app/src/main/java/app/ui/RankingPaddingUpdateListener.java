/*
 * Moves the width-pulse card's secondary container by each frame's float value through
 * ViewUtils.setOffset, so it slides as the animator runs; the animator must produce Float values.
 */
package app.ui;

/**
 * 动画更新监听器
 */
public final class RankingPaddingUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    public final WidthPulseCard padding;
    
    public RankingPaddingUpdateListener(WidthPulseCard padding) {
        this.padding = padding;
    }
    
    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        ViewUtils.setOffset(padding.secondaryContainer, (float) animation.getAnimatedValue());
    }
}
