/*
 * Decides, before each call, whether an intercepted network API call may go ahead, using the
 * start-up delay windows and the allow and block lists from the network config. Observers
 * registered at index 0 see each before-call event first. A call inside its delay window gets a
 * HookResult, which is stored as the context's cost with isFirstCall set. Otherwise the allow
 * decision only sets the log level and the tracked flag, and the call is marked skipped unless
 * debug mode is on or the code is 400000.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.helios.network.api.config.AllowNetworkApiConfig

/**
 * 网络入口总开关与远程策略判定。
 *
 * 关键行为：
 * 1. 仅处理 BEFORE_CALL 阶段，并按 before/after 调用类型区分延迟窗口。
 * 2. 可能在 before 阶段直接拦截请求（返回 HookResult）。
 * 3. 执行 allow/block APIConfig 命中判断，并输出日志。
 * 4. 非调试模式且 code 不为 400000 时，统一返回 HookResult 并标记 isSkipped。
 */
class NetworkAllowFilter : HookPlugin {
    override fun intercept(context: CallContext) {
        if (context.phase != CallHookPhase.BEFORE_CALL) return

        val networkEvent = context.execution.ref.event
        val phase = networkEvent.baseEvent.data.invokeType

        // Notify registered observers
        PluginRegistry.observers[0].orEmpty().forEach {
            it.onEvent(networkEvent)
        }

        val now = System.currentTimeMillis()
        // This is the time since the network component was initialised. With no config, both
        // intervals default to 0, so the window check is false whenever elapsed is not negative.
        val elapsed = now - NetworkComponent.initTimeMillis()
        val beforeDelayInterval =
            NetworkComponent.networkConfigOrNull()?.beforeDelayInterval ?: 0L
        val afterDelayInterval =
            NetworkComponent.networkConfigOrNull()?.afterDelayInterval ?: 0L

        // For example, elapsed 500 ms, beforeDelayInterval 1000 ms and invokeType "before" give
        // HookResult(false, …). An invokeType of "around" matches neither window.
        val hookResult: HookResult? =
            if ((phase == "before" && elapsed < beforeDelayInterval) ||
                (phase == "after" && elapsed < afterDelayInterval)
            ) {
                HeliosLogger.log(
                    "Helios:Network-Invoke",
                    {
                        "network api invoked within delay interval: event=$networkEvent, elapsed=$elapsed, " +
                            "beforeDelayInterval=$beforeDelayInterval, afterDelayInterval=$afterDelayInterval"
                    },
                    3,
                    null
                )
                HookResult(false, networkEvent as? NetworkApiEvent)
            } else {
                if (networkEvent is NetworkApiEvent) {
                    val host = networkEvent.host.orEmpty()
                    val path = networkEvent.path.orEmpty()

                    // A config hits when its invokeType is "around" or equals the call's, and each
                    // non-empty suffix or prefix list has a match. For example, host "a.b.com"
                    // hits endWithDomains ["b.com"]. Empty lists match every host and path.
                    fun AllowNetworkApiConfig.isHit(): Boolean {
                        return (this.invokeType == "around" || phase == this.invokeType) &&
                            (this.endWithDomains.isEmpty() || this.endWithDomains.any { host.endsWith(it) }) &&
                            (this.startWithPaths.isEmpty() || this.startWithPaths.any { path.startsWith(it) })
                    }

                    var allow = false

                    // Check allow list
                    if (NetworkComponent.networkConfigOrNull()?.allowNetworkApiConfigs?.any { it.isHit() }
                            ?: false
                    ) {
                        allow = true
                    }

                    // Check block list; an empty block list counts as blocked
                    val block: Boolean =
                        if (NetworkComponent.networkConfigOrNull()?.blockNetworkApiConfigs.isNullOrEmpty()) {
                            true
                        } else {
                            NetworkComponent.networkConfigOrNull()?.blockNetworkApiConfigs
                                ?.any { it.isHit() }
                                ?: false
                        }

                    // A hit on the allow list always allows the call. Otherwise the call is
                    // allowed only when the block list is non-empty and none of its entries hit.
                    val isApiAllow = allow || !block
                    HeliosLogger.log(
                        "Helios:Network-Invoke",
                        { "network api allow=$isApiAllow, event=$networkEvent" },
                        if (isApiAllow) 2 else 3,
                        null
                    )
                    if (isApiAllow) {
                        networkEvent.baseEvent.lazyTrackOps.tracked = true
                    }

                }
                null
            }

        context.logger.logCostTime(
            "filterAllowNetworkEvent", null,
            SystemClock.elapsedRealtimeNanos(), null
        )
        if (hookResult != null) {
            context.cost = hookResult
            context.isFirstCall = true
        } else {
            if ((NetworkDebugMode.isEnabled() || networkEvent.baseEvent.data.code == 400000)) {
                return
            }
            // The performance node is closed before the skip result replaces the cost. The result
            // uses the execution's event when the context has no network event.
            context.networkEvent?.performanceNode?.close()
            context.cost =
                HookResult(
                    false,
                    context.networkEvent ?: networkEvent
                )
            context.isSkipped = true
        }
    }

}
