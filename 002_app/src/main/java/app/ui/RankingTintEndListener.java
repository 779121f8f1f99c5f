/*
 * Ends a tint animation and starts the next transition. It shows the secondary container, hides
 * the primary one and fixes the drawable at its final tint if there is one. It then binds the
 * item's title and icon and calls startTransition from item to nextItem with the scroll text's
 * current text and the transition config.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 动画结束监听器
 */
public final class RankingTintEndListener extends AnimatorCallbackAdapter {
    
    public final RankingCardView owner;
    public final AttrDrawable tintDrawable;
    public final int tintColor;
    public final RankingInfo item;
    public final RankingInfo nextItem;
    
    public RankingTintEndListener(RankingCardView owner, AttrDrawable tintDrawable,
                               int tintColor, RankingInfo item, RankingInfo nextItem) {
        this.owner = owner;
        this.tintDrawable = tintDrawable;
        this.tintColor = tintColor;
        this.item = item;
        this.nextItem = nextItem;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.setVisibility(View.VISIBLE, owner.secondaryContainer);
        ViewUtils.setVisibility(View.GONE, owner.primaryContainer);
        
        if (tintDrawable != null) {
            tintDrawable.setTint(tintColor);
        }
        // The title and icon are bound before startTransition, so the primary views already hold
        // item when the transition begins.
        owner.titleView.setText(item.title);
        BaseRankingCard.bindIcon(owner, owner.iconView, item, false, false, 12);
        owner.startTransition(item, nextItem, owner.scrollTextView.getText().toString(), owner.transitionConfig);
    }
}
