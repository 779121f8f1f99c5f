/*
 * Suspends until the prefetched bill info arrives, then clears the loading flags and records the
 * response code. With data, it runs first-load handling once, builds a request from the current
 * view model state and applies the bill info. Without data, it either only updates state, when the
 * prefetch already handled the failure, or shows an error toast and calls onBillInfoLoadFailed. In
 * both failure cases it then emits a UI effect.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService

/**
 * Awaits the prefetched bill info and applies it to the view model,
 * or reports the load failure when no data arrived.
 */
internal suspend fun OrderSubmitAssemViewModel.handleBillInfoCoroutine(chunkIndex: Int) {
    TraceLogger.begin("OrderSubmitAssemViewModel@f79d.handleBillInfoAsync\$3")
    // Null when there is no prefetch result or no deferred, which leads to the failure path.
    val response = prefetchResult?.billInfoDeferred?.await()
    moduleManager?.recordEvent("t_module_data_begin")
    // The flags are cleared before the result is checked, so both paths leave loading off.
    this.billInfoLoading = false
    this.pageLoading = false
    this.refreshLoading = false
    // Stays null when the response is null.
    this.lastResponseCode = response?.let {
        IntBoxer.box(
            it.code
        ).toString()
    }
    withState(PayState5(this, 1183))

    if (response?.data != null) {
        // isFirstBillInfo is cleared only after applyBillInfo succeeds below, so a failed first
        // load keeps first-load handling for the next response.
        if (isFirstBillInfo) {
            val data = response.data
            if (data != null) {
                onFirstBillInfo(data as BillInfoData)
            }
        }
        val billInfoData = response.data as BillInfoData
        val requestFlag = requestOptionFlag

        val shippingAddressParam = shippingAddressParam
        val voucherPanelTag = selectedTenure

        // The tenure map is sent only when a non-empty tenure is selected; otherwise the field is
        // null.
        val listOf = if (voucherPanelTag == null || !StringUtils4.isNotEmpty(voucherPanelTag)) null
        else MapUtils.of(Pair("pdp_bnpl_selected_tenure", voucherPanelTag))

        val payRiskControlParam = BillCalculator.createPayRiskControlParam()

        // The request takes chunkIndex from the argument, while the response's own chunk index is
        // passed separately.
        OrderSubmitAssemViewModel.applyBillInfo(
            this,
            billInfoData,
            BillInfoRequest(
                null, 0, null, true, true, true,
                FeatureSwitch10.isEnabled(),
                null, null, null, null, true, null, null,
                null, null,
                null, null, null, null, null, false,
                null, null, null, null, chunkIndex, requestFlag,
                null, null, null, null, null, null, null, null, null,
                shippingAddressParam, null, null, null, null, null, null, null,
                listOf, null, null, null, null, null, payRiskControlParam, null, null, null, null, null
            ),
            false, false, true,
            response.chunkIndex, null, false, false, null, 972
        )
        this.isFirstBillInfo = false
    } else {
        // When the prefetch already handled the failure, only the state changes; there is no toast
        // and no onBillInfoLoadFailed call.
        if (prefetchResult?.failureHandled == true) {
            setState(StateSetter5.get(871))
        } else {
            setState(StateSetter5.get(872))
            val message = ServiceLocator6.getApplication()
                .getResources().getString(2131849699)
            val service: IECommerceHostService?
            if (MonsterPluginConfig.isEnabled()) {
                HostServiceManager.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    elapsedRealtime, 1, IActivityStackDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
                )
            } else {
                HostServiceManager.ensureInitialized()
                service = HostServiceManager.serviceRegistry.getService(IActivityStackDependencyService::class.java)
            }
            val topActivity: Activity? = (service as IActivityStackDependencyService).topActivity
            if (topActivity != null) {
                val toast = ToastBuilder(topActivity)
                toast.setMessage(message)
                toast.show()
            }
            onBillInfoLoadFailed()
        }

        // Emitted on both failure branches; the success path emits nothing here.
        uiEffects().emit(PayState5(this, 1184))
    }

    TraceLogger.end("OrderSubmitAssemViewModel@f79d.handleBillInfoAsync\$3")
}
