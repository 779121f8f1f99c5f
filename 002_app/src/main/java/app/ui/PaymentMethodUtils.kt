/*
 * Extension helpers that decide how a payment method or its info is displayed. They compare the
 * method's interactionStyle with InstallmentStyle thresholds, check one specific method id and
 * read feature switches from PaymentSettings.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

object PaymentMethodUtils {
    const val DEFAULT_VALUE = 0

    fun PaymentMethod?.shouldShowFindSummary(): Boolean {
        return this != null && isFindSummarySupported() && isAtLeastPrepayStyle() && PaymentSettings.settings().enableFindSummary
    }

    /**
     * Returns null when the new container is on, when the info is null or invalid, or when another
     * method is selected; otherwise it returns a width such as 972 px on a 1080 px screen.
     */
    fun PaymentInfo?.installmentIconSize(): Int? {
        if (PaymentSettings.settings().enableNewContainer) return null
        if (this == null || !isValidMethod()) return null
        val pm = selectedPaymentMethod
        return if (pm?.id == "pm_pi_ins_pipobnpl_c_d") {
            // width = 90% of screen
            val iconWidth = (ScreenUtils.screenWidth() * 0.9f).toInt()
            iconWidth
        } else {
            null
        }
    }

    /**
     * False when interactionStyle is null; styles are compared by their type values, so any style
     * at or above the two-column threshold counts.
     */
    fun PaymentMethod.isTwoColumnStyle(): Boolean {
        val style = interactionStyle ?: return false
        return id == "pm_pi_ins_pipobnpl_c_d" &&
            style >= InstallmentStyle.HAVE_REMAINING_AMOUNT_HAVE_INSTALLMENT_PREPOSITION_TWOCOLUMNDISPLAYALLINSTALLMENTPLANS.type
    }

    fun PaymentMethod?.isAtLeastPrepayStyle(): Boolean {
        val style = this?.interactionStyle ?: return false
        return style >= InstallmentStyle.HAVE_REMAINING_AMOUNT_HAVE_INSTALLMENT_PREPOSITION.type
    }
}
