/*
 * Acts when bill info is missing or reports that it needs updating. It may start an order-create
 * fetch for the topmost activity, once per view model, and then sends any exception UX on the bill
 * info to the view model's error handling. The serviceReported flag limits the activity fetch to
 * one run. Because the flag is set before the lookup, a lookup that finds no activity still
 * counts. Present bill info whose shouldUpdate is false causes no work.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Coroutine body that checks a [BillInfoData] and reports its exception to a [MiniOspViewModel].
 */
class CheckAndUpdateBillInfoCoroutine2(
    val billInfo: BillInfoData?,
    val viewModel: MiniOspViewModel
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("MiniOspViewModel@8f4.checkAndUpdateBillInfoData$1$4")
        // A null billInfo is treated as needing an update, so the fetch branch runs but the error
        // check below is skipped.
        if (billInfo == null || billInfo.shouldUpdate()) {
            // fetch() is called every time the outer check passes, even when serviceReported is
            // already true.
            if (OrderCreateUseCase.fetch()) {
                if (!viewModel.serviceReported) {
                    viewModel.serviceReported = true
                    // Looks up the host's application dependency service
                    val service: IECommerceHostService?
                    if (ServiceManagerSwitch.isEnabled()) {
                        HostServiceLocator.ensureInitialized()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                        ServiceLookupReporter.report(
                            elapsedRealtime,
                            1,
                            IApplicationDependencyService::class.java.name,
                            service?.javaClass?.name,
                            service != null
                        )
                    } else {
                        HostServiceLocator.ensureInitialized()
                        service = HostServiceLocator.registry.getService(IApplicationDependencyService::class.java)
                    }
                    // The cast throws if no service was found. The null checks after it skip
                    // fetchForActivity when there is no monitor, top page context or activity.
                    val pageMonitor = (service as IApplicationDependencyService).rootPageMonitor
                    if (pageMonitor != null) {
                        val context = pageMonitor.top?.context
                        if (context != null) {
                            val activity = ContextUtils.getActivity(context)
                            if (activity != null) {
                                OrderCreateUseCase.fetchForActivity(activity)
                            }
                        }
                    }
                }
            }
            if (billInfo != null) {
                if (billInfo.exceptionUX != null) {
                    // The source is set first, so it is already in place when handleError(1) runs.
                    viewModel.lastQuerySource = "query_bill_info"
                    viewModel.handleError(1)
                }
            }
        }
        TraceLogger.end("MiniOspViewModel@8f4.checkAndUpdateBillInfoData$1$4")
    }
}
