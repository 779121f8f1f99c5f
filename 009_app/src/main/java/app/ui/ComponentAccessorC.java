/*
 * A no-argument function that fetches the CallStateFlow from the owner's main module on every
 * call, with no caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentAccessorC extends LambdaBase implements Function0<CallStateFlow> {
  public final ComponentHolder owner;
  public ComponentAccessorC(ComponentHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.mainModule.getCallStateFlow();
  }
}
