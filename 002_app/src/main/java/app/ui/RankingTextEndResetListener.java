/*
 * After the title collapse, restores the title to wrap-content width with its standard start
 * margin, gives the primary container even marginStartDpFive padding, shows the title fully opaque
 * and restarts its marquee. It then clears the controller's pending animation and asks the
 * controller to play the next one, but only while the host is active.
 */
package app.ui;

import android.animation.Animator;

/**
 * 动画结束监听器 - 恢复标题宽度、边距与透明度
 */
public final class RankingTextEndResetListener extends AnimatorCallbackAdapter {
    
    public final MarginStartCard owner;
    
    public RankingTextEndResetListener(MarginStartCard owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        BaseRankingCard.setWidth(owner.titleView, -2);
        MarginStartCard.setMarginStart(MarginStartCard.marginStartDpThree, owner.titleView);
        owner.primaryContainer.setPaddingRelative(MarginStartCard.marginStartDpFive,
                owner.primaryContainer.getPaddingTop(), MarginStartCard.marginStartDpFive,
                owner.primaryContainer.getPaddingBottom());
        ViewUtils.setTextAlpha(1f, owner.titleView);
        MarqueeHelper.start(owner.titleView);
        // The pending slot is cleared first, so it is already empty when playNext runs.
        owner.controller.pendingAnimation = null;
        if (owner.controller.host.isActive()) {
            owner.controller.playNext();
        }
    }
}
