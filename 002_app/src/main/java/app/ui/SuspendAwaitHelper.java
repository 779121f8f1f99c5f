/*
 * Turns a callback-style ReactiveSource into a suspending wait. A CancellableSuspension wraps the
 * caller's continuation, the success and error handlers resume it, and cancellation disposes the
 * subscription.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class SuspendAwaitHelper {
   // Suspends until the source delivers a value or an error; cancellation disposes the subscription.
   public static final Object await(ReactiveSource source, ContinuationImpl completion) {
      CancellableSuspension suspension = new CancellableSuspension<>(1, IntrinsicsKt.intercepted(completion));
      suspension.initCancellability();
      // Subscribing has to come first because the cancellation handler needs the handle it
      // returns.
      SubscriptionHandle handle = source.subscribe(new ResumeOnSuccess<>(suspension), new ResumeOnError<>(suspension));
      suspension.invokeOnCancellation(new DisposeHandleOnCancel((ConsumerObserver) handle));
      Object outcome = suspension.getResult();
      // Only a real suspension is reported to the debug probes, and any other outcome goes
      // straight back to the caller.
      if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         DebugProbesKt.probeCoroutineSuspended(completion);
      }
      return outcome;
   }
}
