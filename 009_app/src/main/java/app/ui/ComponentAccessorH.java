/*
 * A no-argument function that fetches ServiceF from the owner's extra module on every call, with
 * no caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentAccessorH extends LambdaBase implements Function0<ServiceF> {
  public final ComponentHolder owner;
  public ComponentAccessorH(ComponentHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.extraModule.getServiceF();
  }
}
