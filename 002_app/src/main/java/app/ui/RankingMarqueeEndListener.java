/*
 * When the entrance animation ends, settles the card on the item. The title and icon are bound,
 * the title and the primary container are made visible at full alpha, and the overlay view is
 * hidden. The animating flag is cleared last, after every view has been restored.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 动画结束处理器
 */
public final class RankingMarqueeEndListener extends AnimatorCallbackAdapter {
    
    public final RankEntranceProcessor owner;
    public final RankingInfo item;
    
    public RankingMarqueeEndListener(RankEntranceProcessor owner, RankingInfo item) {
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        owner.titleView.setText(item.title);
        BaseRankingCard.bindIcon(owner, owner.iconView, item, false, false, 12);
        ViewUtils.setTextVisibility(View.VISIBLE, owner.titleView);
        ViewUtils.setTextAlpha(1f, owner.titleView);
        ViewUtils.setVisibility(View.VISIBLE, owner.primaryContainer);
        ViewUtils.setViewAlpha(owner.primaryContainer, 1f);
        ViewUtils.applyVisibility(View.GONE, owner.getOverlayView());
        owner.setAnimating(false);
    }
}
