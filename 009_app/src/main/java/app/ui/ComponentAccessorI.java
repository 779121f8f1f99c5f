/*
 * A no-argument function that fetches ComponentStateK from the sub-holder's nested module on every
 * call, with no caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentAccessorI extends LambdaBase implements Function0<ComponentStateK> {
  public final SubComponentHolder owner;
  public ComponentAccessorI(SubComponentHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.nestedModule.getComponentStateK();
  }
}
