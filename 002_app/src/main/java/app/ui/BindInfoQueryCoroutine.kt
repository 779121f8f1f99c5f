/*
 * Queries payment-method binding info for a coupon purchase and reports the outcome through the
 * shared MiniOspViewModel. queryBindInfo builds a BindInfoRequest from the view model's sale
 * region and suspends until the RxJava call, run on the IO scheduler, hands its response to the
 * observer's continuation. It then optionally caches the returned entries in
 * viewModel.bindInfoMap, passes the selected method's bind URL to the callback, and sets
 * bindInfoLoadingState to Finish or Error.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoReqInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

/**
 * 签约信息查询协程
 */
class BindInfoQueryCoroutine(
    private val viewModel: MiniOspViewModel,
    private val bindInfoRequests: List<BindInfoReqInfo>,
    private val shouldCacheBindInfo: Boolean,
    private val paymentMethod: PaymentMethod,
    private val onBindUrlReceived: ((String) -> Unit)?
) {

    suspend fun queryBindInfo() {
        try {
            val saleRegion = viewModel.billInfoData?.paymentMethods?.saleRegion
            val pageName =
                ErrorTipHelper.buildPageName("order_submit", "binding")
            val extra = JSONObject()
            extra.put("scene", "coupon_purchase")
            val request = BindInfoRequest(
                bindInfoRequests,
                saleRegion,
                JsonUtils.toJsonString(extra),
                pageName
            )

            // The coroutine stays suspended until the observer resumes the continuation; a resume
            // with an exception lands in the catch below and becomes an Error state.
            val response = suspendCoroutine<Response<BindInfoResponseData>> { continuation ->
                PaymentApi.queryBindInfo(request)
                    .subscribeOn(ThreadSchedulers.io())
                    .subscribe(MiniOspBindInfoObserver(continuation))
            }

            if (response.isCodeOK() && response.data != null) {
                val data = response.data as BindInfoResponseData

                // 缓存签约信息（如果需要）
                if (shouldCacheBindInfo) {
                    // Entries without a paymentMethodId are skipped, and a repeated id keeps the
                    // last entry: ids a, b, a leave the second a in the map, while the lookup
                    // below picks the first a.
                    data.bindInfoList?.forEach { bindInfo ->
                        bindInfo.paymentMethodId?.let { id ->
                            viewModel.bindInfoMap[id] = bindInfo
                        }
                    }
                }

                // 查找并返回当前选中支付方式的签约URL
                data.bindInfoList?.find { it.paymentMethodId == paymentMethod.id }?.let { bindInfo ->
                    onBindUrlReceived?.invoke(bindInfo.paymentMethodBindUrl)
                }

                // Finish is set even when no entry matches the selected method and the callback
                // never fires.
                viewModel.setState {
                    it.copy(
                        bindInfoLoadingState = BindInfoLoadingState.Finish,
                    )
                }

            } else {
                viewModel.setState {
                    it.copy(
                        bindInfoLoadingState = BindInfoLoadingState.Error(),
                    )
                }
            }
        } catch (t: Throwable) {
            viewModel.setState {
                it.copy(
                    bindInfoLoadingState = BindInfoLoadingState.Error(),
                )
            }
        }
    }
}
