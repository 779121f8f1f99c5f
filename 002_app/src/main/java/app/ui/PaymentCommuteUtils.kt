/*
 * Small payment helpers: a fixed table from CommuteType to a string commute code, a readiness
 * check on a PayPalConfig before binding, and a comparison of two payment methods by name.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

object PaymentCommuteUtils {
    val SCENE_ALIASES = mapOf(
        "sns" to 2,
        "bidding" to 3,
        "auction" to 4
    )

    /**
     * 转为存量的 commute code
     */
    fun CommuteType.toCommuteCode(): String = when (this) {
        // The codes are strings, and no type in this table maps to "5" or "18".
        CommuteType.APP -> "1"
        CommuteType.WAP -> "2"
        CommuteType.SDK -> "3"
        CommuteType.SECRET_FREE -> "4"
        CommuteType.APP_PUSH -> "6"
        CommuteType.WAP_TO_APP -> "7"
        CommuteType.WAP_FILTER_APP -> "8"
        CommuteType.SECRET_FREE_APP -> "9"
        CommuteType.WAP_BOLETO_PIX -> "10"
        CommuteType.BROWSER_TO_APP -> "11"
        CommuteType.APP_LINK -> "12"
        CommuteType.APP_DISPLAY_TIPS_IF_NOT_INSTALL -> "13"
        CommuteType.INTERNAL_NATIVE -> "14"
        CommuteType.SDK_WAP -> "15"
        CommuteType.APP_NO_FILTER -> "16"
        CommuteType.INAPP_BROWSER -> "17"
        CommuteType.INSTALLATION_CHECK_NO_FILTER -> "19"
        CommuteType.APP_NO_FILTER_V2 -> "20"
    }

    /**
     * Every field must pass isValid, except that a "membership" bindScene waives bindType and
     * agreement. With bindScene "sns", both are still required.
     */
    fun isBindReady(config: PayPalConfig): Boolean {
        return config.payerId.isValid() &&
            config.cardToken.isValid() &&
            (config.bindScene == "membership" ||
                config.bindType.isValid()) &&
            config.bankCode.isValid() &&
            config.bindScene.isValid() &&
            (config.bindScene == "membership" ||
                config.agreement.isValid())
    }

    /**
     * Two nulls count as the same method, and exactly one null does not. Otherwise only
     * paymentMethodName is compared, so two methods with equal names but different details count
     * as the same.
     */
    fun isSameMethod(oldMethod: PaymentMethod?, newMethod: PaymentMethod?): Boolean {
        if (newMethod == null) {
            return oldMethod == null
        }
        if (oldMethod == null) {
            return false
        }
        return oldMethod.paymentMethodName == newMethod.paymentMethodName
    }
}
