/*
 * Wraps a card-number element's state and payment-data provider as a cashier diff item, with
 * imeAction defaulting to 5.
 */
package app.ui

internal data class CardNumberElementPowerItem(
    override val basicInfo: ElementState2,
    override val dataProvider: () -> PaymentData3,
    val imeAction: Int = 5
) : CashierDiffItem(basicInfo, dataProvider) {
    override fun toString() =
        "CCDCCardNumberElementPowerItem(eleVO=$basicInfo, dataProvider=$dataProvider, imeAction=$imeAction)"
}
