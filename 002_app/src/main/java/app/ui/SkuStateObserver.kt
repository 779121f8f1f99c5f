/*
 * Turns page events for a cart SKU bottom sheet into view updates on the given fragment. onState
 * brackets handle in a trace section; handle switches the fragment's sections on for loading and
 * off for error and idle, and sends a loaded page to renderSuccess. On success, renderSuccess
 * first tries to map the SKU chosen in the cart arguments onto one of the page's variants, using
 * resolveOptions, findVariantByOptions, findVariantById and findVariantByText. If that match
 * differs from the page's own selection, it hands it to the PDP view model and stops without
 * rendering. Otherwise it binds images, prices, promotion, shipping, title, rating, badges,
 * options, cart feedback and a shop disclaimer in that order. It then calls
 * setSectionsVisible(false).
 */
package app.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.CartSkuBottomSheetFragment
import online.lihon.tiktok.R

/**
 * Keeps no state of its own between events: the preselection latch (isFeedbackShown), the view
 * references and the view models are all read from and written to the fragment.
 */
class SkuStateObserver(private val fragment: CartSkuBottomSheetFragment) {

    fun onState(state: PageEvent2) {
        // The same label is passed to begin and end so the two calls form one traced section
        // around handle.
        SectionTracer.begin("CartSkuBottomSheetFragment@2cc6.observeViewModel\$1\$1\$1\$1")
        handle(state)
        SectionTracer.end("CartSkuBottomSheetFragment@2cc6.observeViewModel\$1\$1\$1\$1")
    }

    private fun handle(state: PageEvent2) {
        when (state) {
            is PdpLoadingState -> {
                fragment.setSectionsVisible(true)
            }

            is PdpLoadSuccess -> {
                renderSuccess(state)
            }

            is PdpErrorState,
            PdpIdleState -> {
                fragment.setSectionsVisible(false)
            }
        }
    }

    private fun renderSuccess(state: PdpLoadSuccess) {
        val data = state.pageData
        // Applies the SKU selection passed in the cart arguments once; a dispatched selection skips the rendering below.
        run {
            // isFeedbackShown acts as a once-only latch for the preselection. Every path that
            // finishes the attempt sets it, so later success events skip straight to rendering.
            // The exceptions are a null pdpViewModel and a null identity, which leave it unset so
            // the next event tries again.
            if (fragment.isFeedbackShown) {
                return@run
            }
            val pdp = fragment.pdpViewModel
            if (pdp == null) {
                return@run
            }
            val sp = data.skuSelection
            if (sp == null) {
                fragment.isFeedbackShown = true
                return@run
            }
            var sr = fragment.getCartSkuArgs().currentSelectedOptions
            var su = fragment.getCartSkuArgs().currentSkuId
            var st = fragment.getCartSkuArgs().currentSkuText
            // With no options in the cart arguments, option matching is skipped and the id and
            // text lookups in the else branch decide the variant.
            val sa = if (!sr.isEmpty()) {
                resolveOptions(sp, sr)
            } else {
                null
            }
            val effectiveSkuId: SkuSelectionResult
            if (sa != null) {
                // Example: resolved options {Color=Red, Size=M} match a variant whose options
                // include color=red and size=m, compared case-insensitively, and that variant's id
                // wins. With no matching variant, the id from the arguments is used unless it is
                // null or blank, in which case skuId stays null.
                val v = findVariantByOptions(sp.variants, sa)
                val normalized = if (v != null) {
                    v.id
                } else {
                    null
                }
                val finalSkuId = if (normalized != null) {
                    normalized
                } else {
                    if (su == null || su.isBlank()) null else su
                }
                effectiveSkuId = SkuSelectionResult(sa, finalSkuId)
            } else {
                // The id lookup is tried before the text lookup. If neither finds a variant, the
                // latch is set and the preselection is given up.
                val byId = findVariantById(sp.variants, su)
                val byIdOrText = byId ?: findVariantByText(sp.variants, st)
                if (byIdOrText == null) {
                    fragment.isFeedbackShown = true
                    return@run
                }
                // The variant's options are copied into a new map, so later use of the selection
                // does not share the variant's own map.
                effectiveSkuId = SkuSelectionResult(LinkedHashMap(byIdOrText.options), byIdOrText.id)
            }
            val resolved = effectiveSkuId

            // resolveOptions never returns an empty map, so an empty selection here can only come
            // from a variant matched by id or text that has no options.
            if (resolved.selectedOptions.isEmpty()) {
                fragment.isFeedbackShown = true
                return@run
            }

            val params = sp.selectedSkuOptions
            val selectedVariantId = sp.selectedVariantId
            val skuSp = resolved.skuId
            // Ids are compared case-insensitively and without any part after "?". For example,
            // "sku1?src=a" and "SKU1" count as the same variant.
            if (selectedVariantId != null && skuSp?.let {
                    selectedVariantId.substringBefore("?").equals(it.substringBefore("?"), ignoreCase = true)
                } == true
            ) {
                // Every option the page already selected must appear in the resolved options,
                // compared case-insensitively. The size check then rules out extra resolved
                // options. Example: page {Color=red} against resolved {color=Red, size=M} matches
                // all pairs but sizes are 1 and 2, so the selection is still dispatched.
                val selectedMatches = params.all { (key, value) ->
                    resolved.selectedOptions.entries.any {
                        it.key.equals(key, ignoreCase = true) &&
                            it.value.equals(value, ignoreCase = true)
                    }
                }
                if (selectedMatches && params.size == resolved.selectedOptions.size) {
                    fragment.isFeedbackShown = true
                    return@run
                }
            }

            val identity = pdp.identity
            if (identity != null) {
                fragment.isFeedbackShown = true
                // The resolved selection goes to the view model as a user-initiated change with a
                // fresh copy of the options map.
                pdp.onSkuSelectionChanged(
                    SkuPayload(
                        productId = identity.uniqueId,
                        selectedOptions = LinkedHashMap(resolved.selectedOptions),
                        skuId = resolved.skuId,
                        userInitiated = true
                    )
                )
                // This return exits renderSuccess itself, not just the run block.
                return
            }
        }
        // Missing media is treated as an empty list, which leads to the single-image branch and
        // its placeholder.
        val urls = data.productMedia?.imageUrls ?: emptyList()
        val logger = UcpServiceRegistry.getLogger()
        logger.i("[cart_sku.ui] head images:" + urls.size)
        // Two or more images show the list and hide the single image view; zero or one image does
        // the reverse.
        if (urls.size > 1) {
            fragment.ivProductImage?.let { ViewProxy.setImageVisibility(8, it) }
            fragment.rvSkuList?.let { ViewProxy.setRecyclerVisibility(it, 0) }
            val sa = fragment.cartAdapter
            // Lists are compared by content, so an unchanged URL list skips the diff. The old list
            // is captured before replacement so the diff compares old against new.
            if (sa != null && sa.items != urls) {
                val oldList = sa.items
                sa.items = urls
                DiffCalculator.calculateDiff(SkuListDiffCallback(oldList, urls), true)
                    .dispatchUpdatesTo(sa)
            }
            fragment.rvSkuList?.scrollToPosition(0)
        } else {
            fragment.rvSkuList?.let { ViewProxy.setRecyclerVisibility(it, 8) }
            fragment.ivProductImage?.let { ViewProxy.setImageVisibility(0, it) }
            val firstUrl = urls.firstOrNull()
            val image = fragment.ivProductImage
            if (firstUrl != null) {
                if (image != null) {
                    // The tag remembers the loaded URL so the same image is not loaded again.
                    val tag = image.getTag(R.id.ucp_image_model_url)
                    // A missing tag, a non-string tag or a different URL triggers a load. Setting
                    // the tag before loading records the URL even while the load is in progress.
                    if ((tag as? String) != firstUrl) {
                        image.setBackgroundColor(0)
                        image.setTag(R.id.ucp_image_model_url, firstUrl)
                        UcpServiceRegistry.getImageLoader().loadImage(firstUrl, image, 0f, false, false, false, null)
                    }
                }
            } else if (image != null) {
                // Clearing the tag makes sure any URL that arrives later is loaded again, even if
                // it equals the one shown before the placeholder.
                image.setTag(R.id.ucp_image_model_url, null)
                image.applyPlaceholderStyle()
            }
        }
        val price = data.priceInfo
        val tvPrice = fragment.tvPrice
        val displayMode = if (price != null) {
            price.displayMode
        } else {
            null
        }
        // There are three cases: option unavailable shows a fixed message and hides the other
        // price views, a non-empty price is bound, and anything else hides the price. Each branch
        // yields price?.displayMode, so effectiveDisplayMode always equals displayMode.
        val effectiveDisplayMode = if (displayMode == DisplayMode.OPTION_UNAVAILABLE) {
            if (tvPrice != null) {
                tvPrice.setText(fragment.getString(2131824807))
                // Transparent is used when the theme attribute cannot be resolved.
                tvPrice.setTextColor(AttrResolver.resolveColor(R.attr.a2d, fragment.requireContext()) ?: Color.TRANSPARENT)
                tvPrice.setTuxFont(12)
                ViewProxy.setTuxTextVisibility(tvPrice, 0)
            }
            fragment.tvOriginalPrice?.let { ViewProxy.setTuxTextVisibility(it, 8) }
            fragment.tvDiscount?.let { ViewProxy.setTextVisibility(8, it) }
            if (price != null) {
                price.displayMode
            } else {
                null
            }
        } else if (price != null && price.price.length > 0) {
            val resolvedCurrency = price.currency
            // A missing currency falls back to "USD" for both the price and the original price.
            val currency = resolvedCurrency ?: "USD"
            if (tvPrice != null) {
                // The range form is used only when isRange() is true and both bounds are non-null;
                // otherwise the single price is bound.
                val rangeMin = if (price.isRange()) price.rangeMinPrice else null
                val rangeMax = price.rangeMaxPrice
                if (rangeMin != null && rangeMax != null) {
                    PriceTextBinder.bindRange(
                        tvPrice,
                        rangeMin,
                        rangeMax,
                        currency,
                        fragment.requireContext(),
                        102,
                        122,
                        42
                    )
                } else {
                    PriceTextBinder.bindPrice(
                        tvPrice,
                        price.price,
                        currency,
                        fragment.requireContext(),
                        1,
                        R.attr.a2a,
                        false,
                        102,
                        122,
                        42,
                        0.7f
                    )
                }
            }
            price.displayMode
        } else {
            tvPrice?.let { ViewProxy.setTuxTextVisibility(it, 8) }
            if (price != null) {
                price.displayMode
            } else {
                null
            }
        }
        val tvOriginalPrice = fragment.tvOriginalPrice
        // The original price is shown only outside the unavailable mode and when it is non-empty.
        if (effectiveDisplayMode != DisplayMode.OPTION_UNAVAILABLE && price != null && !price.originalPrice.isNullOrEmpty()) {
            val originalCurrency = price.currency
            if (tvOriginalPrice != null) {
                val anchor = price.originalPrice ?: ""
                val currencyFallback = originalCurrency ?: "USD"
                PriceTextBinder.bindOriginalPrice(
                    tvOriginalPrice,
                    anchor,
                    currencyFallback,
                    fragment.requireContext()
                )
            }
        } else {
            val originalText = tvOriginalPrice
            originalText?.let { ViewProxy.setTuxTextVisibility(it, 8) }
        }
        val tvDiscount = fragment.tvDiscount
        // && binds tighter than ||, so the discount is hidden when the mode is unavailable, when
        // price is missing, or when there is no discount rate.
        if (price != null && price.displayMode == DisplayMode.OPTION_UNAVAILABLE || price == null || price.discountRate == null) {
            tvDiscount?.let { ViewProxy.setTextVisibility(8, it) }
        } else {
            tvDiscount?.setText(price.discountRate)
            tvDiscount?.let { ViewProxy.setTextVisibility(0, it) }
        }
        // Promotion and shipping each control their own section. A non-null text shows the section
        // even when the text is empty.
        if (price != null && price.promotionText != null) {
            val promotionText = price.promotionText
            val tvPromotionView = fragment.tvPromotion
            tvPromotionView?.setText(promotionText)
            fragment.sectionOneView?.let { ViewProxy.setViewVisibility(0, it) }
        } else {
            fragment.sectionOneView?.let { ViewProxy.setViewVisibility(8, it) }
        }
        if (price != null && price.shippingStrategy != null) {
            val shippingStrategy = price.shippingStrategy
            val tvShippingView = fragment.tvShipping
            tvShippingView?.setText(shippingStrategy)
            fragment.sectionTwoView?.let { ViewProxy.setViewVisibility(0, it) }
        } else {
            fragment.sectionTwoView?.let { ViewProxy.setViewVisibility(8, it) }
        }
        val titleRating = data.titleRating
        val productTitle = if (titleRating != null) {
            titleRating.title
        } else {
            null
        }
        // A missing title becomes "", and the title view is hidden when the title is blank.
        val safeTitle = productTitle ?: ""
        val tvProductTitle = fragment.tvProductTitle
        tvProductTitle?.setText(safeTitle)
        fragment.tvProductTitle?.let { ViewProxy.setTextVisibility(if (safeTitle.isBlank()) 8 else 0, it) }
        val ratingText = if (titleRating != null) {
            titleRating.ratingText
        } else {
            null
        }
        // The rating shows only when all four conditions hold: title data exists, it is marked
        // visible, it has a numeric rating, and it has non-blank rating text.
        val hasRating = titleRating != null &&
            titleRating.ratingVisible &&
            titleRating.rating != null &&
            !ratingText.isNullOrBlank()
        val tvRatingText = fragment.tvRating
        tvRatingText?.let { ViewProxy.setTextVisibility(if (hasRating) 0 else 8, it) }
        val ratingView = fragment.ratingView
        if (ratingView != null) {
            val visibility = if (hasRating) 0 else 8
            // The old visibility is read before assigning the new one so the animator receives the
            // transition it should play.
            val oldVisibility = ratingView.visibility
            ratingView.visibility = visibility
            VisibilityAnimator.animate(oldVisibility, visibility, ratingView)
        }
        fragment.sectionThreeView?.let { ViewProxy.setViewVisibility(if (hasRating) 0 else 8, it) }
        val showReviewCount: Boolean
        if (hasRating) {
            val rating = if (titleRating != null) {
                titleRating.ratingText
            } else {
                null
            }
            val tvRatingView = fragment.tvRating
            tvRatingView?.setText(rating)
            val ratingView2 = fragment.ratingView
            if (ratingView2 != null) {
                val ratingValue = if (titleRating != null) {
                    titleRating.rating
                } else {
                    null
                }
                // The star view falls back to 0 when no numeric rating is present.
                ratingView2.setValue(ratingValue ?: 0f)
            }
            // The rating section gets no top margin when there is no title above it; otherwise it
            // uses the b6r dimension.
            val rating_spacing = if (safeTitle.isBlank()) {
                0
            } else {
                val resources = fragment.requireContext().resources
                resources.toPixelSize(R.dimen.b6r)
            }
            run {
                val child = fragment.sectionThreeView
                if (child != null) {
                    val layoutParams = child.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = rating_spacing
                        fragment.sectionThreeView?.let { ViewProxy.setLayoutParams(it, layoutParams) }
                    }
                }
            }
            // The review count can only show alongside a visible rating.
            showReviewCount = titleRating != null && titleRating.reviewCountVisible
        } else {
            showReviewCount = false
        }
        fragment.tvReviewCount?.let { ViewProxy.setTextVisibility(if (showReviewCount) 0 else 8, it) }
        // Example: review count text "1.2K" becomes "(1.2K)". When the count is hidden the text is
        // cleared to "".
        val reviewCountText = if (showReviewCount) {
            val s2 = "("
            val s3 = titleRating?.reviewCountText
            val s4 = ")"
            s2 + s3 + s4
        } else {
            ""
        }
        fragment.tvReviewCount?.setText(reviewCountText)
        // At most three badges are bound, by index 0 to 2, and any further entries are ignored.
        // Each badge view is shown only when its string exists and is non-empty.
        val badgesList = titleRating?.badges?.badges ?: emptyList()
        if (badgesList.isNotEmpty()) {
            fragment.badgesSection?.let { ViewProxy.setViewVisibility(0, it) }
            // The badge row drops its top margin only when neither a rating nor a title sits above
            // it.
            val topMarginPx = if (!hasRating && safeTitle.isBlank()) {
                0
            } else {
                fragment.requireContext()
                    .resources
                    .toPixelSize(R.dimen.b6r)
            }
            val layoutParams = fragment.badgesSection?.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = topMarginPx
                fragment.badgesSection?.let { ViewProxy.setLayoutParams(it, layoutParams) }
            }
            fragment.tvBadgeProfessional?.setText(badgesList.getOrNull(0) ?: "")
            fragment.tvBadgeProfessional?.let {
                ViewProxy.setTextVisibility(if (badgesList.getOrNull(0)?.isEmpty() == false) 0 else 8, it)
            }
            fragment.tvBadgeSecond?.setText(badgesList.getOrNull(1) ?: "")
            fragment.tvBadgeSecond?.let {
                ViewProxy.setTextVisibility(if (badgesList.getOrNull(1)?.isEmpty() == false) 0 else 8, it)
            }
            fragment.tvBadgeThird?.setText(badgesList.getOrNull(2) ?: "")
            fragment.tvBadgeThird?.let {
                ViewProxy.setTextVisibility(if (badgesList.getOrNull(2)?.isEmpty() == false) 0 else 8, it)
            }
        } else {
            fragment.badgesSection?.let { ViewProxy.setViewVisibility(8, it) }
        }
        // The options panel receives the page selection, which may be null.
        fragment.skuOptionsPanel?.bindSkuOptions(data.skuSelection)
        val selection = data.skuSelection
        val cartFeedback = fragment.pdpViewModel?.cartFeedback
        if (cartFeedback != null) {
            // The quantity from the on-screen input takes priority over the quantity in the cart
            // arguments.
            val quantity = fragment.quantityInput?.quantity ?: fragment.getCartSkuArgs().quantity
            val selectedVariantId = selection?.selectedVariantId
            val selectedSkuOptions = selection?.selectedSkuOptions ?: emptyMap()
            val skuOptionsList = selection?.skuOptions ?: emptyList()
            val list = ArrayList<String>(skuOptionsList.size)
            for (element in skuOptionsList) {
                list.add(element.type)
            }
            // Only option types are kept, and duplicate types collapse into one key.
            val availableSpecKeys = list.toSet()
            // With no selection, the item is treated as available.
            val isAvailable = if (selection != null) {
                selection.availableForSale
            } else {
                true
            }
            val mediaList = data.productMedia?.imageUrls
            val variantUrl = if (mediaList != null) {
                mediaList.firstOrNull()
            } else {
                null
            }
            val cartRequest = CartAddRequest(
                quantity = quantity,
                selectedVariantId = selectedVariantId,
                selectedSkuOptions = selectedSkuOptions,
                availableSpecKeys = availableSpecKeys,
                isAvailable = isAvailable,
                primaryImageUrl = variantUrl
            )
            val repo = cartFeedback
            val flow = repo.feedbackFlow
            val current = flow.value
            // The current feedback state is copied with the new request and passed with that
            // request. The result replaces the flow's value, so this recompute runs on every
            // success event.
            val newFeedback = repo.handleAddToCart(
                current.copy(request = cartRequest),
                cartRequest
            )
            flow.value = newFeedback
        }
        // Reads feedbackStateFlow, not the feedbackFlow written above, and falls back to
        // CartFeedback(0) when there is no view model or feedback holder.
        val feedback = fragment.pdpViewModel?.cartFeedback?.feedbackStateFlow?.value
            ?: CartFeedback(0)
        fragment.updateFeedbackBar(feedback)
        val pdpModel = fragment.pdpViewModel
        if (pdpModel != null) {
            val viewModel = pdpModel.passThrough
            // Falls back to the display domain, then to the shop name.
            val shopDomain = ShopSourceHelper.getShopDomain(viewModel)?.takeIf { it.isNotBlank() }
                ?: fragment.getCartSkuArgs().domainForDisplay
                ?: fragment.getCartSkuArgs().shopName
            // When the domain, the display domain and the shop name are all absent, the disclaimer
            // text is left as it was.
            if (shopDomain != null) {
                val rootView = fragment.getView()
                if (rootView != null) {
                    val tvDisclaimer = rootView.findViewById<TextView>(R.id.tvBottomDisclaimer)
                    if (tvDisclaimer != null) {
                        // The resource text has its "{domain}" placeholder removed and a space
                        // appended. The domain is appended after it as a separately colored span.
                        val prefix = fragment.getString(2131859964).replace("{domain}", "", false) + " "
                        val fragmentContext = fragment.getContext()
                        val prefixColor = if (fragmentContext != null) {
                            AttrResolver.resolveColor(R.attr.a2d, fragmentContext)
                        } else {
                            null
                        }
                        val context = fragment.getContext()
                        val domainColor = if (context != null) {
                            AttrResolver.resolveColor(R.attr.a2h, context)
                        } else {
                            null
                        }
                        val spannable = SpannableStringBuilder()
                        spannable.append(prefix)
                        if (prefixColor != null) {
                            // Each span is set inside runCatching, so a failure only loses that
                            // color and the text is still shown.
                            runCatching {
                                spannable.setSpan(
                                    ForegroundColorSpan(prefixColor),
                                    0,
                                    prefix.length,
                                    33
                                )
                            }
                        }
                        // The domain span starts where the prefix ends and runs to the end of the
                        // text.
                        val locationStart = spannable.length
                        spannable.append(shopDomain)
                        if (domainColor != null) {
                            runCatching {
                                spannable.setSpan(
                                    ForegroundColorSpan(domainColor),
                                    locationStart,
                                    spannable.length,
                                    33
                                )
                            }
                        }
                        tvDisclaimer.setText(spannable)
                    }
                }
            }
        }
        // This is the same call that error and idle states make, applied after every render that
        // was not cut short by a dispatched preselection.
        fragment.setSectionsVisible(false)
    }

    /**
     * Builds a map keyed by the page's option types from the raw selections. Keys are matched
     * through normalizeOption, and values by trimmed, case-insensitive comparison, returning the
     * page's spelling of the value. Example: page option Color with values Red and Blue, and raw
     * value " red ", gives {Color=Red}. Any page option without a usable match makes the whole
     * result null. Raw keys the page lacks are ignored.
     */
    private fun resolveOptions(
        selection: SkuSelection2,
        selectedRawOptions: Map<String, String>
    ): LinkedHashMap<String, String>? {
        if (selection.skuOptions.isEmpty() || selectedRawOptions.isEmpty()) {
            return null
        }
        // When two raw keys normalize to the same key, associateBy keeps the later entry.
        val selections = selectedRawOptions.entries.associateBy { SkuPayloadMatcher.normalizeOption(it.key) }
        val result = LinkedHashMap<String, String>()
        for (option in selection.skuOptions) {
            val selected = selections[SkuPayloadMatcher.normalizeOption(option.type)] ?: return null
            val selectedValue = selected.value?.trim()
            if (selectedValue.isNullOrEmpty()) {
                return null
            }
            val match = option.options.firstOrNull { it.value.trim().equals(selectedValue, true) }
                ?: return null
            val matchedValue = match.value ?: return null
            result.put(option.type, matchedValue)
        }
        return result
    }

    /**
     * An empty selection returns the first variant. Otherwise the first variant wins that contains
     * every selected pair case-insensitively, even if it has more options than were selected.
     */
    private fun findVariantByOptions(
        variants: List<SkuVariant>,
        selectedOptions: Map<String, String>
    ): SkuVariant? {
        if (selectedOptions.isEmpty()) {
            return variants.firstOrNull()
        }
        return variants.firstOrNull { variant ->
            selectedOptions.all { option ->
                variant.options.entries.any {
                    it.key.equals(option.key, true) &&
                        it.value.equals(option.value, true)
                }
            }
        }
    }

    /**
     * A null or blank id finds nothing. Otherwise the first variant matches whose id equals the
     * given one, either ignoring case and any "?" suffix or after normalizeSkuId on both sides.
     */
    private fun findVariantById(variants: List<SkuVariant>, currentSkuId: String?): SkuVariant? {
        if (currentSkuId != null && !currentSkuId.isBlank()) {
            return variants.firstOrNull { variant ->
                variant.id.substringBefore("?")
                    .equals(currentSkuId.substringBefore("?"), ignoreCase = true) ||
                    SkuPayloadMatcher.normalizeSkuId(variant.id)
                        .equals(SkuPayloadMatcher.normalizeSkuId(currentSkuId), ignoreCase = true)
            }
        }
        return null
    }

    /**
     * Normalizes the text and splits it on commas into tokens. A variant matches when each of its
     * normalized, non-blank option values is a token or appears anywhere in the whole text.
     * Variants without usable option values are skipped, and the first match in list order is
     * returned.
     */
    private fun findVariantByText(variants: List<SkuVariant>, currentSkuText: String?): SkuVariant? {
        val selected = currentSkuText?.let { SkuPayloadMatcher.normalizeSkuText(it) }
        if (selected.isNullOrBlank()) {
            return null
        }
        val tokens = selected.split(",").filter { it.isNotBlank() }
        for (variant in variants) {
            val options = variant.options.values
                .map { SkuPayloadMatcher.normalizeSkuText(it) }
                .filter { it.isNotBlank() }
            if (options.isEmpty()) {
                continue
            }
            if (options.all { tokens.contains(it) || selected.contains(it) }) {
                return variant
            }
        }
        return null
    }
}
