/*
 * Returns the current lifecycle owner and refuses a null one.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullLifecycleOwnerSupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public NonNullLifecycleOwnerSupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      LifecycleOwner currentOwner = this.scopeOwner.getCurrentLifeCycleOwner();
      // A null owner throws IllegalArgumentException with the message below, which names
      // VMScope.Custom; any non-null owner is returned without a type check.
      if (currentOwner == null) {
         String message = "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
         throw new IllegalArgumentException(message);
      } else {
         return currentOwner;
      }
   }
}
