/*
 * Slides an element while fading it, using two lazily built ValueAnimators. Each create call
 * clears the animator's listeners, pins side 4 to side 4 of id 0 with a start offset, sets the int
 * range and adds an alpha listener. Start callbacks make the element visible. End callbacks
 * restore the resting link to side 3 of R.id.lj8, reset alpha to 1 and set visibility 8 after hide
 * or 0 after show.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.AnimationInfo;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import online.lihon.tiktok.R;

public final class BottomSlideAnimation extends AnimationInfo {
  public final CohostSpecContext spec;
  public final LazyValue showAnimator;
  public final LazyValue hideAnimator;

  public BottomSlideAnimation(int viewId, CohostSpecContext spec) {
    super(viewId, spec);

    this.spec = spec;
    this.showAnimator = LazyKt.lazy(new ShowAnimatorFactory(this));
    this.hideAnimator = LazyKt.lazy(new HideAnimatorFactory(this));
  }

  @Override
  public final Animator onCreateHideAnimator(ConstraintProperty prop) {
    ValueAnimator animator = (ValueAnimator) this.hideAnimator.getValue();
    // Cleared so that, if getValue hands back the same animator as on an earlier call, old
    // listeners do not run alongside the new one.
    animator.removeAllUpdateListeners();

    final BaseSpecContext context = this.spec;
    final int containerMargin = context.marginTop + context.marginBottom;
    final int clickableTopY = ResourceUtils.dimenPx(R.dimen.b1n);
    // Example: containerHeight 600 and b1n 100 give 500; with margins 10 and 20 the hide range
    // runs from 630 down to 500.
    final int translationY = this.spec.containerHeight - clickableTopY;

    // Both side-3 and side-4 constraints are dropped first, so the new side-4 link is the only one
    // on those sides.
    prop.removeConstraints(3);
    prop.removeConstraints(4);
    prop.connect(4, 0, 4, translationY);
    prop.apply();

    // Read after apply and before the run, so the hide listener starts from the element's current
    // alpha.
    final float startAlpha = prop.alpha();
    animator.setIntValues(translationY + containerMargin + clickableTopY, translationY);
    animator.addUpdateListener(new HideAlphaUpdater(prop, startAlpha));
    return animator;
  }

  @Override
  public final Animator onCreateShowAnimator(ConstraintProperty prop) {
    ValueAnimator animator = (ValueAnimator) this.showAnimator.getValue();
    animator.removeAllUpdateListeners();

    final BaseSpecContext context = this.spec;
    final int containerMargin = context.marginTop + context.marginBottom;
    final int clickableTopY = ResourceUtils.dimenPx(R.dimen.b1n);
    final int translationY = this.spec.containerHeight - clickableTopY;

    prop.removeConstraints(3);
    prop.removeConstraints(4);
    prop.connect(4, 0, 4, translationY);
    prop.apply();

    // Starts fully transparent; the show range is the hide range reversed, for example 500 up to
    // 630.
    prop.alpha(0.0F);
    animator.setIntValues(translationY, translationY + clickableTopY + containerMargin);
    animator.addUpdateListener(new ShowAlphaUpdater(prop));
    return animator;
  }

  @Override
  public final void onHideAnimationEnd(ConstraintProperty prop) {
    super.onHideAnimationEnd(prop);

    prop.removeConstraints(3);
    prop.removeConstraints(4);
    prop.connect(4, R.id.lj8, 3, 0);
    prop.apply();

    prop.alpha(1.0F);
    prop.visibility(8);
  }

  @Override
  public final void onHideAnimationStart(ConstraintProperty prop) {
    super.onHideAnimationStart(prop);
    prop.visibility(0);
  }

  @Override
  public final void onShowAnimationEnd(ConstraintProperty prop) {
    super.onShowAnimationEnd(prop);

    prop.removeConstraints(3);
    prop.removeConstraints(4);
    prop.connect(4, R.id.lj8, 3, 0);
    prop.apply();

    prop.alpha(1.0F);
    prop.visibility(0);
  }

  @Override
  public final void onShowAnimationStart(ConstraintProperty prop) {
    super.onShowAnimationStart(prop);
    prop.visibility(0);
  }
}
