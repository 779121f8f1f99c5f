/*
 * Reads the owner's current state value at call time, so each call sees the latest value rather
 * than a stored one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateValueProvider extends LambdaBase implements Function0<StateValue> {
  public final CallStateFlow owner;
  public StateValueProvider(CallStateFlow owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.getState().getValue();
  }
}
