/*
 * A no-argument function that asks the owner for its SubComponentHolder on every call, keeping no
 * copy of its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentAccessorE extends LambdaBase implements Function0<SubComponentHolder> {
  public final ComponentHolder owner;
  public ComponentAccessorE(ComponentHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.getSubComponentHolder();
  }
}
