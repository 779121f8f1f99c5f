/*
 * Runs the owner's animation-end callback if one is set. The callback is read at call time, so one
 * that was replaced or cleared earlier is respected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAnimationEndCallback extends LambdaBase implements Function0<Unit> {
  public final AnimationHolder owner;
  public InvokeAnimationEndCallback(AnimationHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  Function0<Unit> callback = this.owner.getOnAnimationEnd();
  if (callback != null) {
    callback.invoke();
  }
  return Unit.INSTANCE;
  }
}
