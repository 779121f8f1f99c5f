/*
 * Coroutine body that requests a garbage collection from the runtime inside a TraceLogger section
 * and returns Unit. create builds a fresh instance bound to the given completion, and invoke runs
 * create and then invokeSuspend with Unit.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(
   c = "com.ss.android.ugc.aweme.search.performance.MemoryCompactionManager$runGcInternal$1",
   f = "MemoryCompactionManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RunGcContinuation extends _03X7 implements Function2 {
   public RunGcContinuation(_03X3<? super RunGcContinuation> completion) {
      super(2, (_03X3)completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      // The value argument is not passed on; each call produces a new instance.
      return (_03X3<Unit>)(_03X3)(new RunGcContinuation((_03X3)completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((RunGcContinuation)this.create(value, (_03X3)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("MemoryCompactionManager@ca68.runGcInternal$1");
      _03Y4.LJFF();
      _03aS.LIZIZ(result);

      try {
         // Any Throwable from gc is swallowed, and finally closes the trace section on every path.
         Runtime.getRuntime().gc();
      } catch (Throwable ignored) {
      } finally {
         TraceLogger.endSection("MemoryCompactionManager@ca68.runGcInternal$1");
      }

      return Unit.INSTANCE;
   }
}
