/*
 * On the card view, ends a text animation by hiding the primary container and loading the given
 * item's title and icon into the title and main icon views while they are hidden.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 文本动画结束监听器
 */
public final class RankingTextEndListenerC extends AnimatorCallbackAdapter {
    
    public final RankingCardView owner;
    public final RankingInfo item;
    
    public RankingTextEndListenerC(RankingCardView owner, RankingInfo item) {
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.setVisibility(View.GONE, owner.primaryContainer);
        owner.titleView.setText(item.title);
        BaseRankingCard.bindIcon(owner, owner.iconView, item, false, false, 12);
    }
}
