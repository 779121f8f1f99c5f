/*
 * Holds an optional payment button and its request type as a value, with equality and hashing over
 * both; a null button hashes as 0, so two sources with null buttons and the same type are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentPlaceOrderButton

class PaymentButtonSource(
    val button: PaymentPlaceOrderButton?,
    val type: ButtonRequestType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentButtonSource) return false

        if (button != other.button) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = button?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentButtonSource(button=$button, type=$type)"
    }
}
