/*
 * Binds one product review row on the product detail page: it builds or reuses a review card, then
 * fills the text, media, hint and third-party source tag, and records tracking values.
 * Construction sets up the lazy SeaPdpViewModel and the data binding, with a ReviewUiStyle chosen
 * once from ReviewStyleConfig. onBind then does the per-item work in a fixed order, and later
 * margin updates override earlier ones. The view model supplies the card provider, the track
 * params holder and the track context. Several child views are found on first use and cached in
 * nullable fields, so later binds skip the lookup.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.onereview

import X.CircleDrawableBuilder
import X.CollectionUtils
import X.DataBinderHolder
import X.DefaultReviewCardView
import X.DimenConverter
import X.FragmentFinder
import X.IconDrawableBuilder
import X.ImageLoader
import X.ImageScaleType
import X.JsonUtils
import X.LayoutParamsHook
import X.LazyFactory
import X.LazyValue
import X.MapUtils
import X.NumberUtils
import X.PdpReviewItemBinding
import X.ReviewCardBinder
import X.ReviewCardView
import X.ReviewCardViewV2
import X.ReviewContentTextView
import X.ReviewItemExposureEvent
import X.ReviewMediaLayout
import X.ReviewSourceType
import X.ReviewStyleConfig
import X.ReviewUiStyle
import X.RoundRectOutlineProvider
import X.StringParsing
import X.ThemeAttrs
import X.ThemeColors
import X.ThirdPartyReviewConfig
import X.ThirdPartyTagClickListener
import X.UnitConverter
import X.ViewDecorations
import X.ViewExtensions
import X.ViewInflater
import X.ViewVisibility
import X.VisibilityMonitor
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.AwS20S0401000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import online.lihon.tiktok.R
import ecommerce.clicklisteners.ClickHandler2

/**
 * Full-span list holder whose layout is inflated from R.layout.axv into the parent's context
 * without attaching it; init uses the same layout id when it creates the binding.
 */
class PdpReviewViewHolder(group: ViewGroup) : AbsFullSpanVH(
    ViewInflater.inflate(R.layout.axv, group.context, group, false, true)
) {
    /**
     * Host FrameLayout for the old-style card, found under getAvatarContainer on first use and
     * then cached.
     */
    var containerLayout: FrameLayout? = null

    /**
     * New-style card that already sits in the layout; cached after the first lookup.
     */
    var cardHost: ReviewCardViewV2? = null

    /**
     * Content text view, cached for the font update at the end of onBind.
     */
    var contentText: ReviewContentTextView? = null

    /**
     * Media layout, cached for the corner radius applied on every bind.
     */
    var tagLayout: ReviewMediaLayout? = null

    /**
     * Built on the first bind and kept for the life of the holder, so a recycled holder rebinds
     * the same card instead of creating one per item. The card provider therefore only sees the
     * first review bound here.
     */
    var reviewCard: ReviewCardView? = null

    /**
     * Hint views are found once at construction and then shown or hidden for each item.
     */
    val reviewHintContainer: View = itemView.findViewById(R.id.n3h)
    val reviewHintView: TuxTextView = itemView.findViewById(R.id.tv_review_tip)

    /**
     * Resolves the shared SeaPdpViewModel on first access through getViewModel.
     */
    val viewModelLazy: LazyValue

    /**
     * Fixed at construction from ReviewStyleConfig.isNewStyle, given to the binding here and to
     * the card on each bind.
     */
    val uiStyle: ReviewUiStyle

    init {
        val viewModelClass = SeaPdpViewModel::class
        viewModelLazy = LazyFactory.create(
            AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 70)
        )
        val itemView = this.itemView
        val mapper: DataBinderMapperImpl = DataBinderHolder.mapper
        // Attaches the data binding to the item view that is already inflated, so uiStyle can be
        // set on it before the first bind.
        val binder = ViewDataBinding.LIZIZ(R.layout.axv, itemView) as PdpReviewItemBinding
        uiStyle = ReviewUiStyle(ReviewStyleConfig.isNewStyle())
        binder.setUiStyle(uiStyle)
        if (ReviewStyleConfig.isNewStyle()) {
            binder.LJFF()
        }
    }

    /**
     * The divider choice comes from the object held in avatarView, cast to ReviewItemVO; any other
     * type there throws ClassCastException.
     */
    override fun getNeedDivider(): Boolean {
        return (avatarView as ReviewItemVO).needDivider
    }

    fun getViewModel(): SeaPdpViewModel {
        return viewModelLazy.value as SeaPdpViewModel
    }

    /**
     * Expects a ReviewItemVO, and any other type fails the cast. Every bind marks the review as
     * shown in the shared track params before any view work.
     */
    override fun onBind(data: Any?) {
        data as ReviewItemVO
        getViewModel().getTrackParamsHolder().update(
            MapUtils.mapOf(
                Pair("if_review_show", "1")
            )
        )
        // Card setup runs only while reviewCard is null. The new style reuses the card in the
        // layout. The old style clears the host container and asks the module registry's provider
        // for a card, falling back to a DefaultReviewCardView with wrap-content params when the
        // provider returns null.
        if (reviewCard == null) {
            val review2 = data.reviewItemStruct
            val card: ReviewCardView
            if (ReviewStyleConfig.isNewStyle()) {
                var rootView = cardHost
                if (rootView == null) {
                    rootView = itemView.findViewById(R.id.uj1)
                    cardHost = rootView
                }
                card = rootView as ReviewCardView
            } else {
                var rootContainer = containerLayout
                if (rootContainer == null) {
                    rootContainer = getAvatarContainer()?.findViewById(R.id.uiy)
                    containerLayout = rootContainer
                }
                // Clearing first keeps the container to a single card even if it already held
                // children.
                ViewExtensions.removeAllChildren(rootContainer as FrameLayout)

                var newCard = getViewModel().getModuleRegistry().getReviewCardProvider()
                    .createCard(itemView.context, review2) as ReviewCardView?
                if (newCard == null) {
                    val context = itemView.context
                    newCard = DefaultReviewCardView(context)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    LayoutParamsHook.beforeSetLayoutParams(newCard)
                    newCard.layoutParams = params
                }
                var hostContainer = containerLayout
                if (hostContainer == null) {
                    hostContainer = getAvatarContainer()?.findViewById(R.id.uiy)
                    containerLayout = hostContainer
                }
                (hostContainer as ViewGroup).addView(newCard)
                card = newCard
            }
            ViewExtensions.applyVisibility(View.VISIBLE, card)
            reviewCard = card
        }
        // Sets a 12dp bottom margin on every bind; in the new style the end of onBind overwrites
        // it with a value based on position and media.
        ViewDecorations.updateMargins(
            itemView.findViewById<View>(R.id.uju),
            null,
            null,
            null,
            UnitConverter.dpToPx(12),
            23
        )
        val reviewItemStruct = data.reviewItemStruct
        val card = reviewCard
        // The default card binds its own content
        if (card !is DefaultReviewCardView && card != null) {
            ReviewCardBinder.bind(card, reviewItemStruct)
        }
        // Third-party tag wiring needs a fragment that has a fragment manager; without one the tag
        // keeps the visibility and listener it already had.
        val fragment = FragmentFinder.findFragment(itemView)
        if (fragment != null && fragment.fragmentManager != null) {
            val _reviewCard = reviewCard
            if (_reviewCard != null) {
                val reviewSourceType = reviewItemStruct.reviewSourceType
                // Popup fields default to an empty string when the review lacks them, so the map
                // always has all three keys.
                val popupParams: HashMap<String, String> = LinkedHashMap()
                popupParams["title"] = reviewItemStruct.popupTitle ?: ""
                popupParams["content"] = reviewItemStruct.popupContent ?: ""
                popupParams["button_text"] = reviewItemStruct.popupButtonText ?: ""
                val trackContext = getViewModel().trackContext
                val trackParamsJson: String?
                if (trackContext != null) {
                    val position = bindPosition
                    val trackParams: HashMap<String, Any> = LinkedHashMap()
                    val review = reviewItemStruct.review
                    // Counts 1 when the review has an appended review and 0 otherwise.
                    trackParams["has_add_review"] = if (review != null && review.appendReview != null) 1 else 0
                    val productPack = trackContext.productPack
                    trackParams["biz_type"] = (productPack?.bizType).toString()
                    trackParams["is_anonymous"] = if (reviewItemStruct.isAnonymous == true) 1 else 0
                    trackParams["is_third_party"] = reviewItemStruct.reviewSourceType ?: 0
                    trackParams["like_cnt"] = reviewItemStruct.diggCount ?: 0
                    trackParams["page_name"] = "product_detail"
                    val format: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    val calendar = Calendar.getInstance()
                    // The timestamp string is parsed as milliseconds, and a missing or unparsable
                    // value falls back to 0, the epoch. It is then formatted as yyyyMMdd in the
                    // default locale and time zone.
                    calendar.timeInMillis = reviewItemStruct.review?.reviewTimeStamp
                        ?.let { StringParsing.toLongOrNull(it) } ?: 0L
                    trackParams["post_date"] = format.format(calendar.time)
                    trackParams["previous_page"] = trackContext.extraParams["previous_page"] ?: ""
                    trackParams["product_id"] = trackContext.productPack?.productId ?: ""
                    // Rank is one-based: bindPosition 0 gives rank 1.
                    trackParams["rank"] = position + 1
                    trackParams["rate"] = reviewItemStruct.review?.rating ?: 0
                    val replyReview = reviewItemStruct.review
                    // Counts one for a reply on the main review and one more for a reply on the
                    // appended review, so a review where both have replies gives 2.
                    var replyCount = if (replyReview != null && replyReview.reply != null) 1 else 0
                    if (replyReview != null) {
                        val appendReview = replyReview.appendReview
                        if (appendReview != null && appendReview.reply != null) {
                            replyCount++
                        }
                    }
                    trackParams["reply_cnt"] = replyCount
                    trackParams["review_id"] = reviewItemStruct.review?.reviewId ?: ""
                    trackParams["shop_id"] = trackContext.productPack?.sellerInfo?.sellerId ?: ""
                    trackParams["sku_id"] = reviewItemStruct.skuId ?: ""
                    var json = "{}"
                    try {
                        json = JsonUtils.toJson(trackParams)
                    } catch (e: Exception) {
                        // keep the empty object
                    }
                    trackParamsJson = json
                } else {
                    trackParamsJson = null
                }
                // Callback built from this holder and the review, handed to the tag click
                // listener.
                val onTagClick = AwS412S0200000_16_I1(this, reviewItemStruct, 103)
                val ivTokoTag = _reviewCard.ivTokoTag
                if (ivTokoTag != null) {
                    // Only third-party reviews show the source tag
                    val isThirdParty = reviewSourceType == ReviewSourceType.TOKO.type ||
                        reviewSourceType == ReviewSourceType.YOTPO.type
                    // Any other source type, including null, hides the tag.
                    ViewExtensions.applyVisibility(if (isThirdParty) View.VISIBLE else View.GONE, ivTokoTag)
                    if (isThirdParty) {
                        // The popup URL is read from ThirdPartyReviewConfig and cast to String.
                        // The listener goes on the card's hot zone rather than on the tag view.
                        val popupUrl = ThirdPartyReviewConfig.popupUrl.value as String
                        val hotZone = _reviewCard.vClickHotZone
                        if (hotZone != null) {
                            ViewExtensions.setClickListener(
                                ThirdPartyTagClickListener(
                                    popupUrl,
                                    popupParams,
                                    _reviewCard,
                                    reviewSourceType,
                                    trackParamsJson,
                                    ivTokoTag,
                                    onTagClick
                                ),
                                hotZone
                            )
                        }
                    }
                }
            }
        }
        val review = reviewItemStruct.review
        // Content counts as empty only when a review exists, its text is blank and it has no
        // display records; a null review takes the content path.
        val isContentEmpty = if (review != null) {
            review.text.isNullOrBlank() && review.displayReviewTexts.isNullOrEmpty()
        } else {
            false
        }
        // Empty content hides both the text view and f52. The text view's change is reported to
        // VisibilityMonitor with its old and new visibility.
        if (isContentEmpty) {
            val contentView = itemView.findViewById<View>(R.id.uj3)
            val oldVisibility = contentView.visibility
            contentView.visibility = View.GONE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, contentView)
            itemView.findViewById<View>(R.id.f52)?.apply {
                ViewExtensions.applyVisibility(View.GONE, this)
            }
        } else {
            val contentView = itemView.findViewById<View>(R.id.uj3)
            val oldVisibility = contentView.visibility
            contentView.visibility = View.VISIBLE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, contentView)
            itemView.findViewById<View>(R.id.f52)?.apply {
                ViewExtensions.applyVisibility(View.VISIBLE, this)
                // The top padding of f52 takes the item's gap from the user info view.
                ViewDecorations.updatePadding(
                    this,
                    null,
                    data.gapFromUserInfoViewToContentBody,
                    null,
                    null,
                    false,
                    29
                )
            }

            val displayReviewTexts = reviewItemStruct.review?.displayReviewTexts
            var builder = SpannableStringBuilder()
            // The plain review text is used only when there are no display records.
            if (displayReviewTexts.isNullOrEmpty()) {
                builder.append(reviewItemStruct.review?.text)
            } else {
                builder = SpannableStringBuilder()
                var index = 0
                for (record in displayReviewTexts) {
                    // A newline is added before every record once index is above zero. It is added
                    // before the type check, so a blank plain record after the first still leaves
                    // its newline, while a blank one at the start does not advance index.
                    if (index != 0) {
                        builder.append("\n")
                    }
                    // Type 2 records render as key and colon in one theme colour, followed by the
                    // value in another. Type 1 records render plain text in the value colour. For
                    // a key "size" with value "M", then plain "ok", the result is "size:M", a
                    // newline, then "ok".
                    if (record.textType == 2) {
                        // add key
                        if (record.tagKey != null) {
                            val start = builder.length
                            builder.append(record.tagKey)
                            builder.append(":")
                            val end = builder.length
                            val span = ForegroundColorSpan(ThemeColors.resolveColor(R.attr.a2d, itemView.context))
                            try {
                                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                                // leave the text unstyled
                            }
                        }

                        // add value
                        if (record.tagText != null) {
                            val start = builder.length
                            builder.append(record.tagText)
                            val end = builder.length
                            val span = ForegroundColorSpan(ThemeColors.resolveColor(R.attr.a2a, itemView.context))
                            try {
                                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                                // leave the text unstyled
                            }
                        }
                    } else if (record.textType == 1) {
                        if (record.plainText.isNullOrBlank()) {
                            continue
                        }
                        val start = builder.length
                        builder.append(record.plainText)
                        val end = builder.length
                        val span = ForegroundColorSpan(ThemeColors.resolveColor(R.attr.a2a, itemView.context))
                        try {
                            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {
                            // leave the text unstyled
                        }
                    }
                    index++
                }
            }
            val contentTextView = itemView.findViewById<ReviewContentTextView>(R.id.uj3)
            ReviewContentTextView.setContentText(contentTextView, builder, 2, false, false, 24)
        }

        // media bind
        getViewModel()
        val thumbConf = ReviewStyleConfig.getGalleryOptimizeConfig()
        // Thumbnail mode is used only when the gallery config exists and its flag equals 1;
        // otherwise the full media layout is shown.
        if (thumbConf != null && thumbConf.reviewMediaThumbnailOptimize == 1) {

            // hide the media layout, a single thumbnail is shown instead
            itemView.findViewById<View>(R.id.ujq)?.let { view ->
                ViewExtensions.applyVisibility(View.GONE, view)
            }

            val mediaList = reviewItemStruct.review?.media
            val thumbnailContainer = this.itemView.findViewById<ViewGroup>(R.id.z5n)
            // Thumbnail mode shows only the first media item, and with no media the container is
            // hidden.
            if (mediaList != null && !mediaList.isEmpty()) {
                // The container is sized to a 68dp square, with its corners rounded by an outline
                // provider built from that size.
                val thumbnailSize = UnitConverter.dpToPx(68)
                if (thumbnailContainer != null) {
                    val thumbnailView = thumbnailContainer.findViewById<SmartImageView>(R.id.ujf)
                    val playIcon = thumbnailContainer.findViewById<TuxIconView>(R.id.rgd)
                    val countMask = thumbnailContainer.findViewById<View>(R.id.g_k)
                    val countText = thumbnailContainer.findViewById<TextView>(R.id.g_j)
                    val layoutParams = thumbnailContainer.layoutParams
                    layoutParams.width = thumbnailSize
                    layoutParams.height = thumbnailSize
                    ViewExtensions.applyLayoutParams(layoutParams, thumbnailContainer)
                    thumbnailContainer.clipToOutline = true
                    thumbnailContainer.outlineProvider = RoundRectOutlineProvider(thumbnailSize)
                    val firstMedia = CollectionUtils.firstOrNull(mediaList)
                    val mediaCount = mediaList.size
                    val iconTint = ThemeAttrs.resolveColorOrNull(R.attr.a1b, this.itemView.context)
                    // Play badge: a 12dp tinted play icon layered with a 20dp circle drawn at
                    // alpha 200.
                    val iconBuilder = IconDrawableBuilder()
                    iconBuilder.width = UnitConverter.dpToPx(12)
                    iconBuilder.height = UnitConverter.dpToPx(12)
                    iconBuilder.iconRes = R.raw.icon_play_fill
                    iconBuilder.tintColor = iconTint
                    iconBuilder.tintColorAttr = R.attr.a1b
                    val playDrawable: TuxIconDrawable = iconBuilder.build(this.itemView.context)
                    val backgroundBuilder = CircleDrawableBuilder()
                    backgroundBuilder.width = UnitConverter.dpToPx(20)
                    backgroundBuilder.height = UnitConverter.dpToPx(20)
                    backgroundBuilder.colorAttr = R.attr.zt
                    backgroundBuilder.alpha = NumberUtils.valueOf(200)
                    val playIconDrawable: LayerDrawable = ViewDecorations.layerDrawables(
                        playDrawable,
                        backgroundBuilder.build(this.itemView.context)
                    )
                    if (firstMedia != null) {
                        val coverUrl: Any?
                        if (firstMedia.mediaType == 2) {
                            playIcon?.setImageDrawable(playIconDrawable)
                            ViewExtensions.applyVisibility(View.VISIBLE, playIcon)
                            coverUrl = firstMedia.video?.postUrl
                        } else {
                            ViewExtensions.applyVisibility(View.GONE, playIcon)
                            coverUrl = firstMedia.image?.toThumbFirstImageUrlModel()?.urls
                                ?.let { CollectionUtils.firstOrNull(it) }
                        }
                        // The cover is loaded center-cropped with a placeholder taken from the
                        // theme.
                        val request = ImageLoader.load(coverUrl)
                        request.scaleType = ImageScaleType.CENTER_CROP
                        request.placeholder(ThemeAttrs.resolveValue(R.attr.bv, this.itemView.context))
                        request.options = ImageLoader.defaultOptions
                        request.into(thumbnailView)
                        request.submit()
                    }
                    // The badge counts media beyond the first, with a cap. Five items show +4, 100
                    // items give 99 extra and show 99+, and a single item hides both badge and
                    // mask.
                    val extraCount = mediaCount - 1
                    if (extraCount > 0) {
                        countText?.text = if (extraCount >= 99) "99+" else "+$extraCount"
                        countText?.let { ViewExtensions.applyVisibility(View.VISIBLE, it) }
                        countMask?.let { ViewExtensions.applyVisibility(View.VISIBLE, it) }
                    } else {
                        countText?.let { ViewExtensions.applyVisibility(View.GONE, it) }
                        countMask?.let { ViewExtensions.applyVisibility(View.GONE, it) }
                    }
                    ViewExtensions.applyVisibility(View.VISIBLE, thumbnailContainer)
                }
            } else {
                ViewExtensions.applyVisibility(View.GONE, thumbnailContainer)
            }
        } else {
            // In full layout mode the layout is shown and its gravity set to -1 before the media
            // are placed.
            val reviewMedia = itemView.findViewById<ReviewMediaLayout>(R.id.ujq)
            ViewExtensions.updateVisibility(reviewMedia, View.VISIBLE)
            reviewMedia.setGravity(-1)
            val mediaList = reviewItemStruct.review?.media
            if (mediaList != null && !mediaList.isEmpty()) {
                ViewExtensions.updateVisibility(reviewMedia, View.VISIBLE)
                // Media count minus 4 is passed to the layout block: 6 media give 2, and fewer
                // than 4 give a negative value.
                val totalSize = mediaList.size - 4
                val block = AwS20S0401000_16_I1(reviewMedia, mediaList, this, totalSize, reviewItemStruct, 3)
                // The layout needs its width, so wait for it to be measured
                if (reviewMedia.width == 0) {
                    HandlerHook.viewPost(reviewMedia, Runnable { block.invoke() })
                } else {
                    block.invoke()
                }
            } else {
                ViewExtensions.updateVisibility(reviewMedia, View.GONE)
            }
        }

        // The specification text goes to the card after media binding.
        reviewCard?.apply {
            setSku(reviewItemStruct.specification)
        }

        val reviewHintText = reviewItemStruct.reviewHintText
        // The hint shows only for non-blank text.
        if (reviewHintText != null && !reviewHintText.isBlank()) {
            ViewVisibility.show(reviewHintContainer)
            reviewHintView.text = reviewItemStruct.reviewHintText
        } else {
            ViewVisibility.hide(reviewHintContainer)
        }
        // Separate click handlers go on the content view and on the whole item, each built with
        // this holder and the review.
        ViewExtensions.setClickListener(
            ClickHandler2(this, reviewItemStruct, 53),
            itemView.findViewById<View>(R.id.uj3)
        )
        ViewExtensions.setClickListener(ClickHandler2(this, reviewItemStruct, 54), itemView)
        // The card style is set again on every bind, whether the card was just created or reused.
        reviewCard?.setUiStyle(uiStyle)
        // The content font depends on the style, 51 for the new style and 41 otherwise. The text
        // view is looked up under getAvatarContainer once and then cached.
        if (ReviewStyleConfig.isNewStyle()) {
            var textView = contentText
            if (textView == null) {
                textView = getAvatarContainer()?.findViewById(R.id.uj3)
                contentText = textView
            }
            (textView as ReviewContentTextView).setContentFont(51)
        } else {
            var textView = contentText
            if (textView == null) {
                textView = getAvatarContainer()?.findViewById(R.id.uj3)
                contentText = textView
            }
            (textView as ReviewContentTextView).setContentFont(41)
        }
        var mediaLayout = tagLayout
        if (mediaLayout == null) {
            mediaLayout = itemView.findViewById(R.id.ujq)
            tagLayout = mediaLayout
        }
        // The media layout's corner radius is set to 8 converted to pixels on every bind.
        UnitConverter.setCornerRadius(
            DimenConverter.toPxFloat(NumberUtils.valueOf(8)),
            mediaLayout
        )
        if (ReviewStyleConfig.isNewStyle()) {
            // New-style bottom margin: 0 for the last item. Other items get 10dp when the media
            // layout is visible and 6dp when it is not, which includes thumbnail mode, where that
            // layout was hidden.
            val bottomMargin = if (data.index != data.lastIndex) {
                if (this.itemView.findViewById<View>(R.id.ujq).visibility == View.VISIBLE) {
                    UnitConverter.dpToPx(10)
                } else {
                    UnitConverter.dpToPx(6)
                }
            } else {
                0
            }
            ViewDecorations.updateMargins(
                this.itemView.findViewById<View>(R.id.uju),
                null,
                UnitConverter.dpToPx(6),
                null,
                bottomMargin,
                21
            )
        }
    }

    /**
     * Sends an exposure event for the review in the item held by avatarView each time onResume
     * runs.
     */
    override fun onResume() {
        sendEvent(ReviewItemExposureEvent((avatarView as ReviewItemVO).reviewItemStruct))
    }

    /**
     * Only delegates to the base class.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
