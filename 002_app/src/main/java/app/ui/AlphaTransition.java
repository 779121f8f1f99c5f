/*
 * Builds open and close animators for a drawer transition, choosing by the reverse flag and by
 * whether any fade targets are found under the opened view. Closing always delegates to
 * TransitionHelper.reverseAnimator.
 */
package app.ui;

import X._02td;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.List;

public final class AlphaTransition implements DrawerTransition {
  public final boolean reverse;

  public AlphaTransition(boolean z) {
    this.reverse = z;
  }

  @Override
  public Animator createOpenAnimator(View view, View view2) {
    if (reverse) {
      return TransitionHelper.fadeAnimator(view);
    }
    List fadeTargets;
    try {
      fadeTargets = TransitionHelper.fadeTargets(view);
    } catch (Throwable t) {
      // Any failure while collecting targets is swallowed, and _02td.INSTANCE is used instead.
      fadeTargets = _02td.INSTANCE;
    }
    if (!fadeTargets.isEmpty()) {
      // Takes the longer of the two configured durations, e.g. 300 and 200 give 300.
      final long max = Math.max(DurationConfigA.get(), DurationConfigB.get());
      final ValueAnimator duration = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(max);
      return duration;
    }
    return TransitionHelper.fadeAnimator(view);
  }

  @Override
  public Animator createCloseAnimator(View view, View view2) {
    return TransitionHelper.reverseAnimator(view2, reverse);
  }
}
