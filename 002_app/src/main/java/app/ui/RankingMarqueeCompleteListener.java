/*
 * Decides what follows a title marquee in the entrance transition. A positive status ends the
 * transition for the current item. Zero or a negative status puts the prepared text into the title
 * and continues from the current item to the next one.
 */
package app.ui;

/**
 * 跑马灯动画完成监听器
 */
public final class RankingMarqueeCompleteListener implements MarqueeCallback {
    
    public final RankEntranceProcessor owner;
    public final RankingInfo item;
    public final CharSequence text;
    public final RankingInfo nextItem;
    
    public RankingMarqueeCompleteListener(RankEntranceProcessor owner, RankingInfo item, 
                                       CharSequence text, RankingInfo nextItem) {
        this.owner = owner;
        this.item = item;
        this.text = text;
        this.nextItem = nextItem;
    }
    
    @Override
    public void onMarqueeEnd(int status) {
        // Logs the status together with whether it counts as finished, that is, status > 0.
        AppLogger.info("Ranking Entrance Unification", StringBuilderUtils.release(StringBuilderUtils.acquire().append("Marquee end - ").append(status).append(" - ").append(status > 0)));
        
        // For example, status 1 calls finishTransition and returns, leaving the title text
        // unchanged; status 0 or -1 falls through.
        if (status > 0) {
            owner.finishTransition(item);
            return;
        }
        
        owner.titleView.setText(text);
        owner.continueTransition(item, nextItem);
    }
}
