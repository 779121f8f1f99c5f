/*
 * Attaches a listener to each animator in the list but starts none of them. All the listeners
 * share one counter, set to the list size, and the same callback.
 */
package app.ui;

import X._02y1;

import app.lambda.PairListenerAdapter;

import android.animation.Animator;

import java.util.List;

public final class AnimatorBatch implements AnimationStarter {
  public final List<Animator> animators;

  public AnimatorBatch(List<? extends Animator> list) {
    this.animators = (List<Animator>) list;
  }

  @Override
  public void start(AnimationCallback callback) {
    final List<Animator> animators = this.animators;
    final _02y1 remaining = new _02y1();
    // An empty list attaches no listener, so the callback hears nothing from here.
    remaining.element = animators.size();
    for (final Animator animator : animators) {
      animator.addListener(new PairListenerAdapter(remaining, callback, 9));
    }
  }
}
