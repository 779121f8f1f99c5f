/*
 * Turns subscription SKUs into display-ready plan items by merging each SKU's USD fallback prices
 * with store product data and two lookup maps keyed by PriceKey. buildPlans resolves a display
 * price, a list price and a currency through ordered fallbacks. It then uses normalizePrice to
 * reduce price strings to plain decimals, while withCurrencySymbol formats the USD fallbacks.
 */
package app.ui

import com.bytedance.android.livesdk.iap.AbsIapPricing
import com.bytedance.android.livesdk.iap.IapSubscriptionProduct
import com.ss.android.ugc.aweme.model.VipSubscriptionPurchaseOption

object ProductListBuilder {
    const val defaultValue: Int = 0

    /**
     * Returns "$" followed by the amount, so "9.99" becomes "$9.99". Null or empty input yields an
     * empty string, which buildPlans treats as missing.
     */
    fun String?.withCurrencySymbol(): String {
        val amount = this.orEmpty()
        return if (amount.isNotEmpty()) "$$amount" else ""
    }

    /**
     * Keeps only digits, commas and dots. A comma followed by exactly two digits is read as the
     * decimal mark, so "€1.234,56" becomes "1234.56". Otherwise commas are dropped as grouping, so
     * "$1,234.56" also becomes "1234.56". Null input, or nothing left, gives null.
     */
    fun String?.normalizePrice(): String? {
        this ?: return null
        val cleaned = this.replace(Regex("[^\\d,.]"), "")
        val normalized = if (cleaned.contains(Regex("\\d,\\d{2}(?!\\d)"))) {
            cleaned.replace(".", "").replace(",", ".")
        } else {
            cleaned.replace(",", "")
        }
        return normalized.ifEmpty { null }
    }

    fun buildPlans(
        skus: List<VipSubscriptionPurchaseOption>,
        pricesMap: Map<PriceKey, String>,
        currenciesMap: Map<PriceKey, String>,
        productsMap: Map<PriceKey, IapSubscriptionProduct>
    ): List<SubscriptionPlanItem> {
        val plans = mutableListOf<SubscriptionPlanItem>()
        for (sku in skus) {
            // SKUs without price info or without a product key are skipped, so the result can be
            // shorter than skus.
            val priceInfo = sku.price ?: continue
            val productId = PriceKeyMapper.toProductKey(priceInfo) ?: continue
            val product = productsMap[productId]
            val listPrice = if (product != null) {
                product.getDiscountPrice()?.takeIf { it.isNotEmpty() }
            } else {
                priceInfo.discountPriceInUsd.withCurrencySymbol().takeIf { it.isNotEmpty() }
            }
            // The price comes from the first non-empty source: the text of the picked pricing
            // phase, then pricesMap, then the USD price with a dollar sign. That last fallback can
            // still be empty.
            val price = if (product != null) {
                val pricingPhases = product.pricingPhases
                val pricePhase: AbsIapPricing? = pricingPhases?.let(ListUtils3::firstPricing)
                val priceText = pricePhase?.price
                if (pricingPhases != null && pricePhase != null && priceText != null && priceText.isNotEmpty()) {
                    priceText
                } else {
                    pricesMap[productId]?.takeIf { it.isNotEmpty() } ?: priceInfo.priceInUsd.withCurrencySymbol()
                }
            } else {
                priceInfo.priceInUsd.withCurrencySymbol()
            }
            val currency = if (product != null) {
                product.getCurrencyCode()?.takeIf { it.isNotEmpty() }
                    ?: currenciesMap[productId]?.takeIf { it.isNotEmpty() }
                    ?: priceInfo.localCurrencyCode
            } else {
                currenciesMap[productId]?.takeIf { it.isNotEmpty() } ?: priceInfo.localCurrencyCode
            }
            val currentPrice = price.normalizePrice()
            val nativeCurrentPrice = currentPrice ?: priceInfo.localPriceAmount
            // The original price is filled only when the SKU itself carries a discount amount. It
            // is cleared when it normalizes to the current price, so the crossed-out price never
            // repeats the current one.
            val originalPrice = if (priceInfo.localDiscountPriceAmount.isNotEmpty()) {
                val original = listPrice.normalizePrice()
                when {
                    original == null -> priceInfo.localDiscountPriceAmount
                    original == currentPrice -> ""
                    else -> original
                }
            } else {
                ""
            }
            val priceInfo1 = priceInfo.copy(
                localCurrencyCode = currency,
                localPriceAmount = nativeCurrentPrice,
                localDiscountPriceAmount = originalPrice
            )
            plans += SubscriptionPlanItem(
                sku.title,
                sku.desc,
                priceInfo1,
                price,
                if (priceInfo.localDiscountPriceAmount.isNotEmpty() && listPrice != null) listPrice else "",
                sku.discountPercentage,
                sku.isBest,
                sku.isAutoRenew,
                sku.cycleType
            )
        }
        return plans
    }
}
