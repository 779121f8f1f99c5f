/*
 * Applies newly received bill info to a MiniOspViewModel in two stages. First, when the bill info
 * needs updating, it may trigger a one-time order-create fetch for the topmost activity, refreshes
 * state, and passes exception UX to error handling while marking exceptionShown. Second, when the
 * load is not forced and a settings switch is on, it checks payment-method exception UX once
 * activation is settled. If no bill-level exception was shown, it sets a channel result and may
 * clear that exception UX from the stored bill info. exceptionShown links the stages: once set in
 * the first, it blocks the second.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Coroutine body that applies a freshly received [BillInfoData] to a [MiniOspViewModel].
 */
class UpdateBillInfoDataCoroutine(
    val billInfo: BillInfoData,
    val viewModel: MiniOspViewModel,
    val forceReload: Boolean
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("MiniOspViewModel@8f4.updateBillInfoData$2")
        // billInfo is non-null here, so shouldUpdate is called without a null check.
        if (billInfo.shouldUpdate()) {
            if (OrderCreateUseCase.fetch()) {
                if (!viewModel.serviceReported) {
                    // The flag is set before the lookup, so later runs skip the fetch even if this
                    // run finds no activity.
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
                    // The cast throws if no service was found. The null checks after it skip the
                    // fetch when there is no monitor, context or activity.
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
            // The state refresh happens whether or not the fetch ran, and before error handling.
            viewModel.setState { it.copy() }
            if (billInfo.exceptionUX != null) {
                // This flag stops the payment-method exception branch below from acting on this
                // view model.
                viewModel.exceptionShown = true
                viewModel.lastQuerySource = "query_bill_info"
                viewModel.handleError(1)
            }
        }
        if (!forceReload) {
            val isBnplIntegrated = SettingsManager.getInstance().getBooleanValue("pipo_tts_cashier_bnpl_activation_exception_ux", true)
            if (isBnplIntegrated) {
                val isActive = billInfo.isActive
                // Example: an isActive of null or false passes at once. An isActive of true passes
                // only on the chunk whose lastChunk is true.
                if (isActive != true || (isActive == true && billInfo.lastChunk == true)) {
                    if (!viewModel.exceptionShown && billInfo.paymentMethods?.exceptionUX != null) {
                        // The result of fromCode(-1) goes into state unchanged, even when it is
                        // null.
                        val channelResult = ChannelResults.fromCode(-1)
                        viewModel.setState { it.copy(channelResult = channelResult) }
                        // Only when no channel result exists is the payment methods' exceptionUX
                        // removed, through nested copies. A null billInfoData stays null.
                        if (channelResult == null) {
                            val current = viewModel.billInfoData
                            viewModel.billInfoData = current?.copy(
                                paymentMethods = current.paymentMethods?.copy(exceptionUX = null)
                            )
                        }
                    }
                }
            }
        }
        TraceLogger.end("MiniOspViewModel@8f4.updateBillInfoData$2")
    }
}
