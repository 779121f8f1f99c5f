/*
 * As a title animation starts, shows the primary container with its title and icon at zero alpha,
 * so the following fade-in starts fully transparent rather than showing the views at once.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 标题开始监听器
 */
public final class RankingTitleStartListener extends AnimatorCallbackAdapter {
    
    public final RankingCardView owner;
    
    public RankingTitleStartListener(RankingCardView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
        ViewUtils.setVisibility(View.VISIBLE, owner.primaryContainer);
        ViewUtils.setTextAlpha(0f, owner.titleView);
        ViewUtils.setImageAlpha(owner.iconView, 0f);
    }
}
