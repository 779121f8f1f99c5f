/*
 * An animator listener that completes per-holder RecyclerView animations. Variant 0 works with a
 * RecyclerRemoveAnimator in first, and variant 1 with a RecyclerChangeAnimator. On cancel, it
 * zeroes the translation of the view in third along each axis whose stored offset is non-zero. On
 * end, it clears the ViewPropertyAnimator listener in fourth, reports the holder in second
 * finished, drops it from runningAnimations and calls finishIfDone. Other variants use the
 * superclass handlers.
 */
package Y;

import app.ui.ViewUtils;
import app.ui.RecyclerChangeAnimator;
import app.ui.RecyclerRemoveAnimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ALAdapterS0S0402000_33_I1 extends AnimatorListenerAdapter {
  // Selects which of the listener behaviours below this instance runs.
  public final int variant;
  public Object first;
  public Object second;
  /**
   * X offset; the cancel handlers only test it for zero versus non-zero.
   */
  public int firstNumber;
  public Object third;
  /**
   * Y offset; tested the same way as firstNumber.
   */
  public int secondNumber;
  public Object fourth;

  public ALAdapterS0S0402000_33_I1(Object first, Object second, int firstNumber, Object third, int secondNumber, Object fourth, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
    this.firstNumber = firstNumber;
    this.third = third;
    this.secondNumber = secondNumber;
    this.fourth = fourth;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    switch (this.variant) {
      case 0:
        cancelClearFirst((ALAdapterS0S0402000_33_I1) this, animator);
        return;
      case 1:
        cancelClearSecond((ALAdapterS0S0402000_33_I1) this, animator);
        return;
      default:
        super.onAnimationCancel(animator);
        return;
    }
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (this.variant) {
      case 0:
        endRemoveFirst((ALAdapterS0S0402000_33_I1) this, animator);
        return;
      case 1:
        endRemoveSecond((ALAdapterS0S0402000_33_I1) this, animator);
        return;
      default:
        super.onAnimationEnd(animator);
        return;
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    switch (this.variant) {
      case 0:
        startFirst((ALAdapterS0S0402000_33_I1) this, animator);
        return;
      case 1:
        startSecond((ALAdapterS0S0402000_33_I1) this, animator);
        return;
      default:
        super.onAnimationStart(animator);
        return;
    }
  }

  public static final void cancelClearFirst(ALAdapterS0S0402000_33_I1 self, Animator it) {
    // Example: firstNumber 12 and secondNumber 0 reset only translationX, leaving translationY as
    // it stands.
    if (self.firstNumber != 0) {
      ViewUtils.setTranslationX((View) self.third, 0.0F);
    }
    if (self.secondNumber != 0) {
      ViewUtils.setTranslationY((View) self.third, 0.0F);
    }
  }

  /**
   * This also runs after a cancel, since onAnimationEnd follows onAnimationCancel, so the holder
   * is released from runningAnimations either way.
   */
  public static final void endRemoveFirst(ALAdapterS0S0402000_33_I1 self, Animator it) {
    ((ViewPropertyAnimator) self.fourth).setListener(null);
    ((RecyclerRemoveAnimator) self.first).dispatchFinished((RecyclerView.ViewHolder) self.second);
    ((RecyclerRemoveAnimator) self.first).runningAnimations.remove((RecyclerView.ViewHolder) self.second);
    ((RecyclerRemoveAnimator) self.first).finishIfDone();
  }

  /**
   * Only dereferences first; it has no effect unless first is null.
   */
  public static final void startFirst(ALAdapterS0S0402000_33_I1 self, Animator it) {
    ((RecyclerRemoveAnimator) self.first).getClass();
  }

  /**
   * Same axis-by-axis reset as cancelClearFirst, used by the change variant.
   */
  public static final void cancelClearSecond(ALAdapterS0S0402000_33_I1 self, Animator it) {
    if (self.firstNumber != 0) {
      ViewUtils.setTranslationX((View) self.third, 0.0F);
    }
    if (self.secondNumber != 0) {
      ViewUtils.setTranslationY((View) self.third, 0.0F);
    }
  }

  /**
   * Same steps as endRemoveFirst, but against the RecyclerChangeAnimator's runningAnimations.
   */
  public static final void endRemoveSecond(ALAdapterS0S0402000_33_I1 self, Animator it) {
    ((ViewPropertyAnimator) self.fourth).setListener(null);
    ((RecyclerChangeAnimator) self.first).dispatchFinished((RecyclerView.ViewHolder) self.second);
    ((RecyclerChangeAnimator) self.first).runningAnimations.remove((RecyclerView.ViewHolder) self.second);
    ((RecyclerChangeAnimator) self.first).finishIfDone();
  }

  /**
   * Only dereferences first; it has no effect unless first is null.
   */
  public static final void startSecond(ALAdapterS0S0402000_33_I1 self, Animator it) {
    ((RecyclerChangeAnimator) self.first).getClass();
  }
}
