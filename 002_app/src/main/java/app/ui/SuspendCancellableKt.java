/*
 * Bridges callback-style APIs into suspend functions: it wraps the caller's continuation in a
 * cancellable one, hands a resuming wrapper to the block, then returns the result or the suspended
 * marker.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SuspendCancellableKt {
   // Suspends until the callback handed to the block resumes the continuation.
   public static final Object awaitCallback(Continuation continuation, Function1 block) {
      CancellableContinuation3 cancellable = new CancellableContinuation3(1, CoroutineIntercepted.intercepted(continuation));
      // Must run before the block so cancellation is wired up before any callback can resume.
      cancellable.initCancellability();
      block.invoke(new ResumeContinuation(cancellable));
      Object result = cancellable.getResult();
      // If the callback already resumed inside the block, the value is returned directly with no
      // suspension.
      if (result == CoroutineSingletons.getCoroutineSuspended()) {
         ContinuationCleanup.probeCoroutineSuspended(continuation);
      }

      return result;
   }
}
