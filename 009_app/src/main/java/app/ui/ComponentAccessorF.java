/*
 * A no-argument function that fetches ServiceC from the owner's service module on every call, with
 * no caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentAccessorF extends LambdaBase implements Function0<ServiceC> {
  public final ComponentHolder owner;
  public ComponentAccessorF(ComponentHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.serviceModule.getServiceC();
  }
}
