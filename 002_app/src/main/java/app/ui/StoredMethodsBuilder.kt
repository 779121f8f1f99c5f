/*
 * Builds the payment-method section from the node's paymentMethodsData rather than from billInfo,
 * and may wrap the resulting FooterItem in a PaymentInfoListVO. Unlike the other builders, it
 * neither drops methods that PaymentMethodFilter hides nor reads flag A, so a pending flag on the
 * host stays in place.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import java.util.concurrent.CopyOnWriteArrayList

class StoredMethodsBuilder(key: String, tag: String) : ProviderBinding<BillInfoWrapper, PaymentMethodHost, FooterItem>(PaymentMethodHost::class.java, key, tag) {
    override fun createItems(context: OspVoCreationContext, node: BillInfoWrapper): List<FooterItem?>? {
        val data = node.paymentMethodsData
        val host = provider
        // node.billInfo may be null here; it is passed to the skip check as is, with no early
        // return.
        if (host?.shouldSkipRefresh(node.billInfo) == true) {
            return emptyList()
        }
        val googlePayData = host?.getPaymentState()?.allPaymentMethods
        val filteredMethods = GooglePayProcess.filterMethods(googlePayData)
        val flagB = host?.getFlagB()
        val paymentInfo = host?.getPaymentInfo()
        // Arguments left out take FooterItem's defaults.
        val footerItem = FooterItem(
            flagB,
            paymentInfo,
            CopyOnWriteArrayList(filteredMethods),
            data?.paymentMethods,
            data?.storedMethods,
            data?.methodsPhotos?.lightPhotos,
            data?.methodPhotosWithPmId,
            data?.paymentMethodsText,
            BillingAddressMapper.fromPaymentElements(host?.getPaymentInfo()?.paymentMethodInfo?.paymentElements),
            data?.recommendMethodShowCount,
            topMethod = data?.getTopMethod(),
            foldRecommendMethods = data?.isFoldRecommendPaymentMethods == true)

        footerItem.layoutConfig = context.layoutConfig
        val mergedDataNeedMerge = footerItem.mergedData

        // Several available methods with a recommend count above one are shown as a list item
        if (mergedDataNeedMerge == null && footerItem.availableMethods?.size?.let { it > 1 } == true && data?.recommendMethodShowCount?.let { it > 1 } == true) {
            // E.g. three available methods with a count of 2 take this branch; a null count or
            // mergedData already set keeps the plain item. The wrapper gets its own copy of the
            // layout config.
            return listOf(PaymentInfoListVO(footerItem, true).apply { layoutConfig = context.layoutConfig })
        }
        return listOf(footerItem)
    }
}
