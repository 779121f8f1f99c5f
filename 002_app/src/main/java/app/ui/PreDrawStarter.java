/*
 * Pre-draw listener that holds back an animator until the transition's target has a non-zero size.
 * It then removes itself and schedules the start runnable, either after the next frame commit or
 * on the next animation frame.
 */
package app.ui;

import Y.ARunnableS24S0201000_29_I1;
import Y.ARunnableS80S0200000_29_I1;

import android.animation.Animator;
import android.os.Build;
import android.view.ViewTreeObserver;

public final class PreDrawStarter implements ViewTreeObserver.OnPreDrawListener {
    public final CanvasPreviewTransition transition;
    public final int generation;
    public final Animator animator;

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
      // Returning true lets the frame draw. The listener stays registered and checks the size
      // again on the next pre-draw.
      if (transition.target.getWidth() <= 0 || transition.target.getHeight() <= 0) {
        return true;
      }
      transition.removePreDrawCallback(this);
      // Stored on the transition so reset() can remove it from target's queue before it runs.
      transition.pendingRunnable =
          new ARunnableS24S0201000_29_I1(generation, animator, transition, 7);
      // registerFrameCommitCallback exists only from API 29 and applies to hardware-rendered
      // views; otherwise the runnable waits for the next animation frame.
      if (Build.VERSION.SDK_INT >= 29
          && transition.target.isHardwareAccelerated()) {
        transition.target.getViewTreeObserver()
            .registerFrameCommitCallback(
                new ARunnableS80S0200000_29_I1(
                    transition, transition.pendingRunnable, 56));
      } else {
        transition.target.postOnAnimation(transition.pendingRunnable);
      }
      return true;
    }

    public PreDrawStarter(int gen, Animator animator, CanvasPreviewTransition transition) {
        this.transition = transition;
        this.generation = gen;
        this.animator = animator;
    }
}
