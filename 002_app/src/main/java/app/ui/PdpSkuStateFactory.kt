/*
 * Builds the product page SKU state from a product DTO and optional supplement data, and resolves
 * the image URLs for a chosen set of options. buildSkuState turns raw options into sorted option
 * values with availability flags and moves the color option to the front. It also converts
 * variants to PdpVariantState and fills price lookups by one of two paths chosen by skuVersion.
 * findFirstImageUrl and findImageUrls share one rule for matching selected options to a variant:
 * every selected name and label must appear in the variant, ignoring case. They then collect that
 * variant's images, and optionally product images, with duplicates removed.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto
import java.util.Locale

/**
 * Stateless, so any method can be called from any thread; every result is built only from its
 * arguments and the static helpers it calls.
 */
internal object PdpSkuStateFactory {
    /**
     * Returns null when the DTO has no options or an empty options list, before any variant or
     * price data is read.
     */
    fun buildSkuState(
        dto: UniversalProductDto,
        supplement: PdpSupplementData?,
        shippableOnly: Boolean,
        skuVersion: Int,
    ): PdpSkuState? {
        val rawOptions = dto.options ?: return null
        if (rawOptions.isEmpty()) return null
        // Only the first option named "color" or "colour", in any case, supplies swatch images.
        val colorOption =
            rawOptions.firstOrNull { opt ->
                opt.name.equals("color", ignoreCase = true) ||
                    opt.name.equals("colour", ignoreCase = true)
            }
        // Maps each color label to its normalized image URL, skipping null or blank labels and
        // blank images; a repeated label keeps the last image, and the map is empty without a
        // color option.
        val optionValueImageMap =
            colorOption?.let { color ->
                buildMap {
                    color.values.orEmpty().forEach { valueDto ->
                        val label = valueDto.label ?: return@forEach
                        if (label.isBlank()) return@forEach
                        val img = ImageUrls.normalize(valueDto.image)
                        if (!img.isNullOrBlank()) put(label, img)
                    }
                }
            }.orEmpty()

        val skuOptions =
            rawOptions.mapIndexed { index, opt ->
                val type = opt.name.orEmpty()
                val rawValues =
                    opt.values.orEmpty().mapNotNull { valueDto ->
                        val label = valueDto.label ?: return@mapNotNull null
                        // With shippableOnly both flags are forced to true; otherwise a missing
                        // flag also counts as true.
                        val available = if (shippableOnly) true else valueDto.available ?: true
                        val exists = if (shippableOnly) true else valueDto.exists ?: true
                        PdpSkuOptionValueState(
                            value = label,
                            availableForSale = available,
                            exists = exists,
                        )
                    }
                val presentValues = rawValues.map { it.value }

                val sortedValues =
                    when {
                        // Color values keep the order the server sent.
                        type.equals("color", ignoreCase = true) ||
                            type.equals("colour", ignoreCase = true) ->
                            presentValues

                        type.equals("size", ignoreCase = true) -> {
                            // Size labels are upper-cased with Locale.US so the result does not
                            // depend on the device locale, and the upper-cased text is what is
                            // shown, e.g. "m" becomes "M".
                            val normalized = presentValues.map { it.uppercase(Locale.US) }
                            val order = SizeOrder.ORDER.map { it.uppercase(Locale.US) }
                            // When every size is in SizeOrder.ORDER, values sort by their index
                            // there, with text as the tie-break.
                            if (normalized.all { it in order }) {
                                normalized
                                    .sortedWith(
                                        compareBy<String> { order.indexOf(it) }.then(
                                            compareBy { it },
                                        ),
                                    )
                            } else if (normalized.isNotEmpty() &&
                                normalized.all { value -> value.toIntOrNull() != null }
                            ) {
                                // Sizes outside the known order still sort numerically when possible.
                                normalized.sortedWith(
                                    compareBy<String> { it.toIntOrNull() ?: Int.MAX_VALUE }.then(
                                        compareBy { it },
                                    ),
                                )
                            } else {
                                // Mixed sizes that are neither all known nor all integers stay in
                                // server order, still upper-cased.
                                normalized
                            }
                        }

                        else -> {
                            // Values sort numerically only when all of them parse as Int, e.g.
                            // "10","8","12" becomes "8","10","12" instead of the text order
                            // "10","12","8".
                            if (presentValues.isNotEmpty() &&
                                presentValues.all { value -> value.toIntOrNull() != null }
                            ) {
                                presentValues.sortedWith(
                                    compareBy<String> { it.toIntOrNull() ?: Int.MAX_VALUE }.then(
                                        compareBy { it },
                                    ),
                                )
                            } else {
                                presentValues
                            }
                        }
                    }

                // Each sorted label is matched back to its state ignoring case; the match always
                // exists because the sorted list comes from presentValues, but two labels that
                // differ only in case both take the first one's flags.
                val sortedRawValues =
                    sortedValues.map { value ->
                        val s = rawValues.first { it.value.equals(value, ignoreCase = true) }
                        s.copy(
                            value = value,
                            availableForSale = s.availableForSale,
                            exists = s.exists,
                        )
                    }
                presentValues == sortedValues

                // Ids come from the option's position in the DTO, so after the color move below a
                // color option keeps its old id, e.g. "opt_2".
                SkuOption(
                    id = "opt_$index",
                    type = type,
                    values = sortedRawValues,
                )
            }.toMutableList()

        // Color option first (if present)
        val colorIndex =
            skuOptions.indexOfFirst {
                it.type.equals("color", ignoreCase = true) ||
                    it.type.equals("colour", ignoreCase = true)
            }
        // Skipped when color is already first (0) or absent (-1).
        if (colorIndex > 0) {
            val color = skuOptions.removeAt(colorIndex)
            skuOptions.add(0, color)
        }

        val variants =
            dto.variants.orEmpty().map { variantDto ->
                val optionMap =
                    variantDto.options.orEmpty().associate { option ->
                        (option.name ?: "") to (option.label ?: "")
                    }
                // A missing id becomes "" and missing availability counts as not for sale, unlike
                // option values, which default to available.
                PdpVariantState(
                    id = variantDto.id ?: "",
                    title = variantDto.title,
                    options = optionMap,
                    availableForSale = variantDto.availability?.available ?: false,
                    imageUrls =
                        variantDto.media.orEmpty().mapNotNull { media ->
                            val raw = media.url ?: return@mapNotNull null
                            // URLs that normalize to null are dropped.
                            ImageUrls.normalize(raw)
                        },
                    eligibleForNativeCheckout = variantDto.eligible?.nativeCheckout ?: false,
                )
            }

        // Versions other than SKU_VERSION_LEGACY and 2 read supplement prices; those two read list
        // prices from the DTO.
        val skuPriceLookup =
            if (skuVersion != SKU_VERSION_LEGACY && skuVersion != 2) {
                // Exact `variants[].id -> compareAtPrice.amount` from the supplement data, IDs not normalized.
                val variantsToCheck = supplement?.variants.orEmpty()
                buildMap {
                    variantsToCheck.forEach { v ->
                        val id = v.id ?: return@forEach
                        // A repeated supplement id keeps the later entry, and the value may be
                        // null when compareAtPrice is missing.
                        put(id, v.compareAtPrice?.amount)
                    }
                }
            } else {
                val currency = PdpSkuSettings.getCatalogCurrency()
                buildMap {
                    dto.variants
                        .orEmpty()
                        .forEach { v ->
                            val rawId = v.id ?: return@forEach
                            // The query part is dropped from the key, so "v1?x=1" is stored under
                            // "v1".
                            val baseId = rawId.substringBefore('?', missingDelimiterValue = rawId)
                            if (baseId.isBlank()) return@forEach
                            // Variants without a list price get no entry, not a null entry.
                            val listAmount = v.listPrice?.amount ?: return@forEach
                            // The stored value is the list amount divided by the catalog currency
                            // setting, as text.
                            put(baseId, (listAmount / currency).toString())
                        }
                }
            }

        val selectedVariantPriceLookup =
            dto.selected
                ?.let { selected ->
                    val productOptionsCount = dto.options?.size ?: 0
                    // No lookup unless the selection names exactly as many options as the product
                    // has.
                    if (selected.isEmpty() || selected.size != productOptionsCount) {
                        null
                    } else {
                        val targetVariant =
                            dto.variants
                                ?.firstOrNull { v ->
                                    val vOptions = v.options ?: return@firstOrNull false
                                    // A variant must have the same option count as the selection,
                                    // so a variant with extra options never matches.
                                    if (vOptions.size != selected.size) return@firstOrNull false
                                    selected.all { sel ->
                                        vOptions.any { opt ->
                                            opt.name.equals(sel.name, ignoreCase = true) &&
                                                opt.label.equals(sel.label, ignoreCase = true)
                                        }
                                    }
                                }
                        val targetVariantId = targetVariant?.id
                        // The price is the amount divided by 100.0 as text, e.g. 1999 gives
                        // "19.99".
                        val targetPrice =
                            targetVariant
                                ?.price
                                ?.amount
                                ?.let { (it / 100.0).toString() }
                        // No lookup when the match lacks an id or price, or when no variant
                        // matched.
                        if (targetVariantId.isNullOrEmpty() || targetPrice.isNullOrEmpty()) {
                            null
                        } else {
                            // Every built variant gets a key, with the price only on the target;
                            // since null ids became "", those variants share one "" key.
                            buildMap {
                                variants.forEach { variant ->
                                    val variantId = variant.id
                                    put(
                                        variantId,
                                        if (variantId == targetVariantId) targetPrice else null,
                                    )
                                }
                            }
                        }
                    }
                }.orEmpty()

        // Selected pairs missing a name or label are dropped, and a repeated name keeps its last
        // label.
        val selectedOptionLookup: Map<String, String> =
            dto.selected
                ?.mapNotNull { option ->
                    val name = option.name ?: return@mapNotNull null
                    val label = option.label ?: return@mapNotNull null
                    name to label
                }?.toMap()
                .orEmpty()

        val protocolType = supplement?.protocolType
        if (PdpProxyPolicy.isServerProxyRequired(protocolType)) {
            optionValueImageMap.isEmpty()
        }
        // Arguments are positional, so their order must match PdpSkuState's constructor; the last
        // boolean is true only when protocolType equals 1, and false when supplement is null.
        return PdpSkuState(
            skuOptions,
            variants,
            emptyMap(),
            selectedOptionLookup,
            false,
            optionValueImageMap,
            skuPriceLookup,
            null,
            false,
            true,
            selectedVariantPriceLookup,
            protocolType == 1,
            null,
        )
    }

    /**
     * Appends URLs to out in input order; seen holds dedup keys shared across calls, so a later
     * call skips images already added earlier.
     */
    fun addUniqueImageUrls(
        seen: LinkedHashSet<String>,
        out: MutableList<String>,
        rawUrls: List<String>,
    ) {
        rawUrls.forEach { raw ->
            val url = ImageUrls.normalize(raw) ?: return@forEach
            if (url.isBlank()) return@forEach
            // URLs without a dedup key are compared by their full text.
            val key = ImageUrls.dedupKey(url) ?: url
            if (seen.add(key)) out.add(url)
        }
    }

    /**
     * Returns null when no variant matches or the matching variant has no usable image.
     */
    fun findFirstImageUrl(
        dto: UniversalProductDto,
        selectedOptions: Map<String, String>,
    ): String? {
        val variants =
            dto.variants.orEmpty().map { variantDto ->
                val optionMap =
                    variantDto.options.orEmpty().associate { option ->
                        (option.name ?: "") to (option.label ?: "")
                    }
                // Built the same way as in buildSkuState, except eligibleForNativeCheckout keeps
                // its default.
                PdpVariantState(
                    id = variantDto.id ?: "",
                    title = variantDto.title,
                    options = optionMap,
                    availableForSale = variantDto.availability?.available ?: false,
                    imageUrls =
                        variantDto.media.orEmpty().mapNotNull { media ->
                            val raw = media.url ?: return@mapNotNull null
                            ImageUrls.normalize(raw)
                        },
                )
            }
        // Product images are excluded here, so only the matched variant's images count.
        return findImageUrls(
            includeProductImages = false,
            productImageUrls = emptyList(),
            variants = variants,
            selectedOptions = selectedOptions,
        ).firstOrNull()
    }

    fun findImageUrls(
        includeProductImages: Boolean,
        productImageUrls: List<String>,
        variants: List<PdpVariantState>,
        selectedOptions: Map<String, String>,
    ): List<String> {
        // Uses the same matching rule as PdpVariantState.match: an empty selection matches the
        // first variant, and a variant may hold options the selection does not name.
        val match =
            variants.firstOrNull { variant ->
                if (selectedOptions.isEmpty()) return@firstOrNull true
                selectedOptions.all { (type, label) ->
                    variant.options.any { (optType, optLabel) ->
                        optType.equals(type, ignoreCase = true) &&
                            optLabel.equals(label, ignoreCase = true)
                    }
                }
            }
        val out = ArrayList<String>()
        val seen = linkedSetOf<String>()
        // Variant images come first, so they win over product images that share a dedup key.
        addUniqueImageUrls(seen, out, match?.imageUrls.orEmpty())
        // With no matching variant, only product images are returned.
        addUniqueImageUrls(seen, out, productImageUrls)
        return out
    }

    /**
     * Together with version 2, selects the DTO list-price path in buildSkuState.
     */
    const val SKU_VERSION_LEGACY = 0
}
