/*
 * Turns one BillInfoWrapper into at most one FooterItem for the payment-method section, using both
 * the bill info carried by the node and the state exposed by the PaymentMethodHost provider. It
 * first picks which method lists to show and then asks the host whether to skip. Otherwise it
 * merges the host's current selection with the bill's photos, texts, counts and chunk flags into
 * the item. Missing bill info or a skip gives an empty result. getFlagA is read once per build,
 * and OrderPaymentController clears its pending flag on that read, so a later build sees null
 * unless updatePaymentMethods sets it again.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import java.util.concurrent.CopyOnWriteArrayList

class MethodsListBuilder(key: String, label: String) : ProviderBinding<BillInfoWrapper, PaymentMethodHost, BaseItem>(PaymentMethodHost::class.java, key, label) {
    override fun createItems(context: OspVoCreationContext, node: BillInfoWrapper): List<BaseItem> {
        val objects = ArrayList<BaseItem>()

        // provider may be null; every host-derived value below then becomes null through the safe
        // calls instead of failing.
        val host = provider
        val paymentState = host?.getPaymentState()
        val info = host?.getPaymentInfo()
        val billInfo = node.billInfo

        if (billInfo == null) {
            return emptyList()
        }

        val paymentMethods: List<PaymentMethod?>?
        val storedMethods: List<PaymentMethod?>?
        if (info?.showsSubMethods() == true) {
            val groupMethod = billInfo.paymentMethods?.getTopMethod()
            paymentMethods = groupMethod?.subMethods?.paymentMethods
            storedMethods = groupMethod?.subMethods?.storedMethods
        } else {
            paymentMethods = billInfo.paymentMethods?.paymentMethods
            storedMethods = billInfo.paymentMethods?.storedMethods
        }
        // The skip check follows list selection but comes before the FooterItem is created, so a
        // skipped build returns the still-empty objects list.
        if (host?.shouldSkipRefresh(billInfo) == true) {
            return objects
        }

        val googlePayData = paymentState?.allPaymentMethods
        val filteredMethods = GooglePayProcess.filterMethods(googlePayData)
        // Google Pay filtering runs on the host's current selection list, then methods
        // PaymentMethodFilter hides are dropped; a null from normalize becomes an empty list, so
        // the CopyOnWriteArrayList below always receives a collection.
        val allMethodsWithoutCOD = CollectionUtils5.normalize(filteredMethods.filterNot { method -> PaymentMethodFilter.shouldHide(method) }) ?: emptyList()

        val data = billInfo.paymentMethods
        val methodsPhotos = data?.methodsPhotos
        val lightPhotos = methodsPhotos?.lightPhotos
        val methodPhotosWithPmId = data?.methodPhotosWithPmId
        val paymentMethodsText = data?.paymentMethodsText
        val billingAddressData = BillingAddressMapper.fromPaymentElements(info?.paymentMethodInfo?.paymentElements)
        val recommendMethodShowCount = data?.recommendMethodShowCount
        val topMethod = data?.getTopMethod()
        // True for unchunked bills (isChunked null or false) and for the final chunk; e.g.
        // isChunked true with lastChunk null gives false.
        val isBillInfoLastChunk = (billInfo.isChunked != true) || (billInfo.isChunked == true && billInfo.lastChunk == true)
        val isOldFlavor = context.getVisibleType() == 1
        val isListFlavor = context.getVisibleType() == 2
        val foldRecommendListDefaultView = data?.isFoldRecommendPaymentMethods == true

        val footerItem = FooterItem(
            host?.getFlagB(),
            info,
            CopyOnWriteArrayList(allMethodsWithoutCOD),
            paymentMethods,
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

        // Any() is a new object each time and compares by identity, so this token differs from
        // every earlier one.
        if (host?.getFlagA() == true) {
            footerItem.updateToken = Any()
        }

        objects.add(footerItem)
        return objects
    }
}
