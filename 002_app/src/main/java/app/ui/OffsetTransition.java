/*
 * Same decision as AlphaTransition, but for scaling. Reverse, or no scale targets, yields
 * TransitionHelper.scaleAnimator with a 4.0 corner radius. Otherwise it returns a bare 1-to-0
 * ValueAnimator timed by DurationConfigA alone.
 */
package app.ui;

import X._02td;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.List;

public final class OffsetTransition implements DrawerTransition {
  public final boolean reverse;

  public OffsetTransition(boolean z) {
    this.reverse = z;
  }

  @Override
  public Animator createOpenAnimator(View view, View view2) {
    if (reverse) {
      return TransitionHelper.scaleAnimator(view, new CornerRadius(4.0f));
    }
    List scaleTargets;
    try {
      scaleTargets = TransitionHelper.scaleTargets(view);
    } catch (Throwable t) {
      // A failure while collecting targets is swallowed, and _02td.INSTANCE is used instead.
      scaleTargets = _02td.INSTANCE;
    }
    if (!scaleTargets.isEmpty()) {
      final ValueAnimator duration = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(DurationConfigA.get());
      return duration;
    }
    return TransitionHelper.scaleAnimator(view, new CornerRadius(4.0f));
  }

  @Override
  public Animator createCloseAnimator(View view, View view2) {
    return TransitionHelper.reverseAnimator(view2, reverse);
  }
}
