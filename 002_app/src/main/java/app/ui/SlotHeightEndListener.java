/*
 * Finishes a slot's height animation. If the manager still maps the key to the ending animator, it
 * drops that entry, sets the height to WRAP_CONTENT or 0, applies the params and runs the optional
 * commit action.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlotHeightEndListener extends AnimatorListenerAdapter {
  public final TransitionManager2 manager;
  public final String key;
  public final ViewGroup.LayoutParams layoutParams;
  public final boolean wrapContent;
  public final View view;
  public final Function0<Unit> onEnd;

  public SlotHeightEndListener(TransitionManager2 transitionManager2, String str, ViewGroup.LayoutParams layoutParams, boolean z, View view, SlotCommitAction slotCommitAction) {
    this.manager = transitionManager2;
    this.key = str;
    this.layoutParams = layoutParams;
    this.wrapContent = z;
    this.view = view;
    this.onEnd = slotCommitAction;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // An animator replaced by a newer one for the same key ends without touching the entry, the
    // layout or the action.
    if (manager.animatorsBySlot.get(key) != animator) {
      return;
    }
    manager.animatorsBySlot.remove(key);
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
    layoutParams.height = wrapContent ? -2 : 0;
    ViewUtils.applyLayoutParams(view, layoutParams);
    Function0<Unit> onEnd = this.onEnd;
    if (onEnd != null) {
      onEnd.invoke();
    }
  }
}
