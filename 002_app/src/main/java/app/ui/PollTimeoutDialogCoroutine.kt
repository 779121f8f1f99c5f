/*
 * Shows a non-cancelable payment-failure dialog when polling for payment status times out. The
 * dialog goes on the activity resolved from the current page of the application dependency
 * service's root page monitor. That service is fetched through ServiceManager or ServiceLocator6,
 * depending on a feature flag. The dialog is stored as the pay controller's dialogPresenter before
 * being shown. A "client" event tagged "payment_timeout" is then tracked. Trace markers bracket
 * the call.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS549S0100000_15_I1

fun showPollTimeoutDialog(payController: EcPayController) {
    TraceLogger.beginTrace("EcPayController@df48.showPollTimeoutDialog\$1")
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
    // A null service throws here, so the trace is never ended on that path.
    val pageMonitor = (service as IApplicationDependencyService)
        .getRootPageMonitor()

    val pageInfo = if (pageMonitor != null) pageMonitor.currentPageInfo() else null
    val activity = if (pageInfo != null) {
        val context = pageInfo.context
        if (context != null) ContextUtils.resolveActivity(context) else null
    } else {
        null
    }

    // When no activity can be resolved, no dialog is shown and no event is tracked.
    if (activity != null) {
        val t = DialogBuilder3(activity)
        t.cancelable = false
        t.setTitleRes(R.string.oec_ospsdk_payment_fail_title)
        t.setMessageRes(R.string.oec_ospsdk_confirm_payment_status_fail_dialog_text)
        // The listener is built around payController, tying dialog actions back to it.
        DialogHelper3.bindDialogListener(t, AwS549S0100000_15_I1(payController, 667))
        val shower = DialogShower(t)
        // Keeping the shower on the controller lets it reach the dialog after it is shown.
        payController.dialogPresenter = shower
        shower.show()

        // This parameter marks the popup as caused by a payment timeout.
        val param = mapOf("popup_order_placement" to "payment_timeout")
        EventTracker18.trackEvent("client", extraParams = param)
    }
    TraceLogger.endTrace("EcPayController@df48.showPollTimeoutDialog\$1")
}
