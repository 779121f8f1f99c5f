/*
 * Zero-argument lambda that returns the coroutine scope of the given host's supervisor, read anew
 * on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupervisorLazy extends Lambda implements Function0 {
   public final AssemHost host;

   public SupervisorLazy(AssemHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      return this.host.getSupervisor().getScope();
   }
}
