/*
 * Lets one listener class serve fifteen unrelated animations. The int type fixed at construction
 * picks the behaviour, and target holds whatever object that behaviour acts on. Each of the four
 * Animator.AnimatorListener callbacks switches on type and forwards to a static handler named
 * after the callback plus "$" and the type number. It passes the listener itself, so the handler
 * casts target on its own. Of the sixty handlers, eighteen have bodies and every repeat handler is
 * empty. The caller must pair each type with a target of the class its handlers cast to.
 */
package Y;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.AnimationPlayerView;
import app.ui.FansGuideView;
import app.ui.SegmentPosition;
import app.ui.SlantedTabContainer;
import app.ui.SlantedTabView;
import app.ui.StyledTextView;
import app.ui.ViewUtils;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragment;
import com.bytedance.mt.protector.impl.color.ColorProtector;

import kotlin.jvm.functions.Function0;

/**
 * Targets group by type: 0 is an ImageView, 1 a View, 2 a SlantedTabContainer, 3 a
 * RandomMatchFragment, 4, 5, 6 and 14 a Function0, and 7 to 13 a FansGuideView. A type outside 0
 * to 14 matches no case, so every callback then does nothing.
 */
public class AAListenerS350S0100000_40_I1 implements Animator.AnimatorListener {
   /**
    * Read by every callback's switch and never changed after construction, so one instance keeps
    * one behaviour for its whole life.
    */
   public final int type;
   /**
    * Public, mutable and untyped. A value of the wrong class fails only when the current type's
    * non-empty handler casts it, with a ClassCastException; types whose handler for that callback
    * is empty never touch it.
    */
   public Object target;

   /**
    * Takes target first and type second, and checks neither.
    */
   public AAListenerS350S0100000_40_I1(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Puts the image's alpha back to 1.0 when the animation is cancelled, so a cancel does not
    * leave it at a partial alpha. A normal end does nothing here, because onAnimationEnd$0 is
    * empty.
    */
   public static final void onAnimationCancel$0(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      ViewUtils.setImageAlpha((ImageView)listener.target, 1.0F);
   }

   /**
    * Types 4, 5 and 6 run the same null-tolerant Function0 call on both cancel and end. Android's
    * Animator.cancel reports onAnimationCancel and then onAnimationEnd, so a cancelled animation
    * of these types runs the callback once per event, twice in all.
    */
   public static final void onAnimationCancel$4(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      Function0 callback = (Function0)listener.target;
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * Same body as onAnimationCancel$4; types 4, 5 and 6 differ only in the number the caller
    * passes.
    */
   public static final void onAnimationCancel$5(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      Function0 callback = (Function0)listener.target;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onAnimationCancel$6(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      Function0 callback = (Function0)listener.target;
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * Hides the title text at the end by passing 8, the value of View.GONE, and skips a
    * FansGuideView whose title text is null.
    */
   public static final void onAnimationEnd$10(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      StyledTextView titleText = ((FansGuideView)listener.target).titleText;
      if (titleText != null) {
         ViewUtils.setTextVisibility(titleText, 8);
      }

   }

   /**
    * Type 14 invokes its Function0 only at the end, with no null test, so target must be set;
    * cancel does nothing for this type.
    */
   public static final void onAnimationEnd$14(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      ((Function0)listener.target).invoke();
   }

   /**
    * First clears the listeners of the fragment's animation view, when that view is present. It
    * then reports completion through the fragment's static onMatchAnimationFinished, which still
    * happens when the view is null.
    */
   public static final void onAnimationEnd$3(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      RandomMatchFragment fragment = (RandomMatchFragment)listener.target;
      AnimationPlayerView animationView = fragment.matchAnimationView;
      if (animationView != null) {
         animationView.removeAllAnimatorListeners();
      }

      RandomMatchFragment.onMatchAnimationFinished(fragment);
   }

   public static final void onAnimationEnd$4(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      Function0 callback = (Function0)listener.target;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onAnimationEnd$5(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      Function0 callback = (Function0)listener.target;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onAnimationEnd$6(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      Function0 callback = (Function0)listener.target;
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * Counterpart of onAnimationStart$11 on the same badge field: this hides the badge by passing 8
    * at the end and skips a null badge.
    */
   public static final void onAnimationEnd$9(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      ImageView badgeView = ((FansGuideView)listener.target).badgeView;
      if (badgeView != null) {
         ViewUtils.setImageVisibility(8, badgeView);
      }

   }

   /**
    * Makes the target view visible at start (0 is the value of View.VISIBLE). Nothing in this
    * class undoes that on end or cancel.
    */
   public static final void onAnimationStart$1(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      ViewUtils.setViewVisibility(0, (View)listener.target);
   }

   public static final void onAnimationStart$11(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      ImageView badgeView = ((FansGuideView)listener.target).badgeView;
      if (badgeView != null) {
         ViewUtils.setImageVisibility(0, badgeView);
      }

   }

   /**
    * Shows the title text at start, like type 7, except that a null title text is skipped here.
    */
   public static final void onAnimationStart$12(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      StyledTextView titleText = ((FansGuideView)listener.target).titleText;
      if (titleText != null) {
         ViewUtils.setTextVisibility(titleText, 0);
      }

   }

   /**
    * Hides the content layout and then resets its alpha to 1.0, so a later show does not inherit a
    * leftover alpha. The field is read again before the second step, and each read is
    * null-checked.
    */
   public static final void onAnimationStart$13(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      LinearLayout contentLayout = ((FansGuideView)listener.target).contentLayout;
      if (contentLayout != null) {
         ViewUtils.setLayoutVisibility(8, contentLayout);
      }

      LinearLayout contentLayout1 = ((FansGuideView)listener.target).contentLayout;
      if (contentLayout1 != null) {
         ViewUtils.setLayoutAlpha(contentLayout1, 1.0F);
      }

   }

   /**
    * Recolours the left segment of the tab view at start from a hex string parsed by
    * ColorProtector. A container with a null tabView is left unchanged, and neither end nor cancel
    * restores the earlier colour.
    */
   public static final void onAnimationStart$2(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      SlantedTabView tabView = ((SlantedTabContainer)listener.target).tabView;
      if (tabView != null) {
         tabView.setSegmentColor(SegmentPosition.LEFT, ColorProtector.parseColor("#B18F6C"));
      }

   }

   /**
    * Type 7 shows the title text at start, passing the field as it is.
    */
   public static final void onAnimationStart$7(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      ViewUtils.setTextVisibility(((FansGuideView)listener.target).titleText, 0);
   }

   /**
    * Makes the content layout visible at start; type 13 is the handler that hides it.
    */
   public static final void onAnimationStart$8(AAListenerS350S0100000_40_I1 listener, Animator animator) {
      LinearLayout contentLayout = ((FansGuideView)listener.target).contentLayout;
      if (contentLayout != null) {
         ViewUtils.setLayoutVisibility(0, contentLayout);
      }

   }

   /**
    * Cancel has non-empty handlers only for types 0, 4, 5 and 6.
    */
   @Override
   public final void onAnimationCancel(Animator animator) {
      switch(this.type) {
      case 0:
         onAnimationCancel$0(this, animator);
         break;
      case 1:
         onAnimationCancel$1(this, animator);
         break;
      case 2:
         onAnimationCancel$2(this, animator);
         break;
      case 3:
         onAnimationCancel$3(this, animator);
         break;
      case 4:
         onAnimationCancel$4(this, animator);
         break;
      case 5:
         onAnimationCancel$5(this, animator);
         break;
      case 6:
         onAnimationCancel$6(this, animator);
         break;
      case 7:
         onAnimationCancel$7(this, animator);
         break;
      case 8:
         onAnimationCancel$8(this, animator);
         break;
      case 9:
         onAnimationCancel$9(this, animator);
         break;
      case 10:
         onAnimationCancel$10(this, animator);
         break;
      case 11:
         onAnimationCancel$11(this, animator);
         break;
      case 12:
         onAnimationCancel$12(this, animator);
         break;
      case 13:
         onAnimationCancel$13(this, animator);
         break;
      case 14:
         onAnimationCancel$14(this, animator);
      }

   }

   /**
    * End has non-empty handlers only for types 3, 4, 5, 6, 9, 10 and 14.
    */
   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.type) {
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
      case 6:
         onAnimationEnd$6(this, animator);
         break;
      case 7:
         onAnimationEnd$7(this, animator);
         break;
      case 8:
         onAnimationEnd$8(this, animator);
         break;
      case 9:
         onAnimationEnd$9(this, animator);
         break;
      case 10:
         onAnimationEnd$10(this, animator);
         break;
      case 11:
         onAnimationEnd$11(this, animator);
         break;
      case 12:
         onAnimationEnd$12(this, animator);
         break;
      case 13:
         onAnimationEnd$13(this, animator);
         break;
      case 14:
         onAnimationEnd$14(this, animator);
      }

   }

   /**
    * All fifteen repeat handlers are empty, so repeats have no effect for any type.
    */
   @Override
   public final void onAnimationRepeat(Animator animator) {
      switch(this.type) {
      case 0:
         onAnimationRepeat$0(this, animator);
         break;
      case 1:
         onAnimationRepeat$1(this, animator);
         break;
      case 2:
         onAnimationRepeat$2(this, animator);
         break;
      case 3:
         onAnimationRepeat$3(this, animator);
         break;
      case 4:
         onAnimationRepeat$4(this, animator);
         break;
      case 5:
         onAnimationRepeat$5(this, animator);
         break;
      case 6:
         onAnimationRepeat$6(this, animator);
         break;
      case 7:
         onAnimationRepeat$7(this, animator);
         break;
      case 8:
         onAnimationRepeat$8(this, animator);
         break;
      case 9:
         onAnimationRepeat$9(this, animator);
         break;
      case 10:
         onAnimationRepeat$10(this, animator);
         break;
      case 11:
         onAnimationRepeat$11(this, animator);
         break;
      case 12:
         onAnimationRepeat$12(this, animator);
         break;
      case 13:
         onAnimationRepeat$13(this, animator);
         break;
      case 14:
         onAnimationRepeat$14(this, animator);
      }

   }

   /**
    * Start has non-empty handlers only for types 1, 2, 7, 8, 11, 12 and 13.
    */
   @Override
   public final void onAnimationStart(Animator animator) {
      switch(this.type) {
      case 0:
         onAnimationStart$0(this, animator);
         break;
      case 1:
         onAnimationStart$1(this, animator);
         break;
      case 2:
         onAnimationStart$2(this, animator);
         break;
      case 3:
         onAnimationStart$3(this, animator);
         break;
      case 4:
         onAnimationStart$4(this, animator);
         break;
      case 5:
         onAnimationStart$5(this, animator);
         break;
      case 6:
         onAnimationStart$6(this, animator);
         break;
      case 7:
         onAnimationStart$7(this, animator);
         break;
      case 8:
         onAnimationStart$8(this, animator);
         break;
      case 9:
         onAnimationStart$9(this, animator);
         break;
      case 10:
         onAnimationStart$10(this, animator);
         break;
      case 11:
         onAnimationStart$11(this, animator);
         break;
      case 12:
         onAnimationStart$12(this, animator);
         break;
      case 13:
         onAnimationStart$13(this, animator);
         break;
      case 14:
         onAnimationStart$14(this, animator);
      }

   }

   /**
    * The empty handlers from here on keep every type and callback pair callable from the switches.
    * Giving a pair behaviour means filling in its body here.
    */
   public static final void onAnimationCancel$1(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$10(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$11(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$12(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$13(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$14(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$2(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$3(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$7(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$8(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationCancel$9(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationEnd$0(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationEnd$1(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationEnd$11(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationEnd$12(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationEnd$13(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationEnd$2(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationEnd$7(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationEnd$8(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$0(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$1(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$10(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$11(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$12(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$13(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$14(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$2(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$3(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$4(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$5(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$6(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$7(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$8(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationRepeat$9(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationStart$0(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationStart$10(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationStart$14(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationStart$3(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationStart$4(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationStart$5(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationStart$6(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }

   public static final void onAnimationStart$9(AAListenerS350S0100000_40_I1 listener, Animator animator) {
   }
}
