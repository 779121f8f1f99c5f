/*
 * Wraps one PaymentMethod as a value object. Equality and hashing depend only on that method, so
 * configs built from equal methods are interchangeable as keys.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

data class BindAndPaySubItemConfig(
    val paymentMethod: PaymentMethod
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is BindAndPaySubItemConfig) {
            if (paymentMethod != other.paymentMethod) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return paymentMethod.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BindAndPaySubItemConfig(")
        // The printed label differs from the property name paymentMethod.
        sb.append("bindPaymentMethod=")
        sb.append(paymentMethod)
        sb.append(')')
        return sb.toString()
    }
}
