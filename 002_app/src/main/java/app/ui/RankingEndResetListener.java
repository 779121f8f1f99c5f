/*
 * When its animator ends, sets the sprint processor's card width back to -2, the value Android
 * uses for wrap-content layout width.
 */
package app.ui;

import android.animation.Animator;

/**
 * 动画结束监听器 - 恢复卡片宽度为自适应
 */
public final class RankingEndResetListener extends AnimatorCallbackAdapter {
    
    public final MidDaySprintProcessor owner;
    
    public RankingEndResetListener(MidDaySprintProcessor owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        // 恢复原始尺寸
        BaseRankingCard.setWidth(owner.cardView, -2);
    }
}
