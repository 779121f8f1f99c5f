/*
 * Builds open and close animators for a child view that takes a render-node driver. Opening plays
 * a progress animator and an alpha fade on the target together, and ends with its scale set to 0.
 * Closing plays a single progress animator. The drivers are given the view's centre, half its
 * width and height.
 */
package app.ui;

import app.lambda.PairAnimatorListener;
import app.lambda.SingleUpdateListener;
import app.lambda.TripleAnimatorListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import online.lihon.tiktok.R;

public final class ScaleFadeTransition implements DrawerTransition {
  @Override
  public Animator createOpenAnimator(final View dependencies, View view) {
    final InvalidatingView target = (dependencies instanceof InvalidatingView) ? (InvalidatingView) dependencies : (InvalidatingView) dependencies.findViewById(R.id.v1p);
    // With no such view, it falls back to AlphaTransition's non-reversed open animator, passing
    // dependencies as both views.
    if (target == null) {
      return new AlphaTransition(false).createOpenAnimator(dependencies, dependencies);
    }
    // Centre of the target, e.g. 200 by 100 px gives 100 and 50.
    final float n = (float) target.getWidth() / 2.0f;
    final float n2 = (float) target.getHeight() / 2.0f;
    final PathInterpolator pathInterpolator = new PathInterpolator(0.7f, 0.0f, 1.0f, 1.0f);
    final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
    ofFloat.setDuration(DurationConfigA.get());
    ofFloat.setInterpolator(pathInterpolator);
    ViewUtils2.enableLayer(target);
    // Alpha is forced to 1 so the fade always starts fully opaque.
    target.setAlpha(1.0f);
    final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(target, View.ALPHA, 1.0f, 0.0f);
    ofFloat2.setDuration(DurationConfigB.get());
    ofFloat2.setInterpolator(new LinearInterpolator());
    target.setRenderNodeDriver(new RenderNodeDriverA(ofFloat, n, n2));
    ofFloat.addUpdateListener(new SingleUpdateListener(target, 73));
    ofFloat.addListener(new ScaleResetListener(target, n, n2));
    final AnimatorSet set = new AnimatorSet();
    // The set ends only after the longer of DurationConfigA and DurationConfigB.
    set.playTogether(ofFloat, ofFloat2);
    set.addListener(new PairAnimatorListener(dependencies, target, 17));
    return set;
  }

  @Override
  public Animator createCloseAnimator(final View view, View view2) {
    // There is no null check here, so view2 must contain this child. The centre below uses view2's
    // size, not the child's.
    final InvalidatingView invalidatingView = (InvalidatingView) view2.findViewById(R.id.v1p);
    final float n = (float) view2.getWidth() / 2.0f;
    final float n2 = (float) view2.getHeight() / 2.0f;
    final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
    ofFloat.setDuration(DurationConfigC.get());
    ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
    final RenderNodeDriverB renderNodeDriverB = new RenderNodeDriverB(ofFloat, n, n2);
    invalidatingView.setRenderNodeDriver(renderNodeDriverB);
    ofFloat.addUpdateListener(new SingleUpdateListener(invalidatingView, 74));
    ofFloat.addListener(new TripleAnimatorListener(invalidatingView, renderNodeDriverB, view2, 5));
    return ofFloat;
  }
}
