/*
 * Summary rows plus the amount of the row typed "total".
 */
package app.ui

import java.io.Serializable

public data class CheckoutSummaryViewState(
    val rows: List<CheckoutOrderSummaryRowViewState>,
    val totalAmount: CheckoutMoneyViewState,
) : Serializable
