/*
 * Keeps order-submit screen state for the Assem framework. showComplianceToast uses
 * passportLoginData to decide whether a new-user compliance toast is shown. It tracks the toast in
 * toastShown and switches turnOnPopFreq off while the toast shows and on otherwise.
 * applyOrderState hands the current form values to SubmitOrderAction through withState.
 */
package com.ss.android.ugc.aweme.poi.osp

import androidx.fragment.app.Fragment
import app.ui.CashierPageBridge
import app.ui.ComplianceToast
import app.ui.EventReporter29
import app.ui.FeedLogger
import app.ui.LoadResponse
import app.ui.OspDismissListener
import app.ui.PoiOrderSubmitState
import app.ui.SubmitOrderAction
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.poi.compliance.repo.model.PoiPassportLoginData
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderAttribute
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData

class PoiOrderSubmitViewModel : AssemViewModel<PoiOrderSubmitState>() {

    val lifecycleHelper = LoadResponse(this) { }

    val responseLoader = LoadResponse(this) { }

    var toastShown = false

    var passportLoginData: PoiPassportLoginData? = null

    var isNewUser = false

    var submitSource: String? = null

    val exposureCounts = mutableMapOf<String, Int>()

    /**
     * Captured when the view model is constructed, not when the screen is shown.
     */
    var startTime = System.currentTimeMillis()

    override fun defaultState() = PoiOrderSubmitState()

    fun showComplianceToast(fragment: Fragment?, poiId: String?, skuInfo: SkuListData?) {
        if (passportLoginData?.isNewUser == true) {
            FeedLogger.log("poi", "osp show compliance toast")
            // Returns before any toast, state change or report when there is no toast content, so
            // toastShown and turnOnPopFreq keep their earlier values.
            val toastContent = passportLoginData?.toastData?.toastContent ?: return
            val toast = ComplianceToast(toastContent.convertToLsToastContent())
            toast.isOutsideTouchable = true
            toast.isTouchable = true
            toast.bindContext(fragment?.context)
            toast.setOnDismissListener(OspDismissListener(this))
            // A click clears toastShown, which is set to true below, right after show().
            toast.onClickCallback = {
                toastShown = false
            }
            toast.show()
            setState { copy(turnOnPopFreq = false) }
            toastShown = true
            val params = LinkedHashMap<String, String>()
            // Missing ids are sent as empty strings, so every report has all three keys.
            params["poi_id"] = poiId.orEmpty()
            params["merchant_ids"] = skuInfo?.getMobMerchantIds().orEmpty()
            params["product_ids"] = skuInfo?.getMobProductIds().orEmpty()
            EventReporter29.report(PageFinder.via(fragment), "order_submit_page", params)
        } else {
            toastShown = false
            setState { copy(turnOnPopFreq = true) }
        }
    }

    /**
     * 基于当前状态执行下单
     */
    fun applyOrderState(
        orderId: String?,
        cashierPageBridge: CashierPageBridge?,
        orderAttribute: OrderAttribute?,
        contactName: String?,
        skuList: List<SkuData>?,
        contactPhone: String?,
        remark: String?,
        orderAmount: String?,
        orderAmountRaw: String?,
        payReduction: String?
    ) {
        // SubmitOrderAction takes its arguments by position in a different order from this
        // method's parameters (orderId after cashierPageBridge, orderAttribute after
        // contactPhone), so keep that order when editing.
        withState(
            SubmitOrderAction(
                this,
                cashierPageBridge,
                orderId,
                skuList,
                contactPhone,
                orderAttribute,
                contactName,
                remark,
                orderAmount,
                orderAmountRaw,
                payReduction
            )
        )
    }
}
