/*
 * Finishes a fade-in by hiding the secondary container and putting the scroll text and secondary
 * icon back to full opacity, so that container's views are opaque again the next time it is shown.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 淡入动画结束监听器
 */
public final class RankingFadeInEndListener extends AnimatorCallbackAdapter {
    
    public final RankingCardView owner;
    
    public RankingFadeInEndListener(RankingCardView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.setVisibility(View.GONE, owner.secondaryContainer);
        ViewUtils.setScrollTextAlpha(owner.scrollTextView, 1f);
        ViewUtils.setImageAlpha(owner.secondaryIconView, 1f);
    }
}
