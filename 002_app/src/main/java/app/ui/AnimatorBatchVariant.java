/*
 * Attaches a PairListenerAdapter with tag 8 to each animator and starts nothing. Every adapter
 * shares one counter, set to the list size, and the given callback.
 */
package app.ui;

import X._02y1;

import app.lambda.PairListenerAdapter;

import android.animation.Animator;

import java.util.List;

public final class AnimatorBatchVariant implements AnimationStarter {
  public final List<Animator> animators;

  public AnimatorBatchVariant(List<Animator> list) {
    this.animators = list;
  }

  @Override
  public void start(AnimationCallback callback) {
    final List<Animator> animators = this.animators;
    final _02y1 remaining = new _02y1();
    remaining.element = animators.size();
    for (final Animator animator : animators) {
      animator.addListener(new PairListenerAdapter(remaining, callback, 8));
    }
  }
}
