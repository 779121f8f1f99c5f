/*
 * Zero-argument supplier that returns a new ArchWorkflowAdapter on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceInstanceFactory extends Lambda implements Function0<ArchWorkflowAdapter> {
   public ServiceInstanceFactory() {
      super(0);
   }

   @Override
   public final ArchWorkflowAdapter invoke() {
      return new ArchWorkflowAdapter();
   }
}
