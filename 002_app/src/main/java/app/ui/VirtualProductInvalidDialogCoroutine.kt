package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS177S0000000_15_I1

fun showInvalidVirtualProductInfoDialog(virtualManager: VirtualInfoHelper) {
    TraceLogger.beginTrace("USVirtualManager@122d.showInvalidVirtualProductInfoDialog\$1")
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
    val pageMonitor = (service as IApplicationDependencyService)
        .getRootPageMonitor()

    val pageInfo = if (pageMonitor != null) pageMonitor.currentPageInfo() else null
    val activity = if (pageInfo != null) {
        val context = pageInfo.context
        if (context != null) ContextUtils.resolveActivity(context) else null
    } else {
        null
    }

    if (activity != null) {
        val t = DialogBuilder3(activity)
        t.cancelable = false
        t.setTitleRes(R.string.ec_payment_timeout_invalid_info_title)
        t.setMessageRes(R.string.ec_payment_timeout_invalid_info_content)
        DialogHelper3.bindDialogListener(t, AFwS177S0000000_15_I1.`get$arr$`(634))
        val shower = DialogShower(t)
        virtualManager.dialogPresenter = shower
        shower.show()

        val popupAttr = mapOf("popup_order_placement" to "payment_timeout")
        EventTracker18.trackEvent("client", extraParams = popupAttr)
    }
    TraceLogger.endTrace("USVirtualManager@122d.showInvalidVirtualProductInfoDialog\$1")
}
