/*
 * Attaches a TripleListenerAdapter with tag 3 to each animator without starting any. Each adapter
 * gets the anchor view, the callback and one shared counter set to the list size.
 */
package app.ui;

import X._02y1;

import app.lambda.TripleListenerAdapter;

import android.animation.Animator;
import android.view.View;

import java.util.List;

public final class ViewAnimatorBatch implements AnimationStarter {
  public final List<Animator> animators;
  public final View anchorView;

  public ViewAnimatorBatch(View view, List list) {
    this.animators = list;
    this.anchorView = view;
  }

  @Override
  public void start(AnimationCallback callback) {
    final List<Animator> animators = this.animators;
    final View anchorView = this.anchorView;
    final _02y1 remaining = new _02y1();
    // An empty list attaches nothing, so the callback gets no call from here.
    remaining.element = animators.size();
    for (final Animator animator : animators) {
      animator.addListener(new TripleListenerAdapter(anchorView, callback, remaining, 3));
    }
  }
}
