/*
 * Builds the setup, intercept and guard adapters and registers handler chains for the intercept
 * and guard hooks. Both chains start with ContextProviderFactory, and only the guard chain adds
 * the guard task. The work runs inside a trace span when tracing is on.
 */
package app.ui

import kotlin.jvm.internal.AFwS166S0000000_40_I1

/**
 * Registers the default task handlers for the intercept and guard hooks.
 */
object TaskInstaller {
    fun install(registry: HandlerRegistry2) {
        val __span__ = if (TraceSwitch.isEnabled) TraceSpan.beginSpan("system_api.pro_adapter.install_default_tasks", 0) else null
        try {
        val ctx = ContextProviderFactory
        val setup = InterceptorAdapter2(SetupTask())
        // Both lambdas cast the request to SetupTask.Setup, so a request of any other type throws
        // ClassCastException.
        val intercept = InterceptorAdapter2(InterceptTask { f -> f.request() as SetupTask.Setup })
        val guard = InterceptorAdapter2(GuardTask { f -> f.request() as SetupTask.Setup })

        registry.setHandlers(
            listOf(ctx, setup, intercept),
            hookType = HookType.INTERCEPT,
        )
        registry.setHandlers(
            listOf(ctx, setup, intercept, guard),
            hookType = HookType.GUARD,
        )
        TraceSpan.endSpan(__span__, null)
        } catch (__t__: Throwable) {
            // The span is closed with the throwable on failure, and the throwable is then rethrown
            // unchanged.
            TraceSpan.endSpan(__span__, __t__)
            throw __t__
        }
    }

    const val FLAG_DEFAULT = 0
}
