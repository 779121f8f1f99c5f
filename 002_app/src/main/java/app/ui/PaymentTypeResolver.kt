/*
 * Picks the type of the first payment instrument flagged as selected and turns a missing or blank
 * type into null. The coordinator stores this as payment_type.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.ecp.model.ShopifyEcpCheckout

internal object PaymentTypeResolver {

    /**
     * 返回 [payload] 当前选中支付方式的 type，找不到或为空白时返回 null。
     */
    fun findSelectedPaymentType(payload: ShopifyEcpCheckout?): String? {
        val displayName = payload?.payment
            ?.instruments
            ?.firstOrNull { it.selected == true }
            ?.type
        return if (displayName.isNullOrBlank()) null else displayName
    }
}
