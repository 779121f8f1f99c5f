/*
 * Finishes an end-card animation. On cancel it only clears the widget's pendingAnimator and
 * animating flag. On end it clears pendingAnimator and sets the animated view to targetHeight. It
 * then logs "anim_end", places the card background at slideDistance + SLIDE_OFFSET and makes the
 * animated avatar visible. Both the background and the avatar get 16 dp rounded outline clipping,
 * and FINISH_CARD_ANIM_END is fired last.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;

public final class CardFinishListener extends AnimatorListenerAdapter {
    public final LiveEndCardWidget widget;
    public final View animatedView;
    /**
     * Height in pixels written into the view's layout params at the end, so the final size is
     * exact whatever the last animated frame produced.
     */
    public final int targetHeight;

    public CardFinishListener(LiveEndCardWidget liveEndCardWidget, View view, int i) {
        this.widget = liveEndCardWidget;
        this.animatedView = view;
        this.targetHeight = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        this.widget.pendingAnimator = null;
        this.widget.animating = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.widget.pendingAnimator = null;
        ViewGroup.LayoutParams layoutParams = this.animatedView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = this.targetHeight;
            ViewUtils.applyLayoutParams(this.animatedView, layoutParams);
        }
        this.widget.logEvent("anim_end");
        View view = this.widget.cardBackground;
        if (view != null) {
            // The translation uses the same sum as the dismiss slide, with the sign flipped, so
            // the background rests that far below its origin.
            ViewUtils.setTranslationYValue(view, this.widget.slideDistance + LiveEndCardWidget.SLIDE_OFFSET);
        }
        AnimatedImageView animatedImageView = this.widget.animatedAvatarView;
        if (animatedImageView != null) {
            // 0 is View.VISIBLE.
            ViewUtils.setAvatarVisibility(animatedImageView, 0);
        }
        View view2 = this.widget.cardBackground;
        if (view2 != null) {
            // setClipToOutline(true) makes the view clip to its outline; invalidateOutline then
            // has the new 16 dp radius from OutlineClipHelper applied.
            view2.setClipToOutline(true);
            OutlineClipHelper.setClipRadius((int) ResourceUtils.dpToPx(16.0f), view2);
            view2.invalidateOutline();
        }
        AnimatedImageView animatedImageView2 = this.widget.animatedAvatarView;
        if (animatedImageView2 != null) {
            animatedImageView2.setClipToOutline(true);
            OutlineClipHelper.setClipRadius((int) ResourceUtils.dpToPx(16.0f), animatedImageView2);
            animatedImageView2.invalidateOutline();
        }
        LiveFinishSmallCardManager.onFinishCardEvent(FinishCardEvent.FINISH_CARD_ANIM_END);
    }
}
