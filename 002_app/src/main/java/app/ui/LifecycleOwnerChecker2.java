/*
 * Returns the current lifecycle owner after checking it is an AssemHost; null or any other type
 * throws IllegalStateException. The owner is fetched twice, and the second read is returned.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerChecker2 extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerChecker2(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      boolean isHost = this.scopeOwner.getCurrentLifeCycleOwner() instanceof AssemHost;
      if (!isHost) {
         throw new IllegalStateException("Check failed.");
      } else {
         return this.scopeOwner.getCurrentLifeCycleOwner();
      }
   }
}
