/*
 * A no-argument function that fetches StateHolderA from the owner's main module state module on
 * every call, with no caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentAccessorA extends LambdaBase implements Function0<StateHolderA> {
  public final ComponentHolder owner;
  public ComponentAccessorA(ComponentHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.mainModule.stateModule.getStateHolderA();
  }
}
