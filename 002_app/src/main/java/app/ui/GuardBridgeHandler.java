/*
 * Hook that runs every registered guard factory as one pipeline for an incoming call. Each
 * interception builds a fresh RequestContext6 and hands it with the GUARD list to
 * PipelineExecutor2. Every path returns null, so the outcome of the guard pipeline is never handed
 * back to the caller, and the context's result slot is not read here.
 */
package app.ui;

import java.util.List;
import java.util.Objects;

public final class GuardBridgeHandler implements Hook {
    public final ModuleEnv builder;
    public final HandlerRegistry2 registry;

    public GuardBridgeHandler(ModuleEnv env, HandlerRegistry2 registry) {
        this.builder = env;
        this.registry = registry;
    }

    @Override public final String name() { return "GuardBridgeHandler[pro]"; }

    @Override public final HookResult intercept(HookCall request) {
        ModuleEnv env = builder;
        HandlerRegistry2 reg = registry;
        HookType hookType = HookType.GUARD;
        List<TaskFactory3> handlers = reg.handlersFor(hookType);
        // No pipeline is built when the guard list is empty.
        if (handlers == null || handlers.isEmpty()) return null;
        RequestContext6 ctx = new RequestContext6(request);
        TaskResult2 result = PipelineExecutor2.buildAndExecute(env, ctx, handlers, hookType);
        if (result == null) return null;
        if (result instanceof FailedEvent && DebugFlags2.enabled) {
            Object cause = ((FailedEvent) result).cause;
            PipelineExecutor2.logOriginApiId(request);
            Objects.toString(cause);
        }
        return null;
    }
}
