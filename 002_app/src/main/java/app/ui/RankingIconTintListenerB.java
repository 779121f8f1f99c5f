/*
 * Tints the icon drawable with each frame's integer color and sets it again on the card's
 * secondary icon view, keeping the secondary icon's tint in step with the animation.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.android.live.design.view.icon.LiveIconView;

/**
 * 图标着色监听器
 */
public final class RankingIconTintListenerB implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    public final AttrDrawable icon;
    public final RankingCardView owner;
    
    public RankingIconTintListenerB(AttrDrawable icon, RankingCardView owner) {
        this.icon = icon;
        this.owner = owner;
    }
    
    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        if (icon != null) {
            icon.setTint((int) animation.getAnimatedValue());
        }
        ImageView iconView = owner.secondaryIconView;
        // The drawable is set again only when the secondary view is a LiveIconView; any other
        // ImageView is not updated by this listener.
        if (iconView instanceof LiveIconView) {
            LiveIconView liveIconView = (LiveIconView) iconView;
            if (liveIconView != null) {
                liveIconView.setIcon(icon);
            }
        }
    }
}
