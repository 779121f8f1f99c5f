/*
 * Binds a place card item to one list row, showing a cover image, a title, a score or banner slot,
 * a subtitle and address line, a location name and detail line, a row of tags and a bookmark icon.
 * onItemViewCreated looks up the child views once, resets the score and banner slots, and sends
 * card and bookmark clicks to the shared view model. onBindItemView runs top to bottom. It first
 * decides what fills the score/banner slot, then sets each text view's visibility. Then it
 * measures the visible views with measureWidth and caps widths against getContentWidth so each
 * line fits one row. The order matters because measureWidth counts GONE views as zero, so each
 * visibility pass changes the widths that the next step measures.
 */
package com.ss.android.ugc.aweme.poi.identifiedlist

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AttrResolver
import app.ui.BannerEmpty
import app.ui.BannerFloat
import app.ui.BannerFloatTime
import app.ui.BookmarkViewDelegate
import app.ui.CardViewDelegate
import app.ui.CircleOptions
import app.ui.ClampableView
import app.ui.CornerPostProcessor
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventCtx
import app.ui.GradientDrawableBuilder
import app.ui.ImageDisplayOptions
import app.ui.ImageFallback
import app.ui.ImageLoadRequest
import app.ui.ImageRoundingConfig
import app.ui.ImageSizeBinder
import app.ui.PoiBannerView
import app.ui.PoiCardItem
import app.ui.RtlUtils
import app.ui.ScoreDisplayMode
import app.ui.ScoreResolver
import app.ui.ScoreState
import app.ui.ScoreStateEmpty
import app.ui.ScoreStateHidden
import app.ui.ScoreStateStar
import app.ui.ScoreStateText
import app.ui.TagTextView
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.ViewClickBinder
import app.ui.ViewDelegateBinder
import app.ui.ViewUtils
import app.ui.ViewVisibilityApplier
import app.ui.VisibilityAnimator
import app.ui.VisibilityMode
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.PoiRecommendScore
import online.lihon.tiktok.R

/**
 * The cell is reused across items, so every bind step sets visibility and widths explicitly rather
 * than relying on values left from an earlier item.
 */
class PoiIdentifiedListCardCell : PowerCell<PoiCardItem>() {

    /**
     * Shared view model that receives card and bookmark clicks and supplies mListKey for
     * buildTrackKey.
     */
    val viewModel by assemViewModel(PoiIdentifiedListViewModel::class)

    /**
     * These are filled in onItemViewCreated and stay nullable, and every bind step skips a view
     * that is null.
     */
    var coverView: SmartImageView? = null
    var titleView: TuxTextView? = null
    var dividerView: View? = null
    var recScoreView: ClampableView? = null
    var bannerView: PoiBannerView? = null
    var scoreView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var infoView: TuxTextView? = null
    var addressView: TuxTextView? = null
    var bottomDividerView: View? = null
    var nameView: TuxTextView? = null
    var extraView: TuxTextView? = null
    var footerView: TuxTextView? = null
    var tagsLayout: LinearLayout? = null
    var bookmarkIcon: TuxIconView? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.e87, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        coverView = itemView.findViewById(R.id.ryz)
        titleView = itemView.findViewById(R.id.rza)
        dividerView = itemView.findViewById(R.id.rz_)
        recScoreView = itemView.findViewById(R.id.rz8)
        bannerView = itemView.findViewById(R.id.rz7)
        scoreView = itemView.findViewById(R.id.rz9)
        subtitleView = itemView.findViewById(R.id.ryx)
        infoView = itemView.findViewById(R.id.rz6)
        addressView = itemView.findViewById(R.id.rz5)
        bottomDividerView = itemView.findViewById(R.id.rz3)
        nameView = itemView.findViewById(R.id.rz2)
        extraView = itemView.findViewById(R.id.rz4)
        footerView = itemView.findViewById(R.id.rz0)
        tagsLayout = itemView.findViewById(R.id.rz1)
        bookmarkIcon = itemView.findViewById(R.id.ryy)

        // 默认先重置 banner 为空状态
        val bannerEventCtx = EventCtx("feed_poi_banner_list", "identified_poi_card", null)
        bannerView?.bindBanner(BannerEmpty, bannerEventCtx)

        // Resets the score slot with no score and no segment or hidden views, so only recScoreView
        // itself is changed here.
        bindRecScore(recScoreView, null, null, null, emptyList())

        // Both handlers read the item at click time through getCardItem, so a recycled cell
        // reports the item it currently shows rather than the one bound when the listener was set.
        ViewClickBinder.bindClick(itemView) { viewModel.onCardClick(getCardItem()) }
        bookmarkIcon?.let {
            ViewUtils.setOnClickListener(View.OnClickListener { viewModel.onBookmarkClick(getCardItem()) }, it)
        }

        ViewDelegateBinder.bind(itemView, CardViewDelegate(this))
        bookmarkIcon?.let {
            ViewDelegateBinder.bind(it, BookmarkViewDelegate(this))
        }
    }

    override fun onBindItemView(item: PoiCardItem) {
        viewModel
        // Keys have the form prefix_listKey_poiId, for example "poi_card_K_42" for list key K and
        // place id 42.
        buildTrackKey(item, "poi_card")
        buildTrackKey(item, "poi_favorite")

        // 封面图
        coverView?.let { view ->
            val context = itemView.context
            val fallback = ImageFallback.FALLBACK_13_PX
            val rounding = ImageRoundingConfig(DimenUtils.dpOf(10))
            val size = Pair(
                DpConverter.toPx(DimenUtils.dpOf(88)),
                DpConverter.toPx(DimenUtils.dpOf(88)),
            )
            // The cover is requested as an 88dp square with a 10dp rounding config and a fallback.
            // The same 88dp size is passed again to ImageSizeBinder and to resize below.
            val options = ImageDisplayOptions(context, fallback, rounding, size)
            val request = ImageLoadRequest("feed_detail", "feed_banner_poi_cover", options)
                .load(UrlModelConverter.convert(item.cover))
            request.config.bindContext(itemView.context)
            ImageSizeBinder.bind(
                request,
                itemView.context,
                DpConverter.toPx(DimenUtils.dpOf(88)),
                DpConverter.toPx(DimenUtils.dpOf(88)),
                DpConverter.toPx(DimenUtils.dpOf(16)),
                DpConverter.toPx(DimenUtils.dpOf(16)),
            )
            request.resize(DpConverter.toPx(DimenUtils.dpOf(88)), DpConverter.toPx(DimenUtils.dpOf(88)))
            val circleOptions = CircleOptions()
            circleOptions.cornerRadius = DimenUtils.dpOf(8)
            // An 8dp corner post-processor is set on the request config in addition to the
            // rounding in the display options.
            request.config.postProcessor = CornerPostProcessor(circleOptions)
            // The target view is attached with into before display is called on the request.
            request.into(view)
            request.display()
        }

        // 标题
        titleView?.text = item.title

        // Only a star state counts as a score here. Text, empty and hidden states count as no
        // score, so those items go to the banner path.
        val hasPoiScore = when (ScoreResolver.resolve(item.recommendScore)) {
            is ScoreStateStar -> true
            is ScoreStateText, ScoreStateEmpty, ScoreStateHidden -> false
        }

        // 如果品质分有值就不显示banner
        val hasBanner: Boolean
        // Without a star score, the score slot is reset and the banner alone decides hasBanner.
        if (!hasPoiScore) {
            bindRecScore(recScoreView, null, null, null, emptyList())
            hasBanner = updateBanner(item)
        } else {
            // 品质分
            val state = bindRecScore(
                recScoreView,
                item.recommendScore,
                EventCtx("feed_poi_banner_list", "identified_poi_card", null),
                item.poiId,
                listOf<View?>(bannerView),
            )
            // A star state means the score fills the slot, so hasBanner is true even though
            // bindRecScore hid bannerView. A null state means recScoreView is missing, and it is
            // handled like the hidden state by trying the banner.
            hasBanner = when (state) {
                is ScoreStateStar -> true
                is ScoreStateText -> false
                ScoreStateEmpty -> false
                ScoreStateHidden -> updateBanner(item)
                null -> updateBanner(item)
            }
        }

        // Null or blank text becomes "", so later checks only need isEmpty.
        val subtitle = item.subtitle?.takeIf { it.isNotBlank() } ?: ""
        val address = item.address?.takeIf { it.isNotBlank() } ?: ""

        // This is the first visibility pass, used only so the measurements below see it. It is
        // shown only when the slot is filled and some text follows it, and it is set again after
        // measuring.
        scoreView?.let {
            val showScore = subtitle.isNotEmpty() || address.isNotEmpty()
            ViewUtils.setVisibility(it, if (hasBanner && showScore) View.VISIBLE else View.GONE)
        }

        subtitleView?.let {
            // Lifts the cap left from a previous bind so the measurement below returns the
            // subtitle's full text width.
            it.maxWidth = Int.MAX_VALUE
            it.text = subtitle
            ViewUtils.setVisibility(it, if (subtitle.isEmpty()) View.GONE else View.VISIBLE)
        }

        infoView?.let {
            ViewUtils.setVisibility(
                it,
                if (subtitle.isNotEmpty() && address.isNotEmpty()) View.VISIBLE else View.GONE,
            )
        }

        addressView?.apply {
            // The address text direction follows the layout direction of the current locale.
            textDirection = if (RtlUtils.isRtl(context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            text = address
            ViewUtils.setVisibility(this, if (address.isEmpty()) View.GONE else View.VISIBLE)
        }

        // 自适应长度
        val contentWidth = getContentWidth()
        // 计算各元素的宽度
        val recScoreViewLength = measureWidth(recScoreView) + measureWidth(bannerView)
        val scoreViewLength = measureWidth(scoreView)
        val subtitleViewLength = measureWidth(subtitleView)
        val infoViewLength = measureWidth(infoView)
        val addressLength = measureWidth(addressView)

        // 判断所有元素是否能够撑满一行
        var canShowAll = false
        var tailLength = 0
        // The address is kept only if the whole row fits. For example, with a width of 300, slot
        // 60, scoreView 10, subtitle 150, info 10 and address 80, the total is 310, so canShowAll
        // is false and tailLength is 0. If the address were 60, the total would be 290, which
        // fits, and tailLength would be 70.
        if (address.isNotEmpty() &&
            recScoreViewLength + scoreViewLength + subtitleViewLength + infoViewLength + addressLength <= contentWidth
        ) {
            canShowAll = true
            tailLength = infoViewLength + addressLength
        }

        // 计算 subtitle 的最大宽度
        val flexSubtitleMax = contentWidth - recScoreViewLength - scoreViewLength - tailLength
        // The subtitle takes whatever width is left, clamped at zero. In the example above, the
        // cap is 230 without the tail and 160 with it.
        val newMaxWidth = if (flexSubtitleMax < 0) 0 else flexSubtitleMax

        scoreView?.let {
            // Second pass: scoreView is hidden when nothing follows it, meaning the subtitle is
            // empty and the address was dropped.
            ViewUtils.setVisibility(it, if (hasBanner && (subtitle.isNotEmpty() || canShowAll)) View.VISIBLE else View.GONE)
        }

        infoView?.let {
            ViewUtils.setVisibility(
                it, if (subtitle.isNotEmpty() && canShowAll) View.VISIBLE else View.GONE,
            )
        }

        subtitleView?.let {
            // 设置最大宽度
            it.maxWidth = newMaxWidth
        }

        // A non-empty address is still hidden when the full row does not fit.
        addressView?.let { addressView ->
            ViewUtils.setVisibility(addressView, if (canShowAll) View.VISIBLE else View.GONE)
        }

        dividerView?.let {
            // The first-line divider shows if any part of that line is shown.
            ViewUtils.setViewVisibility(if (hasBanner || subtitle.isNotEmpty() || canShowAll) View.VISIBLE else View.GONE, it)
        }

        val name = item.locationName?.takeIf { it.isNotBlank() } ?: ""
        val extra = item.locationDetail?.takeIf { it.isNotBlank() } ?: ""
        val nameExtra = name.isNotEmpty() && extra.isNotEmpty()

        nameView?.let {
            // Lifts the old cap before the name is measured or re-capped, for the same reason as
            // the subtitle.
            it.maxWidth = Int.MAX_VALUE
            it.text = name
            ViewUtils.setVisibility(it, if (name.isEmpty()) View.GONE else View.VISIBLE)
        }

        // The extra view appears only when both name and detail are present, while the footer
        // carries the detail text.
        extraView?.let {
            ViewUtils.setVisibility(it, if (nameExtra) View.VISIBLE else View.GONE)
        }

        // footer
        footerView?.let {
            it.text = extra
            ViewUtils.setVisibility(it, if (extra.isEmpty()) View.GONE else View.VISIBLE)
        }

        // 动态计算 nameView 的最大长度
        val extraMax = measureWidth(extraView)
        val footerMax = measureWidth(footerView)

        nameView?.let {
            // The name gets the width left after the extra and footer views, clamped at zero. For
            // example, 300 - 12 - 100 gives a cap of 188.
            val flexNameMax = getContentWidth() - extraMax - footerMax
            it.maxWidth = if (flexNameMax < 0) 0 else flexNameMax
        }

        // 底部 dividerView
        bottomDividerView?.let {
            // The bottom divider shows whenever either the location name or the detail is shown.
            ViewUtils.setViewVisibility(if (name.isEmpty() && extra.isEmpty()) View.GONE else View.VISIBLE, it)
        }

        // tag
        tagsLayout?.let { tagsLayout ->
            ViewUtils.removeAllViews(tagsLayout)
            if (item.tags.isNotEmpty()) {
                ViewUtils.setLayoutVisibility(View.VISIBLE, tagsLayout)
                // An unspecified spec gives each tag its natural width, limited only by its
                // maxWidth.
                val measureSpecUnspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                val maxContentWidth = getContentWidth()
                val horizontalMargin = DpConverter.toPx(DimenUtils.dpOf(4))
                var totalRowWidth = 0

                for ((index, tagEntity) in item.tags.withIndex()) {
                    val margin = if (index > 0) horizontalMargin else 0
                    // The first tag is capped to the content width, so a long first tag ends in an
                    // ellipsis instead of overflowing. Later tags have no cap; the row check below
                    // decides whether they are kept.
                    val maxTextWidth = when {
                        index > 0 -> Int.MAX_VALUE
                        index == 0 -> maxContentWidth
                        else -> Int.MAX_VALUE
                    }

                    val context = tagsLayout.context
                    val textView = TagTextView(context).apply {
                        text = tagEntity.name
                        maxWidth = maxTextWidth
                        setTuxFont(81)
                        setTextColor(
                            AttrResolver.getColor(
                                R.attr.a2c,
                                context,
                            ) ?: 0,
                        )
                        background = GradientDrawableBuilder()
                            .apply {
                                color = AttrResolver.getColor(
                                    R.attr.a0q,
                                    context,
                                )
                                cornerRadius = DpConverter.toPx(DimenUtils.dpOf(4)).toFloat()
                            }
                            .build(context)

                        setPadding(
                            DpConverter.toPx(DimenUtils.dpOf(6)),
                            DpConverter.toPx(DimenUtils.dpOf(2)),
                            DpConverter.toPx(DimenUtils.dpOf(6)),
                            DpConverter.toPx(DimenUtils.dpOf(2)),
                        )
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                    }.apply {
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        params.marginStart = margin
                        ViewUtils.setLayoutParams(this, params)
                    }

                    textView.measure(measureSpecUnspecified, measureSpecUnspecified)
                    totalRowWidth += margin + textView.measuredWidth
                    // The first tag is always added. A later tag that pushes the total past the
                    // width is dropped, along with every tag after it. For example, with a width
                    // of 300, tags of 120, 100 and 90, and 8 margins, the totals are 120, 228 and
                    // then 326, so only two tags are shown.
                    if (index > 0 &&
                        totalRowWidth > maxContentWidth
                    ) {
                        break
                    }
                    tagsLayout.addView(textView)
                }

                if (tagsLayout.childCount == 0) {
                    ViewUtils.setLayoutVisibility(View.GONE, tagsLayout)
                }
            } else {
                ViewUtils.setLayoutVisibility(View.GONE, tagsLayout)
            }
        }

        // 收藏图标
        bookmarkIcon?.let {
            val iconParams = TuxIconParams()
            // A filled bookmark icon marks a collected item, and an outline icon marks one that is
            // not collected.
            iconParams.iconRes = if (item.collected) {
                R.raw.icon_bookmark_fill
            } else {
                R.raw.icon_bookmark
            }
            iconParams.colorAttrRes = R.attr.a2a
            it.setTuxIcon(iconParams)
        }
    }

    // 绑定品质分视图，返回解析出的状态；视图为空时返回 null
    private fun bindRecScore(
        scoreView: ClampableView?,
        score: PoiRecommendScore?,
        eventCtx: EventCtx?,
        poiId: String?,
        segmentViews: List<View?>,
        hiddenViews: List<View?> = emptyList(),
    ): ScoreState? {
        // When the view is missing, nothing is changed and null is returned, which callers handle
        // by trying the banner.
        if (scoreView == null) {
            return null
        }
        val state = ScoreResolver.resolve(score)
        // Star and text states hide the segment views and show the score. The empty state also
        // hides the hidden views and clears the score. The hidden state only hides and clears the
        // score view, leaving the segment views and the click listener as they were, so the banner
        // can still be shown.
        when (state) {
            is ScoreStateStar -> {
                for (view in segmentViews) {
                    if (view != null) {
                        ViewUtils.setViewVisibility(View.GONE, view)
                    }
                }
                ViewUtils.setScoreVisibility(scoreView, View.VISIBLE)
                scoreView.bindStarScore(state.value, ScoreDisplayMode, false, eventCtx, poiId)
                scoreView.setOnRecScoreClickListener(null)
            }
            is ScoreStateText -> {
                for (view in segmentViews) {
                    if (view != null) {
                        ViewUtils.setViewVisibility(View.GONE, view)
                    }
                }
                ViewUtils.setScoreVisibility(scoreView, View.VISIBLE)
                scoreView.bindTextScore(state.value, eventCtx, poiId)
                scoreView.setOnRecScoreClickListener(null)
            }
            ScoreStateEmpty -> {
                for (view in segmentViews) {
                    if (view != null) {
                        ViewUtils.setViewVisibility(View.GONE, view)
                    }
                }
                for (view in hiddenViews) {
                    if (view != null) {
                        ViewUtils.setViewVisibility(View.GONE, view)
                    }
                }
                ViewUtils.setScoreVisibility(scoreView, ViewVisibilityApplier.toVisibility(VisibilityMode.GONE))
                scoreView.clearScore()
                scoreView.setOnRecScoreClickListener(null)
            }
            ScoreStateHidden -> {
                ViewUtils.setScoreVisibility(scoreView, View.GONE)
                scoreView.clearScore()
            }
        }
        return state
    }

    fun getContentWidth(): Int {
        // Before layout the item width is 0, so the parent's measured width is used, and then the
        // screen width.
        val measured = itemView.width.takeIf { it > 0 }
            ?: (itemView.parent as? View)?.measuredWidth?.takeIf { it > 0 }
            ?: itemView.context.resources.displayMetrics.widthPixels
        // 左右边距 16 + 封面图 88 + 间距 12
        val width = measured - DpConverter.toPx(DimenUtils.dpOf(16)) * 2 -
            DpConverter.toPx(DimenUtils.dpOf(88)) - DpConverter.toPx(DimenUtils.dpOf(12))
        return if (width < 0) 0 else width
    }

    fun updateBanner(item: PoiCardItem): Boolean {
        val bannerView = bannerView ?: return false
        val score = item.bannerScore
        // The banner appears only for a positive score; null, zero and negative scores hide it.
        // NaN also passes this test, because the comparison with zero is false.
        if (score != null && !(score <= 0f)) {
            // The previous visibility is read before it is overwritten so the animator receives
            // both the old and the new state.
            val visibility = bannerView.visibility
            bannerView.visibility = View.VISIBLE
            VisibilityAnimator.setMode(visibility, View.VISIBLE, bannerView)

            val bannerEventCtx = EventCtx("feed_poi_banner_list", "identified_poi_card", null)
            val appearTimes = item.bannerCount
            // A non-negative count selects the variant that shows the count, clamped to
            // Int.MAX_VALUE before the conversion to Int. A null or negative count shows the score
            // alone.
            if (appearTimes != null && appearTimes >= 0L) {
                bannerView.bindBanner(
                    BannerFloatTime(
                        score,
                        appearTimes.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
                    ),
                    bannerEventCtx,
                )
            } else {
                bannerView.bindBanner(
                    BannerFloat(score),
                    bannerEventCtx,
                )
            }
            return true
        }

        // Otherwise the banner is hidden with the same old-to-new animator call, and false tells
        // the caller that the slot is empty.
        val visibility = bannerView.visibility
        bannerView.visibility = View.GONE
        VisibilityAnimator.setMode(visibility, View.GONE, bannerView)
        return false
    }

    fun getCardItem(): PoiCardItem {
        // Casts the item that PowerCell holds for this cell, and is called at click time by the
        // handlers set in onItemViewCreated.
        return item as PoiCardItem
    }

    fun buildTrackKey(item: PoiCardItem, prefix: String): String {
        return "${prefix}_${viewModel.mListKey}_${item.poiId}"
    }

    companion object {
        @JvmStatic
        fun measureWidth(view: View?): Int {
            // Null and GONE views count as 0 width, while INVISIBLE views are still measured. A
            // TextView's maxWidth still limits the measured width, which is why the caps are reset
            // before measuring.
            if (view != null && view.visibility != View.GONE) {
                val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                view.measure(measureSpec, measureSpec)
                return view.measuredWidth
            }
            return 0
        }
    }
}
