/*
 * Builds a cart snapshot of shop sections from raw cart data. Each shop group becomes a section
 * and each item becomes a CartItemUi with formatted prices, a mapped status and a button kind.
 * Each section also gets a footer with a total and checkout buttons. Price text goes through
 * PriceFormatter with the shared RATE, and labels come from footerText. A null or group-less input
 * yields null; any other input yields a snapshot carrying the given meta.
 */
package app.ui

class ShopFooterBuilder : FooterBuilder {
    val itemTitles: ItemTitleSource = ItemTitleFormatter()
    val footerText: FooterText = DefaultFooterText()

    override fun build(cartData: CartData?, meta: FooterMeta): CartSnapshot? {
        val allShopGroups = cartData?.shopGroups.orEmpty()
        // Returns null only when there are no groups at all; if every group lacks items, the
        // result is a snapshot with an empty section list instead.
        if (allShopGroups.isEmpty()) {
            return null
        }
        // Groups without items are skipped only after the empty check above.
        val shopGroups = allShopGroups.filter { it.items.isNotEmpty() }
        val sections = shopGroups.map { shop ->
            val entries = shop.items.map { item ->
                val price = item.priceCents?.let { cents ->
                    val currency = PriceFormatter.normalizeCurrency(shop.currency)
                    val currentLabel = PriceFormatter.format(currency, cents, RATE)
                    // A compare-at amount that is missing, zero or negative gives no compare
                    // label.
                    val compareLabel = item.compareAtCents
                        ?.takeIf { it > 0L }
                        ?.let { PriceFormatter.format(currency, it, RATE) }
                    val discountInfo = DiscountCalculator.calculate(
                        compareLabel?.normalizedAmount,
                        currentLabel.normalizedAmount,
                        currency
                    )
                    // The compare price is shown only when the calculator found a discount amount,
                    // so a compare price without a discount is hidden.
                    PriceLabels(
                        price = currentLabel.displayText,
                        compareAt = if (discountInfo.discountAmount != null && compareLabel != null) compareLabel.displayText else null,
                        discount = discountInfo.discountText
                    )
                } ?: PriceLabels()
                val itemInfo = item.shopData?.products?.get(item.productId)
                val styleKey = item.productName
                val imageUrl = item.imageUrl
                val discount = price.discount
                val priceText = price.price
                val compare = price.compareAt
                val sellerName = shop.fallbackName
                val itemUrl = itemInfo?.url
                val note = item.note.orEmpty()
                val subtitle = itemTitles.title(item)
                val noticeText = itemInfo?.shippingStrategy?.takeIf { it.isNotBlank() }
                val quantityText = item.quantity.toString()
                val groupKey = shop.groupId
                val stableCartKey = item.skuCode
                val stableProductKey = item.productId
                val quantity = item.quantity
                // A discounted kind maps to the discounted button first, then to threshold if a
                // threshold is set, else to regular; NoneKind is always regular.
                val buttonKind = when (val info = item.kind) {
                    is DiscountedKind -> {
                        if (info.info.isDiscounted) {
                            ButtonKind.DiscountedPriceKind
                        } else if (info.info.threshold != null) {
                            ButtonKind.ThresholdPriceKind
                        } else {
                            ButtonKind.RegularPriceKind
                        }
                    }
                    NoneKind -> ButtonKind.RegularPriceKind
                }
                CartItemUi(
                    itemTitle = styleKey,
                    coverUrl = imageUrl,
                    skuTags = discount,
                    price = priceText,
                    originalPrice = compare,
                    sellerName = sellerName,
                    goUrl = itemUrl,
                    actTitle = note,
                    subColorTitle = subtitle,
                    shippingStrategy = noticeText,
                    count = quantityText,
                    // Status codes are matched after trimming and lowercasing.
                    status = when (item.statusCode?.trim()?.lowercase()) {
                        "unavailable", "invalid" ->
                            UnavailableStatus(item.statusDetail ?: "")
                        "out_of_stock", "inventory_insufficient" ->
                            OutOfStockStatus(item.statusDetail ?: "")
                        "sku_out_of_stock" ->
                            SkuOutOfStockStatus(item.statusDetail ?: "")
                        "limit_exceeded", "quantity_adjusted", "max_quantity", "content_max_quantity" ->
                            QuantityLimitedStatus(item.statusDetail ?: "")
                        else -> AvailableStatus
                    },
                    groupKey = groupKey,
                    stableCartKey = stableCartKey,
                    stableProductKey = stableProductKey,
                    numericQuantity = quantity,
                    buttonKind = buttonKind
                )
            }
            // Uses the first price entry labelled total, ignoring case, formatted in the shop
            // currency; with no such entry the footer total is an empty string.
            val pricePrefix = shop.priceEntries
                ?.takeIf { it.isNotEmpty() }
                ?.firstOrNull { it.label.equals("total", true) }
                ?.amount
                ?.let { total -> PriceFormatter.format(shop.currency, total, RATE).displayText }
                ?: ""
            val rawMerchantName = shop.shopName.orEmpty()
            // A blank shop name falls back to fallbackName for the labels; the section's shopName
            // below still takes the raw name.
            val merchantName = rawMerchantName.ifBlank { shop.fallbackName.orEmpty() }
            // Checkout is enabled if at least one item is available or only quantity-limited. For
            // example, a section whose items are all out of stock or unavailable gets every button
            // disabled.
            val hasSelectable = entries.any { status ->
                status.status is AvailableStatus || status.status is QuantityLimitedStatus
            }
            val checkoutButtons = shop.checkoutCtas.map { cta ->
                CheckoutButton(
                    label = if (cta.kind == "buy_now") {
                        // The buy-now label counts units across the group's items, e.g. quantities
                        // 2 and 3 give 5.
                        footerText.buyNowLabel(
                            shop.items.sumOf { item ->
                                item.quantity
                            }
                        )
                    } else {
                        footerText.ctaLabel(merchantName)
                    },
                    cta = cta,
                    enabled = hasSelectable
                )
            }
            // Logs once per built section.
            UcpLogger.log("page", "shop footer checkout ctas resolved, merchantName=$merchantName count=${checkoutButtons.size}")
            ShopSection(
                sectionId = shop.groupId,
                groupTabTitle = shop.groupTabTitle,
                shopName = shop.shopName.orEmpty(),
                title = shop.groupTitle,
                sectionTitle = footerText.sectionTitle(),
                items = entries,
                footer = ShopFooterUi(
                    payLabel = footerText.payLabel(merchantName),
                    totalLabel = footerText.totalLabel(),
                    totalPriceText = pricePrefix,
                    checkoutButtons = checkoutButtons
                )
            )
        }
        return CartSnapshot(sections = sections, meta = meta)
    }

    companion object {
        /**
         * Read once when the companion initializes and shared by every price format in this class.
         */
        @JvmField
        val RATE = PdpSkuSettings.defaultRate()
    }
}
