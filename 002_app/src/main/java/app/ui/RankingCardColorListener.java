/*
 * Sets the ranking card's background to each frame's animated value, so a color animator with this
 * listener fades the card between colors.
 */
package app.ui;

/**
 * 排行榜卡片背景色变化监听器
 */
public final class RankingCardColorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    public final RankingCardView owner;
    
    public RankingCardColorListener(RankingCardView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        // The animator must produce Integer values or this cast fails.
        int color = (int) animation.getAnimatedValue();
        owner.cardView.setCardBackgroundColor(color);
    }
}
