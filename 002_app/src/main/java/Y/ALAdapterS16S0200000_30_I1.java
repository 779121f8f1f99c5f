/*
 * Animator listener with three behaviours chosen by the kind passed to the constructor, each using
 * the two objects in l0 and l1. Kind 0 reports state 0 to a FavoriteButton's listener at start
 * and, at end, starts a second AnimatorSet and reports state 1. Kind 1 hides a floating layer's
 * parent group and container when the layer is flagged to hide. Kind 2 fades in an ImageView. On
 * end it posts a task to a ControlSloganFragment's handler once at least 1500 ms have passed since
 * the fragment's startTime.
 */
package Y;

import app.ViewUtils;
import app.Logger;
import app.ui.FavoriteButton;
import app.StateChangeListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem;
import com.ss.android.ugc.aweme.journey.step.slogan.ControlSloganFragment;
import com.ss.android.ugc.aweme.journey.step.slogan.SloganFragment;

public class ALAdapterS16S0200000_30_I1 extends AnimatorListenerAdapter {
   // selects which listener behaviour this instance runs
   public final int $t;
   /**
    * First payload, typed by $t: an AnimatorSet for kind 0, a View for kind 1, an ImageView for
    * kind 2.
    */
   public Object l0;
   /**
    * Second payload: a FavoriteButton for kind 0, a MixFloatingLayerAssem for kind 1, a
    * ControlSloganFragment for kind 2.
    */
   public Object l1;

   public ALAdapterS16S0200000_30_I1(Object first, Object second, int kind) {
      this.$t = kind;
      this.l0 = first;
      this.l1 = second;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // The test is true for every kind except 2, so only kind 2 logs on cancel.
      if (2 - this.$t != 0) {
         super.onAnimationCancel(animator);
      } else {
         onAnimationCancel$0(this, animator);
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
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
   public final void onAnimationRepeat(Animator animator) {
      // Kind 2's repeat handler has an empty body; all other kinds use the base adapter.
      if (2 - this.$t != 0) {
         super.onAnimationRepeat(animator);
      } else {
         onAnimationRepeat$0(this, animator);
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // Kind 1 has no start behaviour and falls through to the base adapter.
      switch(this.$t) {
      case 0:
         onAnimationStart$0(this, animator);
         break;
      case 2:
         onAnimationStart$1(this, animator);
         break;
      default:
         super.onAnimationStart(animator);
      }

   }

   public static final void onAnimationCancel$0(ALAdapterS16S0200000_30_I1 adapter, Animator animator) {
      Logger.log("NewUserLaunchActivity", "onAnimationCancel");
   }

   public static final void onAnimationRepeat$0(ALAdapterS16S0200000_30_I1 adapter, Animator animator) {
   }

   public static final void onAnimationEnd$2(ALAdapterS16S0200000_30_I1 adapter, Animator animator) {
      ((ControlSloganFragment)adapter.l1).setAnimating(false);
      // The fragment is read through its SloganFragment type to reach startTime and handler.
      SloganFragment fragment = (ControlSloganFragment)adapter.l1;
      // wait out whatever is left of 1500 ms since startTime
      long elapsed = SystemClock.elapsedRealtime() - fragment.startTime;
      // Example: started 400 ms ago gives elapsed 400 and remaining 1100. After 2000 ms, remaining
      // is -500 and is clamped to 0 below. A negative elapsed counts as 0, giving the full 1500.
      long remaining = 1500L - (elapsed <= 0L ? 0L : elapsed);
      long delay;
      if (remaining <= 0L) {
         delay = 0L;
      } else {
         delay = remaining;
      }

      // The runnable of kind 196 wraps the fragment and runs on the fragment's handler after the
      // computed delay.
      ViewUtils.postDelayed(delay, fragment.handler, new ARunnableS126S0100000_30_I1(fragment, 196));
   }

   public static final void onAnimationStart$0(ALAdapterS16S0200000_30_I1 adapter, Animator animator) {
      // State 0 is sent when the first animation starts; the end handler sends 1, so a listener
      // sees 0 before 1.
      StateChangeListener listener = ((FavoriteButton)adapter.l1).stateListener;
      if (listener != null) {
         listener.onStateChange(0);
      }

   }

   public static final void onAnimationEnd$0(ALAdapterS16S0200000_30_I1 adapter, Animator animator) {
      ((AnimatorSet)adapter.l0).start();
      // The AnimatorSet in l0 is started before state 1 is sent, chaining it to this animation's
      // end.
      StateChangeListener listener = ((FavoriteButton)adapter.l1).stateListener;
      if (listener != null) {
         listener.onStateChange(1);
      }

   }

   public static final void onAnimationEnd$1(ALAdapterS16S0200000_30_I1 adapter, Animator animator) {
      // The parent group is reset and hidden only when it is a ViewGroup and shouldHide is set; a
      // view with no parent skips this step.
      ViewParent parent = ((View)adapter.l0).getParent();
      if (parent instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)parent;
         if (((MixFloatingLayerAssem)adapter.l1).shouldHide) {
            ViewUtils.resetViewGroup(group);
            ViewUtils.setViewGroupVisibility(8, group);
         }
      }

      // The container alpha is set to 0 whenever shouldHide is set, even when the parent step was
      // skipped.
      if (((MixFloatingLayerAssem)adapter.l1).shouldHide) {
         ViewUtils.setContainerAlpha(((MixFloatingLayerAssem)adapter.l1).getContainerLayout(), 0.0F);
      }

   }

   public static final void onAnimationStart$1(ALAdapterS16S0200000_30_I1 adapter, Animator animator) {
      ImageView imageView = (ImageView)adapter.l0;
      // Alpha goes to 1.0 at the start, so the image shows fully opaque while the animation runs.
      ViewUtils.setImageAlpha(imageView, 1.0F);
      Logger.log("NewUserLaunchActivity", "onAnimationStart");
   }
}
