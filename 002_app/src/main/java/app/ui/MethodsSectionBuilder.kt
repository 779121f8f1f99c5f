/*
 * Builds the payment-method section as a single FooterItem, with the same list selection,
 * filtering and chunk logic as MethodsListBuilder. It differs in three ways: it checks for missing
 * bill info before touching the host, it copies the context's layoutConfig onto the item, and it
 * returns a one-element list. The host is consulted in a fixed order: payment info, the skip
 * check, the selection state, flag B, then flag A. Flag A is read last, and on
 * OrderPaymentController that read clears the pending flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import java.util.concurrent.CopyOnWriteArrayList

class MethodsSectionBuilder(key: String, tag: String) : ProviderBinding<BillInfoWrapper, PaymentMethodHost, FooterItem>(PaymentMethodHost::class.java, key, tag) {
    override fun createItems(context: OspVoCreationContext, node: BillInfoWrapper): List<FooterItem?>? {
        val billInfo = node.billInfo
        // Returning before the host is read means that missing bill info neither queries the skip
        // policy nor consumes flag A.
        if (billInfo == null) {
            return emptyList()
        }
        val host = provider
        val paymentInfo = host?.getPaymentInfo()
        val allMethods: List<PaymentMethod?>?
        val storedMethods: List<PaymentMethod?>?
        if (paymentInfo?.showsSubMethods() == true) {
            val groupMethod = billInfo.paymentMethods?.getTopMethod()
            allMethods = groupMethod?.subMethods?.paymentMethods
            storedMethods = groupMethod?.subMethods?.storedMethods
        } else {
            allMethods = billInfo.paymentMethods?.paymentMethods
            storedMethods = billInfo.paymentMethods?.storedMethods
        }
        if (host?.shouldSkipRefresh(billInfo) == true) {
            return emptyList()
        }
        val googlePayData = host?.getPaymentState()?.allPaymentMethods
        val filteredMethods = GooglePayProcess.filterMethods(googlePayData)
        // Hidden methods are removed after Google Pay filtering; the elvis turns a null normalized
        // result into an empty list.
        val allMethodsWithoutCOD = CollectionUtils5.normalize(filteredMethods.filterNot { method -> PaymentMethodFilter.shouldHide(method) }) ?: emptyList()

        val paymentMethodsData = billInfo.paymentMethods
        val methodsPhotos = paymentMethodsData?.methodsPhotos
        val lightPhotos = methodsPhotos?.lightPhotos
        val methodPhotosWithPmId = paymentMethodsData?.methodPhotosWithPmId
        val paymentMethodsText = paymentMethodsData?.paymentMethodsText
        val billingAddressData = BillingAddressMapper.fromPaymentElements(paymentInfo?.paymentMethodInfo?.paymentElements)
        val recommendMethodShowCount = paymentMethodsData?.recommendMethodShowCount
        val topMethod = paymentMethodsData?.getTopMethod()
        // Example: isChunked false gives true whatever lastChunk holds, while isChunked true gives
        // true only when lastChunk is true.
        val isBillInfoLastChunk = (billInfo.isChunked != true) || (billInfo.isChunked == true && billInfo.lastChunk == true)
        // At most one of the two flavor flags can be true, since both compare the same visible
        // type against different values.
        val isOldFlavor = context.getVisibleType() == 1
        val isListFlavor = context.getVisibleType() == 2
        val foldRecommendListDefaultView = paymentMethodsData?.isFoldRecommendPaymentMethods == true
        val footerItem = FooterItem(
            host?.getFlagB(),
            paymentInfo,
            CopyOnWriteArrayList(allMethodsWithoutCOD),
            allMethods,
            storedMethods,
            lightPhotos,
            methodPhotosWithPmId,
            paymentMethodsText,
            billingAddressData,
            recommendMethodShowCount,
            isListFlavor,
            isOldFlavor,
            topMethod,
            isBillInfoLastChunk,
            foldRecommendListDefaultView)

        // This builder and StoredMethodsBuilder assign the layout config to the item;
        // MethodsListBuilder does not assign it.
        footerItem.layoutConfig = context.layoutConfig

        if (host != null && host.getFlagA() == true) {
            footerItem.updateToken = Any()
        }

        return listOf(footerItem)
    }
}
