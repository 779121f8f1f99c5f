/*
 * Turns a checkout session and its checkout intent into the product cards, the deals box and the
 * order summary rows shown at checkout. Each intent item is matched to a session line item through
 * the injected lookup, and its price, shop name and options are formatted into a product entry.
 * The session totals then become summary rows, and negative rows may be folded into one discount
 * row. When the session lists no discount codes, a positive discount total decides the deals box.
 * All amounts share one normalized currency code taken from the session.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession

import java.math.BigDecimal

internal class CheckoutSummaryBuilder(private val lineItemResolver: CheckoutLineItemLookup) {

    fun buildViewState(session: CheckoutSession?, intent: CheckoutIntent): CheckoutProducts {
        // Null, blank or padded codes become one upper-case code, e.g. " eur " gives EUR and null
        // gives USD.
        val fallbackCurrency = normalizeCurrency(session?.currency)
        val intentCoupons = intent.items.orEmpty().flatMap { it.appliedCoupons.orEmpty() }
        // When two coupons share a code the later one wins, and a coupon without a title is shown
        // by its code.
        val couponTitlesByCode = intentCoupons.associate { coupon ->
            val code = coupon.code.orEmpty()
            code to (coupon.title ?: coupon.code.orEmpty())
        }

        val products = intent.items.orEmpty().mapIndexed { index, itemContext ->
            val selectedOptions = itemContext.selectedOptions?.entries
                ?.joinToString(", ") { (key, value) -> "$key: $value" }
                .orEmpty()
            val resolvedLineItem = lineItemResolver.resolve(itemContext, index, session)
            val sessionPriceInCents = resolvedLineItem?.item?.price
            val rawOriginalPriceFromSnapshot = itemContext.productSnapshot?.rawOriginalPrice
            val currencyCode = normalizeCurrency(session?.currency)
            // Without a resolved session price the price text is a dashed placeholder for the
            // currency, and no discount is shown.
            val priceDisplayState = if (sessionPriceInCents != null) {
                val formatResult = CurrencyFormatUtils.formatAmount(currencyCode, sessionPriceInCents, 100)
                // A strike-through original price is only considered when the snapshot gives a
                // positive original price.
                if (rawOriginalPriceFromSnapshot != null && rawOriginalPriceFromSnapshot > 0.0) {
                    val discount = PriceDiscountCalculator.calculate(
                        BigDecimal(rawOriginalPriceFromSnapshot.toString()),
                        formatResult.normalizedAmount,
                        currencyCode,
                    )
                    CheckoutProductPriceDisplayState(
                        currentPriceText = formatResult.displayText,
                        originalPriceText = discount.originalAmount?.let {
                            // Formatted with divisor 1, unlike the session price, which is passed
                            // with divisor 100.
                            CurrencyFormatUtils.formatAmount(currencyCode, it, 1).displayText
                        },
                        discountText = discount.discountText,
                    )
                } else {
                    CheckoutProductPriceDisplayState(formatResult.displayText, null, null)
                }
            } else {
                CheckoutProductPriceDisplayState(DashFormatter.wrapWithDashes(currencyCode), null, null)
            }
            // Quantity prefers the resolved line item, then the intent item, then 0.
            val quantity = resolvedLineItem?.quantity ?: itemContext.quantity ?: 0
            // Diagnostic description of the resolved prices; the result is not used.
            buildString {
                append("product[").append(index).append("]: ")
                append("sessionPriceInCents=")
                append(resolvedLineItem?.item?.price)
                append(", ")
                append("rawOriginalPrice=")
                append(itemContext.productSnapshot?.rawOriginalPrice)
                append(", ")
                append("currentPriceText=")
                append(priceDisplayState.currentPriceText)
                append(", ")
                append("originalPriceText=")
                append(priceDisplayState.originalPriceText)
                append(", ")
                append("discountText=")
                append(priceDisplayState.discountText)
            }

            val shopName = intent.passThrough?.get("external_shop_name")
            val snapshotShopName = itemContext.productSnapshot?.shopName
            // Shop name priority is a non-blank snapshot name, then the pass-through external shop
            // name, then a fixed fallback store name.
            val resolvedShopName = if (itemContext.productSnapshot != null && !snapshotShopName.isNullOrBlank()) {
                snapshotShopName
            } else if (!shopName.isNullOrBlank()) {
                shopName
            } else {
                "Shopify Store"
            }

            CheckoutProduct(
                shopName = resolvedShopName,
                shopLogoText = buildString {
                    // The domain placeholder is removed and a trailing space ensured, so the shop
                    // name never runs into the label.
                    append(resolveString(R.string.remote_cart_shop_shipping_label).replace("{domain}", "").let {
                        if (it.endsWith(" ")) it else "$it "
                    })
                    append(resolvedShopName)
                },
                imageUrl = itemContext.productSnapshot?.imageUrl.orEmpty(),
                title = itemContext.productSnapshot?.title.orEmpty(),
                optionText = selectedOptions,
                currentPriceText = priceDisplayState.currentPriceText,
                originalPriceText = priceDisplayState.originalPriceText,
                discountText = priceDisplayState.discountText,
                quantity = quantity,
            )
        }

        // The summary uses the fallback currency, and its discount flag decides the deals box
        // below.
        val (summary, hasDiscountTotal) = buildSummaryViewState(session, fallbackCurrency)

        val discountCodes = session?.discounts?.codes.orEmpty()
        // Listed discount codes win, each shown by its coupon title when the intent has one.
        // Otherwise a positive discount total yields one automatic-discount entry, and with
        // neither there is no deals box.
        val deals = when {
            discountCodes.isNotEmpty() -> CheckoutDeals(
                title = resolveString(R.string.remote_cart_deal_title),
                subtitle = formatQuantity(discountCodes.size),
                entries = discountCodes.map { couponTitlesByCode[it] ?: it },
            )

            hasDiscountTotal -> CheckoutDeals(
                title = resolveString(R.string.remote_cart_deal_title),
                subtitle = formatQuantity(1),
                entries = listOf(resolveString(R.string.remote_cart_deal_auto_discount)),
            )

            else -> null
        }

        return CheckoutProducts(
            products = products,
            deals = deals,
            summary = summary,
        )
    }

    private fun buildSummaryViewState(
        session: CheckoutSession?,
        currencyCode: String,
    ): Pair<CheckoutSummaryViewState?, Boolean> {
        // Stays zero when no row has type exactly "total"; with several such rows the last one
        // wins.
        var totalAmount: BigDecimal? = BigDecimal.ZERO
        var hasDiscountTotal = false
        val rows = session?.totals?.map { total ->
            val formatResult = CurrencyFormatUtils.formatAmount(currencyCode, total.amount ?: 0, 100)
            if (total.type == "total") {
                totalAmount = formatResult.normalizedAmount
            }
            // Only a positive amount on a configured discount type sets the flag.
            if (total.type in DiscountAggregationHelper.config.value.discountTypes) {
                val amount = total.amount
                if (amount != null && amount > 0) {
                    hasDiscountTotal = true
                }
            }
            CheckoutOrderSummaryRowViewState(
                title = total.displayText ?: total.type ?: resolveString(R.string.remote_cart_summary_total),
                amountText = formatResult.displayText,
                rowType = total.type,
                rawAmount = formatResult.normalizedAmount,
                currencyCode = currencyCode,
                isEmphasized = total.type == "total",
                indentLevel = 0,
            )
        }.orEmpty()

        // Replace negative rows by one discount row: sum of the non-total amounts minus the total
        val finalRows = if (DiscountAggregationHelper.config.value.enable) {
            // E.g. subtotal 5000, shipping 500, discount -1000 and total 4500 give 5500 - 4500 =
            // 1000, so the -1000 row is dropped and a 1000 discount row goes before the total.
            val discountAmount = DiscountAmountCalculator.computeDiscountAmount(session)

            if (discountAmount > 0) {
                // This row has no type, amount or currency, so it is never taken for a total row
                // or a negative row.
                val discountRow = CheckoutOrderSummaryRowViewState(
                    title = resolveString(R.string.remote_cart_discount),
                    amountText = CurrencyFormatUtils.formatAmount(currencyCode, -discountAmount, 100).displayText,
                    rowType = null,
                    rawAmount = null,
                    currencyCode = null,
                    isEmphasized = false,
                    indentLevel = 0,
                )
                // Rows with unknown amounts are kept; only strictly negative rows are removed,
                // since the single discount row replaces them.
                val nonNegativeRows = rows.filter { it.rawAmount == null || it.rawAmount.signum() >= 0 }
                // Find position of total row (first row with type == total)
                val totalRowIndex = nonNegativeRows.indexOfFirst { it.rowType == "total" }
                if (totalRowIndex != -1) {
                    // Insert discount row before total row
                    buildList {
                        addAll(nonNegativeRows.subList(0, totalRowIndex))
                        add(discountRow)
                        addAll(nonNegativeRows.subList(totalRowIndex, nonNegativeRows.size))
                    }
                } else {
                    // If no total row, insert discount at beginning
                    buildList {
                        add(discountRow)
                        addAll(nonNegativeRows)
                    }
                }
            } else {
                rows
            }
        } else {
            rows
        }

        // No rows, e.g. a null session or no totals, means no summary, yet the discount flag is
        // still returned.
        return (if (finalRows.isEmpty()) {
            null
        } else {
            CheckoutSummaryViewState(
                rows = finalRows,
                totalAmount = CheckoutMoneyViewState(
                    amount = totalAmount,
                    currencyCode = currencyCode,
                ),
            )
        }) to hasDiscountTotal
    }

    companion object {

        private fun normalizeCurrency(currency: String?): String {
            return currency?.trim()?.uppercase().orEmpty().ifEmpty { "USD" }
        }
    }
}
