/*
 * Animates view R.id.je2 in the context's container by one of two paths, chosen by
 * GiftGuideLynxPopupEnableSetting. With the new animation on, GiftGuideAnimations.create builds
 * the animator, with 1 for hide and 2 for show, and the duration is 500 ms. Otherwise a
 * ValueAnimator runs between 0 and the b2d dimension with an RTL-aware update listener. Show start
 * sets visibility 0 and calls notifyShow; hide end sets visibility 8 and calls notifyHide.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.revenuestrategy.GiftGuideLynxPopupEnableSetting;
import com.bytedance.ies.sdk.widgets.AnimationInfo;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import online.lihon.tiktok.R;

public final class GiftGuideAnimation extends AnimationInfo {
  public final CohostSpecContext spec;

  public GiftGuideAnimation(int viewId, CohostSpecContext spec) {
    super(viewId, spec);
    this.spec = spec;
  }

  @Override
  public final void onHideAnimationEnd(ConstraintProperty prop) {
    prop.visibility(8);
    notifyHide();
  }

  @Override
  public final void onShowAnimationStart(ConstraintProperty prop) {
    prop.visibility(0);
    notifyShow();
  }

  /**
   * The setting is read on each call. The old path also sets this same spec duration directly on
   * its own animator.
   */
  @Override
  public final long animationDuration() {
    return GiftGuideLynxPopupEnableSetting.INSTANCE.isNewGiftGuideAnimation()
      ? 500L
      : this.spec.getAnimationDuration();
  }

  @Override
  public final Animator onCreateHideAnimator(ConstraintProperty prop) {
    if (GiftGuideLynxPopupEnableSetting.INSTANCE.isNewGiftGuideAnimation()) {
      View view = spec.getContainer().findViewById(R.id.je2);
      return GiftGuideAnimations.create(1, spec.getContext(), view);
    }
    boolean isRtl = ResourceUtils.isRtl();
    View view = this.spec.getContainer().findViewById(R.id.je2);
    // Example: with b2d at 120 px, hide runs from 0 to 120 and show runs from 120 to 0.
    ValueAnimator animator = ValueAnimator.ofInt(0, ResourceUtils.dimenPx(R.dimen.b2d));
    animator.setDuration(this.spec.getAnimationDuration());
    animator.addUpdateListener(new HideViewUpdater(view, isRtl));
    return animator;
  }

  @Override
  public final Animator onCreateShowAnimator(ConstraintProperty prop) {
    if (GiftGuideLynxPopupEnableSetting.INSTANCE.isNewGiftGuideAnimation()) {
      View view = spec.getContainer().findViewById(R.id.je2);
      return GiftGuideAnimations.create(2, spec.getContext(), view);
    }
    boolean isRtl = ResourceUtils.isRtl();
    View view = this.spec.getContainer().findViewById(R.id.je2);
    ValueAnimator animator = ValueAnimator.ofInt(ResourceUtils.dimenPx(R.dimen.b2d), 0);
    animator.setDuration(this.spec.getAnimationDuration());
    animator.addListener(new ShowViewStartListener(view));
    animator.addUpdateListener(new ShowViewUpdater(view, isRtl));
    return animator;
  }
}
