/*
 * Holds a billing-state element's state and payment-data provider as a cashier diff item, with
 * imeAction defaulting to 6.
 */
package app.ui

internal data class BillingStateElementPowerItem(
    override val basicInfo: ElementState2,
    override val dataProvider: () -> PaymentData3,
    val imeAction: Int = 6
) : CashierDiffItem(basicInfo, dataProvider) {
    override fun toString() =
        "CCDCBillingStateElementPowerItem(eleVO=$basicInfo, dataProvider=$dataProvider, imeAction=$imeAction)"
}
