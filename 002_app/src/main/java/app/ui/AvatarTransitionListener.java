/*
 * Reacts to the start of the activity's exit transition by logging a cancel_profile_photo event
 * and then animating the avatar back. When the running flag in AvatarTransitionState is clear it
 * starts the enterAnimator prepared by AvatarLayoutListener; when set, the view has explicit sizes
 * from AvatarAnimationEndListener, so it builds a new 200 ms animator from the sizes recorded
 * there. Nothing is animated when enterAnimator is null, and the other transition callbacks do
 * nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.transition.Transition;
import android.view.View;
import android.view.ViewParent;

import app.listener.MergedAnimatorUpdateListener;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarActivity;

import kotlin.Pair;

public final class AvatarTransitionListener implements Transition.TransitionListener {
   public final EnlargeAvatarActivity activity;
   /**
    * Sent as exit_method with the event.
    */
   public final String exitMethod;

   @Override
   public final void onTransitionCancel(Transition transition) {
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
   }

   @Override
   public final void onTransitionPause(Transition transition) {
   }

   @Override
   public final void onTransitionResume(Transition transition) {
   }

   @Override
   public final void onTransitionStart(Transition transition) {
      EnlargeAvatarActivity activity = this.activity;
      String exitMethod = this.exitMethod;
      EventParamsBuilder params = new EventParamsBuilder();
      params.appendParam("enter_from", activity.enterFrom);
      params.appendParam("enter_method", activity.enterMethod);
      params.appendParam("exit_method", exitMethod);
      params.appendBooleanParam(Boolean.TRUE, "is_avatar");
      // Wall-clock time in milliseconds, sent as a string.
      params.appendParam("local_time_ms", String.valueOf(System.currentTimeMillis()));
      EventTracker2.trackEvent("cancel_profile_photo", params.params);
      if (activity.enterAnimator != null) {
         if (!activity.getTransitionState().running) {
            Animator animator = activity.enterAnimator;
            animator.start();
            return;
         }

         AvatarComponentView avatarView = activity.avatarView;
         int width = avatarView.getWidth();
         // Width and height are clamped to at least 1 before the centering math below.
         if (width < 1) {
            width = 1;
         }

         int height = activity.avatarView.getHeight();
         if (height < 1) {
            height = 1;
         }

         int avatarWidth = activity.avatarView.getAvatar().getWidth();
         if (avatarWidth <= 0) {
            avatarWidth = activity.avatarView.getAvatarSizePx();
         }

         int targetAvatarWidth = activity.getTransitionState().avatarSizePx;
         float scale;
         // Scale maps the current avatar width back to the width recorded at setup; e.g. recorded
         // 300 and current 600 give 0.5. It stays 1 if either width is 0 or less.
         if (avatarWidth > 0 && targetAvatarWidth > 0) {
            scale = (float)targetAvatarWidth / avatarWidth;
         } else {
            scale = 1.0F;
         }

         Pair<Integer, Integer> offset = activity.getAvatarOffset();
         int offsetX = ((Number)offset.getFirst()).intValue();
         int offsetY = ((Number)offset.getSecond()).intValue();
         float[][] matrix = activity.transformMatrix;
         float startX = matrix[0][0] + offsetX;
         float startY = matrix[1][0] + offsetY;
         // Places the view so its center matches the center of the recorded box at the start
         // point; e.g. recorded width 200 and current width 400 give startX - 100, and scaling 0.5
         // about the center then covers startX to startX + 200.
         float targetX = startX + activity.getTransitionState().viewWidthPx / 2.0F - width / 2.0F;
         float targetY = startY + activity.getTransitionState().viewHeightPx / 2.0F - height / 2.0F;
         AvatarComponentView xTarget = activity.avatarView;
         // Each animator runs from the view's current value, so the motion starts wherever the
         // view is now.
         ObjectAnimator xAnimator = EnlargeAvatarActivity.createAnimator(xTarget.getX(), targetX, xTarget, "x");
         AvatarComponentView yTarget = activity.avatarView;
         ObjectAnimator yAnimator = EnlargeAvatarActivity.createAnimator(yTarget.getY(), targetY, yTarget, "y");
         AvatarComponentView scaleXTarget = activity.avatarView;
         ObjectAnimator scaleXAnimator = EnlargeAvatarActivity.createAnimator(scaleXTarget.getScaleX(), scale, scaleXTarget, "scaleX");
         AvatarComponentView scaleYTarget = activity.avatarView;
         ObjectAnimator scaleYAnimator = EnlargeAvatarActivity.createAnimator(scaleYTarget.getScaleY(), scale, scaleYTarget, "scaleY");
         ViewParent parent = activity.avatarView.getParent();
         View parentView = parent instanceof View ? (View)parent : null;
         // 2130968698: theme color attribute faded out behind the avatar
         ValueAnimator backgroundAnimator = ValueAnimator.ofArgb(AttrColorResolver.resolve(2130968698, activity), 0);
         // The parent passed here is null when the avatar's parent is not a View.
         backgroundAnimator.addUpdateListener(new MergedAnimatorUpdateListener(parentView, 46));
         AnimatorSet animatorSet = new AnimatorSet();
         // All five run together for 200 ms with the shared interpolator.
         animatorSet.playTogether(xAnimator, yAnimator, scaleXAnimator, scaleYAnimator, backgroundAnimator);
         animatorSet.setDuration(200L);
         animatorSet.setInterpolator(InterpolatorFactory.createInterpolator());
         animatorSet.start();
      }

   }

   public AvatarTransitionListener(EnlargeAvatarActivity activity, String exitMethod) {
      this.activity = activity;
      this.exitMethod = exitMethod;
   }
}
