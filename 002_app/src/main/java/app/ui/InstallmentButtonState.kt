/*
 * Exposes one installment entry, together with its parent payment button, through the ButtonParams
 * getters. Every value is read once into a val at construction, so the getters return that
 * snapshot. Equality, hashing and toString use only the two source objects.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.InstallmentButtonInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentPlaceOrderButtonInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlaceOrderButtonInfo

class InstallmentButtonState(
    val paymentButtonInfo: PaymentPlaceOrderButtonInfo,
    private val installmentInfo: InstallmentButtonInfo,
) : ButtonParams() {
    private val placeOrderButton: PlaceOrderButtonInfo? = installmentInfo.button
    /**
     * The installment's own payment method id wins; when it is null the parent's paymentMethodCode
     * is used.
     */
    private val paymentMethodId: String? = installmentInfo.paymentMethodId ?: paymentButtonInfo.paymentMethodCode
    private val token: String? = installmentInfo.token
    private val paymentPriceVersionId: String? = paymentButtonInfo.paymentPriceVersionId
    private val tenure: String? = installmentInfo.tenure
    private val installmentPlanId: String? = installmentInfo.installmentPlanId
    private val installmentOptionId: String? = installmentInfo.installmentOptionId
    /**
     * True if any of tenure, plan id or option id is non-empty; for example tenure "" with plan id
     * "p1" gives true, and all null or empty gives false.
     */
    private val hasInstallment: Boolean =
        tenure.isNullOrEmpty().not() ||
            installmentPlanId.isNullOrEmpty().not() ||
            installmentOptionId.isNullOrEmpty().not()

    /**
     * Compares the resolved id, so a value taken from the parent's code can also mark the button
     * as BNPL.
     */
    private val isBnpl: Boolean = paymentMethodId == "pm_pi_ins_pipobnpl_c_d"
    private val daInfo: String? = installmentInfo.daInfo

    override fun getPlaceOrderButton(): PlaceOrderButtonInfo? {
        return placeOrderButton
    }

    override fun getDaInfo(): String? = daInfo

    override fun isInstallment(): Boolean {
        return hasInstallment
    }

    override fun getInstallmentOptionId(): String? {
        return installmentOptionId
    }

    override fun getInstallmentPlanId(): String? {
        return installmentPlanId
    }

    override fun getPaymentMethodId(): String? {
        return paymentMethodId
    }

    override fun getPaymentPriceVersionId(): String? {
        return paymentPriceVersionId
    }

    override fun isBnpl(): Boolean {
        return isBnpl
    }

    override fun getTenure(): String? {
        return tenure
    }

    override fun getToken(): String? {
        return token
    }

    /**
     * Two states are equal when both source objects are equal; the derived fields come from them,
     * which keeps this in line with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallmentButtonState) return false

        if (paymentButtonInfo != other.paymentButtonInfo) return false
        if (installmentInfo != other.installmentInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentButtonInfo.hashCode()
        result = 31 * result + installmentInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Installment(parent=$paymentButtonInfo, info=$installmentInfo)"
    }
}
