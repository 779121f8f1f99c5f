/*
 * Shows a non-cancelable dialog about invalid pod information on the current top activity, and
 * records an "uncompleted_customization" event. The application dependency service is obtained one
 * of two ways depending on a feature flag. Its root page monitor gives the current page, whose
 * context is resolved to an activity. Any dialog already held by the PodHelperState is dismissed
 * first, and the new one is stored there before it is shown. The whole call is bracketed by begin
 * and end trace markers.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS549S0100000_15_I1

fun showInvalidPodInfoDialog(podHelper: PodHelperState, invalidPodInfos: List<String>) {
    TraceLogger.beginTrace("OspPodHelper@2e8e.showInvalidPodInfoDialog\$1")
    val service: IECommerceHostService?
    if (FeatureFlags6.isEnabled()) {
        ServiceLocator6.monitor.markStart()
        val t6 = SystemClock.elapsedRealtime()
        val instance = ServiceManager.get().getService(IApplicationDependencyService::class.java)
        val isInit = instance != null
        val instanceClz = if (instance == null) null else instance::class.java.name
        ServiceLoadReporter.reportLoad(t6, 1, IApplicationDependencyService::class.java.name, instanceClz, isInit)
        service = instance
    } else {
        ServiceLocator6.monitor.markStart()
        service = ServiceLocator6.resolver.resolve(IApplicationDependencyService::class.java)
    }
    // The service must resolve: a null result makes this cast throw, and nothing here catches it.
    val pageMonitor = (service as IApplicationDependencyService)
        .getRootPageMonitor()

    val pageInfo = if (pageMonitor != null) pageMonitor.currentPageInfo() else null
    // The activity is null when the monitor, page info or context is missing, or when the context
    // cannot be resolved.
    val activity = if (pageInfo != null) {
        val context = pageInfo.context
        if (context != null) ContextUtils.resolveActivity(context) else null
    } else {
        null
    }

    // Without an activity, no dialog is shown and no event is tracked.
    if (activity != null) {
        val holder = podHelper.dialogHolder
        // Dismissing the previous holder first means at most one dialog stays referenced by
        // podHelper.
        if (holder != null) {
            holder.dismiss(null)
        }

        val t = DialogBuilder3(activity)
        t.cancelable = false
        t.setTitleRes(R.string.invalid_info_title)
        t.setMessageRes(R.string.invalid_info_content)

        // The listener is built from the invalid pod info list, so its handling can use those
        // entries.
        DialogHelper3.bindDialogListener(t, AwS549S0100000_15_I1(invalidPodInfos, 884))

        val shower = DialogShower(t)
        // The shower is stored before show() so that a later call can dismiss it.
        podHelper.dialogHolder = shower
        shower.show()

        EventTracker18.trackEvent("uncompleted_customization")
    }
    TraceLogger.endTrace("OspPodHelper@2e8e.showInvalidPodInfoDialog\$1")
}
