/*
 * Renders a product information block from one PromotionLogoListState: a pick tag title, BNPL and
 * CCI payment widgets, filtered promotion labels, a foldable title with inline logos, a favorite
 * toggle, sales and rating info, and a brand authorization row. The constructor inflates the
 * layout and caches every child view. bind then walks the state section by section, showing or
 * hiding each part and attaching click and exposure handlers. Listeners are plain fields that bind
 * reads, so they must be set before bind for that pass to notify them. The item, promotionLabels,
 * lastTitle and lastImageUrls fields persist between binds, so repeated binds skip unchanged
 * labels and titles, and updateTitleFoldLines reuses the stored item.
 */
package com.ss.android.ugc.aweme.ecommerce.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpPromotionLabelsTypeBanDictSettings
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import X.AbManager
import X.AbParamsProvider
import X.CciListener
import X.CollectionUtils
import X.ConstraintLayoutParams
import X.ConstraintLayoutParamsListener
import X.DarkModeChecker
import X.DimenUtils
import X.DpConverter
import X.FavoriteListener
import X.FoldableTitleView
import X.ImageLoader
import X.ImageScaleType
import X.LayoutUtils
import X.PdpTracerRegistry
import X.PdpViewInflater
import X.PromotionLabelSize
import X.PromotionLabelsAdapter
import X.PromotionLabelsFactory
import X.PromotionLabelsListener
import X.PromotionLabelsView
import X.PromotionLogoListState
import X.RatingListener
import X.RichTextBinder
import X.SalesInfoListener
import X.SalesInfoView
import X.SeaPdpInfoCallback
import X.ViewExposure
import X.ViewHider
import X.ViewUtils
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import online.lihon.tiktok.R
import ecommerce.clicklisteners.ClickDispatcher
import ecommerce.clicklisteners.ClickHandler
import ecommerce.clicklisteners.ViewClickDispatcher
import java.util.ArrayList

/**
 * View component showing product info with promotion labels, title, images, favorites etc.
 */
class CommerceProductInfoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    // Promotion label container views
    @JvmField
    val promotionContainer: ConstraintLayout
    /**
     * Receives a PromotionLabelsAdapter built with this view in init.
     */
    @JvmField
    val promotionLabelsView: PromotionLabelsView
    /**
     * Nullable because findViewById returns null when the inflated layout has no view with this
     * id; bind only touches it through a null-checking let.
     */
    @JvmField
    val promotionArrow: TuxIconView?

    // Title and description 
    @JvmField
    val titleRow: LinearLayout
    @JvmField
    val titleImage: SmartImageView
    @JvmField
    val titleText: TuxTextView
    @JvmField
    val descriptionView: FoldableTitleView

    // BNPL payment module
    @JvmField
    val bnplContainer: LinearLayout
    @JvmField
    val bnplStartIcon: TuxIconView
    @JvmField
    val bnplImage: SmartImageView
    @JvmField
    val bnplText: TuxTextView
    @JvmField
    val bnplChevron: TuxIconView

    // CCI payment module  
    @JvmField
    val cciContainer: LinearLayout
    @JvmField
    val cciText: TuxTextView

    // Favorite button
    @JvmField
    val favoriteIcon: TuxIconView

    // Sales info
    @JvmField
    val salesInfoView: SalesInfoView

    // Brand authorization
    @JvmField
    val prefixContainer: LinearLayout
    @JvmField
    val prefixIcon: TuxIconView
    @JvmField
    val prefixText: TuxTextView

    // State
    @JvmField
    var favorited = false
    /**
     * Last state passed to bind; updateTitleFoldLines needs it to rebuild the title and does
     * nothing while it is null.
     */
    @JvmField
    var item: PromotionLogoListState? = null
    /**
     * Filtered labels from the previous bind; an equal list on the next bind skips rebuilding the
     * labels, the click handler and the exposure observer.
     */
    @JvmField
    var promotionLabels: List<PromotionLabel>? = null
    /**
     * Together with lastImageUrls, lets bind skip re-binding the description when neither the
     * title nor its logo URLs changed.
     */
    @JvmField
    var lastTitle: String? = null
    @JvmField
    var lastImageUrls: List<String>? = null

    // Listeners
    @JvmField
    var promotionLabelsListener: PromotionLabelsListener? = null
    /**
     * bnplListener, cciListener, favoriteListener and titleListener are invoked from inside bind,
     * so they must be assigned beforehand to be notified.
     */
    @JvmField
    var bnplListener: ConstraintLayoutParamsListener? = null
    @JvmField
    var cciListener: CciListener? = null
    @JvmField
    var favoriteListener: FavoriteListener? = null
    @JvmField
    var titleListener: SeaPdpInfoCallback? = null
    /**
     * ratingListener and salesInfoListener are not called here directly; bind hands them to
     * salesInfoView before setting the sales data.
     */
    @JvmField
    var ratingListener: RatingListener? = null
    @JvmField
    var salesInfoListener: SalesInfoListener? = null

    /**
     * Each size is computed once, when the companion is initialized, from dp values of 16, 16, 8,
     * 8 and 2 through DpConverter and DimenUtils.
     */
    companion object {
        @JvmField
        val LOGO_SIZE = DimenUtils.px(DpConverter.dp(16))
        /**
         * Used in bind as the default start margin of the brand authorization row.
         */
        @JvmField
        val BNPL_MARGIN_START = DimenUtils.px(DpConverter.dp(16))
        /**
         * Used as the default top margin of the brand authorization row when it sits below the
         * description.
         */
        @JvmField
        val BNPL_MARGIN_TOP = DimenUtils.px(DpConverter.dp(8))
        /**
         * Serves as the start margin when the brand row sits beside salesInfoView, and as the top
         * margin when it sits below it.
         */
        @JvmField
        val PREFIX_MARGIN_START = DimenUtils.px(DpConverter.dp(8))
        /**
         * End margin between the brand prefix icon and its text.
         */
        @JvmField
        val PREFIX_MARGIN_END = DimenUtils.px(DpConverter.dp(2))

        /**
         * Marks a tracing stage of the product page as started or finished.
         */
        @JvmStatic
        fun trackStage(productId: String?, stageName: String, finished: Boolean) {
            // A null id means no tracer can be looked up, so the call does nothing.
            if (productId == null) {
                return
            }
            // Returns quietly when no tracer is registered for this product.
            val tracer = PdpTracerRegistry.get(productId) ?: return
            // Prefers primaryStage and falls back to fallbackStage; if both are null, nothing is
            // recorded.
            val stage = tracer.primaryStage ?: tracer.fallbackStage ?: return
            // bind calls this in start/finish pairs around each payment widget, so the stage
            // brackets that widget's binding work.
            if (!finished) {
                stage.start(stageName, "GodaV1")
            } else {
                stage.end(stageName, "GodaV1", false)
            }
        }
    }

    init {
        // Must run before any findViewById below, because every view field is taken from the
        // layout inflated into this view.
        PdpViewInflater.inflate(R.layout.atl, context, this, true, false)

        titleRow = findViewById(R.id.dwh)
        titleImage = findViewById(R.id.dwi)
        titleText = findViewById(R.id.dwj)
        
        bnplContainer = findViewById(R.id.es9)
        bnplStartIcon = findViewById(R.id.ly7)
        bnplImage = findViewById(R.id.ly6)
        bnplText = findViewById(R.id.esa)
        bnplChevron = findViewById(R.id.es_)
        
        cciContainer = findViewById(R.id.esc)
        cciText = findViewById(R.id.esb)
        
        promotionContainer = findViewById(R.id.qzc)
        promotionLabelsView = findViewById(R.id.uzw)
        promotionArrow = findViewById(R.id.qzd)
        
        // Set right after promotionLabelsView is looked up, with an adapter built from this view.
        promotionLabelsView.setListener(PromotionLabelsAdapter(this))
        
        descriptionView = findViewById(R.id.jk8)
        favoriteIcon = findViewById(R.id.i6c)
        salesInfoView = findViewById(R.id.hz5)
        
        prefixContainer = findViewById(R.id.cp2)
        prefixIcon = findViewById(R.id.cp0)
        prefixText = findViewById(R.id.cp1)
    }

    /**
     * maxDescLines is the fold line count for the title, and productId only feeds stage tracing.
     * Most sections show or hide their views on every call, so the view can be rebound with new
     * state.
     */
    fun bind(data: PromotionLogoListState, maxDescLines: Int, productId: String?) {
        // Stored first so that updateTitleFoldLines can later refold the title using this state.
        item = data

        // Title row visibility
        val pickTag = data.pickTag
        // isNullOrEmpty on pickTag?.name is also true when pickTag itself is null, so the show
        // branch below only runs with a non-null pickTag.
        var needHideTitle = pickTag?.name.isNullOrEmpty() || data.pickTagHidden
        
        if (!needHideTitle) {
            // The "lockup_split_version" setting goes through LJIIJJI, and a missing value counts
            // as 0; from 3 upward the title row is always hidden. Example: an absent setting gives
            // 0, so the row shows if the pick tag has a name.
            val splitVersion = AbParamsProvider.getSettings().getValue("lockup_split_version")
            val version = if (splitVersion == null) 0 else splitVersion.LJIIJJI()
            if (version >= 3) {
                needHideTitle = true
            }
        }
        
        if (needHideTitle) {
            ViewHider.hide(titleRow)
        } else {
            ViewHider.show(titleRow)
            
            // With the style config enabled, the logo is resized to LOGO_SIZE and the text
            // restyled; otherwise the sizes from the layout remain.
            if (AbParamsProvider.getStyleConfig().isEnabled()) {
                titleImage.layoutParams?.width = LOGO_SIZE
                titleImage.layoutParams?.height = LOGO_SIZE
                titleText.setTuxFont(72)
                titleText.setTextColorRes(R.attr.a2j)
            }

            // The request gets its target view before submit is called.
            val titleRequest = ImageLoader.load(data.pickTag.icon)
            titleRequest.into(titleImage)
            titleRequest.submit()
            titleText.text = data.pickTag.name
        }

        // BNPL section
        val splitVersion = AbParamsProvider.getSettings().getValue("lockup_split_version")
        // Read again for the payment section; the same threshold of 3 hides both payment
        // containers regardless of widget data.
        val version = if (splitVersion == null) 0 else splitVersion.LJIIJJI()
        
        if (version >= 3) {
            ViewHider.hide(bnplContainer)
            ViewHider.hide(cciContainer)
        } else {
            // BNPL Container
            val bnplWidget = data.paymentModule?.bnplTopWidget
            // Each payment container shows only when its module carries a top widget and is hidden
            // otherwise, so widgets from a previous bind disappear.
            if (bnplWidget != null) {
                trackStage(productId, "bnpl_top_widget_old", false)
                ViewHider.show(bnplContainer)
                
                // 12 dp of spacing is applied through LayoutUtils each time the widget is shown.
                val padding = DimenUtils.px(DpConverter.dp(12))
                LayoutUtils.applySpacing(padding, bnplContainer)
                val startIcon = bnplWidget.startIcon
                
                // Check for icon image (dark mode aware)
                val imageUrl = startIcon?.requireImageForEcDarkMode(bnplImage.context)
                // A dark-mode-aware image, when present, replaces the start icon; the two views
                // are toggled so exactly one of them shows.
                if (imageUrl != null) {
                    ViewHider.hide(bnplStartIcon)
                    ViewHider.show(bnplImage)
                    val bnplRequest = ImageLoader.loadIcon(imageUrl)
                    bnplRequest.scaleType = ImageScaleType.FIT_CENTER
                    bnplRequest.attachTo(bnplImage)
                    bnplRequest.submit()
                } else {
                    ViewHider.show(bnplStartIcon)
                    ViewHider.hide(bnplImage)
                }
                
                // Fired after the container is visible and before its text and click handler are
                // set.
                bnplListener?.onBnplShown(bnplContainer)
                RichTextBinder.bind(bnplText, bnplWidget.text, "pdp_bnpl_top_widget", null)
                ViewUtils.setClickListener(ClickDispatcher(this, bnplWidget, data, 55), bnplContainer)
                
                // Closes the "bnpl_top_widget_old" stage opened above; the CCI block mirrors this
                // with "cci_top_widget_old".
                trackStage(productId, "bnpl_top_widget_old", true)
            } else {
                ViewHider.hide(bnplContainer)
            }

            // CCI section
            val cciWidget = data.cciPaymentModule?.cciTopWidget
            if (cciWidget != null) {
                trackStage(productId, "cci_top_widget_old", false)
                ViewHider.show(cciContainer)
                // The listener receives the whole cciPaymentModule, not only its top widget.
                cciListener?.onCciShown(this, data.cciPaymentModule)
                
                RichTextBinder.bind(cciText, cciWidget.cciInterestTitle, "sea_pdp_cci_top_widget", null)
                ViewUtils.setClickListener(ClickHandler(this, data, 102), cciContainer)
                
                trackStage(productId, "cci_top_widget_old", true)
            } else {
                ViewHider.hide(cciContainer)
            }
        }

        // Promotion labels
        val promotionVO = data.promotionLabelVO
        
        // Drops labels whose type is in the product-detail ban list. A null label list stays null,
        // while a list whose labels are all banned becomes an empty list.
        val labels = promotionVO?.promotionLabels?.let { labelList ->
            // Filter out banned label types
            val filtered = ArrayList<PromotionLabel>()
            labelList.forEach { label ->
                if (!EcSeaPdpPromotionLabelsTypeBanDictSettings.getBanDictModel().productDetailBanList.contains(label.type)) {
                    filtered.add(label)
                }
            }
            filtered
        }
        
        // List equality compares contents, so rebinding with the same labels skips this whole
        // block, including reattaching the handlers. Moving from some labels to null or to an
        // empty list still enters the block and hides the container.
        if (promotionLabels != labels) {
            promotionLabels = labels
            
            // Toggle visibility based on labels
            ViewUtils.setVisibility(
                if (labels?.isNotEmpty() == true) 0 else 8, 
                promotionContainer
            )
            
            // Same test as the visibility choice above, where 0 is View.VISIBLE and 8 is
            // View.GONE; only a non-empty list reaches label rendering.
            if (labels?.isNotEmpty() == true) {
                // Update labels view
                promotionLabelsView.setLabels(
                    PromotionLabelsFactory.create(labels, PromotionLabelSize.LARGE)
                )
                
                // Arrow visibility
                promotionArrow?.let { arrow ->
                    val hideArrow = data.promotionLabelVO?.uiStyle?.hideArrow == java.lang.Boolean.TRUE
                    // 4 is View.INVISIBLE, so a hidden arrow still keeps its space. hideArrow must
                    // equal Boolean.TRUE, so null counts as showing the arrow.
                    ViewUtils.setVisibilityOf(arrow, if (hideArrow) 4 else 0)
                }
                
                // Click listeners
                ViewUtils.setClickListener(ClickHandler(this, labels, 103), promotionContainer)
                // The exposure observer gets this view and the labels, and is attached only when
                // the label list changed.
                ViewExposure.observe(
                    promotionLabelsView,
                    AwS412S0200000_16_I1(this, labels, 63)
                )
            }
        }

        // Description section
        descriptionView.setNeedExpandDesc(true)
        
        // Logo URLs are picked for the current dark mode setting, so a theme switch alone can
        // trigger a rebind of the description.
        val imageUrls = collectLogoUrls(data)
        if (lastTitle != data.title || lastImageUrls != imageUrls) {
            // The view allows one more line than the fold count, except when unlimited, where
            // adding 1 to Int.MAX_VALUE would overflow. Example: maxDescLines 2 gives
            // setMaxLines(3), and bindTitle folds at 2.
            val foldLines = if (maxDescLines == Int.MAX_VALUE) maxDescLines else maxDescLines + 1
            descriptionView.setMaxLines(foldLines)
            FoldableTitleView.bindTitle(
                descriptionView,
                data.title,
                collectLogoUrls(data),
                DimenUtils.px(DpConverter.dp(15)),
                maxDescLines
            )
            // The cache is updated only after binding, and titleListener hears only of real
            // changes to the title or logos.
            lastImageUrls = imageUrls
            lastTitle = data.title
            titleListener?.onTitleUpdated()
        }
        
        // Reattached on every bind, unlike the promotion labels handler.
        ViewUtils.setClickListener(ViewClickDispatcher(this, 141), descriptionView)

        // Favorite icon
        val isFavorited = data.favorited
        // A null favorited flag hides the icon, and the favorited field keeps its previous value.
        if (isFavorited == null) {
            ViewHider.hide(favoriteIcon)
        } else {
            favorited = isFavorited
            ViewHider.show(favoriteIcon)
            // Filled bookmark when true, outline when false.
            val iconRes = if (data.favorited == true) R.raw.icon_bookmark_fill else R.raw.icon_bookmark
            favoriteIcon.setIconRes(iconRes)
            favoriteListener?.onFavoriteShown()
            
            ViewUtils.setClickListener(ViewClickDispatcher(this, 139), favoriteIcon)
            ViewExposure.observe(favoriteIcon, AwS519S0100000_16_I1(this, 2095))
        }

        // Sales info
        salesInfoView.setSalesInfoListener(salesInfoListener)
        // The listeners are passed to salesInfoView before the sales value is set.
        salesInfoView.setSales(data.sales)
        salesInfoView.setRatingListener(ratingListener)
        
        // Missing review data counts as rating 0, which hides all four rating views. A review with
        // a rating but no count string shows "()" as the count.
        val rating = data.review?.rating ?: 0.0f
        val reviewCount = data.review?.reviewCountStr ?: ""
        if (rating == 0.0f) {
            ViewHider.hide(salesInfoView.ratingIcon)
            ViewHider.hide(salesInfoView.ratingSeparator)
            ViewHider.hide(salesInfoView.ratingScoreView)
            ViewHider.hide(salesInfoView.reviewCountText)
        } else {
            ViewHider.show(salesInfoView.ratingIcon)
            // The separator only shows next to visible sales info
            if (salesInfoView.salesView.visibility == 0) {
                // This branch only ever shows the separator; when sales are not visible, its
                // visibility is left as it was.
                ViewHider.show(salesInfoView.ratingSeparator)
            }
            ViewHider.show(salesInfoView.ratingScoreView)
            // With the style config enabled, the rating icon is resized to
            // SalesInfoView.RATING_ICON_SIZE, and requestLayout follows because the params are
            // changed in place.
            if (AbParamsProvider.getStyleConfig().isEnabled()) {
                val ratingIcon = salesInfoView.ratingIcon
                ratingIcon.layoutParams?.width = SalesInfoView.RATING_ICON_SIZE
                ratingIcon.layoutParams?.height = SalesInfoView.RATING_ICON_SIZE
                ratingIcon.requestLayout()
                salesInfoView.ratingScoreView.setStyle(7)
            }
            // Shows the float as Kotlin formats it: 4.5f becomes "4.5" and 5.0f becomes "5.0".
            salesInfoView.ratingScoreView.score.text = rating.toString()
            // Showing the review count depends on a boolean from AbManager for
            // "ecom_pdp_display_review_quantity".
            if (AbManager.getInstance().getBooleanValue(31744, "ecom_pdp_display_review_quantity", true, false)) {
                ViewHider.show(salesInfoView.reviewCountText)
                salesInfoView.reviewCountText.text = "($reviewCount)"
                ViewUtils.setClickListener(ViewClickDispatcher(salesInfoView, 137), salesInfoView.reviewCountText)
            } else {
                ViewHider.hide(salesInfoView.reviewCountText)
            }
            // The icon and score clicks, like the count click above, are dispatched through
            // salesInfoView rather than this view.
            ViewUtils.setClickListener(ViewClickDispatcher(salesInfoView, 138), salesInfoView.ratingIcon)
            ViewUtils.setClickListener(ViewClickDispatcher(salesInfoView, 140), salesInfoView.ratingScoreView)
            val scoreView = salesInfoView.ratingScoreView
            // Max score and divider are removed from layout with 8, which is View.GONE.
            ViewUtils.applyVisibility(scoreView.maxScore, 8)
            ViewUtils.applyVisibility(scoreView.divider, 8)
            // Notified through salesInfoView's own ratingListener property, not this view's field.
            salesInfoView.ratingListener?.onRatingShown()
        }
        // Called after all rating visibility changes in this section.
        salesInfoView.updateLayout()

        // Brand authorization
        val hideBrandAuth = data.hideSalesAndBrand == java.lang.Boolean.TRUE
        // hideSalesAndBrand must equal Boolean.TRUE; null keeps both the sales info and the brand
        // row eligible to show.
        if (hideBrandAuth) {
            ViewHider.hide(salesInfoView)
            prefixIcon.setImageDrawable(null)
            prefixIcon.clearIcon()
            ViewHider.hide(prefixIcon)
            prefixText.text = null
            ViewHider.hide(prefixContainer)
        } else {
            val brandInfo = data.brandAuthorizedInfo
            // Despite its name, this is true whenever salesInfoView itself is visible, whatever
            // the rating value.
            val hasRating = salesInfoView.visibility == 0
            
            // The prefix row is cleared and hidden first, so an icon and text from a previous bind
            // never linger when the new state has no brand info.
            prefixIcon.setImageDrawable(null)
            prefixIcon.clearIcon()
            ViewHider.hide(prefixIcon)
            prefixText.text = null
            ViewHider.hide(prefixContainer)
            
            if (brandInfo != null) {
                val displayType = brandInfo.displayType
                
                if (displayType != null) {
                    val richText = brandInfo.labelText?.richText
                    
                    if (richText != null) {
                        val template = richText.template
                        
                        // Only display types 1 and 2 show the row, and only with a non-blank
                        // template; any other type leaves it hidden from the reset above.
                        val shouldShow = displayType == 1 || displayType == 2
                        if (template != null && !template.isBlank() && shouldShow) {
                            val useEnd = displayType == 2 && hasRating
                            
                            // Update layout params
                            val layoutParams = prefixContainer.layoutParams as ConstraintLayoutParams
                            
                            // Default placement is below descriptionView at the parent start.
                            // Every constraint is set explicitly because the same params object
                            // carries values from earlier binds.
                            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.topToBottom = descriptionView.getId()
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.setMarginStart(BNPL_MARGIN_START)
                            layoutParams.topMargin = BNPL_MARGIN_TOP
                            
                            // Type 2 with visible sales info moves the row onto salesInfoView's
                            // line, after its end and vertically aligned with it, with an 8 dp
                            // start gap.
                            if (useEnd) {
                                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                                layoutParams.startToEnd = salesInfoView.getId()
                                layoutParams.topToTop = salesInfoView.getId()
                                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                                layoutParams.bottomToBottom = salesInfoView.getId()
                                layoutParams.setMarginStart(PREFIX_MARGIN_START)
                                layoutParams.topMargin = 0
                            } else if (displayType == 1 && hasRating) {
                                // Type 1 with visible sales info places the row below
                                // salesInfoView instead. Example: type 2 with salesInfoView hidden
                                // matches neither branch and keeps the default placement.
                                layoutParams.topToBottom = salesInfoView.getId()
                                layoutParams.topMargin = PREFIX_MARGIN_START
                            }
                            
                            ViewUtils.setLayoutParams(prefixContainer, layoutParams)
                            // Gravity follows the placement: end-aligned beside the sales info,
                            // start-aligned otherwise.
                            prefixContainer.setGravity(
                                if (useEnd) Gravity.END or Gravity.CENTER_VERTICAL
                                else Gravity.START or Gravity.CENTER_VERTICAL
                            )
                            
                            // Load prefix icon
                            val prefixIconData = brandInfo.prefixIcon
                            if (prefixIconData != null) {
                                val iconImage = prefixIconData.requireImageForEcDarkMode(context)
                                if (iconImage != null) {
                                    // A missing URL list becomes empty, and all on an empty list
                                    // is true, so an empty list and a list of only blank URLs both
                                    // skip the icon.
                                    val urls = iconImage.getUrls() ?: emptyList()
                                    
                                    if (!urls.all { it.isBlank() }) {
                                        // Missing or non-positive sizes fall back to 13 dp.
                                        // Example: viewWidth 0 with viewHeight 20 gives a 13 by 20
                                        // dp icon.
                                        val width = prefixIconData.viewWidth?.takeIf { it > 0 } ?: 13
                                        val widthPx = DimenUtils.px(DpConverter.dp(width))
                                        val height = prefixIconData.viewHeight?.takeIf { it > 0 } ?: 13
                                        val heightPx = DimenUtils.px(DpConverter.dp(height))
                                        
                                        ViewUtils.applyLayoutParams(prefixIcon, 
                                            LinearLayout.LayoutParams(widthPx, heightPx).apply {
                                                setMarginEnd(PREFIX_MARGIN_END)
                                            })
                                        
                                        // The request gets the same pixel width and height as the
                                        // layout params set above.
                                        val prefixRequest = ImageLoader.load(iconImage)
                                        prefixRequest.scaleType = ImageScaleType.FIT_CENTER
                                        prefixRequest.width = widthPx
                                        prefixRequest.height = heightPx
                                        prefixRequest.into(prefixIcon)
                                        // The icon view is shown only after the request is handed
                                        // to ViewUtils.display.
                                        ViewUtils.display(prefixRequest)
                                        ViewHider.show(prefixIcon)
                                    }
                                }
                            }
                            
                            // Set rich text
                            RichTextBinder.bind(prefixText, richText, "PdpExtraInfoView", null)
                            // The container shows even when the icon was skipped, leaving the text
                            // alone.
                            ViewHider.show(prefixContainer)
                        }
                    }
                }
            }
        }
    }

    /**
     * Refolds the title to a new line count without a full bind; it leaves setMaxLines and the
     * lastTitle and lastImageUrls cache untouched.
     */
    fun updateTitleFoldLines(lines: Int) {
        // Does nothing when the title already folds at the requested line count.
        if (descriptionView.foldMaxLine == lines) {
            return
        }
        // Before the first bind, item is null and the call has no effect.
        val currentItem = item
        if (currentItem != null) {
            FoldableTitleView.bindTitle(
                descriptionView,
                currentItem.title,
                collectLogoUrls(currentItem),
                DimenUtils.px(DpConverter.dp(15)),
                lines
            )
        }
    }

    /**
     * Reports the line count the description currently folds at.
     */
    fun getTitleFoldMaxLines() = descriptionView.foldMaxLine

    /**
     * The setters only store the listener. bind is where listeners are read, so one set after bind
     * is used only from the next bind on.
     */
    fun setBNPLListener(listener: ConstraintLayoutParamsListener?) {
        bnplListener = listener
    }

    fun setCCIListener(listener: CciListener?) {
        cciListener = listener
    }

    fun setFavoriteListener(listener: FavoriteListener?) {
        favoriteListener = listener
    }

    fun setPromotionLabelsListener(listener: PromotionLabelsListener?) {
        promotionLabelsListener = listener
    }

    fun setRatingListener(listener: RatingListener?) {
        ratingListener = listener
    }

    fun setSalesInfoListener(listener: SalesInfoListener?) {
        salesInfoListener = listener
    }

    fun setTitleListener(listener: SeaPdpInfoCallback?) {
        titleListener = listener
    }

    /**
     * Returns null when the state has no logos. mapNotNull drops logos that yield no URL, so the
     * result can be shorter than promotionLogos.
     */
    fun collectLogoUrls(data: PromotionLogoListState): List<String>? {
        // Dark mode is checked once per call, so all logos use the same theme.
        val isDarkMode = DarkModeChecker.isDarkMode(context)
        return data.promotionLogos?.mapNotNull { logo ->
            if (isDarkMode) {
                // In dark mode, the URL from darkModeImage is preferred, and the light image is
                // used when the dark one is missing or yields nothing.
                logo.darkModeImage?.getUrls()?.let { CollectionUtils.firstOrNull(it) }
                    ?: logo.image?.getUrls()?.let { CollectionUtils.firstOrNull(it) }
            } else {
                // In light mode, darkModeImage is ignored entirely.
                logo.image?.getUrls()?.let { CollectionUtils.firstOrNull(it) }
            }
        }
    }
}
