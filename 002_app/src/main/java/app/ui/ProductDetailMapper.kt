/*
 * Turns one product-detail payload into a single CheckoutRequest for the product screen, together
 * with optional supplement data, reviews and recommendations. buildCheckoutRequest runs the steps
 * in order. It builds the shop header, picks an initial variant gallery through
 * buildVariantSelection, and chooses images from variant, supplement, storefront or catalog lists
 * by protocol type. It then derives the current and old prices and assembles the title,
 * description (with a size chart parsed from Markdown-like text), logistics, deals, reviews,
 * recommendations and bottom-bar theme. Raw amounts become display prices by dividing by
 * PriceUnit.getScale(). The object keeps no state, so each call depends only on its arguments and
 * the shared settings and scale.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.core.settings.UcpShopThemeConfigModel
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewsDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.VariantDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem
import java.math.BigDecimal
import kotlin.text.Regex

object ProductDetailMapper {

    /**
     * Reads the theme model stored under "ucp_shop_theme_config". The primary shape config is used
     * both as the settings default and when the lookup returns null. Only the button text type and
     * button color come from that model. Every other bar field is fixed: the bar is visible and
     * sticky, checkout and shop are hidden, the text is white and the bar starts collapsed.
     */
    fun getShopThemeState(): PdpBottomBarState {
        val defaultModel = ShopThemeHolder.getPrimaryShapeConfig()
        val themeModel = SettingsManager.getInstance()
            .getValue(UcpShopThemeConfigModel::class.java, defaultModel, "ucp_shop_theme_config", true)
            ?: defaultModel

        return PdpBottomBarState(
            isVisible = true,
            isCheckoutVisible = false,
            isShopVisible = false,
            localeCode = null,
            buttonTextType = themeModel.buttonTextType,
            buttonColor = themeModel.buttonColor,
            buttonTextColor = "#FFFFFF",
            sneakPeekText = null,
            isStickyVisible = true,
            expandedState = CollapsedState
        )
    }

    // Converts a raw amount into a display price; missing amounts count as 0.0
    val Number?.scaleByCurrency: Double
        get() {
            // Worked example: if the scale were 100, an amount of 1999 would display as 19.99.
            val scale = PriceUnit.getScale()
            if (this != null) {
                return this.toDouble() / scale
            }
            return 0.0
        }

    /**
     * Each raw URL is normalized, and any URL the normalizer rejects with null is dropped.
     * Duplicates are removed by canonical key, or by the URL itself when there is no key.
     * distinctBy keeps the first occurrence, so the original order survives.
     */
    fun getDistinctImageUrls(supplement: PdpSupplementData?): List<String> {
        val rawUrls = supplement?.productSpuImageList.orEmpty()
        return rawUrls.mapNotNull { ImageUrls.normalize(it) }.distinctBy { ImageUrls.canonicalKey(it) ?: it }
    }

    /**
     * Returns null when the variant, its list price or the amount is missing, unlike
     * scaleByCurrency, which yields 0.0. That is why callers add "?: 0.0".
     */
    fun getVariantListPrice(variant: VariantDto?): Double? {
        val scale = PriceUnit.getScale()
        return variant?.listPrice?.amount?.let { it / scale }
    }

    /**
     * Steps depend on earlier results. initialVariant must exist before media resolution, which
     * may replace it. priceMax may be overwritten by the anchor price before formatting. Only pdp
     * and variantId are required; every nullable input just removes or empties the sections that
     * depend on it.
     */
    fun buildCheckoutRequest(
        pdp: UniversalProductDto,
        initialPdp: UniversalProductDto?,
        productId: String?,
        supplement: PdpSupplementData?,
        ratings: ReviewsDto?,
        recommendations: List<UcpRecommendationItem>?,
        isBackGallery: Boolean,
        variantId: String,
        launchContext: Int
    ): CheckoutRequest {
        // 1. Prepare Media Candidates
        val distinctRaw = getDistinctImageUrls(supplement)

        // 2. Resolve Shop & Header
        val shopId = supplement?.shopId.orEmpty()
        val shopName = supplement?.shopName.orEmpty()
        var shopLogo = supplement?.shopLogoUrl.orEmpty()
        if (shopLogo.isNotEmpty() && shopLogo.startsWith("//")) shopLogo = "https:$shopLogo"
        // The header is built when either the name or the logo is non-blank, so shopId may still
        // be empty inside it.
        val shopHeader = if (shopName.isNotBlank() || shopLogo.isNotBlank()) {
            ShopHeader(shopId, shopName, shopLogo, true)
        } else null

        // 3. Resolve Variant & Initial Selection
        val selectedOptions = pdp.selected?.mapNotNull { opt ->
            val name = opt.name
            val label = opt.label
            // Options with a blank name or label are dropped. When names repeat, toMap keeps the
            // last label.
            if (name.isNullOrBlank() || label.isNullOrBlank()) null else name to label
        }?.toMap().orEmpty()
        // With no explicit variant id, a fingerprint is built from the selected options sorted by
        // name. For example, {Size=M, Color=Red} gives "Color=Red&Size=M", so input order does not
        // change the result.
        val finalVariantId = if (variantId.isBlank()) {
            selectedOptions.entries
                .sortedBy { it.key }
                .joinToString("&") { (key, value) -> "$key=$value" }
        } else variantId

        // Declared as var because the media resolution below may swap in a locked gallery.
        var initialVariant = buildVariantSelection(pdp, finalVariantId, selectedOptions)

        // 4. Media Resolution
        val storefrontImages = ProductMediaResolver.collectVariantImages(pdp)
        // Empty when no initial payload is given, which rules out the catalog-enriched path.
        val catalogImages = initialPdp?.let { ProductMediaResolver.collectVariantImages(it) }.orEmpty()

        val distinctSupplement = getDistinctImageUrls(supplement)

        val plarVariantGallery = supplement?.url?.let { urlString ->
            val variantKey = urlString.substringAfter("variant=", "").substringBefore('&')
            if (variantKey.isBlank()) emptyList()
            else {
                // A variant matches when its id, cut at the first '?', equals the key. Its media
                // URLs are normalized the same way as variant images in buildVariantSelection.
                pdp.variants.orEmpty()
                    .find { it.id?.substringBefore('?') == variantKey }
                    ?.media
                    ?.mapNotNull { media -> media.url?.let { ImageUrls.normalize(it) } }
                    .orEmpty()
            }
        }.orEmpty()

        // The initial variant's own images take priority; the URL-derived gallery is only a
        // fallback.
        val mediaCandidates = initialVariant.imageUrls.ifEmpty { plarVariantGallery }

        // This branch handles protocol type 1 opened from a recommendation child page. Candidates
        // are merged with storefront images if either list has entries, otherwise with catalog
        // images. Only when all three lists are empty is the decision left to the resolver.
        val (resolvedImages, rawScope) = if (supplement != null && supplement.protocolType == 1 && supplement.fromRecommendationChildPdp) {
            if (mediaCandidates.isNotEmpty() || storefrontImages.isNotEmpty()) {
                val combined = mutableListOf<String>().apply {
                    val seen = mutableSetOf<String>()
                    // Both appends share one seen set, and the candidates go first, so they lead
                    // the merged list.
                    PdpSkuStateFactory.appendDistinct(seen, this, mediaCandidates)
                    PdpSkuStateFactory.appendDistinct(seen, this, storefrontImages)
                }
                combined to MediaScope.STOREFRONT
            } else if (catalogImages.isNotEmpty()) {
                val combined = mutableListOf<String>().apply {
                    val seen = mutableSetOf<String>()
                    PdpSkuStateFactory.appendDistinct(seen, this, mediaCandidates)
                    PdpSkuStateFactory.appendDistinct(seen, this, catalogImages)
                }
                combined to MediaScope.CATALOG_ENRICHED
            } else {
                ProductMediaResolver.resolveImageSource(mediaCandidates, distinctSupplement, catalogImages)
            }
        } else if (ProtocolTypes.isStorefront(supplement?.protocolType)) {
            ProductMediaResolver.resolveImageSource(initialVariant.imageUrls, distinctSupplement, storefrontImages)
        } else {
            ProductMediaResolver.resolveImageSource(initialVariant.imageUrls, distinctSupplement, catalogImages)
        }

        // The joined form is built but not used
        resolvedImages.joinToString(" | ")

        // The initial media is replaced only when something was resolved and either the initial
        // state had no image or the lists differ. The replacement keeps the selection fingerprint,
        // records the scope and is locked. An empty result leaves the placeholder in place.
        if (resolvedImages.isNotEmpty() && (initialVariant.isFinalNoImage || resolvedImages != initialVariant.imageUrls)) {
            initialVariant = ProductMedia.create(
                resolvedImages,
                selectionFingerprint = initialVariant.selectionFingerprint,
                rawScope = rawScope,
                lockState = MediaLock.LOCKED
            )
        }

        // A missing max amount becomes 0.0 through scaleByCurrency.
        var priceMax = pdp.priceRange?.max?.amount.scaleByCurrency
        // The currency comes from the min price and defaults to "USD".
        val priceCurrency = pdp.priceRange?.min?.currency ?: "USD"

        // 5. Price Resolution
        // The variant whose options match every selected option, if all options are selected
        val selected = pdp.selected
        val optionCount = pdp.options?.size ?: 0
        // An anchor exists only when every option has a selection: the selection count equals a
        // non-zero option count.
        val anchor = if (selected != null && optionCount != 0 && selected.size == optionCount) {
            // Names and labels are compared ignoring case. For example, a selection Color=red,
            // Size=M matches a variant with options Color=Red and Size=m. The variant must also
            // have exactly the same number of options.
            pdp.variants?.firstOrNull { variant ->
                val options = variant.options
                options != null && options.size == optionCount && selected.all { wanted ->
                    options.any {
                        it.name.equals(wanted.name, ignoreCase = true) && it.label.equals(wanted.label, ignoreCase = true)
                    }
                }
            }
        } else null
        val anchorPrice = anchor?.price?.amount?.scaleByCurrency
        // Used only for the list-price fallback in the back-gallery branch.
        val fallbackVariant = anchor ?: pdp.variants?.firstOrNull()

        val isProtocolOne = supplement?.protocolType == 1
        // Launch contexts 0 and 2 take the old price from the variant list price; other contexts
        // use the supplement's compare-at prices.
        val usesListPrice = launchContext == 0 || launchContext == 2

        val dynamicRegular: Double
        var dynamicOld: Double
        val isPriceRange: Boolean

        // There are three pricing paths. The back gallery shows the full range. A matched anchor
        // shows one price. Otherwise the range is shown with no old price.
        if (isBackGallery) {
            dynamicRegular = pdp.priceRange?.min?.amount.scaleByCurrency
            isPriceRange = priceMax != dynamicRegular
            // An old price is looked up only when min equals max. With a real range it stays 0.0.
            dynamicOld = if (!isPriceRange) {
                if (isProtocolOne) {
                    pdp.priceRange?.maxOrigin?.amount.scaleByCurrency
                } else if (usesListPrice) {
                    getVariantListPrice(fallbackVariant) ?: 0.0
                } else {
                    // Compare-at amounts are parsed from text, entries that fail to parse are
                    // skipped, and the largest is taken. The result is 0.0 when none parse.
                    supplement?.variants
                        ?.mapNotNull { it.compareAtPrice?.amount?.toDoubleOrNull() }
                        ?.maxOrNull() ?: 0.0
                }
            } else 0.0
        } else if (anchor != null && anchorPrice != null) {
            dynamicRegular = anchorPrice
            // Setting max to the anchor price collapses the range, matching isPriceRange = false
            // below.
            priceMax = anchorPrice
            dynamicOld = if (isProtocolOne) {
                anchor.price?.originAmount.scaleByCurrency
            } else if (usesListPrice) {
                getVariantListPrice(anchor) ?: 0.0
            } else {
                // Uses the compare-at price of the supplement variant that matches the anchor id.
                supplement?.variants
                    ?.firstOrNull { it.match(anchor.id) }
                    ?.compareAtPrice?.amount?.toDoubleOrNull() ?: 0.0
            }
            isPriceRange = false
        } else {
            dynamicRegular = pdp.priceRange?.min?.amount.scaleByCurrency
            isPriceRange = priceMax != dynamicRegular
            dynamicOld = 0.0
        }
        // An original price at or below the current price is not shown
        if (dynamicOld <= dynamicRegular) dynamicOld = 0.0

        // A price range shows as "min - max", otherwise a single price is shown
        val priceStrForm = if (isPriceRange) {
            val currencyFormat = PriceFormatter.getCurrencyFormat(priceCurrency)
            val minText = PriceFormatter.formatAmount(dynamicRegular, priceCurrency)
            val maxText = PriceFormatter.formatAmount(priceMax, priceCurrency)
            // With a PREFIX symbol "$", no space, and texts "10.00" and "20.00", the result is
            // "$10.00 - 20.00"; the symbol appears once.
            val spacing = if (currencyFormat.hasSpace) " " else ""
            when (currencyFormat.symbolPosition) {
                SymbolPosition.PREFIX -> "${currencyFormat.symbol}$spacing$minText - $maxText"
                SymbolPosition.SUFFIX -> "$minText - $maxText$spacing${currencyFormat.symbol}"
            }
        } else {
            // BigDecimal.valueOf goes through the Double's string form, so 19.99 stays 19.99
            // rather than its binary expansion.
            PriceFormatter.formatPrice(BigDecimal.valueOf(dynamicRegular), priceCurrency)
        }
        // Ranges never get a sale or old price, because both discount fields are null.
        val discountResult = if (!isPriceRange) {
            DiscountCalculator.compute(dynamicOld, dynamicRegular, priceCurrency)
        } else {
            DiscountResult(null, null)
        }

        // Stays null when the calculator reports no sale price.
        val formattedPriceStr = discountResult.okPriceDisplay?.let { PriceFormatter.formatPrice(it, priceCurrency) }

        val formattedOldPriceStr = discountResult.oldPriceDisplay

        val currencyInfo = PriceFormatter.getCurrencyInfo(priceCurrency)
        // Min and max are set only for ranges, and the regular amount only for single prices, so
        // exactly one form is filled.
        val productPriceInfo = PriceInfo2(
            currentPriceDisplay = priceStrForm,
            okPriceDisplay = formattedPriceStr,
            salePriceCents = discountResult.okPriceDisplay?.toDouble(),
            oldPriceDisplay = formattedOldPriceStr,
            promotionText = supplement?.promotionText?.takeIf { ImageUrls.isValidText(it) },
            shippingStrategy = supplement?.shippingStrategy?.takeIf { ImageUrls.isValidText(it) },
            currency = priceCurrency,
            decimals = currencyInfo.decimals,
            showCurrencySymbol = currencyInfo.showSymbol,
            currencyLabel = currencyInfo.label,
            isPriceRange = isPriceRange,
            minAmountCents = if (isPriceRange) dynamicRegular else null,
            maxAmountCents = if (isPriceRange) priceMax else null,
            regularAmountCents = if (!isPriceRange) dynamicRegular else null,
            displayMode = DisplayMode.NORMAL
        )

        // The whole title-and-rating block is null when the product has no title.
        val productTitleRating = pdp.title?.let {
            val ratingStr = supplement?.review?.starStr
            val ratingValue = supplement?.review?.star

            // A null pair means no rating was parsed, which clears both hasRating and
            // showRatingRow.
            val ratingPair = ImageUrls.parseRating(ratingStr, ratingValue)
            val reviewsCount = supplement?.review?.reviewsCount

            // Valid selling points get a capitalized first character, for example "free gift"
            // becomes "Free gift". An empty result gives null rather than an empty Badges.
            val sellingPointsBadges = supplement?.sellingPoints?.filter { ImageUrls.isValidText(it) }?.map {
                if (it.isNotBlank()) {
                    it.replaceFirstChar { char -> char.titlecase() }
                } else {
                    it
                }
            }?.takeIf { it.isNotEmpty() }?.let { Badges(it) }

            // The rating row needs both a parsed rating and a review count above zero.
            TitleRating(
                title = it,
                rating = ratingPair?.rating,
                ratingStarPath = ratingPair?.ratingText,
                reviewsCount = reviewsCount,
                reviewsText = ImageUrls.formatReviewCount(reviewsCount),
                badges = sellingPointsBadges,
                hasRating = ratingPair != null,
                showRatingRow = ratingPair != null && reviewsCount != null && reviewsCount > 0
            )
        }

        // 7. Sku & Description
        val pdpSkuSelection = PdpSkuStateFactory.buildSkuState(pdp, supplement, isBackGallery, launchContext)
        val pdpDescState = run {
            // At most the first three valid highlights are kept, each given the same tick icon.
            val cdHighlights = supplement?.productHighLights?.filter { ImageUrls.isValidText(it) }?.let { hPoints ->
                hPoints.take(3).map { text ->
                    ProductHighlight(icon = "tickCircleFill", text = text)
                }
            }.orEmpty()
            // The supplement description wins; the product's HTML description is the fallback.
            // Both are trimmed before the validity check.
            val descText = supplement?.description?.trim()?.takeIf { ImageUrls.isValidText(it) } ?: pdp.description?.html?.trim()?.takeIf { ImageUrls.isValidText(it) }

            // Sections are added in a fixed order, description then size chart, and each one only
            // when it has content.
            val detailsSections = mutableListOf<ProductSection>().apply {
                // Description tab
                if (descText != null) {
                    add(
                        ProductSection(
                            id = "product_description",
                            title = ResourceHelper.getString(2131860068),
                            hasImageStack = true,
                            blocks = listOf(TextBlock("", descText))
                        )
                    )
                }

                // Size Chart tab (only when available)
                val sizeChartPayload = supplement?.sizeChart?.takeIf { ImageUrls.isValidText(it) }
                if (sizeChartPayload != null) {
                    // The size chart is parsed line by line. Pending paragraph text and list items
                    // are buffered, and a flush emits them as a block. A blank line closes both
                    // buffers.
                    val lines = sizeChartPayload.lines()
                    val blocks = mutableListOf<ContentBlock>()
                    val currentTextBuffer = mutableListOf<String>()
                    val currentListBuffer = mutableListOf<String>()

                    // Buffered lines are joined with newlines and trimmed. An empty paragraph
                    // emits nothing, but the buffer is cleared either way.
                    fun flushTextBlock() {
                        val paragraph = currentTextBuffer.joinToString("\n").trim()
                        if (paragraph.isNotEmpty()) {
                            blocks.add(TextBlock("", paragraph))
                        }
                        currentTextBuffer.clear()
                    }

                    fun flushListBlock() {
                        if (currentListBuffer.isNotEmpty()) {
                            // toList copies the items so clearing the buffer cannot change the
                            // emitted block.
                            blocks.add(ListBlock("", currentListBuffer.toList()))
                            currentListBuffer.clear()
                        }
                    }

                    var index = 0
                    while (index < lines.size) {
                        val trimmed = lines[index].trim()

                        if (trimmed.isEmpty()) {
                            flushTextBlock()
                            flushListBlock()
                            index++
                            continue
                        }

                        // Markdown table detection
                        if (index in lines.indices) {
                            val tableRows = mutableListOf<String>()
                            var tableIndex = index
                            // Collects the run of consecutive non-empty lines that both start and
                            // end with '|'.
                            while (tableIndex < lines.size) {
                                val currentLine = lines[tableIndex].trim()
                                if (currentLine.isNotEmpty() &&
                                    currentLine.startsWith("|") &&
                                    currentLine.endsWith("|")) {
                                    tableRows.add(currentLine)
                                    tableIndex++
                                } else {
                                    break
                                }
                            }
                            // Any parser exception is treated as "not a table". The line then
                            // falls through to the heading, list and text rules.
                            val parsedTable = try {
                                TableParser.parse(tableRows)
                            } catch (e: Exception) {
                                null
                            }
                            if (parsedTable != null) {
                                // The block records how many lines the table used, and index skips
                                // past all of them.
                                val tableBlock = TableBlock(parsedTable, tableIndex - index)
                                flushTextBlock()
                                flushListBlock()
                                blocks.add(TableSection(tableBlock.rows))
                                index += tableBlock.lineCount
                                continue
                            }
                        }

                        val headingText = when {
                            // A heading is a whole line wrapped in "**" with no inner "**".
                            // "**Fit**" gives "Fit", but "**a** and **b**" is rejected because the
                            // second "**" is not at the end.
                            trimmed.startsWith("**") && trimmed.endsWith("**") && trimmed.length > 4 && trimmed.indexOf("**", 2) == trimmed.length - 2 -> trimmed.substring(2, trimmed.length - 2)
                            else -> null
                        }

                        if (headingText != null) {
                            val cleanHeading = headingText.trim()
                            // A heading of only spaces, such as "** **", is not treated as a
                            // heading and continues to the list and text rules.
                            if (cleanHeading.isNotEmpty()) {
                                flushTextBlock()
                                flushListBlock()
                                // A "Size Chart" heading (any case) is dropped because the section
                                // already carries a title, but it still ends the pending paragraph
                                // and list.
                                if (!cleanHeading.equals("Size Chart", ignoreCase = true)) {
                                    blocks.add(HeadingBlock(cleanHeading))
                                }
                                index++
                                continue
                            }
                        }

                        // Lines starting with '-', '*' or '+' and then whitespace are bullets.
                        // Bold text like "**x**" does not match because no whitespace follows the
                        // first star.
                        val bulletItem = Regex("^(?:[-*+])\\s+(.+)").find(trimmed)
                        if (bulletItem != null) {
                            val itemText = bulletItem.groupValues[1].trim()
                            if (itemText.isNotEmpty()) {
                                flushTextBlock()
                                // Flushing the paragraph first keeps list items separate from the
                                // preceding text.
                                currentListBuffer.add(itemText)
                            } else {
                                flushListBlock()
                                currentTextBuffer.add(trimmed)
                            }
                            index++
                            continue
                        }

                        // Numbered items like "1. Step" yield "Step" and go into the same buffer
                        // as bullets, so a mixed run becomes one list block.
                        val orderedItem = Regex("^\\d+\\.\\s+(.+)").find(trimmed)
                        if (orderedItem != null) {
                            val itemText = orderedItem.groupValues[1].trim()
                            if (itemText.isNotEmpty()) {
                                flushTextBlock()
                                currentListBuffer.add(itemText)
                            } else {
                                flushListBlock()
                                currentTextBuffer.add(trimmed)
                            }
                            index++
                            continue
                        }

                        // A plain line ends any open list and joins the current paragraph.
                        flushListBlock()
                        currentTextBuffer.add(trimmed)
                        index++
                    }

                    // Final flushes emit whatever was still buffered after the last line.
                    flushTextBlock()
                    flushListBlock()

                    // A chart that produced no blocks adds no section.
                    if (blocks.isNotEmpty()) {
                        add(
                            ProductSection(
                                id = "size_chart",
                                title = ResourceHelper.getString(2131860071),
                                hasImageStack = true,
                                blocks = blocks
                            )
                        )
                    }
                }
            }

            // With no sections, the details sheet is hidden.
            val flattenedDetails = if (detailsSections.isNotEmpty()) {
                DetailsSectionsLayout(
                    sections = detailsSections
                )
            } else {
                HiddenSheetState
            }
            PdpDescriptionState(descText, cdHighlights, flattenedDetails)
        }

        // 8. Delivery & returns
        val pdpShipping = if (supplement != null) {
            val hasStrategy = ImageUrls.isValidText(supplement.shippingStrategy)
            val hasPolicy = ImageUrls.isValidText(supplement.shippingPolicyDetail)
            val hasArrivalDays = ImageUrls.isValidText(supplement.arrivalDaysDesc)
            val isFreeShipping = supplement.isFreeShipping == 1

            // The detailed policy is preferred over the shipping strategy.
            val policy = if (hasPolicy) supplement.shippingPolicyDetail else if (hasStrategy) supplement.shippingStrategy else null
            // A shipping section appears when shipping is free or some policy text exists. Its
            // title resource depends on the free-shipping flag.
            val shipping = if (isFreeShipping || policy != null) {
                ShippingSection(
                    title = ResourceHelper.getString(if (isFreeShipping) 2131860120 else 2131860121),
                    isFreeShipping = isFreeShipping,
                    estimatedArrival = if (hasArrivalDays) supplement.arrivalDaysDesc else null,
                    shippingStrategy = if (hasStrategy) supplement.shippingStrategy else null,
                    policyDetail = policy
                )
            } else null

            // At most three valid return requirements are kept.
            val refundRequirements = supplement.returnRequirement.orEmpty()
                .filter { ImageUrls.isValidText(it) }
                .take(3)
            val isFreeReturn = supplement.isFreeReturn == 1
            // Free returns always get a section, even with no requirements. Otherwise a section
            // needs at least one requirement.
            val returns = if (isFreeReturn) {
                ReturnSection(ResourceHelper.getString(2131860110), true, refundRequirements)
            } else if (refundRequirements.isNotEmpty()) {
                ReturnSection(ResourceHelper.getString(2131860109), false, refundRequirements)
            } else null

            if (shipping != null || returns != null) {
                LogisticsInfo(
                    title = if (shipping == null) ResourceHelper.getString(2131860097) else if (returns != null) ResourceHelper.getString(2131860098) else ResourceHelper.getString(2131860099),
                    shipping = shipping,
                    returns = returns
                )
            } else null
        } else null

        // 9. Deals
        val pdpDeals = supplement?.discounts
            ?.filter { ImageUrls.isValidText(it.summary) && ImageUrls.isValidText(it.title) }
            ?.mapIndexed { index, discount ->
                DealItem(
                    id = listOf(index.toString(), discount.code.orEmpty(), discount.title.orEmpty(), discount.summary.orEmpty(), discount.type?.toString().orEmpty()).joinToString("|"),
                    code = discount.code.orEmpty(),
                    title = discount.title.orEmpty(),
                    summary = discount.summary.orEmpty(),
                    type = discount.type,
                    isSelected = false,
                    isApplied = false
                )
            }?.takeIf { it.isNotEmpty() }?.let { DealsInfo(it) }

        // 10. Reviews & Recommendations
        val pdpReviews = ReviewSectionMapper.buildReviewSection(supplement, ratings)
        // A null list gives EmptyProductState. A list holding only the current product gives
        // DefaultHandler instead of loading items.
        val secState = if (recommendations == null) EmptyProductState else {
            val otherRecs = recommendations.filter { it.getProductId() != productId }
            if (otherRecs.isNotEmpty()) {
                Content2(RecommendationItemMapper.createLoadingItems(otherRecs))
            } else DefaultHandler
        }

        // 11. Shop Theme Header
        val themeState = getShopThemeState()

        return CheckoutRequest(
            productId = productId,
            imageUrls = distinctRaw,
            shopHeader = shopHeader,
            media = initialVariant,
            priceInfo = productPriceInfo,
            titleRating = productTitleRating,
            skuSelection = pdpSkuSelection,
            descriptionState = pdpDescState,
            logisticsInfo = pdpShipping,
            deals = pdpDeals,
            reviews = pdpReviews,
            preloadedRecommendations = secState,
            shopThemeState = themeState
        )
    }

    /**
     * A non-null selectedOptions map is used as given, even when empty. The product's own
     * selections are read only when the map is null, which never happens from
     * buildCheckoutRequest.
     */
    fun buildVariantSelection(
        product: UniversalProductDto,
        variantId: String,
        selectedOptions: Map<String, String>?
    ): ProductMedia {
        val initialOptions = selectedOptions
            ?: product.selected?.mapNotNull { option ->
                val name = option.name
                val value = option.label
                if (name.isNullOrBlank() || value.isNullOrBlank()) null else name to value
            }?.toMap().orEmpty()

        // Missing ids, names and labels become empty strings. A variant counts as available only
        // when availability is explicitly true.
        val commerceVariants = product.variants.orEmpty().map { variant ->
            PdpVariantState(
                variantId = variant.id.orEmpty(),
                variantOptionsDisplay = variant.title,
                selectedLabels = variant.options.orEmpty().associate { it.name.orEmpty() to it.label.orEmpty() },
                isAvailable = variant.availability?.available == true,
                imageUrls = variant.media?.mapNotNull { media -> media.url?.let { ImageUrls.normalize(it) } }.orEmpty()
            )
        }

        val imageUrls = ProductMediaResolver.filterVariantImages(commerceVariants, initialOptions)
        // With no images, a locked placeholder marked FINAL_NO_IMAGE is returned under the given
        // variant id. The caller may then replace it with resolved images.
        return if (imageUrls.isEmpty()) {
            ProductMedia(
                emptyList(),
                MediaScope.PLACEHOLDER_BAG,
                GalleryStatus.FINAL_NO_IMAGE,
                GalleryStyle.PLACEHOLDER,
                MediaLock.LOCKED,
                variantId,
                false
            )
        } else {
            ProductMedia.create(
                imageUrls,
                selectionFingerprint = variantId
            )
        }
    }
}
