/*
 * Chooses the banner's next stage when an animated drawable stops, based on the shared
 * BannerState. With a fans-club transition it either collapses the privilege layout, hands off to
 * the FANS_CLUB_JOINED animation, or expands the privilege layout. Each privilege path plays a 300
 * ms colour fade, a content fade-out and a width change delayed by 300 ms together in
 * controller.animatorSet. Without a transition it shrinks the container over 200 ms. In every path
 * it finally posts UserContainerWidgetChangeEvent to the data channel when one exists, and the
 * indexed listener objects carry per-frame and end work back to the controller.
 */
package app.ui;

import listeners.FlagAnimatorListener;
import listeners.PairAnimatorListener;
import listeners.IndexedAnimatorListener;
import listeners.SizeUpdateListener;
import listeners.IndexedUpdateListener;
import listeners.FlagUpdateListener;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.UserContainerWidgetChangeEvent;
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubAnimationProtectionSetting;
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubFollowAnimOptimizeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import online.lihon.tiktok.R;

public final class FollowAnimationStopListener extends BaseAnimationListener {

  public final BannerState controller;

  public FollowAnimationStopListener(BannerState controller) {
    this.controller = controller;
  }

  @Override
  public final void onAnimationStop(AnimatedDrawable2 drawable) {
    if (controller.hasFansClubTransition()) {
      // Three cases: collapse the privilege layout, start the joined animation, or expand the
      // privilege layout.
      if (controller.collapsePrivilege) {
        // Both privilege paths need a root view, the FOLLOW_ANIM type and privilegeViews. If any
        // is missing nothing animates, but the data-channel event at the end is still posted.
        if (controller.rootView != null && controller.animType == FansClubAnimType.FOLLOW_ANIM
            && controller.privilegeViews != null) {
          ViewVisibility.setVisibility(View.VISIBLE, controller.privilegeLayout);

          View privilegeTextView = controller.privilegeViews.getPrivilegeTextView();
          View privilegeSeparateDot = controller.privilegeViews.getSeparateDot();
          View privilegePlusIcon = controller.privilegeViews.getPlusIcon();

          // hide view
          ViewVisibility.setVisibility(View.GONE, privilegeTextView);
          // The collapse path hides the text, dot and plus icon and, unlike the expand path, never
          // fades them back in.
          ViewVisibility.setVisibility(View.GONE, privilegeSeparateDot);
          ViewVisibility.setVisibility(View.GONE, privilegePlusIcon);

          Transition transition = new ChangeBounds();
          transition.setDuration(300L);
          // Starting ChangeBounds on the root animates, over 300 ms, the layout shift caused by
          // showing privilegeLayout and hiding its children.
          TransitionManager.beginDelayedTransition((ViewGroup) controller.rootView, transition);

          ValueAnimator colorAnim = ValueAnimator.ofInt(controller.context.getResources().getColor(R.color.a2i), Color.WHITE);
          // ArgbEvaluator is required because ofInt alone would interpolate the packed colour int
          // as a plain number and produce wrong intermediate colours.
          colorAnim.setEvaluator(new ArgbEvaluator());
          colorAnim.setDuration(300L);
          colorAnim.addUpdateListener(
              new IndexedUpdateListener(controller, 53));
          colorAnim.addListener(new IndexedAnimatorListener(controller, 27));

          ObjectAnimator contentContainerAlphaAnim =
              ObjectAnimator.ofFloat(controller.contentContainer, View.ALPHA, 1, 0).setDuration(300L);
          contentContainerAlphaAnim.addListener(new IndexedAnimatorListener(controller, 28));

          // A null container counts as width 0, so the animation then starts from zero.
          int originWidth = controller.containerView != null ? controller.containerView.getMeasuredWidth() : 0;
          int endWidth = controller.privilegeViews.getCollapsedWidth();
          ValueAnimator widthAnimator = ValueAnimator.ofInt(originWidth,
              endWidth);
          // narrow is true only when shrinking to a positive width. For example, 240→120 gives
          // true, while 120→240 and 240→0 give false.
          final boolean narrow = originWidth > endWidth && endWidth > 0;
          widthAnimator
              .addUpdateListener(
                  new FlagUpdateListener(controller, narrow, 5));
          widthAnimator.addListener(new IndexedAnimatorListener(controller, 31));
          widthAnimator.setDuration(300L);
          // The width change starts after the 300 ms colour and alpha fades, so the whole sequence
          // lasts 600 ms.
          widthAnimator.setStartDelay(300);

          // The set is stored on the controller, replacing any earlier reference, so other code
          // can reach the running animation.
          controller.animatorSet = new AnimatorSet();
          controller.animatorSet.playTogether(colorAnim, contentContainerAlphaAnim, widthAnimator);

          controller.animatorSet.start();
        }
      } else if (controller.isFansClubJoined()) {
        // The content is hidden before the joined animation starts, so the follow content does not
        // show underneath it.
        ViewVisibility.setVisibility(View.GONE, controller.contentContainer);
        controller.startAnimation(FansClubAnimType.FANS_CLUB_JOINED);
      } else {
        if (controller.rootView != null && controller.animType == FansClubAnimType.FOLLOW_ANIM
            && controller.privilegeViews != null) {
          // Marked inactive before being shown; the expand path then fades in text, dot and plus
          // icon.
          controller.privilegeViews.setActive(false);
          ViewVisibility.setVisibility(View.VISIBLE, controller.privilegeLayout);
          View privilegeTextView = controller.privilegeViews.getPrivilegeTextView();
          View privilegeSeparateDot = controller.privilegeViews.getSeparateDot();
          View privilegePlusIcon = controller.privilegeViews.getPlusIcon();

          controller.privilegeViews.getOriginTextView();

          Transition transition = new ChangeBounds();
          transition.setDuration(300L);
          TransitionManager.beginDelayedTransition((ViewGroup) controller.rootView, transition);

          // Same colour and content fade as the collapse path, but with different listener
          // indices, so the controller can tell the two paths apart.
          ValueAnimator colorAnim = ValueAnimator.ofInt(controller.context.getResources().getColor(R.color.a2i), Color.WHITE);
          colorAnim.setEvaluator(new ArgbEvaluator());
          colorAnim.setDuration(300L);
          colorAnim.addUpdateListener(
              new IndexedUpdateListener(controller, 52));
          colorAnim.addListener(new IndexedAnimatorListener(controller, 23));

          ObjectAnimator contentContainerAlphaAnim =
              ObjectAnimator.ofFloat(controller.contentContainer, View.ALPHA, 1, 0).setDuration(300L);
          contentContainerAlphaAnim.addListener(new IndexedAnimatorListener(controller, 24));

          ObjectAnimator privilegeTextViewAlphaAnim = ObjectAnimator.ofFloat(privilegeTextView, View.ALPHA, 0, 1)
              .setDuration(300L);
          // This listener is given the text view itself rather than the controller; the plus
          // icon's listener below is built the same way.
          privilegeTextViewAlphaAnim.addListener(new IndexedAnimatorListener(privilegeTextView, 25));
          // The three fade-ins start after the 300 ms delay, once the content has faded out, and
          // run alongside the width change.
          privilegeTextViewAlphaAnim.setStartDelay(300);

          ObjectAnimator separateDotAlphaAnim =
              ObjectAnimator.ofFloat(privilegeSeparateDot, View.ALPHA, 0, 1).setDuration(300L);
          separateDotAlphaAnim.addListener(new PairAnimatorListener(
              controller, privilegeSeparateDot, 17));
          separateDotAlphaAnim.setStartDelay(300);

          ObjectAnimator privilegePlusIconAlphaAnim =
              ObjectAnimator.ofFloat(privilegePlusIcon, View.ALPHA, 0, 1).setDuration(300L);
          privilegePlusIconAlphaAnim.addListener(new IndexedAnimatorListener(
              privilegePlusIcon, 26));
          privilegePlusIconAlphaAnim.setStartDelay(300);

          int originWidth = controller.containerView != null ? controller.containerView.getMeasuredWidth() : 0;
          // Animates toward the expanded width, where the collapse path used the collapsed width.
          int endWidth = controller.privilegeViews.getExpandedWidth();
          ValueAnimator widthAnimator = ValueAnimator.ofInt(originWidth,
              endWidth);
          final boolean narrow = originWidth > endWidth && endWidth > 0;
          widthAnimator
              .addUpdateListener(
                  new FlagUpdateListener(controller, narrow, 4));
          // The end listener, which receives narrow and the target width, is attached only when
          // this setting is on.
          if (LiveFansClubFollowAnimOptimizeSetting.INSTANCE.getValue()) {
            widthAnimator.addListener(new FlagAnimatorListener(
                controller, narrow, endWidth,1));
          }
          widthAnimator.setDuration(300L);
          widthAnimator.setStartDelay(300);
          controller.animatorSet = new AnimatorSet();

          // Both orders contain the same six animators; playTogether starts them all at once, and
          // the setting only changes the order in which they are passed.
          if (LiveFansClubAnimationProtectionSetting.INSTANCE.changeAnimationOrder()) {
            controller.animatorSet.playTogether(colorAnim, contentContainerAlphaAnim,
                privilegeTextViewAlphaAnim, privilegePlusIconAlphaAnim, widthAnimator, separateDotAlphaAnim);
          } else {
            controller.animatorSet.playTogether(colorAnim, contentContainerAlphaAnim,
                privilegeTextViewAlphaAnim, separateDotAlphaAnim, privilegePlusIconAlphaAnim, widthAnimator);
          }

          controller.animatorSet.start();
        }
      }
    } else {
      final boolean followedSuccess = controller.followSucceeded;
      ViewVisibility.setVisibility(View.GONE, controller.contentContainer);

      if (controller.animType == FansClubAnimType.FOLLOW_ANIM) {
        // The size is captured before shrinking starts, because the update listener uses these
        // start values with the animated fraction.
        int currentWidth = controller.containerView.getMeasuredWidth();

        int currentHeight = controller.containerView.getMeasuredHeight();
        // The fraction runs from 1 to 0 over 200 ms, and SizeUpdateListener receives it together
        // with the captured width and height.
        controller.collapseAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        controller.collapseAnimator.addUpdateListener(
            new SizeUpdateListener(controller, currentWidth,
                currentHeight, 0));

        controller.collapseAnimator.addListener(new IndexedAnimatorListener(controller, 22));
        controller.collapseAnimator.setDuration(200);
        controller.collapseAnimator.start();
      }
    }

    // Runs after whichever branch was taken, including the paths that animate nothing.
    if (controller.dataChannel != null) {
      controller.dataChannel.y53(UserContainerWidgetChangeEvent.class);
    }
  }
}
