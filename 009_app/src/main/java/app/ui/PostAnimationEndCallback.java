/*
 * Ignores its String argument and schedules InvokeAnimationEndCallback through
 * MainHandler.postDelayed with a 0 ms delay, rather than calling it inline.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostAnimationEndCallback extends LambdaBase implements Function1<String, Unit> {
  public final AnimationHolder owner;
  public PostAnimationEndCallback(AnimationHolder owner) { super(1); this.owner = owner; }
  @Override public final Object invoke(Object p1) {
  MainHandler.postDelayed(0L, new InvokeAnimationEndCallback(this.owner));
  return Unit.INSTANCE;
  }
}
