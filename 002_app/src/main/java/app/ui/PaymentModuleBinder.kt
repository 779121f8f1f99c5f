/*
 * Payment delegate that reads all its data through services looked up on the cell host. It is
 * enabled only when PaymentOrderSource returns non-empty shop orders for the bill. Installments
 * count as available only when the order map's flag is exactly true. Payment info comes from
 * ChunkSourceProvider. A missing service gives false or null, not an error.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

class PaymentModuleBinder(private val host: CellHost2) : BaseOspDelegate(), PaymentListener, PaymentHost {
    override fun isEnabled(data: BillInfoData): Boolean {
        val provider = host.getService(PaymentOrderSource::class.java)
        val orders = provider?.getShopOrders(data)
        return orders != null && orders.isNotEmpty()
    }

    override fun isInstallmentAvailable(): Boolean {
        val orderProvider = host.getService(PaymentOrderSource::class.java)
        val shopOrderState = orderProvider?.getOrderMap()
        return shopOrderState?.installmentAvailable == true
    }

    override fun createStateHolder(): ChunkSource = PaymentChunkSource()

    override fun getPaymentInfo(): PaymentInfo? {
        val provider = host.getService(ChunkSourceProvider::class.java)
        return provider?.getPaymentInfo()
    }
}
