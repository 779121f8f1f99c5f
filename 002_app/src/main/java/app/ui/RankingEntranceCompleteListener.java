/*
 * Ends the entrance sequence: when the title marquee reports that it finished, whatever the
 * status, the animator is marked as no longer animating.
 */
package app.ui;

/**
 * 文本滚动完成监听器
 */
public final class RankingEntranceCompleteListener implements MarqueeCallback {
    
    public final RankCardAnimator owner;
    
    public RankingEntranceCompleteListener(RankCardAnimator owner) {
        this.owner = owner;
    }
    
    @Override
    public void onMarqueeEnd(int status) {
        owner.setAnimating(false);
    }
}
