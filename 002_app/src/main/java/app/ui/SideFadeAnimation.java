/*
 * Animates the GiftPanelView R.id.xq_ between 0 and the b2d dimension plus ave, building a new
 * ValueAnimator with the context's duration on each create call. Show runs upward with
 * ShowWidthUpdater and hide runs downward with HideWidthUpdater. The visibility callbacks only set
 * 0 on show start and 8 on hide end, with no notify call.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.AnimationInfo;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import online.lihon.tiktok.R;

public final class SideFadeAnimation extends AnimationInfo {
  public final CohostSpecContext spec;

  public SideFadeAnimation(int viewId, CohostSpecContext spec) {
    super(viewId, spec);
    this.spec = spec;
  }

  @Override
  public final void onHideAnimationEnd(ConstraintProperty prop) {
    prop.visibility(8);
  }

  @Override
  public final void onShowAnimationStart(ConstraintProperty prop) {
    prop.visibility(0);
  }

  @Override
  public final Animator onCreateHideAnimator(ConstraintProperty prop) {
    GiftPanelView panelView = (GiftPanelView) this.spec.getContainer().findViewById(R.id.xq_);
    ValueAnimator animator = ValueAnimator.ofInt(
      ResourceUtils.dimenPx(R.dimen.b2d) + ResourceUtils.dimenPx(R.dimen.ave),
      0
    );
    // Example: b2d 120 and ave 8 give a hide run from 128 to 0 over the context's animation
    // duration.
    animator.setDuration(this.spec.getAnimationDuration());
    animator.addUpdateListener(new HideWidthUpdater(panelView));
    return animator;
  }

  @Override
  public final Animator onCreateShowAnimator(ConstraintProperty prop) {
    GiftPanelView panelView = (GiftPanelView) this.spec.getContainer().findViewById(R.id.xq_);
    ValueAnimator animator = ValueAnimator.ofInt(
      0,
      ResourceUtils.dimenPx(R.dimen.b2d) + ResourceUtils.dimenPx(R.dimen.ave)
    );
    animator.setDuration(this.spec.getAnimationDuration());
    animator.addUpdateListener(new ShowWidthUpdater(panelView));
    return animator;
  }
}
