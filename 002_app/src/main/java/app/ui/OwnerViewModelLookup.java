/*
 * Returns the AbilityHost that AbilityLocator finds for the owner's current lifecycle owner, which
 * must be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelLookup extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public OwnerViewModelLookup(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      // A null or non-AssemHost lifecycle owner throws IllegalStateException here.
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      }
      // The owner is read again, and the second instanceof test keeps the cast guarded; if that
      // read is not an AssemHost, null is returned.
      LifecycleOwner current = this.owner.getCurrentLifeCycleOwner();
      AbilityHost abilityHost = null;
      if (current instanceof AssemHost) {
         abilityHost = AbilityLocator.locate((AssemHost) current);
      }
      return abilityHost;
   }
}
