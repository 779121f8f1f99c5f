/*
 * A no-argument function that fetches the FeatureActivationManager from the owner's main module on
 * every call, with no caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentAccessorG extends LambdaBase implements Function0<FeatureActivationManager> {
  public final ComponentHolder owner;
  public ComponentAccessorG(ComponentHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.mainModule.getFeatureActivationManager();
  }
}
