/*
 * Hook that runs every registered intercept factory as one pipeline per call and returns whatever
 * result a task stored on the shared request context. Interceptor tasks store that result only
 * when their hook's answer has proceed set, so null comes back when no hook did, when the list is
 * empty, or when the pipeline could not run.
 */
package app.ui;

import java.util.List;
import java.util.Objects;

public final class InterceptBridgeHandler implements Hook {
    public final ModuleEnv builder;
    public final HandlerRegistry2 registry;

    public InterceptBridgeHandler(ModuleEnv env, HandlerRegistry2 registry) {
        this.builder = env;
        this.registry = registry;
    }

    @Override public final String name() { return "InterceptBridgeHandler[pro]"; }

    @Override public final HookResult intercept(HookCall request) {
        ModuleEnv env = builder;
        HandlerRegistry2 reg = registry;
        HookType hookType = HookType.INTERCEPT;
        List<TaskFactory3> handlers = reg.handlersFor(hookType);
        if (handlers == null || handlers.isEmpty()) return null;
        RequestContext6 ctx = new RequestContext6(request);
        TaskResult2 result = PipelineExecutor2.buildAndExecute(env, ctx, handlers, hookType);
        if (result == null) return null;
        if (result instanceof FailedEvent && DebugFlags2.enabled) {
            Object cause = ((FailedEvent) result).cause;
            PipelineExecutor2.logOriginApiId(request);
            Objects.toString(cause);
        }
        // Read after execution because tasks store their result on ctx, not in the pipeline's
        // return value.
        HookResult r = ctx.result;
        if (r != null && DebugFlags2.enabled) {
            Object value = r.value;
            PipelineExecutor2.logOriginApiId(request);
            Objects.toString(value);
        }
        return r;
    }
}
