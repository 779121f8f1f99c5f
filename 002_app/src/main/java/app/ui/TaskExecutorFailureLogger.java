/*
 * Function2 that runs one task by passing the given coroutine context and a TaskExecutorBlock to
 * _03XA.LJ. The block is built from the duration, the spec and the info. Any Throwable is caught
 * and wrapped as a failure value instead of propagating. If the outcome holds an exception, the
 * task type, the info and the stack trace are logged under the AutoAdaptiveCenter tag. Either way
 * the boxed outcome is returned.
 */
package app.ui;

import X._02pH;
import X._02rB;
import X._02rE;
import X._03XA;

import android.util.Log;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class TaskExecutorFailureLogger extends _02pH implements Function2 {
    public final AutoAdaptiveTaskSpec spec;
    public final Object info;

    public TaskExecutorFailureLogger(TaskScopeHolder taskScopeHolder, AutoAdaptiveTaskSpec autoAdaptiveTaskSpec, Object obj) {
        super(2);
        this.spec = autoAdaptiveTaskSpec;
        this.info = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineContext context = (CoroutineContext) p1;
        // p2 must be a Number or this cast throws. Its long value, for example 5000 from the delay
        // blocks, becomes the block's duration.
        long duration = ((Number) p2).longValue();
        AutoAdaptiveTaskSpec spec = this.spec;
        Object extra = this.info;
        Object boxed;
        // Runs the task on the given context; a thrown error is kept as a failed result.
        try {
            boxed = _03XA.LJ(context, new TaskExecutorBlock(duration, spec, extra, null));
            _02rB.constructor_impl(boxed);
        } catch (Throwable e) {
            boxed = new _02rE(e);
            _02rB.constructor_impl(boxed);
        }
        AutoAdaptiveTaskSpec spec2 = this.spec;
        Object extra2 = this.info;
        // Null on success, so the log call below runs only for failures.
        Throwable thrown = _02rB.exceptionOrNull_impl(boxed);
        if (thrown != null) {
            Logger13.log("AutoAdaptiveCenter",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("TaskExecutor#execute failed. TaskInfo{type: ").append(spec2.getType())
                    .append(", extra: ").append(extra2).append("}. error: ").append(Log.getStackTraceString(thrown))));
        }
        return _02rB.box_impl(boxed);
    }
}
