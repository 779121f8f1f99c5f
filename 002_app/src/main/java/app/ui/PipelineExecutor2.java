/*
 * Builds and runs one task pipeline for a hook call, creating one task per factory in list order.
 * It returns the pipeline's result, or null when the environment has no pipeline builder provider
 * or when building or executing throws. When tracing is enabled and a span starts, the span wraps
 * only the build step.
 */
package app.ui;

import com.bytedance.pumbaapro.contract.core.dataflow.pipeline.TaskPipeline;
import com.bytedance.pumbaapro.contract.core.dataflow.pipeline.TaskPipelineBuilder;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PipelineExecutor2 {
    public static final PipelineExecutionOptions DEFAULT_CONFIG = new PipelineExecutionOptions(true, 1);

    /**
     * Looks up origin_api_id in the call's params, returning early when the params map or the
     * entry is null.
     */
    public static void logOriginApiId(HookCall request) {
        Map<String, Object> params = request.params;
        Object originApiId = params == null ? null : params.get("origin_api_id");
        if (originApiId == null) return;
        originApiId.toString();
    }

    public static TaskResult2 buildAndExecute(ModuleEnv env, RequestContext6 ctx, List<TaskFactory3> factories, HookType hookType) {
        if (env.pipelineBuilderProvider == null) {
            if (DebugFlags2.enabled) { hookType.name().toLowerCase(Locale.ROOT); }
            return null;
        }

        // The pipeline name comes from the call id, so a call with id 42 builds a pipeline named
        // "42".
        String name = String.valueOf(ctx.request.id);
        try {
            TaskPipeline pipeline;
            Map attributes = MapUtils2.emptyMap();
            TraceSpan3 span = null;
            if (TraceManager2.enabled) {
                span = TraceManager2.startTrace("system_api.pro_adapter.build_pipeline", null, attributes, SpanKind.CHILD, false);
            }
            if (span == null) {
                TaskPipelineBuilder builder = env.createPipeline(name);
                for (TaskFactory3 factory : factories) builder.addTask(factory.createTask(ctx));
                pipeline = builder.build();
            } else {
                // The span only covers building the pipeline, not its execution.
                try {
                    TaskPipelineBuilder builder = env.createPipeline(name);
                    for (TaskFactory3 factory : factories) builder.addTask(factory.createTask(ctx));
                    pipeline = builder.build();
                } catch (Throwable t) {
                    TraceManager2.endTrace(span, t);
                    // Rethrown after the span is ended with the error; the outer catch then turns
                    // it into a null result.
                    throw t;
                }
                TraceManager2.endTrace(span, null);
            }
            return pipeline.execute();
        } catch (Throwable e) {
            if (DebugFlags2.enabled) { hookType.name().toLowerCase(Locale.ROOT); }
            return null;
        }
    }
}
