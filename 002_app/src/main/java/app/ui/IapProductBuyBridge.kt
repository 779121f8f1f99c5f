/*
 * Forwards an in-app product purchase to the wallet service's IAP view model and reports the
 * result to the caller as JSON. A negative LazyMode value makes the view model come from a shared
 * lazy reference. Otherwise the view model is created on the first getViewModel call and cached.
 * onSuccess and onFail answer only while the bridge is active, then finish it and destroy the view
 * model.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.model.IapProductBuyParam
import com.bytedance.android.live.wallet.model.IapProductBuyResult

import org.json.JSONObject

class IapProductBuyBridge : BaseBridgeMethod(), IapBuyListener {
    val mode: Int = LazyMode.value
    val lazyViewModel: LazyRef? = if (mode < 0) Lazies.create {
        ServiceRegistry.getService(IWalletService::class.java).getIapViewModel(IapResultCallback(null, this))
    } else null
    @JvmField
    var viewModel: IapViewModel? = null

    override fun dispatchParam(p0: Any?, p1: BridgeContext) {
        // The parameter must be an IapProductBuyParam, or the cast throws.
        val param = p0 as IapProductBuyParam
        getViewModel().sk2(p1.context, param)
    }

    fun getViewModel(): IapViewModel {
        if (mode < 0) {
            return lazyViewModel!!.value as IapViewModel
        }
        var current = viewModel
        if (current == null) {
            current = ServiceRegistry.getService(IWalletService::class.java).getIapViewModel(IapResultCallback(null, this))
            viewModel = current
        }
        return current
    }

    override fun onRelease() {
        getViewModel().onDestroy()
    }

    override fun onSuccess(p0: IapProductBuyResult) {
        val jSONObject = JSONObject()
        val jSONObject2 = JSONObject()
        jSONObject2.put("code", 0)
        // data is filled after being nested, which still works because the outer object holds a
        // reference to it; the reply is {code:0, data:{error_code, detail_code, error_msg}}.
        jSONObject2.put("data", jSONObject)
        jSONObject.put("error_code", p0.errorCode)
        jSONObject.put("detail_code", p0.detailCode)
        jSONObject.put("error_msg", p0.errorMsg)
        if (isActive()) {
            callback.onResult(jSONObject2)
            finish()
        }
        getViewModel().onDestroy()
    }

    override fun onError() {
    }

    override fun onFail(p0: IapProductBuyResult) {
        val jSONObject = JSONObject()
        val jSONObject2 = JSONObject()
        jSONObject2.put("code", 1)
        jSONObject2.put("data", jSONObject)
        // Missing purchase data or ids become empty strings.
        jSONObject.put("product_id", p0.data?.productId ?: "")
        jSONObject.put("order_id", p0.data?.orderId ?: "")
        if (isActive()) {
            callback.onResult(jSONObject2)
            finish()
        }
        getViewModel().onDestroy()
    }

    override fun onDismiss() {
    }
}
