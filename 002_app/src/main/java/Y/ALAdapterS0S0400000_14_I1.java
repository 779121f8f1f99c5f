/*
 * An animator listener that finishes RecyclerView item animations or restores a text/image pair,
 * chosen by variant. Variant 0 ends an animation for a single holder. Variants 1 and 2 reset a
 * view to alpha 1 with zero translation and finish the old or new holder of an ItemChangeInfo.
 * Each of these paths first clears the ViewPropertyAnimator's listener. It then reports the holder
 * finished to the RecyclerAnimator in fourth, drops the holder from the matching tracking
 * collection, and lets finishIfDone check whether all work is complete. Variant 3 clears a text
 * paint's shader when a shared flag is set, restores image alpha and runs a callback.
 */
package Y;

import app.ui.ViewUtils;
import app.ui.StyledTextView;
import X._04r6;
import app.ui.RecyclerAnimator;
import app.ui.ItemChangeInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public class ALAdapterS0S0400000_14_I1 extends AnimatorListenerAdapter {
  // Selects which of the listener behaviours below this instance runs.
  public final int variant;
  public Object first;
  public Object second;
  public Object third;
  public Object fourth;

  public ALAdapterS0S0400000_14_I1(Object first, Object second, Object third, Object fourth, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  // Lets the static handlers reach the superclass implementation.
  private void superOnAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    if (this.variant != 0) {
      super.onAnimationCancel(animator);
      return;
    }
    // Cancel only resets translationX and alpha on the view in second. The holder bookkeeping
    // still happens, because onAnimationEnd follows a cancel.
    cancelRestoreAlpha((ALAdapterS0S0400000_14_I1) this, animator);
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (this.variant) {
      case 0:
        endRemoveHolder((ALAdapterS0S0400000_14_I1) this, animator);
        return;
      case 1:
        endRestoreFirst((ALAdapterS0S0400000_14_I1) this, animator);
        return;
      case 2:
        endRestoreSecond((ALAdapterS0S0400000_14_I1) this, animator);
        return;
      case 3:
        endRunCallback((ALAdapterS0S0400000_14_I1) this, animator);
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
        startFirst((ALAdapterS0S0400000_14_I1) this, animator);
        return;
      case 1:
        startSecond((ALAdapterS0S0400000_14_I1) this, animator);
        return;
      case 2:
        startThird((ALAdapterS0S0400000_14_I1) this, animator);
        return;
      default:
        super.onAnimationStart(animator);
        return;
    }
  }

  public static final void cancelRestoreAlpha(ALAdapterS0S0400000_14_I1 self, Animator it) {
    ViewUtils.setTranslationX((View) self.second, 0.0F);
    ViewUtils.setAlpha((View) self.second, 1.0F);
  }

  /**
   * The listener is cleared first because a view's ViewPropertyAnimator is reused by later
   * animate() calls and would otherwise keep invoking this adapter. The holder is then dispatched,
   * removed from holderAnimations, and finishIfDone runs.
   */
  public static final void endRemoveHolder(ALAdapterS0S0400000_14_I1 self, Animator it) {
    ((ViewPropertyAnimator) self.third).setListener(null);
    ((RecyclerAnimator) self.fourth).dispatchHolderFinished((RecyclerView.ViewHolder) self.first);
    ((RecyclerAnimator) self.fourth).holderAnimations.remove((RecyclerView.ViewHolder) self.first);
    ((RecyclerAnimator) self.fourth).finishIfDone();
  }

  /**
   * Only dereferences fourth: it throws NullPointerException if fourth is null and otherwise has
   * no effect.
   */
  public static final void startFirst(ALAdapterS0S0400000_14_I1 self, Animator it) {
    ((RecyclerAnimator) self.fourth).getClass();
  }

  /**
   * Works on oldHolder of the change info in first; its view in third is left at alpha 1 and zero
   * translation before the holder is reported finished.
   */
  public static final void endRestoreFirst(ALAdapterS0S0400000_14_I1 self, Animator it) {
    ((ViewPropertyAnimator) self.second).setListener(null);
    ViewUtils.setAlpha((View) self.third, 1.0F);
    ViewUtils.setTranslationX((View) self.third, 0.0F);
    ViewUtils.setTranslationY((View) self.third, 0.0F);
    ((RecyclerAnimator) self.fourth).dispatchFinished(((ItemChangeInfo) self.first).oldHolder);
    ((RecyclerAnimator) self.fourth).changeAnimations.remove(((ItemChangeInfo) self.first).oldHolder);
    ((RecyclerAnimator) self.fourth).finishIfDone();
  }

  /**
   * Only dereferences fourth; it has no effect unless fourth is null.
   */
  public static final void startSecond(ALAdapterS0S0400000_14_I1 self, Animator it) {
    ((RecyclerAnimator) self.fourth).getClass();
  }

  /**
   * Same steps as endRestoreFirst, but for newHolder.
   */
  public static final void endRestoreSecond(ALAdapterS0S0400000_14_I1 self, Animator it) {
    ((ViewPropertyAnimator) self.second).setListener(null);
    ViewUtils.setAlpha((View) self.third, 1.0F);
    ViewUtils.setTranslationX((View) self.third, 0.0F);
    ViewUtils.setTranslationY((View) self.third, 0.0F);
    ((RecyclerAnimator) self.fourth).dispatchFinished(((ItemChangeInfo) self.first).newHolder);
    ((RecyclerAnimator) self.fourth).changeAnimations.remove(((ItemChangeInfo) self.first).newHolder);
    ((RecyclerAnimator) self.fourth).finishIfDone();
  }

  /**
   * Only dereferences fourth; it has no effect unless fourth is null.
   */
  public static final void startThird(ALAdapterS0S0400000_14_I1 self, Animator it) {
    ((RecyclerAnimator) self.fourth).getClass();
  }

  public static final void endRunCallback(ALAdapterS0S0400000_14_I1 self, Animator it) {
    // The superclass end comes first and is empty in AnimatorListenerAdapter.
    self.superOnAnimationEnd(it);
    // The shader is removed only when the _04r6 in first has element set, and a null paint is
    // skipped.
    if (((_04r6) self.first).element) {
      Paint paint = ((StyledTextView) self.second).getPaint();
      if (paint != null) {
        paint.setShader(null);
      }
    }
    // Image alpha returns to 1, then the callback in fourth runs unconditionally, so fourth must
    // not be null for variant 3.
    ViewUtils.setImageAlpha((ImageView) self.third, 1.0F);
    ((Function0) self.fourth).invoke();
  }
}
