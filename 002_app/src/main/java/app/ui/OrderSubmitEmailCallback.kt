/*
 * Links email authorization on the order submit screen to the view model. Authorization data goes
 * to model.z83 as three separate values, and the visibility and requirement checks read a
 * PaymentOrderSource looked up through model.dF2 on each call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.EmailAuthorizationInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class OrderSubmitEmailCallback(val model: OrderSubmitAssemViewModel) : BaseOspDelegate(),
    EmailAuthorizationPaymentHost {
    /**
     * Passes isAuthorized, authType and toAuthorizedSellerIds in that order; the call's outcome is
     * not checked.
     */
    override fun setEmailAuthorization(data: EmailAuthorizationInfo) {
        model.z83(data.isAuthorized, data.authType, data.toAuthorizedSellerIds)
    }

    override fun getDiffState(): ChunkSource {
        return EmailDiffState()
    }

    /**
     * Visible only when the shop orders for data are non-null and non-empty. A missing source
     * yields null, which gives false.
     */
    override fun isVisible(data: BillInfoData): Boolean {
        val source = model.dF2(PaymentOrderSource::class.java)
        return source?.getShopOrders(data).isNullOrEmpty().not()
    }

    /**
     * shopOrderFlag must be exactly true; a null source, null state or null flag all give false.
     */
    override fun isEmailRequired(): Boolean {
        val source = model.dF2(PaymentOrderSource::class.java)
        val state = source?.getPaymentState()
        return state?.shopOrderFlag == true
    }

}
