/*
 * Binds one review entry of a merged list to a card view and reports it for tracking. The list
 * calls onCreateItemView to inflate the layout, then onItemViewCreated to cache each child view,
 * then onBindItemView for every item it shows. Binding fills in the cover and image-count badge,
 * the description, the author, the rating and the brand logo, then sends a tracking event. The
 * list position comes from the header count of IPoiVideoListAbility, which is found through the
 * hosting fragment. The group params are read from groupInfoLazy or from a cached service lookup,
 * depending on flagValue.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist.ui

import app.ui.AbilityLocator
import app.ui.AnimationHelper
import app.ui.AttrResolver
import app.ui.BooleanRef
import app.ui.ChartTypeMapper
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FeatureFlags9
import app.ui.FloatParser
import app.ui.FragmentUtils
import app.ui.FragmentUtils2
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.ImageRequestBuilder
import app.ui.ImageRequestOptions
import app.ui.ImageSizeUtils
import app.ui.LazyFactory
import app.ui.LifecycleTag
import app.ui.ListItem
import app.ui.PoiBannerView
import app.ui.PoiClickTracker
import app.ui.PoiDetailParams
import app.ui.PoiReviewEntranceText
import app.ui.PoiReviewItem
import app.ui.PoiReviewSource
import app.ui.ReviewTracker2
import app.ui.ServiceLocator29
import app.ui.StringBuilderUtils
import app.ui.StringUtils2
import app.ui.UrlModelConverter
import app.ui.UrlStructConverter
import app.ui.ViewUtils
import Y.ACListenerS71S0300000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.videolist.IPoiVideoListAbility

import java.util.Locale

import online.lihon.tiktok.R

class PoiMergedListItemReviewCell : PowerCell() {
    /**
     * Cache used by getFromGroupInfo when flagValue is not negative. It stays null until a lookup
     * returns a non-null value.
     */
    var groupInfo: PoiDetailParams? = null

    var imageContainer: FixedRatioFrameLayout? = null
    var coverImage: SmartImageView? = null
    var radiusLayout: RadiusLayout? = null
    var descText: TuxTextView? = null
    var authorAvatar: LifecycleTag? = null
    var authorName: TuxTextView? = null
    var ratingIcon: TuxIconView? = null
    var ratingText: TuxTextView? = null
    var ratingSuffix: TuxTextView? = null
    var brandLogoView: PoiBannerView? = null
    var imageCountContainer: LinearLayout? = null
    var imageCountText: TuxTextView? = null

    /**
     * Read once per cell. getFromGroupInfo relies on this value agreeing with whether
     * groupInfoLazy was created.
     */
    val flagValue = FeatureFlags9.enabledValue

    // Only created when the flag is negative; otherwise the params are looked up on demand
    val groupInfoLazy = if (flagValue < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 552)) else null

    // Adapter position minus the list's header count; one-based when absPosition is false
    fun getReviewPosition(absPosition: Boolean): Int {
        // With no fragment or no ability, the header count is 0. For example, adapter position 5
        // with 2 headers gives 3, or 4 when one-based.
        val fragment = FragmentUtils2.findFragment(this)
        val service = fragment?.let {
            AbilityLocator.locate(FragmentUtils.getAbilityHost(it, null), IPoiVideoListAbility::class.java, null)
        }
        val headcnt = service?.getHeaderCount() ?: 0
        return if (absPosition) {
            bindingAdapterPosition - headcnt
        } else {
            bindingAdapterPosition - headcnt + 1
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The child views are cached once here so that binds do not search the tree. An id missing
        // from the layout leaves its field null, and the bind then skips that view through safe
        // calls.
        itemView.findViewById<FixedRatioFrameLayout>(R.id.uuq).also { imageContainer = it }
        itemView.findViewById<SmartImageView>(R.id.cover).also { coverImage = it }
        itemView.findViewById<RadiusLayout>(R.id.fyz).also { radiusLayout = it }
        itemView.findViewById<TuxTextView>(R.id.desc).also { descText = it }
        itemView.findViewById<LifecycleTag>(R.id.bfr).also { authorAvatar = it }
        itemView.findViewById<TuxTextView>(R.id.bfz).also { authorName = it }
        itemView.findViewById<TuxIconView>(R.id.ts7).also { ratingIcon = it }
        itemView.findViewById<TuxTextView>(R.id.ts8).also { ratingText = it }
        itemView.findViewById<TuxTextView>(R.id.gex).also { ratingSuffix = it }
        itemView.findViewById<PoiBannerView>(R.id.cor).also { brandLogoView = it }
        itemView.findViewById<LinearLayout>(R.id.pbn).also { imageCountContainer = it }
        itemView.findViewById<TuxTextView>(R.id.pbm).also { imageCountText = it }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // attachToRoot is false because the list attaches the returned view itself.
        return ViewUtils.inflate(
            ViewUtils.layoutInflater(parent.context),
            R.layout.e6s,
            parent,
            false
        )
    }

    override fun onBindItemView(item: ListItem) {
        // An item of any other type throws ClassCastException here.
        item as PoiReviewItem
        val card = item.reviewCard
        // Without a context the whole bind is skipped, tracking included.
        val ctx = context ?: return

        if (card.image != null) {
            imageContainer?.let { AnimationHelper.show(it) }
            coverImage?.let { cover ->
                val builder = ImageRequestBuilder("poi_detail", "review_two_col", null)
                builder.options = ImageRequestOptions(poiId = item.reviewCard.poiId)
                val request = builder.buildWith(UrlModelConverter.convert(card.image))
                request.into(cover)
                request.start()
            }
            // Image count badge, shown for more than one image
            val imgCount = card.imageCount
            // For example, an imageCount of 3 shows "+3". A count of 1 or null leaves the badge as
            // it is.
            if (imgCount != null && imgCount.toInt() > 1) {
                imageCountContainer?.let { container ->
                    container.background = GradientDrawableBuilder().also { gb ->
                        gb.cornerRadius = DensityUtils.toPx(DimensionUtils.dp(4)).toFloat()
                        gb.colorAttr = R.attr.zy
                    }.build(ctx)
                    AnimationHelper.show(container)
                }
                imageCountText?.text = StringBuilderUtils.build(StringBuilderUtils.create().append('+').append(card.imageCount))
            }
        } else {
            // A card with no image hides the image area and rounds the card with a 10dp radius.
            imageContainer?.let { AnimationHelper.hide(it) }
            radiusLayout?.setRadius(DimensionUtils.dp(10))
        }

        // Description text
        val translated = BooleanRef()
        if (!card.text.isNullOrEmpty()) {
            if (card.image == null) {
                // Text-only cards allow 7 lines and cards with an image allow 3, since the image
                // takes the space.
                descText?.maxLines = 7
            } else {
                descText?.maxLines = 3
            }
            descText?.let { desc ->
                val displayText = if (PoiReviewEntranceText.isEnabled() && StringUtils2.hasText(card.translatedContent)) {
                    translated.element = true
                    card.translatedContent
                } else {
                    card.text
                }
                desc.text = displayText
            }
            AnimationHelper.show(descText)
        } else {
            AnimationHelper.hide(descText)
        }

        // The listener holds this cell, the current item and the shared translated flag, and it is
        // replaced on every bind.
        ViewUtils.bindClickListener(ACListenerS71S0300000_25_I1(this, item, translated, 6), itemView)

        card.author?.let { author ->
            authorAvatar?.let { avatarView ->
                val avatar = author.avatarMedium ?: author.avatarLarger ?: author.avatarThumb
                val request = ImageLoader.load(UrlModelConverter.convert(avatar))
                request.resize(ImageSizeUtils.size(100))
                request.into(avatarView)
                request.display()
            }
        }
        // This is set even when there is no author, so the previous name is cleared.
        authorName?.text = card.author?.nickname

        val score = parseRating(card)
        // The check is true for negative values and for NaN. Because parseRating returns 0f when
        // no rating exists, such cards show "0.0".
        if (!(score >= 0f)) {
            AnimationHelper.hide(ratingIcon)
            AnimationHelper.hide(ratingText)
            AnimationHelper.hide(ratingSuffix)
        } else {
            AnimationHelper.show(ratingIcon)
            // Locale.US keeps the decimal point as a dot. For example, 3.75 is shown as "3.8".
            ratingText?.text = String.format(Locale.US, "%.1f", score)
            AnimationHelper.show(ratingSuffix)
        }

        brandLogoView?.let { banner ->
            val logoW = DensityUtils.toPx(DimensionUtils.dp(16))
            val logoH = DensityUtils.toPx(DimensionUtils.dp(16))
            banner.logoImage.apply {
                layoutParams = layoutParams.apply { width = logoW; height = logoH }
            }
            banner.titleText.apply {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
            }
            banner.setFont(71)
            banner.setMinTextSize(10f)
            // The dark logo is used only when the theme name matches the dark theme name and
            // darkModeBrandLogo is non-null. Otherwise brandLogo is used.
            val logoModel = if (TextUtils.equals(AttrResolver.getThemeName(ctx), "TikTok Theme Dark")) {
                card.darkModeBrandLogo ?: card.brandLogo
            } else {
                card.brandLogo
            }
            banner.bindBrand(logoModel?.let { UrlStructConverter.convert(it) }, card.brandName)
        }

        // Missing ids are sent as empty strings, and a missing like count is sent as 0.
        val reviewId = card.reviewId ?: ""
        val userId = card.author?.userId ?: ""
        val poiId = card.poiId ?: ""
        val enterFrom = item.enterFrom ?: ""
        val likeCount = card.statistics?.likeCount?.toInt() ?: 0
        val fragment = FragmentUtils2.findFragment(this)
        // This fires on every bind, so rebinding the same item reports it again. The position
        // passed is the one-based form.
        ReviewTracker2.trackReview(
            ChartTypeMapper.normalize(parseRating(card)),
            if (StringUtils2.hasText(card.text)) 1 else 0,
            getReviewPosition(false),
            likeCount,
            ChartTypeMapper.orZero(card.imageCount),
            ChartTypeMapper.orZero(card.text?.length),
            card.source ?: PoiReviewSource.PoiReviewSource_TikTok.value,
            0,
            PageFinder.via(FragmentUtils2.findFragment(this)),
            fragment?.let { FragmentUtils.getAbilityHost(it, null) },
            0,
            null,
            "poi_detail",
            reviewId,
            userId,
            poiId,
            enterFrom,
            card.author?.reviewUserSource,
            item.traceId,
            card.textLang,
            getFromGroupInfo()?.fromGroupId,
            null,
            null,
            translated.element
        )
    }

    /**
     * When flagValue is negative, groupInfoLazy was created at construction, so the !! holds.
     * Otherwise the PoiClickTracker params are cached in groupInfo. A null result is not cached,
     * so the lookup is retried on the next call.
     */
    fun getFromGroupInfo(): PoiDetailParams? {
        if (flagValue < 0) {
            return groupInfoLazy!!.value as PoiDetailParams?
        }
        var actual = this.groupInfo
        if (actual == null) {
            actual = (ServiceLocator29.locate(this, PoiClickTracker::class) as PoiClickTracker?)?.params
            this.groupInfo = actual
        }
        return actual
    }

    companion object {
        @JvmStatic
        fun parseRating(reviewCard: PoiListApi.PoiReviewCardModel): Float {
            reviewCard.ratingStr?.let { str ->
                FloatParser.parse(str)?.let { return it.toFloat() }
            }
            reviewCard.rating?.let { return it.toFloat() }
            return 0f
        }
    }
}
