/*
 * Parses the held JSON into a PaymentComponentResponse on first request and reuses the result
 * afterwards. A flag read once at construction chooses between a lazy holder and a plain cached
 * field.
 */
package app.ui

import com.google.gson.n_2
import com.ss.android.ugc.aweme.iap.component.api.PaymentComponentResponse

/**
 * 解析 JSON，并缓存 PaymentComponentResponse
 */
class PaymentComponentHolder(private val json: n_2) {

    private var response: PaymentComponentResponse? = null

    // 小于 0 时启用懒加载
    private val lazyFlag: Int = FeatureFlags52.value

    // 懒加载对象（仅在 lazyFlag 小于 0 时创建）
    private val lazyHolder: LazyValue<PaymentComponentResponse?>? =
        if (lazyFlag < 0) {
            LazyFactory.create { PaymentResponseParser.parse(json) }
        } else null

    fun getResponse() : PaymentComponentResponse? {
        if (lazyFlag < 0) {
            return lazyHolder?.value
        }

        // A null parse result is not stored, so the next call parses again.
        return response ?: run {
            PaymentResponseParser.parse(json).also { response = it }
        }
    }
}
