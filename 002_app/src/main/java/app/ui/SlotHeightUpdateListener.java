/*
 * Per-frame height update for one slot. It applies only while the manager still maps the key to
 * the animator captured at construction.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class SlotHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final TransitionManager2 manager;
  public final String key;
  public final ValueAnimator animator;
  public final ViewGroup.LayoutParams layoutParams;
  public final View view;

  public SlotHeightUpdateListener(TransitionManager2 transitionManager2, String str, ValueAnimator valueAnimator, ViewGroup.LayoutParams layoutParams, View view) {
    this.manager = transitionManager2;
    this.key = str;
    this.animator = valueAnimator;
    this.layoutParams = layoutParams;
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    if (manager.animatorsBySlot.get(key) != animator) {
      return;
    }
    // The animated value must be an Integer, so the animator has to produce ints. Each frame
    // writes it as the height and reapplies the params.
    layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
    ViewUtils.applyLayoutParams(view, layoutParams);
  }
}
