/*
 * Sets up a swap between two ranking items and then hands it on. At start the secondary container
 * is shown with its scroll text and icon at zero alpha, so a fade-in can begin from invisible. At
 * end, the owner's startTransition runs from fromItem to toItem with the scroll text's current
 * text and the owner's transition config.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 动画结束监听器
 */
public final class RankingSwapEndListener extends AnimatorCallbackAdapter {
    
    public final RankingCardView owner;
    public final RankingInfo fromItem;
    public final RankingInfo toItem;
    
    public RankingSwapEndListener(RankingCardView owner, RankingInfo fromItem, RankingInfo toItem) {
        this.owner = owner;
        this.fromItem = fromItem;
        this.toItem = toItem;
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
        // 显示次要容器并准备淡入
        ViewUtils.setVisibility(View.VISIBLE, owner.secondaryContainer);
        ViewUtils.setScrollTextAlpha(owner.scrollTextView, 0f);
        ViewUtils.setImageAlpha(owner.secondaryIconView, 0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.startTransition(fromItem, toItem, owner.scrollTextView.getText().toString(), owner.transitionConfig);
    }
}
