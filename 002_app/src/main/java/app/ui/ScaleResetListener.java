/*
 * Listener that acts only on end. It restores the pivot to the stored centre, sets both scales to
 * 0 with a layer enabled before each, and detaches the render-node driver.
 */
package app.ui;

import android.animation.Animator;

public final class ScaleResetListener implements Animator.AnimatorListener {
  public final InvalidatingView view;
  public final float pivotX;
  public final float pivotY;

  public ScaleResetListener(InvalidatingView invalidatingView, float f, float f2) {
    this.view = invalidatingView;
    this.pivotX = f;
    this.pivotY = f2;
  }

  @Override
  public void onAnimationStart(Animator animation) { }

  @Override
  public void onAnimationEnd(Animator animation) {
    this.view.setPivotX(this.pivotX);
    this.view.setPivotY(this.pivotY);
    ViewUtils2.enableLayer(this.view);
    this.view.setScaleX(0.0f);
    ViewUtils2.enableLayer(this.view);
    this.view.setScaleY(0.0f);
    this.view.setRenderNodeDriver(null);
  }

  /**
   * Start, cancel and repeat are no-ops here.
   */
  @Override
  public void onAnimationCancel(Animator animation) { }

  @Override
  public void onAnimationRepeat(Animator animation) { }
}
