/*
 * Returns the owner's current lifecycle owner for the custom view model scope, rejecting null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullLifecycleOwnerGetter extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public NonNullLifecycleOwnerGetter(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      LifecycleOwner current = this.owner.getCurrentLifeCycleOwner();
      // A null owner throws IllegalArgumentException instead of returning, so callers such as
      // LifecycleBoundLazyInvoker always receive a non-null LifecycleOwner.
      if (current != null) {
         return current;
      } else {
         throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
      }
   }
}
