/*
 * Runs the same binding-info query as the view-model variant, but keeps its results in
 * BindUrlManager and reports through callbacks instead of view-model state. The request carries
 * the given region and no extra JSON. Once the observer resumes the suspended continuation,
 * entries are cached in cachedBindStatusMap when requested, the selected method's bind URL goes to
 * onBindUrlReceived, and onResult is called on each path.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoReqInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import kotlin.coroutines.suspendCoroutine

/**
 * 签约信息查询协程
 */
class BindUrlQueryCoroutine(
    private val bindInfoRequests: List<BindInfoReqInfo>,
    private val region: String,
    private val bindUrlManager: BindUrlManager,
    private val onResult: (Boolean) -> Unit,
    private val shouldCacheBindInfo: Boolean,
    private val paymentMethod: PaymentMethod,
    private val onBindUrlReceived: ((String) -> Unit)?
) {

    suspend fun queryBindInfo() {
        try {
            val request = BindInfoRequest(
                bindInfoRequests,
                region,
                null,
                ErrorTipHelper.buildPageName("order_submit", "binding")
            )

            val response = suspendCoroutine<Response<BindInfoResponseData>> { continuation ->
                PaymentApi.queryBindInfo(request)
                    .subscribeOn(ThreadSchedulers.io())
                    .subscribe(BindUrlInfoObserver(continuation))
            }

            if (response.isCodeOK() && response.data != null) {
                val data = response.data as BindInfoResponseData

                // 缓存签约信息（如果需要）
                if (shouldCacheBindInfo) {
                    // Only entries with a non-null paymentMethodId are cached; a later entry with
                    // the same id overwrites an earlier one.
                    data.bindInfoList?.forEach { bindInfo ->
                        bindInfo.paymentMethodId?.let { id ->
                            bindUrlManager.cachedBindStatusMap[id] = bindInfo
                        }
                    }
                }

                // 查找并返回当前选中支付方式的签约URL
                data.bindInfoList?.find { it.paymentMethodId == paymentMethod.id }?.let { bindInfo ->
                    onBindUrlReceived?.invoke(bindInfo.paymentMethodBindUrl)

                }

                onResult(false)
            } else {

                onResult(false)
            }
        } catch (t: Throwable) {
            // Exceptions from the request, the observer or either callback end here; onResult runs
            // before the throwable is logged.
            onResult(false)
            Logger5.logThrowable(t)
        }
    }
}
