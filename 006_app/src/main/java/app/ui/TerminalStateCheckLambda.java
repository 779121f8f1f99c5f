/*
 * Suspend lambda that checks whether a state is terminal, meaning anything other than a
 * PendingState, inside trace markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TerminalStateCheckLambda extends SuspendLambda implements Function2 {
   /**
    * Set by create from the lambda argument and read once in invokeSuspend.
    */
   public Object state;

   public TerminalStateCheckLambda(Continuation<? super TerminalStateCheckLambda> completion) {
      super(2, (Continuation) completion);
   }

   @Override
   public final Continuation<Unit> create(Object it, Continuation<?> completion) {
      TerminalStateCheckLambda lambda = new TerminalStateCheckLambda((Continuation<? super TerminalStateCheckLambda>) completion);
      // Any object is accepted here, because no cast is applied to the argument.
      lambda.state = it;
      return lambda;
   }

   @Override
   public final Object invoke(Object it, Object completion) {
      // Each invocation builds a fresh copy holding the new state before running it.
      return ((TerminalStateCheckLambda) this.create(it, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceContext.begin("DownloadMenuActionFactory@cfe9.observeUntilTerminal$1$terminal$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // Yields true for every non-pending value, including null, because null instanceof
      // PendingState is false.
      Boolean terminal = !(this.state instanceof PendingState);
      TraceContext.end("DownloadMenuActionFactory@cfe9.observeUntilTerminal$1$terminal$1");
      return terminal;
   }
}
