/*
 * A no-argument function that fetches StateHolderB from the owner's main module state module on
 * every call, with no caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentAccessorB extends LambdaBase implements Function0<StateHolderB> {
  public final ComponentHolder owner;
  public ComponentAccessorB(ComponentHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.mainModule.stateModule.getStateHolderB();
  }
}
