/*
 * Handles Lynx tap events by finding the nearest element whose dataset declares retreat_enable,
 * then triggers a retreat for that element's retreat_scene. The search climbs from the tapped
 * target through parent responders, capped by the configured quickTapMaxDetectLevel. An explicit
 * "false" stops the search with no scene. The result is wrapped in a RetreatTarget, and only a
 * non-null scene reaches RuntimeHolder.triggerRetreat.
 */
package app.ui

import android.os.SystemClock
import com.lynx.tasm.LynxViewClient
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS530S0100000_27_I1

class TapRetreatClient : LynxViewClient() {

    override fun LJIILLIIL(event: TapEventInfo) {
        val gestureType = event.params.eventName
        if (gestureType != null && gestureType == "tap") {
            var node: EventTargetNode? = event.target
            var retreatScene: String? = null
            var depth = 0
            // depth counts visited nodes, so a limit of 3 checks the target and at most two
            // ancestors. A limit of 0 or less checks none. The config is re-read on each
            // iteration.
            while (node != null && depth < ViewUtils.currentConfig().quickTapMaxDetectLevel) {
                depth++
                val dataset = node.dataset.asHashMap()
                val enable = dataset["retreat_enable"]
                // Only the exact strings "true" and "false" end the walk. Any other value or a
                // missing key moves on to the parent, and a "true" with a non-string scene gives
                // null.
                if (enable == "true") {
                    retreatScene = dataset["retreat_scene"] as? String
                    break
                } else if (enable == "false") {
                    retreatScene = null
                    break
                }
                node = node.parentResponder()
            }
            val target = RetreatTarget(retreatScene)
            AwS530S0100000_27_I1(target, 636)
            // With ServiceManager enabled, the lookup is timed and recorded. Otherwise the service
            // comes from the registry, and both paths initialize the registry first.
            val appService = if (HostServiceConfig.isServiceManagerEnabled()) {
                HostServiceRegistry.ensureInitialized()
                val lookupStart = SystemClock.elapsedRealtime()
                val service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                ServiceLookupMonitor.record(
                    lookupStart, 1, IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
                )
                service
            } else {
                HostServiceRegistry.ensureInitialized()
                HostServiceRegistry.registry.get(IApplicationDependencyService::class.java)
            }
            if (!appService.isDebug) {
                val appService2 = if (HostServiceConfig.isServiceManagerEnabled()) {
                    HostServiceRegistry.ensureInitialized()
                    val lookupStart = SystemClock.elapsedRealtime()
                    val service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    ServiceLookupMonitor.record(
                        lookupStart, 1, IApplicationDependencyService::class.java.name,
                        service?.javaClass?.name, service != null
                    )
                    service
                } else {
                    HostServiceRegistry.ensureInitialized()
                    HostServiceRegistry.registry.get(IApplicationDependencyService::class.java)
                }
                appService2.channel == "local_test"
            }
            // A null scene triggers nothing. That covers no match within the depth limit, an
            // explicit "false", or a missing scene.
            val sceneStr = target.scene
            if (sceneStr != null) {
                RuntimeHolder.triggerRetreat(sceneStr)
            }
        }
    }
}
