/*
 * Wraps a general element's state and payment-data provider as a cashier diff item, and imeAction
 * must be supplied.
 */
package app.ui

internal data class NormalElementPowerItem(
    override val basicInfo: ElementState2,
    override val dataProvider: () -> PaymentData3,
    val imeAction: Int
) : CashierDiffItem(basicInfo, dataProvider) {
    override fun toString() =
        "CCDCNormalElementPowerItem(eleVO=$basicInfo, dataProvider=$dataProvider, imeAction=$imeAction)"
}
