/*
 * Derives the amount for the aggregated discount row from the session totals, as the gap between
 * the other rows and the order total.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession

internal object DiscountAmountCalculator {

    val discountTypes by lazy { DiscountAggregationHelper.config.value.discountTypes }

    val excludedTotalTypes = setOf("fulfillment", "shipping")

    // Sum of the non-negative amounts of all non-total rows minus the total amount; 0 without a total.
    fun computeDiscountAmount(session: CheckoutSession?): Int {
        val totals = session?.totals.orEmpty()
        // The total row is matched case-insensitively, and a missing total row or a null total
        // amount gives 0.
        val totalAmount = totals
            .firstOrNull { it.type.equals("total", ignoreCase = true) }
            ?.amount
            ?: return 0
        var aggregatedDiscount = 0
        totals
            .filter { !it.type.equals("total", ignoreCase = true) }
            .forEach { total ->
                aggregatedDiscount += (total.amount ?: 0).coerceAtLeast(0)
            }
        // The result can be zero or negative; the builder only adds a discount row when it is
        // positive.
        return (aggregatedDiscount - totalAmount)
    }
}
