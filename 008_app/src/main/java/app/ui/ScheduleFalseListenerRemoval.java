/*
 * Defers the teardown of a FalseMessageListener. Each run posts a new FalseListenerRemover, which
 * shares the same listener and callback reference, to RenderScheduler with zero delay.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScheduleFalseListenerRemoval extends LambdaBase implements Function0<Unit> {
   public final ObjectRef<Function1<Boolean, Unit>> callbackRef;
   public final FalseMessageListener listener;

    public ScheduleFalseListenerRemoval(FalseMessageListener listener, ObjectRef callbackRef) {
        super(0);
        this.callbackRef = callbackRef;
        this.listener = listener;
    }

    @Override
   public final Unit invoke() {
      // The ObjectRef is shared, so the remover sees whatever callback is stored at the moment it
      // runs, not at the moment it was posted.
      RenderScheduler.postDelayed(0L, new FalseListenerRemover(this.listener, this.callbackRef));
      return Unit.INSTANCE;
   }
}
