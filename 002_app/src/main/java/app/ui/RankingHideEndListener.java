/*
 * After the hide animation ends, re-enables scrolling on the scroll text, returns the card to
 * wrap-content width (-2) and clears the animating flag so that later animations can start.
 */
package app.ui;

import android.animation.Animator;

/**
 * 动画结束处理器
 */
public final class RankingHideEndListener extends AnimatorCallbackAdapter {
    
    public final RankingCardView owner;
    
    public RankingHideEndListener(RankingCardView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        owner.scrollTextView.setScrollEnabled(true);
        BaseRankingCard.setWidth(owner.cardView, -2);
        owner.setAnimating(false);
    }
}
