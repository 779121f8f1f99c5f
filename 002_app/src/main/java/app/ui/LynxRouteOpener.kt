/*
 * Calls a route function with route parameters. When route monitoring is on and the target uri is
 * tracked, it surrounds the call with open metrics. A random open id is appended to the uri and
 * links the start, route start, route end, page create and page destroy records of one open.
 * matchScene separately passes a matched config's scene to the page tracker.
 */
package app.ui

import android.net.Uri
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.lynx.spark.SinglePageMonitorObserver
import com.ss.android.ugc.aweme.ecommerce.model.EcomRouteConfigModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.UUID
import kotlin.jvm.functions.Function1

object LynxRouteOpener {

    @JvmStatic
    fun matchScene(uri: Uri, key: String, configs: Map<String, EcomRouteConfigModel>): Boolean {
        // A missing config, a uri that does not match, or a config without a scene all yield
        // false; only a matched scene is passed to the tracker.
        val model = configs[key] ?: return false
        if (model.matches(uri)) {
            val scene = model.scene
            if (scene != null) {
                EcomPageTracker.updateScene(scene)
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun <T> open(uri: Uri?, op: RouteParams?, function: Function1<RouteParams, T>): T? {
        val routeParams = op ?: RouteParams(uri)
        // Monitoring depends on the uri argument, not the uri inside op, so a null argument skips
        // all metrics even when op carries a uri.
        if (uri != null && RouteMonitorSettings.isEnabled()) {
            val route: (RouteParams) -> T = { params -> function.invoke(params) }
            val targetUri = routeParams.uri
            if (targetUri != null && MetricsReporter.shouldTrack(targetUri)) {
                val openId = UUID.randomUUID().toString()
                val trackedUri = targetUri.buildUpon().appendQueryParameter("ec_lynx_open_id", openId).build()
                // The dependency service is looked up in one of two ways; only the service-manager
                // path reports how long the lookup took and whether it found a service.
                val service: IApplicationDependencyService?
                if (ServiceLookupConfig.useServiceManager()) {
                    SaasServiceRegistry.ensureInitialized()
                    val startTime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    ServiceLookupMonitor.report(
                        startTime,
                        1,
                        IApplicationDependencyService::class.java.name,
                        service?.javaClass?.name,
                        service != null,
                    )
                } else {
                    SaasServiceRegistry.ensureInitialized()
                    service = SaasServiceRegistry.serviceLocator.getService(IApplicationDependencyService::class.java)
                }
                // Lifecycle tracking needs the top page's lifecycle owner; if any link in that
                // chain is null, only route start and route end are recorded.
                val lifecycle = service!!.rootPageMonitor?.top?.lifecycleOwner?.lifecycle
                if (lifecycle != null) {
                    // Prefer the click time carried by the uri, fall back to now.
                    val startTime = UriParams.getQueryParameter(trackedUri, "start_click_time")?.toLongOrNull()
                        ?: System.currentTimeMillis()
                    MetricsReporter.record(trackedUri, openId, "start_time", true, startTime, true)
                    val lastPageBtm = EcomPageTracker.lastPageBtm
                    if (lastPageBtm != null) {
                        // The gap is the start time minus the tracker's last page create time; for
                        // example, 1500 minus 1000 records 500.
                        MetricsReporter.recordExtra(
                            openId,
                            MapUtils2.mapOf(
                                Pair("last_page_create_btm", lastPageBtm),
                                Pair("last_page_create_to_start", startTime - EcomPageTracker.lastPageCreateTime),
                            ),
                        )
                    }
                    lifecycle.addObserver(
                        SinglePageMonitorObserver(lifecycle, PageLifecycleEvents.get().createEvent()) {
                            MetricsReporter.markPageCreated(trackedUri, openId)
                        },
                    )
                    lifecycle.addObserver(
                        SinglePageMonitorObserver(lifecycle, PageLifecycleEvents.get().destroyEvent()) {
                            MetricsReporter.markPageDestroyed(trackedUri, openId)
                        },
                    )
                }
                MetricsReporter.record(trackedUri, openId, "route_start", false, null, true)
                // The tracked uri replaces the params' uri before routing, so the opened page
                // receives the open id; when op was passed in, op itself is changed.
                routeParams.uri = trackedUri
                val result = route(routeParams)
                MetricsReporter.record(trackedUri, openId, "route_end", false, null, false)
                return result
            }
            return route(routeParams)
        }
        return function.invoke(routeParams)
    }
}
