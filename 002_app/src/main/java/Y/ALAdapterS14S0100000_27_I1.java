/*
 * Animator listener with one payload in l0 whose start and end behaviour is chosen by the kind
 * passed to the constructor. Kinds 0 to 5 act when the animation ends, and 4 and 6 to 9 act when
 * it starts. Kind 4 is the only one that handles both, showing an avatar at start and hiding it at
 * end. Most handlers show or hide one child view of a TouchpointAnimationView or a holder. The
 * others restart a lottie view with repeat count -1, run a Runnable, or drop the first element of
 * a List.
 */
package Y;

import X._01g8;
import app.ui.AvatarImageView;
import app.TouchpointAnimationView;
import app.ui.LottieHolder;
import app.ui.LottieHolderAlt;
import app.ui.BreathLottieHolder;
import app.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

public class ALAdapterS14S0100000_27_I1 extends AnimatorListenerAdapter {
   // selects which listener behaviour this instance runs
   public final int $t;
   /**
    * Payload cast by each handler to the type its kind expects: a Runnable for 0,
    * BreathLottieHolder for 1, List for 2, LottieHolderAlt for 3, TouchpointAnimationView for 4
    * and 6 to 9, LottieHolder for 5. A wrong pairing throws ClassCastException.
    */
   public Object l0;

   public ALAdapterS14S0100000_27_I1(Object target, int kind) {
      this.$t = kind;
      this.l0 = target;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Kinds 6 to 9 have no end behaviour and fall through to the base adapter here.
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
      case 3:
         onAnimationEnd$3(this, animator);
         break;
      case 4:
         onAnimationEnd$4(this, animator);
         break;
      case 5:
         onAnimationEnd$5(this, animator);
         break;
      default:
         super.onAnimationEnd(animator);
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // Kinds 0 to 3 and 5 do nothing special at start and reach the base adapter.
      switch(this.$t) {
      case 4:
         onAnimationStart$0(this, animator);
         break;
      case 6:
         onAnimationStart$1(this, animator);
         break;
      case 7:
         onAnimationStart$2(this, animator);
         break;
      case 8:
         onAnimationStart$3(this, animator);
         break;
      case 9:
         onAnimationStart$4(this, animator);
         break;
      default:
         super.onAnimationStart(animator);
      }

   }

   /**
    * The base end handler runs before the Runnable, and a null payload is skipped without error.
    */
   public static final void onAnimationEnd$0(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      adapter.superOnAnimationEnd(animator);
      Runnable callback = (Runnable)adapter.l0;
      if (callback != null) {
         callback.run();
      }

   }

   public static final void onAnimationEnd$1(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      // Only the coin text is hidden (8); the holder's lottie views are left as they are.
      ViewUtils.setTextVisibility(8, ((BreathLottieHolder)adapter.l0).getCoinTextView());
   }

   /**
    * Same steps as kind 5 but on a LottieHolderAlt: set repeat count -1, clear listeners, then
    * play. The field is re-read before each step, so a null lottieView skips each step separately.
    */
   public static final void onAnimationEnd$3(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      _01g8 lottieView = ((LottieHolderAlt)adapter.l0).lottieView;
      if (lottieView != null) {
         lottieView.setRepeatCount(-1);
      }

      lottieView = ((LottieHolderAlt)adapter.l0).lottieView;
      if (lottieView != null) {
         lottieView.removeAllAnimatorListeners();
      }

      lottieView = ((LottieHolderAlt)adapter.l0).lottieView;
      if (lottieView != null) {
         lottieView.playAnimation();
      }

   }

   /**
    * Shows the avatar as the animation begins; kind 4's end handler hides it again.
    */
   public static final void onAnimationStart$0(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      AvatarImageView avatarView = ((TouchpointAnimationView)adapter.l0).avatarView;
      if (avatarView != null) {
         ViewUtils.setAvatarVisibility(avatarView, 0);
      }

   }

   /**
    * The avatar is hidden first and its alpha then reset to 1.0, so the next show starts fully
    * opaque even if the animation faded it.
    */
   public static final void onAnimationEnd$4(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      AvatarImageView avatarView = ((TouchpointAnimationView)adapter.l0).avatarView;
      if (avatarView != null) {
         ViewUtils.setAvatarVisibility(avatarView, 8);
      }

      avatarView = ((TouchpointAnimationView)adapter.l0).avatarView;
      if (avatarView != null) {
         ViewUtils.setAvatarAlpha(avatarView, 1.0F);
      }

   }

   public static final void onAnimationEnd$2(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      // Each finished animation removes the element at index 0, so the list works as a queue that
      // shrinks by one per completion.
      ListProtector.remove((List)adapter.l0, 0);
   }

   /**
    * Kinds 6 to 9 each make one part of the TouchpointAnimationView visible (0) as the animation
    * starts, skipping it if that field is null.
    */
   public static final void onAnimationStart$1(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      LinearLayout layout = ((TouchpointAnimationView)adapter.l0).contentLayout;
      if (layout != null) {
         ViewUtils.setLinearLayoutVisibility(0, layout);
      }

   }

   public static final void onAnimationStart$2(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      TuxTextView textView = ((TouchpointAnimationView)adapter.l0).titleView;
      if (textView != null) {
         ViewUtils.setTuxTextVisibility(textView, 0);
      }

   }

   /**
    * Clearing listeners before playAnimation keeps listeners attached earlier from getting events
    * for the restarted lottie view.
    */
   public static final void onAnimationEnd$5(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      _01g8 lottieView = ((LottieHolder)adapter.l0).lottieView;
      if (lottieView != null) {
         lottieView.setRepeatCount(-1);
      }

      lottieView = ((LottieHolder)adapter.l0).lottieView;
      if (lottieView != null) {
         lottieView.removeAllAnimatorListeners();
      }

      lottieView = ((LottieHolder)adapter.l0).lottieView;
      if (lottieView != null) {
         lottieView.playAnimation();
      }

   }

   public static final void onAnimationStart$3(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      TuxTextView textView = ((TouchpointAnimationView)adapter.l0).subtitleView;
      if (textView != null) {
         ViewUtils.setTuxTextVisibility(textView, 0);
      }

   }

   public static final void onAnimationStart$4(ALAdapterS14S0100000_27_I1 adapter, Animator animator) {
      FrameLayout layout = ((TouchpointAnimationView)adapter.l0).containerLayout;
      if (layout != null) {
         ViewUtils.setFrameLayoutVisibility(0, layout);
      }

   }

   /**
    * Lets the static kind 0 handler call the base class's onAnimationEnd, which a static method
    * cannot reach through super.
    */
   private void superOnAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
   }
}
