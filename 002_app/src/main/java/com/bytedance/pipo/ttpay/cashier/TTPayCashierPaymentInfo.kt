/*
 * Holds a cashier payment's reference, currency, amount and agreement id, each mapped through the
 * _02u2 annotation to its snake_case key, with value equality over all four fields.
 */
package com.bytedance.pipo.ttpay.cashier

import X._02u2

/**
 * All four fields are nullable strings, and the amount is kept as text rather than as a number.
 */
class TTPayCashierPaymentInfo(
    @_02u2("payment_reference")
    val paymentReference: String?,
    @_02u2("payment_currency")
    val paymentCurrency: String?,
    @_02u2("payment_amount")
    val paymentAmount: String?,
    @_02u2("agreement_id")
    val agreementId: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TTPayCashierPaymentInfo) return false

        if (paymentReference != other.paymentReference) return false
        if (paymentCurrency != other.paymentCurrency) return false
        if (paymentAmount != other.paymentAmount) return false
        if (agreementId != other.agreementId) return false

        return true
    }

    /**
     * Folds the four hashes in declaration order with factor 31, counting null as 0, so instances
     * that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = paymentReference?.hashCode() ?: 0
        result = 31 * result + (paymentCurrency?.hashCode() ?: 0)
        result = 31 * result + (paymentAmount?.hashCode() ?: 0)
        result = 31 * result + (agreementId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TTPayCashierPaymentInfo(paymentReference=$paymentReference, paymentCurrency=$paymentCurrency, paymentAmount=$paymentAmount, agreementId=$agreementId)"
}
