/*
 * Handles the start, end and cancel callbacks for several unrelated animations in one
 * AnimatorListenerAdapter, and the kind passed to the constructor chooses the behaviour. The two
 * Object fields hold the constructor's first and second arguments. Each switch branch casts them
 * to the types its kind expects, so the kind and the arguments must be chosen together. Kinds 6
 * and 7 put a view back to wrap-content height and drop the stored height animator, kind 0 clears
 * an animator reference and runs a callback, and kind 5 acts only through the two-argument end
 * callback.
 */
package anim;

import app.ui.ActivityTracker;
import app.ui.AnimatorHolder2;
import app.ui.BackgroundCache;
import app.ui.CouponViewHolder;
import app.ui.EventTracker2;
import app.ui.ParamBuilder;
import app.ui.SheetController;
import app.ui.SkylightCoordinator;
import app.ui.SkylightDataSource;
import app.ui.UnderViewContainer;
import app.ValueRef;
import app.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightBubbleAssem;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;

import kotlin.jvm.functions.Function0;

// One listener class shared by several animations; the kind selects the behaviour.
public class PairAnimatorListener extends AnimatorListenerAdapter {
   /**
    * Picks the branch in every callback; a kind without a branch in a callback falls through to
    * the adapter's empty default.
    */
   public final int kind;
   /**
    * Holds the first constructor argument; its runtime type depends on kind (for example a
    * SheetController, an AnimatorHolder2, a View, a Function0 or the bubble assem).
    */
   public Object $this$blendWithSpectatorInfo;
   /**
    * Holds the second constructor argument, again typed by kind: a CouponViewHolder, a View, a
    * Drawable, a Function0 or a ValueRef.
    */
   public Object $liveInteractAvatarList;

   public PairAnimatorListener(final Object liveInteractAvatarList, final Object list3, final int kind) {
      super();
      this.kind = kind;
      $this$blendWithSpectatorInfo = liveInteractAvatarList;
      $liveInteractAvatarList = list3;
   }

   @Override
   public final void onAnimationCancel(final Animator animator) {
      switch (kind) {
         case 6: {
            View topView = ((CouponViewHolder) $liveInteractAvatarList).rootView;
            ViewGroup.LayoutParams layoutParam = topView.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The check skips a needless layout pass,
            // because Android calls onAnimationEnd after onAnimationCancel and this reset then
            // runs twice.
            if (layoutParam.height != -2) {
               layoutParam.height = -2;
               ViewUtils.applyLayoutParams(topView, layoutParam);
            }
            ((CouponViewHolder) $liveInteractAvatarList).heightAnimator = null;
            return;
         }
         case 7: {
            SheetController sheetController = (SheetController) $this$blendWithSpectatorInfo;
            View view = (View) $liveInteractAvatarList;
            ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
            if (layoutParam.height != -2) {
               layoutParam.height = -2;
               ViewUtils.applyLayoutParams(view, layoutParam);
            }
            // Clears the reference on the cancel path too, so a cancelled animator is not kept on
            // the controller.
            sheetController.heightAnimator = null;
            return;
         }
         case 0: {
            AnimatorHolder2 animatorHolder2 = (AnimatorHolder2) $this$blendWithSpectatorInfo;
            // Clears the field only if it still points at this animator, so a newer animator
            // stored there in the meantime stays in place.
            if (animatorHolder2.aiLivePhotoApi == animator) {
               animatorHolder2.aiLivePhotoApi = null;
            }
            return;
         }
         default:
            super.onAnimationCancel(animator);
            return;
      }
   }

   @Override
   public final void onAnimationEnd(final Animator animator) {
      switch (kind) {
         case 6: {
            View topView = ((CouponViewHolder) $liveInteractAvatarList).rootView;
            ViewGroup.LayoutParams layoutParam = topView.getLayoutParams();
            if (layoutParam.height != -2) {
               layoutParam.height = -2;
               ViewUtils.applyLayoutParams(topView, layoutParam);
            }
            ((CouponViewHolder) $liveInteractAvatarList).heightAnimator = null;
            return;
         }
         case 7: {
            SheetController sheetController = (SheetController) $this$blendWithSpectatorInfo;
            View view = (View) $liveInteractAvatarList;
            ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
            if (layoutParam.height != -2) {
               layoutParam.height = -2;
               ViewUtils.applyLayoutParams(view, layoutParam);
            }
            sheetController.heightAnimator = null;
            return;
         }
         case 3:
            // The view leaves the set of animating views before its saved Drawable is put back as
            // the background.
            BackgroundCache.animatingViews.remove((View) $this$blendWithSpectatorInfo);
            ((View) $this$blendWithSpectatorInfo).setBackground((Drawable) $liveInteractAvatarList);
            return;
         case 4: {
            // A non-null callback replaces the bounce; only a null callback leads to the button
            // animation below.
            Function0 callback = (Function0) $this$blendWithSpectatorInfo;
            if (callback != null) {
               callback.invoke();
               return;
            }

            // No callback: play a short press-like bounce on the view instead.
            View btn = (View) $liveInteractAvatarList;
            // Scales to 0.9 over 75 ms, then back to 1.0 over 75 ms in sequence, so the whole
            // bounce takes 150 ms with linear timing.
            ObjectAnimator scaleDownAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    btn,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.9f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.9f)
            );
            scaleDownAnimator.setDuration(75L);
            scaleDownAnimator.setInterpolator(new LinearInterpolator());
            ObjectAnimator scaleUpAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    btn,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f, 1.0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f, 1.0f)
            );
            scaleUpAnimator.setDuration(75L);
            scaleUpAnimator.setInterpolator(new LinearInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(scaleDownAnimator, scaleUpAnimator);
            animatorSet.start();
            return;
         }
         case 0: {
            AnimatorHolder2 animatorHolder2 = (AnimatorHolder2) $this$blendWithSpectatorInfo;
            // After a cancel, the cancel branch has already set the field to null, so this test
            // fails, but the Function0 below still runs; the callback fires on cancel as well as
            // on a normal end.
            if (animatorHolder2.aiLivePhotoApi == animator) {
               animatorHolder2.aiLivePhotoApi = null;
            }
            ((Function0) $liveInteractAvatarList).invoke();
            return;
         }
         case 1: {
            super.onAnimationEnd(animator);
            // Only a data source that is a SkylightCoordinator is cleared; any other source is
            // left alone.
            SkylightDataSource source = ((FeedSkylightBubbleAssem) $this$blendWithSpectatorInfo).getListViewModel().getDataSource();
            if (source instanceof SkylightCoordinator) {
               SkylightCoordinator coordinator = (SkylightCoordinator) source;
               if (coordinator != null) {
                  coordinator.onCleared();
               }
            }
            return;
         }
         default:
            super.onAnimationEnd(animator);
            return;
      }
   }

   @Override
   public final void onAnimationEnd(final Animator animator, final boolean isReverse) {
      // On Android the default two-argument end callback forwards to onAnimationEnd(Animator), so
      // other kinds still reach the switch above; kind 5 overrides it and never runs that switch.
      if (kind != 5) {
         super.onAnimationEnd(animator, isReverse);
         return;
      }
      VerticalViewPager view = (VerticalViewPager) $this$blendWithSpectatorInfo;
      // Does nothing unless the swipe guide is still showing, so a repeated end does not log a
      // second event.
      if (view.swipeGuideShowing) {
         View guideView = (View) $liveInteractAvatarList;
         if (guideView != null) {
            ViewUtils.setViewVisibility(8, guideView);
         }

         view.dismissSwipeGuide();
         ParamBuilder params = new ParamBuilder();
         // disappear_method records "background" when the app is in the background and "disappear"
         // otherwise.
         params.putEncoded("disappear_method", ActivityTracker.isAppInBackground() ? "background" : "disappear");
         params.putEncoded("ui_type", "bottom");
         EventTracker2.logEvent("swipe_up_guide_disappear", params.values);
      }
   }

   @Override
   public final void onAnimationStart(final Animator animator) {
      switch (kind) {
         // The title is read from the ValueRef when the animation starts, so it uses the value
         // held at that moment.
         case 1:
            super.onAnimationStart(animator);
            ((FeedSkylightBubbleAssem) $this$blendWithSpectatorInfo).setTitle((String) ((ValueRef) $liveInteractAvatarList).element);
            return;
         case 2: {
            View view = ((UnderViewContainer) $this$blendWithSpectatorInfo).getUnderView();
            if (view != null) {
               View container = (UnderViewContainer) $this$blendWithSpectatorInfo;
               ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) $liveInteractAvatarList;
               ViewGroup.LayoutParams params = view.getLayoutParams();
               // The under view grows by the container height plus its vertical margins; for
               // example measured 100, container 50 and margins 8 and 8 give a height of 166.
               params.height = view.getMeasuredHeight() + container.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
               ViewUtils.applyLayoutParams(view, params);
            }
            return;
         }
         default:
            super.onAnimationStart(animator);
            return;
      }
   }
}
