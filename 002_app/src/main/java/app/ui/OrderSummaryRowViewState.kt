/*
 * One order summary row; the aggregated discount row leaves type, raw amount and currency null.
 */
package app.ui

import java.io.Serializable
import java.math.BigDecimal

public data class CheckoutOrderSummaryRowViewState(
    val title: String,
    val amountText: String,
    val rowType: String?,
    val rawAmount: BigDecimal?,
    val currencyCode: String?,
    val isEmphasized: Boolean,
    val indentLevel: Int,
) : Serializable
