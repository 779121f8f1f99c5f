/*
 * Handles a payment result message by clearing the controller's pending state and then, when
 * possible, showing a non-cancelable failure dialog. The current activity is found through the
 * application dependency service's root page monitor, and that service is obtained via a
 * feature-flagged path. The dialog's title and message come from the message when present,
 * otherwise from a string resource. The shown dialog is stored on the controller as its
 * dialogPresenter. Trace markers wrap the whole call.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.MiniOspPayResultMsg
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS549S0100000_15_I1

fun onPaymentResultCallback(controller: MembershipActions, msg: MiniOspPayResultMsg?) {
    TraceLogger.beginTrace("USMiniOSPPollController@17d9.onPaymentResultCallback\$3")
    // Pending state is cleared first, whether or not a dialog is shown afterwards.
    controller.clearPending()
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
    // A null service makes this cast throw before any dialog is built.
    val pageMonitor = (service as IApplicationDependencyService)
        .getRootPageMonitor()

    val pageInfo = if (pageMonitor != null) pageMonitor.currentPageInfo() else null
    val activity = if (pageInfo != null) {
        val context = pageInfo.context
        if (context != null) ContextUtils.resolveActivity(context) else null
    } else {
        null
    }

    // The dialog appears only on a MiniOspActivity that is not finishing; any other page shows
    // nothing.
    if (activity != null && activity is MiniOspActivity && !activity.isFinishing()) {
        val t = DialogBuilder3(activity)
        t.cancelable = false

        // For example, a msg with errorTitle "Failed" and a null errorMessage gives the title
        // "Failed" and the fill_info_submit_fail text. A null msg leaves the title unset and uses
        // that same text.
        var message: String?
        if (msg != null) {
            val errorTitle = msg.errorTitle
            if (errorTitle != null) {
                t.setTitle(errorTitle)
            }
            message = msg.errorMessage
            if (message == null) {
                message = activity.getString(R.string.fill_info_submit_fail)
            }
        } else {
            message = activity.getString(R.string.fill_info_submit_fail)
        }

        t.setMessage(message)
        // The listener receives the controller, so dialog actions can act on it.
        DialogHelper6.bindDialogListener(t, AwS549S0100000_15_I1(controller, 643))
        val p1 = DialogShower(t)
        // The presenter is stored on the controller before showing, so the controller keeps a
        // reference to the visible dialog.
        controller.dialogPresenter = p1
        p1.show()
    }
    TraceLogger.endTrace("USMiniOSPPollController@17d9.onPaymentResultCallback\$3")
}
