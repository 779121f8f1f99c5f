/*
 * When an icon tint animation ends, fixes the icon at its final tint and swaps the containers,
 * hiding the secondary one and showing the primary one. A null icon skips only the tint; the
 * container swap still happens.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 图标着色动画结束监听器
 */
public final class RankingIconTintEndListener extends AnimatorCallbackAdapter {
    
    public final AttrDrawable icon;
    public final int tintColor;
    public final RankingCardView owner;
    
    public RankingIconTintEndListener(AttrDrawable icon, int tintColor, RankingCardView owner) {
        this.icon = icon;
        this.tintColor = tintColor;
        this.owner = owner;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        if (icon != null) {
            icon.setTint(tintColor);
        }
        ViewUtils.setVisibility(View.GONE, owner.secondaryContainer);
        ViewUtils.setVisibility(View.VISIBLE, owner.primaryContainer);
    }
}
