/*
 * Listens for the end of the avatar's intro animation and, if it finished without a cancel,
 * switches the avatar on EnlargeAvatarActivity from view scaling to explicit sizes. It records the
 * measured view, avatar and container sizes in the activity's AvatarTransitionState and sets its
 * running flag, which the exit transition later reads to build a matching shrink animation. The
 * setup only happens when the view is laid out, the activity's scale is a positive finite number
 * and the state is not yet marked running.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewParent;

import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarActivity;

public final class AvatarAnimationEndListener extends AnimatorListenerAdapter {
   /**
    * Set by onAnimationCancel; the platform still calls onAnimationEnd after a cancel, so this
    * flag is what stops the setup in that case.
    */
   public boolean cancelled;
   public final EnlargeAvatarActivity activity;

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.cancelled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Skips when cancelled or when the transition state is already marked running.
      if (!this.cancelled && !this.activity.getTransitionState().running) {
         EnlargeAvatarActivity activity = this.activity;
         int width = activity.avatarView.getWidth();
         int height = activity.avatarView.getHeight();
         // A zero size means the view has not been measured yet, and nothing is recorded then.
         if (width > 0 && height > 0) {
            float scale = activity.avatarScale;
            if (scale > 0.0F && !Float.isNaN(scale) && !Float.isInfinite(activity.avatarScale)) {
               int avatarSizeDp = activity.avatarView.getAvatarSizeDp();
               int containerWidthPx = activity.avatarView.getContainerWidthPx();
               if (avatarSizeDp > 0 && containerWidthPx > 0) {
                  // Center of the view in parent coordinates; the resized box is placed around
                  // this point further down.
                  float centerX = activity.avatarView.getX() + width / 2.0F;
                  float centerY = activity.avatarView.getY() + height / 2.0F;
                  ViewParent parent = activity.avatarView.getParent();
                  View parentView;
                  Integer parentContentWidth;
                  Integer parentContentHeight;
                  // Content size is the parent's size minus its padding, or null when the parent
                  // is not a View.
                  if (parent instanceof View) {
                     parentView = (View)parent;
                     parentContentWidth = parentView.getWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight();
                     parentContentHeight = parentView.getHeight() - parentView.getPaddingTop() - parentView.getPaddingBottom();
                  } else {
                     parentView = null;
                     parentContentWidth = null;
                     parentContentHeight = null;
                  }

                  int scaledWidth = activity.scaleToParent(width, parentContentWidth);
                  int scaledHeight = activity.scaleToParent(height, parentContentHeight);
                  // Target avatar size is the dp size times the scale, converted to pixels, then
                  // clamped to at least 1 and at most the cap below; e.g. if the product converts
                  // to 450 and the cap is 300, the result is 300.
                  int avatarSize = DimenUtils.dipToPx(avatarSizeDp * activity.avatarScale);
                  if (avatarSize < 1) {
                     avatarSize = 1;
                  }

                  int maxAvatarSize = DpConverter.toScreenUnits(Math.min(scaledWidth, scaledHeight), activity);
                  if (maxAvatarSize < 1) {
                     maxAvatarSize = 1;
                  }

                  if (avatarSize > maxAvatarSize) {
                     avatarSize = maxAvatarSize;
                  }

                  int containerWidth = DpConverter.toScreenUnits(activity.scaleToParent(containerWidthPx, parentContentWidth), activity);
                  if (containerWidth < 1) {
                     containerWidth = 1;
                  }

                  activity.getTransitionState().viewWidthPx = width;
                  activity.getTransitionState().viewHeightPx = height;
                  activity.getTransitionState().avatarSizeDp = avatarSizeDp;
                  activity.getTransitionState().containerWidthPx = containerWidthPx;
                  AvatarTransitionState state = activity.getTransitionState();
                  // Falls back to the configured pixel size when the avatar child reports width 0,
                  // as it does before it is measured.
                  int avatarWidth = activity.avatarView.getAvatar().getWidth();
                  if (avatarWidth <= 0) {
                     avatarWidth = activity.avatarView.getAvatarSizePx();
                  }

                  state.avatarSizePx = avatarWidth;
                  // Marked running before the sizes change, so the exit transition builds its own
                  // animator from the recorded values instead of replaying enterAnimator.
                  activity.getTransitionState().running = true;
                  View scaleXView = activity.avatarView;
                  ViewUtils2.checkNotNull(scaleXView);
                  // Scale is reset to 1 so the explicit sizes passed next are not multiplied by
                  // the view's scale.
                  scaleXView.setScaleX(1.0F);
                  View scaleYView = activity.avatarView;
                  ViewUtils2.checkNotNull(scaleYView);
                  scaleYView.setScaleY(1.0F);
                  activity.setTransitionSizes(avatarSize, containerWidth, scaledWidth, scaledHeight);
                  // Top-left corner that keeps the scaled box centred on the old center; e.g.
                  // center x 500 and scaled width 300 give x 350.
                  activity.positionAvatar(centerX - scaledWidth / 2.0F, centerY - scaledHeight / 2.0F, scaledWidth, parentView != null ? parentView.getWidth() : 0);
                  activity.finishTransitionSetup();
               }
            }
         }
      }

   }

   public AvatarAnimationEndListener(EnlargeAvatarActivity activity) {
      this.activity = activity;
   }
}
