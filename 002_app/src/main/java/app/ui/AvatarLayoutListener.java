/*
 * Runs on the first global layout after the avatar view has a parent, to start the intro animation
 * and prepare the exit one. It starts a freshly built enter animator, optionally with
 * AvatarAnimationEndListener, and pushes the badge or name row below the scaled avatar. It then
 * builds a second animator from the activity, retargets its x, y and scale children toward the
 * recorded position and stores it as enterAnimator for AvatarTransitionListener. The listener
 * removes itself at the end, so later layouts do nothing.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.listener.MergedAnimatorUpdateListener;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.profile.model.ProfileBadgeStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarActivity;

import kotlin.Pair;

public final class AvatarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final EnlargeAvatarActivity activity;

   @Override
   public final void onGlobalLayout() {
      // Layout passes before the view is attached are ignored, and the listener stays registered
      // until one is.
      if (this.activity.avatarView.getParent() != null) {
         AnimatorSet introAnimator = this.activity.buildEnterAnimator();
         EnlargeAvatarActivity activity = this.activity;
         // The end listener, which switches the avatar to explicit sizes, is attached only when
         // the animation config is enabled.
         if (AvatarAnimationConfig.isEnabled()) {
            introAnimator.addListener(new AvatarAnimationEndListener(activity));
         }

         introAnimator.start();
         int height = activity.avatarView.getHeight();
         float startY = activity.transformMatrix[1][1];
         float avatarHeight = (float)height;
         float scale = activity.avatarScale;
         // Bottom edge of the avatar scaled about its center: the top moves up by (scale-1)*h/2
         // and the height becomes h*scale; e.g. startY 100, h 200, scale 1.5 give 100 - 50 + 300 =
         // 350 before conversion.
         float topMargin = ServiceHub.instance.getDisplayService().getDensityConverter().convert(startY - (scale - 1.0F) * avatarHeight / 2.0F + avatarHeight * scale);
         User user = activity.user;
         ProfileBadgeStruct profileBadge;
         LinearLayout layout;
         ViewGroup.LayoutParams layoutParams;
         // The badge row gets the margin when the user has a badge that should show and it is not
         // hidden; otherwise the name row does.
         if (user != null && (profileBadge = user.getProfileBadge()) != null && profileBadge.getShouldShow() && !activity.badgeHidden) {
            layout = activity.badgeLayout;
            if (layout != null) {
               layoutParams = layout.getLayoutParams();
            } else {
               layoutParams = null;
            }
         } else {
            layout = activity.nameLayout;
            if (layout != null) {
               layoutParams = layout.getLayoutParams();
            } else {
               layout = null;
               layoutParams = null;
            }
         }

         ViewGroup.MarginLayoutParams marginParams;
         // The margin is set only for MarginLayoutParams, truncated to int.
         if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
            marginParams.topMargin = (int)topMargin;
         } else {
            marginParams = null;
         }

         if (layout != null) {
            ViewUtils.setMargins(layout, marginParams);
         }

         // A second, separate animator is built here; its children 0 to 3 are taken as x, y,
         // scaleX and scaleY and changed only if they are ObjectAnimators.
         AnimatorSet animatorSet = activity.buildEnterAnimator();
         Object firstChild = ListProtector.get(animatorSet.getChildAnimations(), 0);
         ObjectAnimator xAnimator;
         if (firstChild instanceof ObjectAnimator) {
            xAnimator = (ObjectAnimator)firstChild;
         } else {
            xAnimator = null;
         }

         Object secondChild = ListProtector.get(animatorSet.getChildAnimations(), 1);
         ObjectAnimator yAnimator;
         if (secondChild instanceof ObjectAnimator) {
            yAnimator = (ObjectAnimator)secondChild;
         } else {
            yAnimator = null;
         }

         Pair<Integer, Integer> offset = activity.getAvatarOffset();
         int offsetX = ((Number)offset.getFirst()).intValue();
         int offsetY = ((Number)offset.getSecond()).intValue();
         float[][] matrix = activity.transformMatrix;
         // End points are column 0 of the matrix plus the activity's offset, start points are
         // column 1, and scale runs from avatarScale back to 1.
         float endX = matrix[0][0] + offsetX;
         float endY = matrix[1][0] + offsetY;
         if (xAnimator != null) {
            xAnimator.setFloatValues(matrix[0][1], endX);
         }

         if (yAnimator != null) {
            float[] yValues = new float[2];
            yValues[0] = activity.transformMatrix[1][1];
            yValues[1] = endY;
            yAnimator.setFloatValues(yValues);
         }

         Object thirdChild = ListProtector.get(animatorSet.getChildAnimations(), 2);
         ObjectAnimator scaleXAnimator;
         if (thirdChild instanceof ObjectAnimator) {
            scaleXAnimator = (ObjectAnimator)thirdChild;
         } else {
            scaleXAnimator = null;
         }

         Object fourthChild = ListProtector.get(animatorSet.getChildAnimations(), 3);
         ObjectAnimator scaleYAnimator;
         if (fourthChild instanceof ObjectAnimator) {
            scaleYAnimator = (ObjectAnimator)fourthChild;
         } else {
            scaleYAnimator = null;
         }

         if (scaleXAnimator != null) {
            scaleXAnimator.setFloatValues(activity.avatarScale, 1.0F);
         }

         if (scaleYAnimator != null) {
            scaleYAnimator.setFloatValues(activity.avatarScale, 1.0F);
         }

         // The whole set lasts 200 ms and also fades the parent's background from the theme color
         // to transparent.
         animatorSet.setDuration(200L);
         animatorSet.setInterpolator(InterpolatorFactory.createInterpolator());
         View parent = (View)activity.avatarView.getParent();
         // 2130968698: theme color attribute faded out behind the avatar
         ValueAnimator backgroundAnimator = ValueAnimator.ofArgb(AttrColorResolver.resolve(2130968698, activity), 0);
         backgroundAnimator.addUpdateListener(new MergedAnimatorUpdateListener(parent, 47));
         animatorSet.play(backgroundAnimator);
         // Stored for AvatarTransitionListener, which starts it on exit when the running flag is
         // not set.
         activity.enterAnimator = animatorSet;
         // Removed last so the work happens once.
         ViewUtils.removeOnGlobalLayoutListener(this.activity.avatarView.getViewTreeObserver(), this);
      }

   }

   public AvatarLayoutListener(EnlargeAvatarActivity activity) {
      this.activity = activity;
   }
}
