/*
 * Analytics fields that PaymentAnalytics.buildClickContext fills for one payment click.
 */
package app.ui

data class ClickContext(
    val selectedPayMethod: String,
    val selectedSkuType: String,
    val paymentCurrency: String,
    val paymentAmount: Double,
    val hasQcpxCoupon: Boolean,
    val qcpxDiscountRate: String?,
)
