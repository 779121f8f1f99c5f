/*
 * Animator listener that runs one of three behaviours, picked by the kind passed to the
 * constructor, with l0 and l1 holding the objects that behaviour needs. Kind 0 reports start, end
 * and cancel to an optional Function1 in l0 as codes 1, 2 and 3. On end it also swaps the holder's
 * lottie view for its breath lottie view. Kind 1 hides an AnimatedView when the animation ends and
 * then runs an optional Function0. Kind 2 limits a TouchpointAnimationView's lottieView to an
 * Animation's frame range and restarts it.
 */
package Y;

import X._01g8;
import app.ui.BreathLottieHolder;
import app.AnimatedView;
import app.TouchpointAnimationView;
import app.ViewUtils;
import app.ui.VisibilityAnimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.touchpoint.api.model.Animation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ALAdapterS13S0200000_27_I1 extends AnimatorListenerAdapter {
   // selects which listener behaviour this instance runs
   public final int $t;
   /**
    * First payload, typed by $t: a Function1 for kind 0, an AnimatedView for kind 1, a
    * TouchpointAnimationView for kind 2. Handlers cast it without checking, so a kind paired with
    * the wrong payload fails with ClassCastException.
    */
   public Object l0;
   /**
    * Second payload: a BreathLottieHolder for kind 0, a Function0 for kind 1, an Animation for
    * kind 2.
    */
   public Object l1;

   public ALAdapterS13S0200000_27_I1(Object first, Object second, int kind) {
      this.$t = kind;
      this.l0 = first;
      this.l1 = second;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Kinds other than 0, 1 and 2 fall back to the base adapter's behaviour.
      switch(this.$t) {
      case 0:
         onAnimationEnd$0(this, animator);
         break;
      case 1:
         onAnimationEnd$1(this, animator);
         break;
      case 2:
         onAnimationEnd$2(this, animator);
         break;
      default:
         super.onAnimationEnd(animator);
      }

   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // Only kind 0 reacts to cancel and start; kinds 1 and 2 act only when the animation ends.
      switch(this.$t) {
      case 0:
         onAnimationCancel$0(this, animator);
         break;
      default:
         super.onAnimationCancel(animator);
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch(this.$t) {
      case 0:
         onAnimationStart$0(this, animator);
         break;
      default:
         super.onAnimationStart(animator);
      }

   }

   /**
    * Android calls onAnimationEnd after onAnimationCancel, so a cancelled kind 0 animation invokes
    * the callback with 3 and then with 2.
    */
   public static final void onAnimationCancel$0(ALAdapterS13S0200000_27_I1 adapter, Animator animator) {
      adapter.superOnAnimationCancel(animator);
      Function1 callback = (Function1)adapter.l0;
      if (callback != null) {
         callback.invoke(3);
      }

   }

   public static final void onAnimationEnd$0(ALAdapterS13S0200000_27_I1 adapter, Animator animator) {
      // The swap is skipped if the holder is cancelled, has no breath lottie, or its breath lottie
      // did not load; the end callback still fires in all of these cases.
      if (!((BreathLottieHolder)adapter.l1).cancelled && ((BreathLottieHolder)adapter.l1).getHasBreathLottie() && ((BreathLottieHolder)adapter.l1).getBreathLottieLoadSuccess()) {
         // The main view is set to 8 and then the breath view to 0, so the breath view takes the
         // main one's place.
         ViewUtils.setLottieVisibility(((BreathLottieHolder)adapter.l1).getLottieView(), 8);
         ViewUtils.setLottieVisibility(((BreathLottieHolder)adapter.l1).getBreathLottieView(), 0);
      }

      Function1 callback = (Function1)adapter.l0;
      if (callback != null) {
         callback.invoke(2);
      }

   }

   public static final void onAnimationStart$0(ALAdapterS13S0200000_27_I1 adapter, Animator animator) {
      Function1 callback = (Function1)adapter.l0;
      if (callback != null) {
         callback.invoke(1);
      }

   }

   public static final void onAnimationEnd$1(ALAdapterS13S0200000_27_I1 adapter, Animator animator) {
      AnimatedView view = (AnimatedView)adapter.l0;
      // The old visibility is captured before hiding so VisibilityAnimator gets both values; for a
      // view already at 8 it receives 8 and 8.
      int oldVisibility = view.getVisibility();
      view.setVisibility(8);
      VisibilityAnimator.onVisibilityChanged(oldVisibility, 8, view);
      Function0 callback = (Function0)adapter.l1;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onAnimationEnd$2(ALAdapterS13S0200000_27_I1 adapter, Animator animator) {
      // The field is re-read before each step, so each step is skipped on its own if lottieView is
      // null at that moment.
      _01g8 lottieView = ((TouchpointAnimationView)adapter.l0).lottieView;
      if (lottieView != null) {
         Animation animation = (Animation)adapter.l1;
         // Playback is narrowed to frames transitionFrame through endFrame of the Animation in l1
         // before the repeat count is set and play starts.
         lottieView.setMinAndMaxFrame(animation.transitionFrame, animation.endFrame);
      }

      lottieView = ((TouchpointAnimationView)adapter.l0).lottieView;
      if (lottieView != null) {
         lottieView.setRepeatCount(-1);
      }

      lottieView = ((TouchpointAnimationView)adapter.l0).lottieView;
      if (lottieView != null) {
         // Clearing listeners before playAnimation keeps listeners attached earlier from getting
         // the restarted playback's events.
         lottieView.removeAllAnimatorListeners();
      }

      lottieView = ((TouchpointAnimationView)adapter.l0).lottieView;
      if (lottieView != null) {
         lottieView.playAnimation();
      }

   }

   /**
    * Gives the static kind 0 cancel handler a way to reach the base class's onAnimationCancel,
    * which a static method cannot call through super.
    */
   private void superOnAnimationCancel(Animator animator) {
      super.onAnimationCancel(animator);
   }
}
