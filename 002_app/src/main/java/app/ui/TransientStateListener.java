/*
 * Marks the holder's view as having transient state for the length of an animation, setting it on
 * start and clearing it on end. The two calls must stay paired.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TransientStateListener extends AnimatorListenerAdapter {
  public final TransientHolder holder;

  public TransientStateListener(TransientHolder transientHolder) {
    this.holder = transientHolder;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    this.holder.view.setHasTransientState(true);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    this.holder.view.setHasTransientState(false);
  }
}
