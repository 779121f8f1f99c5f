/*
 * Rewinds the owner's Lottie view to progress 0 and starts playback, so each call restarts the
 * animation from its first frame.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLottieAnimation extends LambdaBase implements Function0<Unit> {
  public final AnimationHolder owner;
  public ResetLottieAnimation(AnimationHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  this.owner.getLottieView().setProgress(0.0f);
  this.owner.getLottieView().playAnimation();
  return Unit.INSTANCE;
  }
}
