/*
 * Binds one product detail page's data onto a view hierarchy that pageHolder already holds, and
 * sizes the dots of the image pager's indicator. The class builds one helper object per page
 * section when it is constructed. bindProduct then walks PdpPageData from top to bottom. It fills
 * media, title and rating, badges, price, highlights and the expandable description drawers
 * itself, and hands SKU, logistics, deals, shop header, reviews, more-from-shop and the bottom bar
 * to those helpers. Several blocks store a hash of the rendered data in a view tag, so binding
 * unchanged data again skips the rebuild. updateIndicator reads the mutable mediaInfo and only
 * resizes and recolours indicator children that already exist.
 */
package app.ui

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel
import kotlin.math.max
import online.lihon.tiktok.R

/**
 * binding is a MainActivity used both as a Context for views built in code and as the source of
 * layoutInflater. The section helpers are created once per binder and reused on every bind, so
 * their internal state carries over between calls to bindProduct.
 */
class ProductDetailBinder(
    val binding: MainActivity,
    fragment: Fragment,
    val pageHolder: PdpPageHolder,
    val viewModel: PdpViewModel,
    imageAdapter: ProductImageAdapter,
    reviewSource: ReviewDataSource,
    recommendationAdapter: RecommendationAdapter,
    val skuSelected: (String, String) -> Unit,
) {
    /**
     * The two indicator dot colours are parsed once and shared by every binder instance. The
     * selected dot uses BLACK_COLOR and every other dot uses LIGHT_GRAY_COLOR.
     */
    companion object {
        val BLACK_COLOR = ColorProtector.parseColor("#000000")
        val LIGHT_GRAY_COLOR = ColorProtector.parseColor("#CCCCCC")
    }

    /**
     * updateIndicator reads this value. While it is null, or its shouldShowIndicator is false, the
     * indicator row is hidden.
     */
    var mediaInfo: ProductMedia? = null

    /**
     * The media helper gets a callback that holds a reference to this binder, and it owns the
     * image adapter that bindProduct drives directly.
     */
    val mediaSection =
        MediaSectionBinder(pageHolder, imageAdapter, MediaCallback(this))
    val titleSection = TitleSectionBinder(pageHolder)
    val priceSection = PriceSectionBinder(pageHolder)
    /**
     * skuSelected is passed straight through to the SKU helper, together with the view model and
     * the page root view.
     */
    val skuSection =
        PdpSkuAdapter(binding, pageHolder.rootView, viewModel, skuSelected)
    val descriptionSection =
        DrawerContext(binding, pageHolder, viewModel)
    val logisticsSection = ShippingReturnSectionRenderer(pageHolder)
    val dealsSection =
        CouponPanelBinder(fragment, pageHolder, viewModel)
    val shopHeaderSection =
        ShopHeaderBinder(binding, pageHolder, viewModel)
    val reviewSection =
        SheetController(pageHolder, reviewSource, viewModel)
    /**
     * The second callback argument is ignored. Every state this helper reports is forwarded to the
     * view model's setView with null as the first argument.
     */
    val moreFromShopSection =
        PdpPanelStateController(pageHolder, recommendationAdapter) { pdpViewState, _ ->
            viewModel.setView(null, pdpViewState)
        }
    val bottomBarSection = BuyNowButtonBinder(binding, pageHolder)

    /**
     * Every section sets its own visibility explicitly, so calling this again with new data
     * overwrites what the previous call showed. The exception is the description block's unmatched
     * sheet-state branch, which leaves visibility as it was.
     */
    fun bindProduct(productData: PdpPageData) {
        val productMedia = productData.productMedia
        // Both branches below make the media container visible whenever it is found. Only the
        // adapter contents and the placeholder flags differ.
        val mediaContainer = pageHolder.rootView.findViewById<View>(R.id.mvb)
        // With no media at all, the image list is cleared with neither a loading placeholder nor
        // an empty state, and the media helper is told the media is null.
        if (productMedia == null) {
            mediaContainer?.visibility = View.VISIBLE
            mediaSection.imageAdapter.updateImages(
                emptyList(),
                showLoadingPlaceholder = false,
                showEmptyState = false,
            )
            mediaSection.onMediaChanged(null)
        } else {
            mediaContainer?.visibility = View.VISIBLE
            val urls = productMedia.imageUrls
            // When there are no URLs, productMedia decides between a loading placeholder and a
            // final no-image state, and the media helper still receives the object.
            if (urls.isEmpty()) {
                mediaSection.imageAdapter.updateImages(
                    emptyList(),
                    showLoadingPlaceholder = productMedia.isLoadingPlaceholder(),
                    showEmptyState = productMedia.isFinalNoImage(),
                )
                mediaSection.onMediaChanged(productMedia)
            } else {
                // updateImages reports whether the list actually changed. Only a change resets the
                // pager, so rebinding the same images keeps the user's current page.
                val imagesChanged = mediaSection.imageAdapter.updateImages(
                    urls,
                    showLoadingPlaceholder = false,
                    showEmptyState = false,
                )
                mediaSection.onMediaChanged(productMedia)
                if (imagesChanged) {
                    val pager = pageHolder.rootView.findViewById<ViewPager2>(R.id.vp_product_images)
                    if (pager != null) {
                        // The pager jumps to page 0 without animation (smoothScroll false). The
                        // jump goes through HandlerHook.viewPost on the pager instead of running
                        // inline.
                        HandlerHook.viewPost(pager) { pager.setCurrentItem(0, false) }
                    }
                }
            }
        }

        // The comparison with true treats a null bottomBar or a null flag as false, so the
        // visit-website view is then GONE.
        val showVisitWebsite = productData.bottomBar?.showVisitWebsiteButton == true
        pageHolder.rootView.findViewById<View>(R.id.csz)?.visibility =
            if (showVisitWebsite) View.VISIBLE else View.GONE

        val titleRating = productData.titleRating
        // A null titleRating hides the whole title container. The rating, review count and badges
        // inside it are left untouched.
        if (titleRating == null) {
            pageHolder.titleViews.titleContainer.visibility = View.GONE
        } else {
            pageHolder.titleViews.titleContainer.visibility = View.VISIBLE
            val title = titleRating.title
            val hasTitle = title.isNotBlank()
            pageHolder.titleViews.title.apply {
                text = title
                visibility = if (hasTitle) View.VISIBLE else View.GONE
            }
            // The gap above the rating row exists only when a title is shown. For example, a blank
            // title gives topMargin 0, so the rating sits at the top of the container.
            val titleSpacing = if (hasTitle) {
                pageHolder.rootView.context.resources.getDimensionPixelSize(R.dimen.b6r)
            } else 0
            (pageHolder.titleViews.ratingContainer.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.also { layoutParams ->
                    layoutParams.topMargin = titleSpacing
                    pageHolder.titleViews.ratingContainer.layoutParams = layoutParams
                }

            val ratingInfoText = titleRating.ratingText
            // The rating needs three things: the visible flag, a non-null rating and non-blank
            // rating text. The review count additionally needs the rating itself to be shown, so
            // it never appears alone.
            val canShowRating = titleRating.ratingVisible && titleRating.rating != null &&
                    !ratingInfoText.isNullOrBlank()
            val canShowReviewCount = canShowRating && titleRating.reviewCountVisible
            if (canShowRating.not()) {
                pageHolder.titleViews.ratingContainer.visibility = View.GONE
            } else {
                val stars = titleRating.rating ?: 0f
                pageHolder.titleViews.ratingContainer.visibility = View.VISIBLE
                pageHolder.titleViews.ratingText.visibility = View.VISIBLE
                pageHolder.titleViews.ratingBar.visibility = View.VISIBLE
                pageHolder.titleViews.ratingText.text = titleRating.ratingText
                pageHolder.titleViews.ratingBar.setValue(stars)
            }
            if (canShowReviewCount) {
                pageHolder.titleViews.reviewCount.visibility = View.VISIBLE
                // The count text is wrapped in parentheses, so a reviewCountText of "120" is
                // displayed as "(120)".
                pageHolder.titleViews.reviewCount.text =
                    buildString { append('(').append(titleRating.reviewCountText).append(')') }
            } else {
                pageHolder.titleViews.reviewCount.visibility = View.GONE
            }

            val badges = titleRating.badges
            // The check against false treats a null badges object or a null list the same as an
            // empty list, and hides the container in all three cases.
            pageHolder.titleViews.badgeContainer.visibility =
                if (badges?.badges?.isEmpty() != false) View.GONE else View.VISIBLE
            if (badges != null && badges.badges.isNotEmpty()) {
                // The badge row gets a top gap only when a title or a rating is visible above it.
                // Otherwise it starts flush with the container.
                val badgeSpacing = if (hasTitle || canShowRating) {
                    pageHolder.rootView.context.resources.getDimensionPixelSize(R.dimen.b6r)
                } else 0
                (pageHolder.titleViews.badgeContainer.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.also { marginParams ->
                        marginParams.topMargin = badgeSpacing
                        pageHolder.titleViews.badgeContainer.layoutParams = marginParams
                    }
                // There are three fixed badge slots. Indexes past the end of the list give "",
                // which hides that slot, and any badges after the third are not shown.
                pageHolder.titleViews.badge1.apply {
                    text = badges.badges.getOrNull(0) ?: ""
                    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                pageHolder.titleViews.badge2.apply {
                    text = badges.badges.getOrNull(1) ?: ""
                    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                pageHolder.titleViews.badge3.apply {
                    text = badges.badges.getOrNull(2) ?: ""
                    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        val priceInfo = productData.priceInfo
        if (priceInfo == null) {
            pageHolder.priceViews.root.visibility = View.GONE
        } else {
            pageHolder.priceViews.root.visibility = View.VISIBLE
            val priceText = pageHolder.priceViews.priceText
            // When the price data has no currency, the price binders receive "USD" as the symbol.
            val currencySymbol = priceInfo.currency ?: "USD"
            // There are four outcomes. In unavailable mode a string resource replaces the price
            // and the original price and discount are hidden. Otherwise a range is shown, or a
            // single price, or nothing when price is empty.
            if (priceInfo.displayMode == DisplayMode.OPTION_UNAVAILABLE) {
                priceText.apply {
                    text = pageHolder.rootView.context.getString(R.string.uow3)
                    setTextColor(
                        resolveOrNull(R.attr.a2d, pageHolder.rootView.context) ?: 0
                    )
                    setTuxFont(12)
                    visibility = View.VISIBLE
                }
                pageHolder.priceViews.originalPrice.visibility = View.GONE
                pageHolder.priceViews.discount.visibility = View.GONE
            } else if (priceInfo.isRange && priceInfo.rangeMinPrice != null && priceInfo.rangeMaxPrice != null) {
                priceText.setTuxFont(122)
                PriceTextBinder.bindRange(
                    priceText,
                    priceInfo.rangeMinPrice,
                    priceInfo.rangeMaxPrice,
                    currencySymbol,
                    pageHolder.rootView.context,
                    102,
                    122,
                    42,
                )
                priceText.setTextColor(
                    resolveOrNull(R.attr.a2a, pageHolder.rootView.context) ?: 0
                )
            } else if (priceInfo.price.isNotEmpty()) {
                PriceTextBinder.bindPrice(
                    priceText,
                    priceInfo.price,
                    currencySymbol,
                    pageHolder.rootView.context,
                    1,
                    R.attr.a2a,
                    false,
                    102,
                    122,
                    42,
                    0.7f,
                )
                priceText.setTextColor(
                    resolveOrNull(R.attr.a2a, pageHolder.rootView.context) ?: 0
                )
            } else {
                // Only the unavailable branch sets priceText back to VISIBLE in this method. The
                // other branches rely on the PriceTextBinder calls for the view's visibility.
                priceText.visibility = View.GONE
            }
            // The original price and the discount label are evaluated only outside unavailable
            // mode, because that mode has already hidden them above.
            if (priceInfo.displayMode != DisplayMode.OPTION_UNAVAILABLE) {
                val origPrice = priceInfo.originalPrice
                if (origPrice.isNullOrEmpty()) {
                    pageHolder.priceViews.originalPrice.visibility = View.GONE
                } else {
                    PriceTextBinder.bindStrikethrough(
                        pageHolder.priceViews.originalPrice,
                        priceInfo.originalPrice,
                        currencySymbol,
                        pageHolder.rootView.context,
                        0,
                        null,
                        null,
                        null,
                        1.0f,
                        240,
                    )
                }
                val discountRate = priceInfo.discountRate
                val hasDiscount = discountRate.isNullOrEmpty().not()
                if (hasDiscount) {
                    pageHolder.priceViews.discount.apply {
                        text = priceInfo.discountRate
                        visibility = View.VISIBLE
                    }
                } else {
                    pageHolder.priceViews.discount.visibility = View.GONE
                }
                val marginStartParams = priceText.layoutParams as? ViewGroup.MarginLayoutParams
                // The price text is shifted by 8 dp only while the discount label is showing. With
                // no discount the start margin returns to 0, so a rebind does not leave a stale
                // gap.
                marginStartParams?.marginStart = if (hasDiscount) DimenUtils.toPx(8) else 0
                priceText.layoutParams = marginStartParams
            } else {
                // Unavailable mode always clears the start margin, because the discount label is
                // hidden in that mode.
                val marginStartParams = priceText.layoutParams as? ViewGroup.MarginLayoutParams
                marginStartParams?.marginStart = 0
                priceText.layoutParams = marginStartParams
            }
            // The promotion row and the shipping row are independent. Each is shown only when its
            // own string is non-empty, and its text is set before it is made visible.
            if (priceInfo.promotionText.isNullOrEmpty()) {
                pageHolder.priceViews.promotionContainer.visibility = View.GONE
            } else {
                pageHolder.priceViews.promotionText.text = priceInfo.promotionText
                pageHolder.priceViews.promotionContainer.visibility = View.VISIBLE
            }
            if (priceInfo.shippingStrategy.isNullOrEmpty()) {
                pageHolder.priceViews.shippingContainer.visibility = View.GONE
            } else {
                pageHolder.priceViews.shippingText.text = priceInfo.shippingStrategy
                pageHolder.priceViews.shippingContainer.visibility = View.VISIBLE
            }
        }

        skuSection.bindSkuSelection(productData.skuSelection)

        val descInfo = productData.descriptionInfo
        val highlightsContainerView =
            pageHolder.rootView.findViewById<View>(R.id.mvh)
        val highlightsLinearLayout =
            pageHolder.rootView.findViewById<LinearLayout>(R.id.nzc)
        // The highlights block is skipped entirely when either view is missing from the layout. In
        // that case its visibility and tag stay as they were.
        if (highlightsContainerView != null && highlightsLinearLayout != null) {
            if (descInfo != null && descInfo.keySellingPoints.isNotEmpty()) {
                highlightsContainerView.visibility = View.VISIBLE
                // The tag holds the hash of the points last rendered, so unchanged data is not rebuilt
                val pointsHash = descInfo.keySellingPoints.hashCode()
                if (highlightsLinearLayout.tag != pointsHash) {
                    highlightsLinearLayout.removeAllViews()
                    val spacing = DimenUtils.toPx(6)
                    descInfo.keySellingPoints.forEachIndexed { index, highlight ->
                        val itemView = binding.layoutInflater.inflate(
                            R.layout.iej,
                            highlightsLinearLayout,
                            false,
                        )
                        val textView = itemView.findViewById<TextView>(R.id.tvHighlightText)
                        textView?.text = highlight.text
                        // Items after the first get a 6 dp top margin, so there is no gap above
                        // the first highlight.
                        if (index > 0) {
                            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.topMargin = spacing
                            itemView.layoutParams = layoutParams
                        }
                        highlightsLinearLayout.addView(itemView)
                    }
                    highlightsLinearLayout.tag = pointsHash
                }
            } else {
                highlightsContainerView.visibility = View.GONE
                // Clearing the tag while hidden means the next non-empty list always rebuilds,
                // even if its hash matches the one rendered before.
                highlightsLinearLayout.tag = null
            }
        }

        val descriptionSectionView = pageHolder.rootView.findViewById<View>(R.id.mux)
        if (descriptionSectionView != null) {
            if (descInfo == null) {
                descriptionSectionView.visibility = View.GONE
            } else {
                // Only the drawer state renders anything. A null or hidden state hides the
                // section, and any other state leaves its visibility unchanged.
                when (val sheetState = descInfo.aboutProductState) {
                    null, is HiddenSheetState -> {
                        descriptionSectionView.visibility = View.GONE
                    }

                    is DrawerSheetState -> {
                        descriptionSectionView.visibility = View.VISIBLE
                        val drawerContainer =
                            pageHolder.rootView.findViewById<LinearLayout>(R.id.nyq)
                        if (drawerContainer != null) {
                            // Rebuild the drawer views when their count differs from the drawer count
                            if (drawerContainer.childCount != sheetState.drawers.size) {
                                drawerContainer.removeAllViews()
                                sheetState.drawers.forEach { drawer ->
                                    val drawerView = binding.layoutInflater.inflate(
                                        R.layout.iee,
                                        drawerContainer,
                                        false,
                                    )
                                    // The drawer id is stored as the view's tag. Later lookups
                                    // match on this tag rather than on child position, so the
                                    // content and the drawer state reach the right view.
                                    drawerView.tag = drawer.id
                                    drawerContainer.addView(drawerView)
                                }
                            }
                            // Drawers are paired with child views by tag through a linear scan. If
                            // the count matches but the ids differ, the old views are kept, and
                            // drawers with no matching view are dropped here.
                            val orderedViews = sheetState.drawers.mapNotNull { drawer ->
                                val childView = (0 until drawerContainer.childCount)
                                    .map { drawerContainer.getChildAt(it) }
                                    .firstOrNull { it.tag == drawer.id }
                                if (childView != null) drawer to childView else null
                            }
                            orderedViews.forEach { (drawer, childView) ->
                                val contentContainer = childView.findViewById<LinearLayout>(R.id.o0c)
                                val contentHash = drawer.contentBlocks.hashCode()
                                // A drawer's content is rebuilt only when the hash of its content
                                // blocks differs from the one stored on its container. A missing
                                // container skips the drawer.
                                if (contentContainer == null || contentContainer.tag == contentHash) return@forEach
                                val contentBlocks = drawer.contentBlocks
                                contentContainer.removeAllViews()
                                // Blank blocks are removed before rendering, so blockIndex counts
                                // only the blocks that remain. This predicate is the inverse of
                                // the hasContent check applied to expanded drawers further down.
                                contentBlocks.filterNot { block ->
                                    when (block) {
                                        is TextBlock -> block.text.isBlank()
                                        is TitledBlock ->
                                            block.subtitle.isBlank() && block.text.isBlank()

                                        is ListBlock ->
                                            block.subtitle.isBlank() && block.items.isEmpty()

                                        is TableBlock -> block.rows.isEmpty()
                                    }
                                }
                                    .forEachIndexed { blockIndex, block ->
                                        val blockView = when (block) {
                                            is TextBlock -> {
                                                // A text block becomes a single normalised row in
                                                // body style.
                                                descriptionSection.createTextRow(
                                                    DrawerContext.normalize(block.text),
                                                    isBody = true,
                                                )
                                            }

                                            is TitledBlock -> {
                                                val combinedText = SpannableStringBuilder()
                                                // The subtitle is bold and a newline is added only
                                                // when text follows it. For example, subtitle "Size"
                                                // and text "10cm" give "Size\n10cm" with only "Size"
                                                // in bold.
                                                if (block.subtitle.isNotEmpty()) {
                                                    val start = combinedText.length
                                                    combinedText.append(block.subtitle)
                                                    // A failure while setting the span is swallowed, and
                                                    // the subtitle then stays in the row as plain text.
                                                    runCatching {
                                                        combinedText.setSpan(
                                                            StyleSpan(Typeface.BOLD),
                                                            start,
                                                            combinedText.length,
                                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                        )
                                                    }
                                                    if (block.text.isNotEmpty()) {
                                                        combinedText.append("\n")
                                                    }
                                                }
                                                combinedText.append(DrawerContext.normalize(block.text))
                                                descriptionSection.createTextRow(combinedText, isBody = false)
                                            }

                                            is ListBlock -> {
                                                val listText = SpannableStringBuilder()
                                                // The list subtitle is bolded the same way as in a
                                                // titled block, with a newline only when items
                                                // follow it.
                                                if (block.subtitle.isNotEmpty()) {
                                                    val start = listText.length
                                                    listText.append(block.subtitle)
                                                    runCatching {
                                                        listText.setSpan(
                                                            StyleSpan(Typeface.BOLD),
                                                            start,
                                                            listText.length,
                                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                        )
                                                    }
                                                    if (block.items.isNotEmpty()) {
                                                        listText.append("\n")
                                                    }
                                                }
                                                // Each item becomes a line starting with "· ".
                                                // LeadingMarginSpan.Standard(0, indentPx) leaves the
                                                // first line unindented and indents wrapped lines by
                                                // 16 dp.
                                                val indentPx = DimenUtils.toPx(16)
                                                block.items.forEachIndexed { index, item ->
                                                    val normalizedItem = DrawerContext.normalize(item)
                                                    val lineStart = listText.length
                                                    listText.append("\u00B7 ")
                                                    listText.append(normalizedItem)
                                                    val lineEnd = listText.length
                                                    runCatching {
                                                        listText.setSpan(
                                                            LeadingMarginSpan.Standard(0, indentPx),
                                                            lineStart,
                                                            lineEnd,
                                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                        )
                                                    }
                                                    // Newlines go between items only, so the last item
                                                    // adds no trailing blank line.
                                                    if (index < block.items.size - 1) {
                                                        listText.append("\n")
                                                    }
                                                }
                                                descriptionSection.createTextRow(listText, isBody = false)
                                            }

                                            is TableBlock -> {
                                                val tableRows = block.rows
                                                // The table sits inside a horizontal scroller so
                                                // that rows wider than the screen can scroll. The
                                                // scroll bar and overscroll glow are both turned
                                                // off.
                                                val scrollableContainer = HorizontalScrollView(binding).apply {
                                                    layoutParams = LinearLayout.LayoutParams(
                                                        LayoutParams.MATCH_PARENT,
                                                        LayoutParams.WRAP_CONTENT,
                                                    )
                                                    isHorizontalScrollBarEnabled = false
                                                    overScrollMode = View.OVER_SCROLL_NEVER
                                                }
                                                val tableInnerContainer = LinearLayout(binding).apply {
                                                    layoutParams = ViewGroup.LayoutParams(
                                                        LayoutParams.WRAP_CONTENT,
                                                        LayoutParams.WRAP_CONTENT,
                                                    )
                                                    orientation = LinearLayout.VERTICAL
                                                    // The inner table is at least 300 dp wide, with 12
                                                    // dp padding on every side and a drawable
                                                    // background.
                                                    minimumWidth = DimenUtils.toPx(300)
                                                    setBackgroundResource(R.drawable.fm0)
                                                    val paddingPx = DimenUtils.toPx(12)
                                                    setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                                                    removeAllViews()
                                                    // Column width comes from the header row's cell count
                                                    val headerRow = tableRows.firstOrNull()
                                                    val columnCount = headerRow?.size ?: 0
                                                    // With no rows, or an empty first row, the container
                                                    // stays empty and only the padded background is
                                                    // shown.
                                                    if (columnCount != 0) {
                                                        val minColumnWidth = DimenUtils.toPx(80)
                                                        val availableWidth = screenWidth(binding)
                                                        // Every cell uses the same width: the screen width
                                                        // divided by the header's column count, but never
                                                        // less than 80 dp. For example, 1080 px and 3
                                                        // columns give 360 px each. With 6 columns the share
                                                        // is 180 px, which is raised to toPx(80) if that is
                                                        // larger.
                                                        val columnWidth = max(
                                                            minColumnWidth,
                                                            availableWidth / columnCount,
                                                        )
                                                        tableRows.forEachIndexed { rowIndex, rowData ->
                                                            val rowContainer = LinearLayout(binding).apply {
                                                                orientation = LinearLayout.HORIZONTAL
                                                                val rowParams = LinearLayout.LayoutParams(
                                                                    LayoutParams.WRAP_CONTENT,
                                                                    LayoutParams.WRAP_CONTENT,
                                                                )
                                                                if (rowIndex > 0) {
                                                                    rowParams.topMargin = DimenUtils.toPx(12)
                                                                }
                                                                layoutParams = rowParams
                                                            }
                                                            rowData.forEachIndexed { colIndex, cellText ->
                                                                val cellView = TextView(binding).apply {
                                                                    text = DrawerContext.normalize(cellText)
                                                                    textSize = 13f
                                                                    // The first row is the bold header. After that, the
                                                                    // first column uses the a2c attribute colour and
                                                                    // every other cell uses a2a. Each colour falls back
                                                                    // to a literal ARGB int when the attribute does not
                                                                    // resolve.
                                                                    when {
                                                                        rowIndex == 0 -> {
                                                                            setTextColor(
                                                                                resolveOrNull(R.attr.a2a, getContext())
                                                                                    ?: -0xe9e7dd
                                                                            )
                                                                            setTypeface(Typeface.DEFAULT_BOLD)
                                                                        }

                                                                        colIndex == 0 -> {
                                                                            setTextColor(
                                                                                resolveOrNull(R.attr.a2c, getContext())
                                                                                    ?: -0x7c7c7d
                                                                            )
                                                                        }

                                                                        else -> {
                                                                            setTextColor(
                                                                                resolveOrNull(R.attr.a2a, getContext())
                                                                                    ?: -0xe9e7dd
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                                val cellParams = LinearLayout.LayoutParams(
                                                                    columnWidth,
                                                                    LayoutParams.WRAP_CONTENT,
                                                                ).also { lp ->
                                                                    if (colIndex < rowData.size - 1) {
                                                                        lp.marginEnd = DimenUtils.toPx(12)
                                                                    }
                                                                }
                                                                cellView.layoutParams = cellParams
                                                                rowContainer.addView(cellView)
                                                            }
                                                            addView(rowContainer)
                                                            // A 0.5 dp divider with a 12 dp top margin is added
                                                            // between rows, but not after the last row.
                                                            if (rowIndex < tableRows.size - 1) {
                                                                val divider = View(binding).apply {
                                                                    layoutParams = LinearLayout.LayoutParams(
                                                                        LayoutParams.MATCH_PARENT,
                                                                        DimenUtils.toPx(0.5f),
                                                                    ).also { dp ->
                                                                        dp.topMargin = DimenUtils.toPx(12)
                                                                    }
                                                                    setBackgroundColor(
                                                                        resolveOrNull(R.attr.nt, binding)
                                                                            ?: 0x1a000000
                                                                    )
                                                                }
                                                                addView(divider)
                                                            }
                                                        }
                                                    }
                                                }
                                                scrollableContainer.addView(tableInnerContainer)
                                                scrollableContainer
                                            }
                                        }
                                        // Rendered blocks are stacked at full width, with 16 dp
                                        // above each one except the first.
                                        val blockParams = LinearLayout.LayoutParams(
                                            LayoutParams.MATCH_PARENT,
                                            LayoutParams.WRAP_CONTENT,
                                        ).also { bp ->
                                            if (blockIndex > 0) {
                                                bp.topMargin = DimenUtils.toPx(16)
                                            }
                                        }
                                        blockView.layoutParams = blockParams
                                        contentContainer.addView(blockView)
                                    }
                                // The content hash is stored only after the container has been
                                // rebuilt, so the next bind with equal blocks skips this drawer.
                                contentContainer.tag = contentHash
                            }
                            // Animate the expand/collapse changes applied below
                            val transition: TransitionSet = AutoTransition()
                            transition.setDuration(150L)
                            // beginDelayedTransition has to come before the title, chevron and
                            // visibility changes below, because it animates the layout changes
                            // made afterwards inside drawerContainer. It runs on every bind, even
                            // when nothing changes.
                            TransitionManager.beginDelayedTransition(drawerContainer, transition)
                            // Views are found by drawer id again, not through orderedViews. A
                            // drawer whose view is missing gets no title, state or click handler.
                            sheetState.drawers.forEachIndexed { drawerIndex, drawer ->
                                val drawerContainerView = (0 until drawerContainer.childCount)
                                    .map { drawerContainer.getChildAt(it) }
                                    .firstOrNull { it.tag == drawer.id }
                                if (drawerContainerView != null) {
                                    val title = drawerContainerView.findViewById<TextView>(R.id.tvTitle)
                                    val chevron = drawerContainerView.findViewById<View>(R.id.ls9)
                                    val contentContainerView = drawerContainerView.findViewById<LinearLayout>(R.id.o0c)
                                    val header = drawerContainerView.findViewById<View>(R.id.e32)
                                    title?.text = drawer.title
                                    // An expanded drawer turns its chevron to -90° and shows
                                    // content only if at least one block is non-blank. A collapsed
                                    // drawer turns it to 90° and hides the content.
                                    if (drawer.isExpanded) {
                                        chevron?.rotation = -90f
                                        contentContainerView?.apply {
                                            val hasContent = drawer.contentBlocks.any { block ->
                                                when (block) {
                                                    is TextBlock -> block.text.isNotBlank()
                                                    is TitledBlock ->
                                                        block.subtitle.isNotBlank() || block.text.isNotBlank()

                                                    is ListBlock ->
                                                        block.subtitle.isNotBlank() || block.items.isNotEmpty()

                                                    is TableBlock -> block.rows.isNotEmpty()
                                                }
                                            }
                                            visibility = if (hasContent) View.VISIBLE else View.GONE
                                        }
                                    } else {
                                        chevron?.rotation = 90f
                                        contentContainerView?.visibility = View.GONE
                                    }
                                    // The header's listener is replaced on every bind, so a click
                                    // always carries the latest drawer state and its position in
                                    // the list.
                                    header?.setOnClickListener(
                                        AboutProductDrawerClickListener(
                                            drawer,
                                            descriptionSection,
                                            drawerIndex,
                                        )
                                    )
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // The remaining sections are delegated, and each helper receives its slice of productData,
        // which may be null.
        logisticsSection.render(productData.logisticsInfo)
        dealsSection.bindDeals(productData.dealsInfo)

        // When a shop header exists, it is copied with its fourth positional copy parameter set to
        // whether moreFromShop is anything other than a DefaultHandler. A null header stays null,
        // and that null is passed to bind.
        val shopHeaderState = productData.shopHeader?.let { shopHeader ->
            shopHeader.copy(
                shopHeader.shopId,
                shopHeader.shopName,
                shopHeader.shopLogo,
                productData.moreFromShop !is DefaultHandler,
            )
        }
        shopHeaderSection.bind(shopHeaderState)
        reviewSection.bindReviews(productData.reviewInfo)
        moreFromShopSection.bind(productData.moreFromShop)
        bottomBarSection.bind(productData.bottomBar)
    }

    /**
     * Resizes and recolours the indicator row's existing children for the selected page. The
     * number of children sets the dot count, and this method never adds or removes views.
     */
    fun updateIndicator(selectedIndex: Int) {
        val indicatorContainer =
            pageHolder.rootView.findViewById<LinearLayout>(R.id.nzm) ?: return
        val media = mediaInfo
        // The row is hidden when there is no media, when media disables the indicator, or when
        // there is at most one dot. A single image therefore never shows a lone dot.
        if (media == null || !media.shouldShowIndicator || indicatorContainer.childCount <= 1) {
            indicatorContainer.visibility = View.GONE
            return
        }
        indicatorContainer.visibility = View.VISIBLE
        val totalCount = indicatorContainer.childCount
        // An out-of-range page is clamped. For example, selectedIndex 12 with 10 dots selects
        // index 9, and -1 selects 0.
        val currentIndex = selectedIndex.coerceIn(0, totalCount - 1)
        // With more than 8 dots only a window of 8 is shown, its edge dots drawn smaller
        val indicatorItems = List(totalCount) { index ->
            val isCurrentItem = (index == currentIndex)
            // With 8 dots or fewer, every dot is 7 dp and only the selected flag differs between
            // them.
            val size = if (totalCount <= 8) {
                IndicatorItem(DimenUtils.toPx(7), isCurrentItem)
            } else {
                val minStart = 0
                // maxStart equals totalCount - 8, the last start position at which an 8-dot window
                // still fits. For 12 dots it is 4.
                val maxStart = (totalCount - 1) - 8 + 1
                // The window follows the current dot and stays 4 positions ahead of it in the
                // middle. For example, with 12 dots and current 6, neither edge rule applies, so
                // startPos is 2 and endPos is 9.
                val startPos = when {
                    currentIndex <= 4 -> minStart
                    currentIndex >= totalCount - 5 -> maxStart
                    else -> currentIndex - 4
                }
                val endPos = (startPos + 8 - 1).coerceAtMost(totalCount - 1)
                val isInShowRange = index in startPos..endPos
                // Sizes are in dp, and dots outside the window get 0. The rules below always keep
                // the current dot at 7.
                val smallSizeDp = when {
                    !isInShowRange -> 0
                    // At the start of the list, dots 0 to 4 are 7, dot 5 is 5, dot 6 is 3, and the
                    // window's eighth dot is 0. Only 7 dots are visible here, tapering toward the
                    // unseen dots on the right.
                    startPos == minStart -> {
                        if (index >= startPos + 5) {
                            if (index == startPos + 5) 5
                            else if (index == startPos + 6) 3
                            else 0
                        } else 7
                    }

                    // At the end of the list the taper is reversed. For example, 12 dots with
                    // current 10 give start 4, dot 4 is 3, dot 5 is 5, and dots 6 to 11 are 7.
                    endPos == totalCount - 1 -> {
                        if (index == startPos) 3
                        else if (index == startPos + 1) 5
                        else 7
                    }

                    else -> {
                        // In the middle, both edges taper. With start 2 and end 9, dots 2 and 9
                        // are 3, dots 3 and 8 are 5, and dots 4 to 7 are 7.
                        if (index == startPos || index == endPos) 3
                        else if (index == startPos + 1 || index == endPos - 1) 5
                        else 7
                    }
                }
                IndicatorItem(DimenUtils.toPx(smallSizeDp), isCurrentItem)
            }
            size
        }
        // This finds the last dot with a non-zero size. Its end margin is dropped so the visible
        // row ends flush, even when hidden dots follow it.
        val lastLargeIndex = indicatorItems.mapIndexedNotNull { idx: Int, item: IndicatorItem ->
            if (item.size > 0) idx else null
        }.lastOrNull()
        for (i in 0 until totalCount) {
            val child = indicatorContainer.getChildAt(i)
            // indicatorItems has exactly totalCount entries, one per child, so index i always
            // lines up with child i.
            val item = ListProtector.get(indicatorItems, i) as IndicatorItem
            // A child whose params are not LinearLayout params gets new params sized to its item.
            // Otherwise the existing params are resized in place.
            val lp = child.layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(
                item.size,
                item.size
            )
            lp.width = item.size
            lp.height = item.size
            lp.marginEnd =
                if ((lastLargeIndex != null && i == lastLargeIndex) || item.size <= 0) 0
                else DimenUtils.toPx(6)
            child.layoutParams = lp
            // A dot sized 0 is hidden and gets no margin, so hidden dots take up no space in the
            // row.
            child.visibility = if (item.size > 0) View.VISIBLE else View.GONE
            val isSelected = item.selected
            // Each call creates a new oval background for every dot: black for the selected dot
            // and light gray for the rest.
            val glossyDot = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (isSelected) BLACK_COLOR else LIGHT_GRAY_COLOR)
            }
            child.background = glossyDot
        }
    }
}
