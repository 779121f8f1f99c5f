/*
 * Runs when the container width animation ends. It applies any pending ranking data to the title
 * and icon, restores wrap-content width, resets the container, then starts a marquee of the item's
 * title. The marquee's completion listener clears the animating flag, so the card stays busy until
 * the text has finished scrolling.
 */
package app.ui;

import android.animation.Animator;

/**
 * 盒子尺寸动画结束监听器
 */
public final class RankingEntranceEndListener extends AnimatorCallbackAdapter {
    
    public final RankCardAnimator owner;
    public final RankingInfo item;
    
    public RankingEntranceEndListener(RankCardAnimator owner, RankingInfo item) {
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        AppLogger.info("Ranking Entrance Unification", "GeneralSingleTransitionProcessor - setUpContainerWidthChangeAnimation - onAnimationEnd");
        
        // 如果有待更新的数据，应用到 UI
        RankingInfo pendingData = owner.controller.pendingRankInfo;
        if (pendingData != null) {
            owner.titleView.setText(pendingData.title);
            BaseRankingCard.bindIcon(owner, owner.iconView, pendingData, false, false, 12);
        }

        BaseRankingCard.setWidth(owner.cardView, -2);
        owner.resetContainer();
        // The marquee uses the title of the item captured at construction, not the pending data's
        // title set above.
        owner.playMarquee(MarqueeMode.RESET, owner.titleView, item.title, -1,
                new RankingEntranceCompleteListener(owner), false);
    }
}
