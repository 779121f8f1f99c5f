/*
 * Coroutine block body that passes a coroutine context and a boxed 5000 to a stored Function2. The
 * context is _03Sq.LIZ combined with the holder's scopeContext through plus, so any element of
 * scopeContext replaces an element with the same key from the left side. create copies the
 * function and holder into a new instance, and invoke runs the body right away. The function's
 * return value is dropped and the block always returns Unit.
 */
package app.ui;

import X._03Sq;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._05fR;
import X._0ACI;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.TaskExecutor$execute$8", f = "TaskExecutor.kt", l = {}, m = "invokeSuspend")
public final class TaskExecutorDelayLambda8 extends _03X7 implements Function2 {
    public final Function2 function;
    public final TaskScopeHolder extra;

    // The constructor takes the holder first and the function last, which is the reverse of the
    // field order.
    public TaskExecutorDelayLambda8(TaskScopeHolder taskScopeHolder, _03X3 continuation, Function2 function2) {
        super(2, continuation);
        this.function = function2;
        this.extra = taskScopeHolder;
    }

    @Override
    public final _03X3<Unit> create(Object attempt, _03X3<?> cont) {
        Function2 function2 = this.function;
        TaskScopeHolder taskScopeHolder = this.extra;
        TaskExecutorDelayLambda8 anon = new TaskExecutorDelayLambda8(taskScopeHolder, cont, function2);
        return (_03X3<Unit>) (_03X3) anon;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((a) (Object) create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TaskExecutor@d14b.execute$8");
        _03Y4.LJFF();
        _03aS.LIZIZ(result);
        Function2 function2 = this.function;
        TaskScopeHolder taskScopeHolder = this.extra;
        CoroutineContext context = _03Sq.LIZ.plus(taskScopeHolder.scopeContext);
        // Passed on as a Number; a receiver such as TaskExecutorFailureLogger reads it back with
        // longValue.
        Number number = _05fR.LJFF(5000L);
        function2.invoke(context, number);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TaskExecutor@d14b.execute$8");
        return unit;
    }
}
