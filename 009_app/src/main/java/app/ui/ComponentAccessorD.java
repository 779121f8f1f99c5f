/*
 * A no-argument function that fetches the ComponentProvider from the owner's provider module on
 * every call, with no caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentAccessorD extends LambdaBase implements Function0<ComponentProvider> {
  public final ComponentHolder owner;
  public ComponentAccessorD(ComponentHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.providerModule.getComponentProvider();
  }
}
