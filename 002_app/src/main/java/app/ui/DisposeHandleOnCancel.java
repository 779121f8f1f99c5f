/*
 * A one-argument Kotlin function that disposes the stored SubscriptionHandle and returns Unit;
 * SuspendAwaitHelper registers it as a cancellation handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Disposes the subscription when the waiting coroutine is cancelled.
public final class DisposeHandleOnCancel extends Lambda implements Function1 {
   public final SubscriptionHandle handle;

   public DisposeHandleOnCancel(ConsumerObserver observer) {
      super(1);
      this.handle = observer;
   }

   @Override
   public final Object invoke(Object cause) {
      // The cause is not inspected, so every cancellation disposes the handle the same way.
      this.handle.dispose();
      return Unit.INSTANCE;
   }
}
