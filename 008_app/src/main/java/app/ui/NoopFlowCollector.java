/*
 * Flow collector that discards every value and returns Unit without suspending; one shared
 * INSTANCE serves all uses.
 */
package app.ui;

import kotlin.Unit;

public final class NoopFlowCollector<T> implements FlowCollector {
   public static final NoopFlowCollector INSTANCE;

   @Override
   public final Object emit(Object value, Continuation continuation) {
      return Unit.INSTANCE;
   }

   static {
      NoopFlowCollector collector = new NoopFlowCollector<>();
      INSTANCE = collector;
   }
}
