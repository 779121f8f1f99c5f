/*
 * Binds a loaded product page to the views of the SKU bottom sheet. render only acts on a
 * PdpLoadSuccess event and walks its pageData in a fixed order: header images, then price,
 * discount, promotion and shipping, then title, rating and badges, then SKU options and the
 * buy-now bar, then fragment-side reporting and refresh, and last the shop-domain disclaimer.
 * Views are read through nullable fragment properties or findViewById, so a missing view only
 * skips its own step. The pass is wrapped in a TraceLogger begin/end pair with one label, and any
 * other event produces only that pair.
 */
package app.ui

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.sku.SkuBottomSheetFragment

/**
 * Keeps no state of its own, so each render call rebinds everything from the event, and the result
 * never depends on earlier calls except through view tags and adapter contents.
 */
class SkuPageRenderer(
    private val viewModel: PdpViewModel,
    private val fragment: SkuBottomSheetFragment,
) {
    /**
     * Writes to views directly, so like any Android view update it has to be called on the main
     * thread.
     */
    fun render(event: PageEvent) {
        val fragment = fragment
        val viewModel = viewModel
        // Must stay paired with the end call at the bottom under the same label; no branch returns
        // early between them.
        TraceLogger.begin("SkuBottomSheetFragment@770d.observeViewModel\$1\$1\$1\$1")
        // PDP loaded → bind real data
        if (event is PdpLoadSuccess) {
            val pageData = event.pageData
            // ── Header: compute image list + layout type ──
            val images = pageData.productMedia?.imageUrls ?: emptyList()
            // Only used in the log line below, for example 0 images gives "med" and 3 images gives
            // "cur".
            val headerLayoutType = if (images.isNotEmpty()) "cur" else "med"
            ServiceHub.getLogger().info("[ui] head src:$headerLayoutType n:${images.size}")
            // Exactly one image and no image both take the single-ImageView branch; only two or
            // more use the recycler.
            if (images.size > 1) {
                // ── có slide: show RecyclerView slide, hide ImageView ──
                fragment.headerImage?.visibility = View.GONE
                fragment.variantRecycler?.visibility = View.VISIBLE
                // Diff-update the image adapter
                val adapter = fragment.variantAdapter
                // With no adapter the recycler is still shown and scrolled, but its items are not
                // replaced.
                if (adapter != null) {
                    val oldImages = adapter.items
                    // Kotlin != compares the lists by content, so a re-render with an equal list
                    // skips the diff. Items are assigned before the diff is dispatched because the
                    // adapter is notified of changes and reads the new list to answer them.
                    if (oldImages != images) {
                        adapter.items = images
                        val result = DiffUtilHelper.calculateDiff(
                            SkuListDiffCallback(oldImages, images),
                            true,
                        )
                        result.dispatchUpdatesTo(adapter)
                    }
                }
                // Runs on every render in this branch, even when the list did not change, so the
                // slide always returns to the first image.
                fragment.variantRecycler?.scrollToPosition(0)
            } else {
                // -- 1 image: show single ImageView, hide RecyclerView --
                fragment.variantRecycler?.visibility = View.GONE
                fragment.headerImage?.visibility = View.VISIBLE
                val imageUrl = images.firstOrNull()
                val headerImage = fragment.headerImage
                if (imageUrl != null) {
                    if (headerImage != null) {
                        // The tag stores the last URL handed to the image service, so rendering
                        // the same URL again does not start a second load.
                        val currentUrl = headerImage.getTag(R.id.ucp_image_model_url) as? String
                        if (currentUrl != imageUrl) {
                            headerImage.setBackgroundColor(Color.TRANSPARENT)
                            headerImage.setTag(R.id.ucp_image_model_url, imageUrl)
                            ServiceHub.getImageService().load(imageUrl, headerImage, 0f, false, false, false, null)
                        }
                    }
                } else if (headerImage != null) {
                    // Clearing the tag means a later render with any URL, even the previous one,
                    // loads it again.
                    headerImage.setTag(R.id.ucp_image_model_url, null)
                    ImageViewStyler.applyPlaceholderStyle(headerImage)
                }
            }
            // -- Section: price --
            val priceInfo = pageData.priceInfo
            val priceText = fragment.priceText
            // Branches are tried in order, so OPTION_UNAVAILABLE wins even when a price string is
            // present. Each branch yields priceInfo's own displayMode, so the result always equals
            // priceInfo?.displayMode.
            val effectiveDisplayMode = when {
                priceInfo?.displayMode == DisplayMode.OPTION_UNAVAILABLE -> {
                    if (priceText != null) {
                        priceText.text = fragment.getString(2131824807)
                        priceText.setTextColor(AttrResolver.resolveInt(R.attr.a2d, fragment.requireContext()) ?: 0)
                        priceText.setTuxFont(12)
                        priceText.setVisibilityGone(0)
                    }
                    fragment.originalPriceText?.setVisibilityGone(8)
                    fragment.discountRateText?.setVisibilityText(8)
                    priceInfo?.displayMode
                }
                priceInfo != null && priceInfo.price.isNotEmpty() -> {
                    // A null currency falls back to "USD"; the original-price binding below uses
                    // the same fallback.
                    val currency = priceInfo.currency ?: "USD"
                    if (priceText != null) {
                        val rangeMin = priceInfo.rangeMinPrice
                        val rangeMax = priceInfo.rangeMaxPrice
                        // A range is bound only when isRange is set and both bounds exist; if
                        // either bound is null the single price is shown instead.
                        if (priceInfo.isRange && rangeMin != null && rangeMax != null) {
                            PriceTextBinder.bindRange(
                                priceText,
                                rangeMin,
                                rangeMax,
                                currency,
                                fragment.requireContext(),
                                102,
                                122,
                                42,
                            )
                        } else {
                            PriceTextBinder.bindPrice(
                                priceText,
                                priceInfo.price,
                                currency,
                                fragment.requireContext(),
                                1,
                                R.attr.a2a,
                                false,
                                102,
                                122,
                                42,
                                0.7f,
                            )
                        }
                    }
                    priceInfo.displayMode
                }
                else -> {
                    // Reached when priceInfo is null or its price is an empty string, and the
                    // price text is hidden.
                    priceText?.setVisibilityGone(8)
                    priceInfo?.displayMode
                }
            }
            // Original price: null or empty = don't show
            if (effectiveDisplayMode != DisplayMode.OPTION_UNAVAILABLE &&
                priceInfo?.originalPrice != null && priceInfo.originalPrice!!.isNotEmpty()
            ) {
                // Shown only when the mode is not OPTION_UNAVAILABLE and originalPrice is non-null
                // and non-empty; every other case hides the view in the else branch.
                fragment.originalPriceText?.let { originalPriceText ->
                    PriceTextBinder.bindOriginal(
                        tv = originalPriceText,
                        originalPrice = priceInfo.originalPrice ?: "",
                        currency = priceInfo.currency ?: "USD",
                        context = fragment.requireContext(),
                    )
                }
            } else {
                fragment.originalPriceText?.setVisibilityGone(8)
            }
            // OPTION_UNAVAILABLE hides the discount even when a discountRate is present, matching
            // the price branch above.
            if (priceInfo?.displayMode == DisplayMode.OPTION_UNAVAILABLE) {
                fragment.discountRateText?.setVisibilityText(8)
            } else if (priceInfo?.discountRate != null) {
                fragment.discountRateText?.setText(priceInfo.discountRate)
                fragment.discountRateText?.setVisibilityText(View.VISIBLE)
            } else {
                fragment.discountRateText?.setVisibilityText(8)
            }
            // Only null hides the promotion row; an empty string still makes it visible.
            if (priceInfo?.promotionText != null) {
                fragment.promotionText?.text = priceInfo.promotionText
                fragment.promotionView?.setVisibilityView(View.VISIBLE)
            } else {
                fragment.promotionView?.setVisibilityView(8)
            }
            // Same rule as the promotion row: any non-null shippingStrategy shows the
            // free-shipping view.
            if (priceInfo?.shippingStrategy != null) {
                fragment.shippingText?.text = priceInfo.shippingStrategy
                fragment.freeShippingView?.setVisibilityView(View.VISIBLE)
            } else {
                fragment.freeShippingView?.setVisibilityView(8)
            }
            // titleRating binding (rating stars + reviews)
            val titleRating = pageData.titleRating
            // A missing titleRating gives an empty title, which hides the title view.
            val productTitle = titleRating?.title ?: ""
            fragment.productTitleText?.text = productTitle
            fragment.productTitleText?.setVisibilityText(if (productTitle.isNotBlank()) View.VISIBLE else View.GONE)
            // All four conditions must hold, for example ratingVisible true and rating 4.5 but
            // ratingText "" gives false, which hides the rating text, the stars and the review
            // view together.
            val hasRating = titleRating != null && titleRating.ratingVisible &&
                titleRating.rating != null && !titleRating.ratingText.isNullOrBlank()
            fragment.ratingTextView?.setVisibilityText(if (hasRating) View.VISIBLE else View.GONE)
            fragment.ratingBar?.let { ratingBar ->
                // Set the visibility and report the change
                val newVisibility = if (hasRating) View.VISIBLE else View.GONE
                val oldVisibility = ratingBar.visibility
                ratingBar.visibility = newVisibility
                // Called on every render with both the old and the new visibility, including when
                // they are equal.
                ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, newVisibility, ratingBar)
            }
            fragment.reviewView?.setVisibilityView(if (hasRating) View.VISIBLE else View.GONE)
            if (hasRating) {
                fragment.ratingTextView?.text = titleRating?.ratingText
                fragment.ratingBar?.setValue(titleRating?.rating ?: 0f)
                // Adjust topMargin: gap between rating text and productTitle
                val reviewMargin = if (productTitle.isNotBlank()) {
                    // The gap of dimension b6r is applied only when a title sits above the reviews
                    // row; with a blank title the margin is 0.
                    fragment.requireContext().resources.resolve(R.dimen.b6r)
                } else {
                    0
                }
                // Safe-cast layoutParams
                (fragment.reviewView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Changing the params object alone does not relayout the view, so the same
                    // object is passed back through setLayoutParams. If the params are not
                    // MarginLayoutParams, nothing changes.
                    topMargin = reviewMargin
                }?.also { fragment.reviewView?.setLayoutParams(it) }
            }
            // Gated by hasRating and titleRating.reviewCountVisible
            val showReviewCount = hasRating && (titleRating?.reviewCountVisible == true)
            // The count needs a rating as well as reviewCountVisible, and is wrapped in
            // parentheses, so "12" shows as "(12)". When hidden, the text is cleared to an empty
            // string.
            fragment.reviewCountText?.setVisibilityText(if (showReviewCount) View.VISIBLE else View.GONE)
            fragment.reviewCountText?.text = if (showReviewCount) "(${titleRating?.reviewCountText})" else ""
            // badges binding (positional: 0, 1, 2)
            // Adjust badgeContainer topMargin as well
            val badges = titleRating?.badges
            // The container is shown only when the badge list has at least one entry.
            val showBadges = badges != null && badges.badges.isNotEmpty()
            fragment.badgeContainer?.setVisibilityView(if (showBadges) View.VISIBLE else View.GONE)
            if (showBadges) {
                // The gap is applied when either the rating row or the title sits above the
                // badges; with neither the margin is 0.
                val badgeMargin = if (hasRating || productTitle.isNotBlank()) {
                    fragment.requireContext().resources.resolve(R.dimen.b6r)
                } else {
                    0
                }
                (fragment.badgeContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = badgeMargin
                }?.also { fragment.badgeContainer?.setLayoutParams(it) }
            }
            if (showBadges && badges != null) {
                // Badges map to three fixed slots by index and entries past index 2 are not shown.
                // For example ["A", ""] shows "A" in the first slot and hides the second and
                // third.
                fragment.badgeProfessionalText?.text = badges.badges.getOrNull(0) ?: ""
                fragment.badgeProfessionalText?.setVisibilityText(
                    if (!badges.badges.getOrNull(0).isNullOrEmpty()) View.VISIBLE else View.GONE,
                )
                fragment.badgeLovedText?.text = badges.badges.getOrNull(1) ?: ""
                fragment.badgeLovedText?.setVisibilityText(
                    if (!badges.badges.getOrNull(1).isNullOrEmpty()) View.VISIBLE else View.GONE,
                )
                fragment.badgeLovedTextTwo?.text = badges.badges.getOrNull(2) ?: ""
                fragment.badgeLovedTextTwo?.setVisibilityText(
                    if (!badges.badges.getOrNull(2).isNullOrEmpty()) View.VISIBLE else View.GONE,
                )
            }
            // ── Section: SkuSelection ──
            fragment.skuOptionsPanel?.bindSkuOptions(pageData.skuSelection)
            // -- Section: BottomBar — CTA button state --
            val bottomBar = pageData.bottomBar
            // With no fragment view, the whole buy-now button step is skipped.
            val rootView = fragment.view
            if (rootView != null) {
                val addToCart = rootView.findViewById<ButtonView>(R.id.cvj)
                if (addToCart != null) {
                    // Apply label + color from BE
                    val buyNowLabel = bottomBar?.buyNowButtonLabel
                        ?: fragment.requireContext().getString(ButtonTextResolver.resolveTextRes(bottomBar?.buyNowButtonTextType ?: 0))
                    // The label from the backend wins; otherwise a resource is picked from the
                    // text type, with 0 used when the bar or type is null.
                    val bgRes = ButtonTextResolver.resolveBg(fragment.requireContext(), bottomBar?.buyNowButtonBgColor)
                    val textColor = ButtonTextResolver.resolveTextColor(fragment.requireContext())
                    // Apply per-state UI
                    val loadingBar = rootView.findViewById<ProgressBar>(R.id.cvk)
                    val retryMsg = rootView.findViewById<View>(R.id.tvRetryMessage)
                    val outOfStockMsg = rootView.findViewById<View>(R.id.tvOutOfStockMessage)
                    // A missing bottom bar or missing state is treated as CollapsedState, which
                    // leaves the button fully usable.
                    val skuState = bottomBar?.buyNowUiState ?: CollapsedState
                    // Each branch sets the stepper, the button, the spinner and both messages, so
                    // at most one of them is visible: the spinner while loading, the out-of-stock
                    // message on SkuFailure, the retry message on ExpandedState, and none on
                    // CollapsedState.
                    when (skuState) {
                        is SkuLoading -> {
                            fragment.quantityStepper?.isEnabled = false
                            // The button stays enabled so it keeps its enabled styling while
                            // loading, but is made non-clickable so taps do nothing until the
                            // state changes.
                            addToCart.isEnabled = true
                            addToCart.isClickable = false
                            addToCart.alpha = 1f
                            addToCart.text = ""
                            loadingBar?.setProgressVisibility(View.VISIBLE)
                            retryMsg?.setVisibilityView(View.GONE)
                            outOfStockMsg?.setVisibilityView(View.GONE)
                            ButtonStyler.applyEnabled(addToCart, bgRes, textColor)
                        }
                        is SkuFailure -> {
                            fragment.quantityStepper?.isEnabled = false
                            addToCart.isEnabled = false
                            addToCart.isClickable = false
                            addToCart.alpha = 0.4f
                            addToCart.text = buyNowLabel
                            loadingBar?.setProgressVisibility(View.GONE)
                            retryMsg?.setVisibilityView(View.GONE)
                            outOfStockMsg?.setVisibilityView(View.VISIBLE)
                            ButtonStyler.applyDisabled(addToCart)
                        }
                        is ExpandedState -> {
                            fragment.quantityStepper?.isEnabled = false
                            addToCart.isEnabled = false
                            addToCart.isClickable = false
                            addToCart.alpha = 0.4f
                            addToCart.text = buyNowLabel
                            loadingBar?.setProgressVisibility(View.GONE)
                            retryMsg?.setVisibilityView(View.VISIBLE)
                            outOfStockMsg?.setVisibilityView(View.GONE)
                            ButtonStyler.applyDisabled(addToCart)
                        }
                        is CollapsedState -> {
                            fragment.quantityStepper?.isEnabled = true
                            addToCart.isEnabled = true
                            addToCart.isClickable = true
                            addToCart.alpha = 1f
                            addToCart.text = buyNowLabel
                            loadingBar?.setProgressVisibility(View.GONE)
                            retryMsg?.setVisibilityView(View.GONE)
                            outOfStockMsg?.setVisibilityView(View.GONE)
                            ButtonStyler.applyEnabled(addToCart, bgRes, textColor)
                        }
                    }
                }
            }
            // Report SKU page show
            fragment.reportSkuShow()
            // These calls run after all views are bound and on every PdpLoadSuccess, so repeated
            // events also repeat the report, the refresh and the cart feedback binding. The
            // quantity passed is whatever the fragment currently has selected.
            fragment.pdpViewModel?.refreshSkuState(pageData, fragment.getSelectedQuantity())
            // The current cartFeedback value is read once here at render time; later changes to it
            // are not picked up by this call.
            fragment.bindCartFeedbackBar(pageData, viewModel.eventChannel.cartFeedback.value)
            // Bind shop domain into bottom disclaimer.
            // Prefer the pass-through shop domain; fall back to shopHeader.shopName.
            val domain = viewModel.passThrough.resolveShopDomain()
                ?.takeIf { it.isNotEmpty() }
                ?: pageData.shopHeader?.shopName
            // Only a null or empty pass-through domain falls back to shopName, so a blank one such
            // as "  " is kept, fails this check and leaves the disclaimer untouched even when
            // shopName is set. When no domain is found, the disclaimer keeps its earlier text.
            if (!domain.isNullOrBlank()) {
                fragment.view?.findViewById<TextView>(R.id.tvBottomDisclaimer)?.let { tv ->
                    val prefix = fragment.getString(2131859964).replace("{domain}", "") + " "
                    val textColorPrimary = fragment.context?.let { AttrResolver.resolveInt(R.attr.a2d, it) }
                    val textColorSecondary = fragment.context?.let { AttrResolver.resolveInt(R.attr.a2h, it) }
                    // The prefix is the resource string with "{domain}" removed plus a space, and
                    // the domain is always appended after it, wherever the placeholder stood.
                    val spannable = android.text.SpannableStringBuilder().apply {
                        append(prefix)
                        // A color is null when the fragment has no context or the attribute does
                        // not resolve, and then that part stays unstyled.
                        if (textColorPrimary != null) {
                            // Span errors are ignored
                            try {
                                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from
                                // taking on this color.
                                setSpan(
                                    ForegroundColorSpan(textColorPrimary),
                                    0,
                                    prefix.length,
                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            } catch (e: Throwable) {
                            }
                        }
                        // The start is captured after the prefix, so the second span covers
                        // exactly the domain, for example a 10-character prefix and "shop.com"
                        // give a span from 10 to 18.
                        val start = length
                        append(domain)
                        if (textColorSecondary != null) {
                            try {
                                setSpan(
                                    ForegroundColorSpan(textColorSecondary),
                                    start,
                                    length,
                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            } catch (e: Throwable) {
                            }
                        }
                    }
                    tv.text = spannable
                }
            }
        }
        // Closes the trace section for every event type, including events that are not a
        // successful load.
        TraceLogger.end("SkuBottomSheetFragment@770d.observeViewModel\$1\$1\$1\$1")
    }
}
