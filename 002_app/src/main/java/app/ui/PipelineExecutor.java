/*
 * Wraps each Function0 it receives in a Runnable that brackets the call with trace markers. It
 * hands that Runnable to ViewUtils.post with the PumbaaEfficientThread handler, then returns Unit.
 */
package app.ui;

import com.bytedance.pumbaa.utility.worker.PumbaaEfficientThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 拦截器流水线执行器，负责将任务投递到 PumbaaEfficientThread 的 Handler 上执行。
 */
public final class PipelineExecutor extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object o) {
        Function0 task = (Function0) o;
        // The task is captured in the lambda, so it runs whenever the handler executes the posted
        // Runnable, not inside invoke itself.
        ViewUtils.post(PumbaaEfficientThread.getHandler(), () -> {
            TraceLogger.begin("LegacyStageEngine$3@3dab.invoke$1L");
            task.invoke();
            TraceLogger.end("LegacyStageEngine$3@3dab.invoke$1L");
        });
        return Unit.INSTANCE;
    }

    public PipelineExecutor() {
        super(1);
    }
}
