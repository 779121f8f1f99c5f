/*
 * Builds the hotel variant of a place-detail header from a PoiDetailResponse: the hotel name
 * (optionally with its star-rating tag drawn inline as an image), the trust/chart tag row, the
 * highlight tag strip, the address and distance bar, the phone button, the recommend text and the
 * review entrance. bindHeaderContent is the single entry point and calls the other binders in a
 * fixed order. resolveBlockStyle first picks one of two layouts (MIDDLE_BLOCK_NEW or
 * BOTTOM_TITLE_NEW), and that choice decides which review binder and which address container are
 * used. Most binders skip work when the relevant fields equal those of lastResponse or
 * lastReviewResponse, so lastResponse is only updated as the final step of bindHeaderContent.
 * Layout choices also depend on a lazily read integer mode (layoutMode) and on several feature
 * settings read at bind time.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.hotel

import X.AddressBackgroundSetting
import X.AssemContexts
import X.AssemServices
import X.BlockStyleEnum
import X.CategoryNameItem
import X.CellItem
import X.CellLists
import X.CellRecyclerView
import X.CenteredImageSpan
import X.ChartTagItem
import X.ChartTagView
import X.ClickFeedback
import X.DataSourceTracker
import X.DataSourceTrackingSetting
import X.DataSourceType
import X.DiffMode
import X.Dimens
import X.DistanceAutoSizeSetting
import X.DistanceTwoLinesSetting
import X.EmptyRecommendScore
import X.HeaderBackgroundStyle
import X.HeaderBackgroundUrls
import X.HeaderTagDecoration
import X.HeaderTagSetting
import X.HeaderTextBuilder
import X.HeaderTextView
import X.HighlightIconItem
import X.HotelRatingInlineSetting
import X.IconSpec
import X.ImageLoader
import X.ImageScaleType
import X.ImageTracking
import X.LayoutTextView
import X.LocaleDirection
import X.MapFactory
import X.NumberDefaults
import X.OpeningYearItem
import X.PicModeChecker
import X.PixelConverter
import X.PoiDetailTagType
import X.PoiHeaderCallback
import X.PoiMobLogger
import X.PoiReviewServiceProvider
import X.PoiTagStyleBinder
import X.RatingBarView
import X.RecommendScoreParser
import X.RecommendTextKey
import X.RecommendTextView
import X.ResourceStrings
import X.ResponseSource
import X.ReviewFormatter
import X.ReviewMobLogger
import X.ReviewSources
import X.RoundedBackground
import X.RtlConfig
import X.RtlHelper
import X.StringChecks
import X.TagDividerItem
import X.TagTextView
import X.TextPresence
import X.ThemeColors
import X.ThemeModes
import X.TitleFontRule
import X.TrustTagDecoration
import X.TrustTagItem
import X.ViewDelegates
import X.ViewExtensions
import X.ViewHiding
import X.ViewInit
import X.ViewOps
import X.ViewShowing
import X.ViewSpacing
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiTagCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.HighLightIconTag
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.PoiCategoryNameCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.PoiChartCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.PoiHighLightIconCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.PoiHotelOpeningCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.PoiTagDividerCell
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi.PoiDetailResponse
import com.ss.android.ugc.aweme.poi.detail.container.model.ChartInfo
import com.ss.android.ugc.aweme.poi.detail.container.model.IconTag
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTag
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlin.jvm.internal.AwS22S1400000_25_I1
import kotlin.jvm.internal.AwS33S1400000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS67S1300000_25_I1
import kotlin.jvm.internal.AwS90S1200000_25_I1
import app.listeners.AxS0S7410000_25_I1
import app.listeners.AxS10S3300000_25_I1
import app.listeners.AxS148S1200000_25_I1
import app.listeners.AxS1S3410000_25_I1
import app.listeners.AxS660S0100000_25_I1
import app.listeners.AxS84S1300000_25_I1
import online.lihon.tiktok.R

/**
 * Besides the inherited header state, it keeps three dedupe caches (lastIconTags,
 * lastRecommendText2, the cached reviewEntranceView) and an optional data-source tracker that is
 * passed to every show/impression log call.
 */
class PoiDetailHotelHeaderAssem : PoiDetailHeaderAssem() {

    /**
     * Review block used by the MIDDLE_BLOCK_NEW layout; null until bindMapBarReview finds it once,
     * then reused for later binds and by the hide calls in bindHeaderContent and
     * refreshReviewEntrance.
     */
    var reviewEntranceView: View? = null
    /**
     * Last key passed to bindRecommendText; equal keys skip rebinding, and onDestroy clears it.
     */
    var lastRecommendText2: RecommendTextKey? = null
    /**
     * Icon tags from the last successful bindHeaderTags submit; reset to null on every path that
     * empties the strip, so the next bind with data always rebuilds.
     */
    var lastIconTags: List<IconTag>? = null

    /**
     * Constant true, so shouldWrapWidth always reports true.
     */
    val enabled = true

    override val shouldWrapWidth: Boolean
        get() = enabled

    /**
     * Computed once on first access through the delegate object and read only through layoutMode,
     * which casts the result to Number; the value cannot change for the lifetime of this instance.
     */
    val featureEnabledCache: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 335))

    /**
     * Exists only when data-source tracking is enabled at construction time; every use below is
     * null-safe, so with the setting off all tracking calls receive null.
     */
    val dataSourceTracker = if (DataSourceTrackingSetting.isEnabled()) DataSourceTracker() else null

    /**
     * Fills the horizontal highlight strip (R.id.sba) inside its wrapper (R.id.pbs) with an
     * optional category name, an optional opening-year cell and one cell per icon tag, separated
     * by divider cells. It returns early without touching the views when nothing relevant changed
     * since the last bind, or when fewer than two items exist in total.
     */
    override fun bindHeaderTags(view: View, elementFrom: String?, isPicMode: Boolean, response: PoiDetailResponse?, headerType: String?, rank: String?, sourcePoiId: String?, applyId: String?, sourceId: String?, collectPoiId: String?) {
        val tagsView = view.findViewById<CellRecyclerView>(R.id.sba)
        val chartWrapper = view.findViewById<View>(R.id.pbs)
        chartWrapper.setTag(R.id.hawk_component_tag_key, "info_bar")
        tagsView.setTag(R.id.hawk_component_tag_key, "info_bar")
        val currIconTags = response?.poiHighlightTagModule?.iconTags
        // A missing response or element source always empties the strip and forgets lastIconTags,
        // so a later valid bind cannot be skipped by the dedupe check below.
        if (response == null || elementFrom == null) {
            ViewOps.setVisibilityOf(8, tagsView)
            ViewOps.updateVisibility(8, chartWrapper)
            lastIconTags = null
            tagsView.state.submitList(null)
            return
        }

        //非首次绑定
        if (lastIconTags != null &&
                        lastIconTags == currIconTags &&
                        lastResponse?.highLightCategoryName == response.highLightCategoryName &&
                        lastResponse?.yearForDisplay?.displayText ==
                        response.yearForDisplay?.displayText
        ) {
            return
        }
        // Count of candidate items, used both for the minimum-size rule and to decide visibility;
        // a null icon tag list counts as 0.
        val chartTagNum = NumberDefaults.orZero(currIconTags?.size)
        val hasCategory = TextPresence.isPresent(response.highLightCategoryName)
        val hasYear = TextPresence.isPresent(response.yearForDisplay?.displayText)

        // With the header-tag layout setting at 2 or above, icon tags alone are not enough:
        // without a category and a year the strip is emptied even when icon tags exist.
        val layout = (HeaderTagSetting.layoutValue.value as Number).toInt()
        if (layout >= 2 && !hasCategory && !hasYear) {
            ViewOps.setVisibilityOf(8, tagsView)
            ViewOps.updateVisibility(8, chartWrapper)
            lastIconTags = null
            tagsView.state.submitList(null)
            return
        }
        // Fewer than two items leave the strip as it was. Example: one icon tag, no category, no
        // year gives 1 + 0 + 0 = 1, so the method returns without hiding the strip or resetting
        // lastIconTags.
        if (chartTagNum + (if (hasCategory) 1 else 0) + (if (hasYear) 1 else 0) < 2) {
            return
        }

        // Cells are built year first, then icon tags, each followed by a divider. Example with a
        // year, two icon tags and a category: [Year, Div, Icon0, Div0, Icon1, Div1], then the
        // trailing divider is removed, then the category and divider are inserted at 0 and 1,
        // giving [Category, Div, Year, Div, Icon0, Div0, Icon1].
        val cells = ArrayList<CellItem>()
        if (TextPresence.isPresent(response.yearForDisplay?.displayText)) {
            cells.add(OpeningYearItem(response.yearForDisplay!!.displayText!!.hashCode(), response.yearForDisplay!!))
            //icon and tag divider
            cells.add(TagDividerItem(response.yearForDisplay!!.displayText!!.hashCode()))
        }

        // The item id is the tag text hash bitwise-ORed with the index, so two tags with null text
        // still differ by index; a tag with null text gets just its index as id.
        currIconTags?.forEachIndexed { index, tag ->
            cells.add(HighlightIconItem((tag.tagContent?.hashCode() ?: 0) or index, HighLightIconTag(tag.tagContent, tag.icon, tag.tagId), 1))
            cells.add(TagDividerItem(index))
        }
        // Drops the divider that trails the last item so the strip never ends on a separator; a
        // single-element list is left alone.
        if (cells.isNotEmpty() && cells.lastIndex < cells.size && cells.size > 1) {
            ListProtector.remove(cells, cells.lastIndex)
        }
        // The category is placed in front only when another cell already exists, so a category
        // with no year and no icon tags produces no strip.
        if (cells.isNotEmpty()) {
            val highLightCategoryName = response.highLightCategoryName
            if (TextPresence.isPresent(highLightCategoryName) && highLightCategoryName != null) {
                ListProtector.add(cells, 0, CategoryNameItem(highLightCategoryName.hashCode(), highLightCategoryName))
                ListProtector.add(cells, 1, TagDividerItem(1))
            }
        }

        if (cells.isNotEmpty()) {

            ViewOps.updateVisibility(0, chartWrapper)

            // The wrapper background is chosen per theme on every non-skipped bind, so a theme
            // change is picked up the next time the content differs.
            if (ThemeModes.isDarkTheme(chartWrapper.context)) {
                chartWrapper.setBackgroundResource(R.drawable.cyh)
            } else {
                chartWrapper.setBackgroundResource(R.drawable.cyi)
            }

            // In RTL mode the wrapper's gradient background is also flipped to run right to left.
            // mutate() keeps that change from reaching other views that share the same drawable
            // resource.
            chartWrapper.layoutDirection =
                if (RtlConfig.isEnabled()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            if (RtlConfig.isEnabled()) {
                val shapeDrawable = chartWrapper.background.mutate() as? GradientDrawable
                shapeDrawable?.orientation = GradientDrawable.Orientation.RIGHT_LEFT
            }

            // Tapping anywhere on the wrapper runs one handler that receives the response and all
            // tracking parameters passed into this method.
            ViewOps.setClickListener(AxS0S7410000_25_I1(this, chartWrapper, chartWrapper, response, elementFrom, isPicMode, headerType, rank, sourcePoiId, applyId, sourceId, collectPoiId, 4), chartWrapper)

            ViewOps.setVisibilityOf(0, tagsView)
            tagsView.setOrientation(0)
            tagsView.registerCell(PoiChartCell::class.java)
            tagsView.registerCell(PoiHighLightIconCell::class.java)
            tagsView.registerCell(PoiTagDividerCell::class.java)
            tagsView.registerCell(PoiCategoryNameCell::class.java)
            tagsView.registerCell(PoiTagCell::class.java)
            tagsView.registerCell(PoiHotelOpeningCell::class.java)

            // The decoration and BUFFER diff mode are set up only on the first bind; without the
            // count check each bind would stack another decoration. The spacing value is measured
            // once at that time and is not recomputed later.
            if (tagsView.itemDecorationCount <= 0) {
                tagsView.state.diffMode = DiffMode.BUFFER
                val space = ViewExtensions.measureWidth(chartWrapper) - ViewExtensions.startOffset(chartWrapper) + PixelConverter.toPx(Dimens.dp(10))
                tagsView.addItemDecoration(HeaderTagDecoration(this, space))
            }

            // Spacing is reapplied on every non-skipped bind, before the cells are submitted.
            ViewSpacing.update(tagsView, 0, PixelConverter.toPx(Dimens.dp(4)), PixelConverter.toPx(Dimens.dp(16)), 0)
            CellLists.submit(cells, tagsView)
            // Recording the tags only after a successful submit means the dedupe check at the top
            // matches only content that is actually on screen.
            lastIconTags = currIconTags
        } else {
            ViewOps.setVisibilityOf(8, tagsView)
            ViewOps.updateVisibility(8, chartWrapper)
            lastIconTags = null
            tagsView.state.submitList(null)
        }
    }

    /**
     * Shows the hotel star-rating tag (R.id.kay) as a separate view. It hides it when the rating
     * is drawn inline in the name, when the response has neither summary-and-highlight data nor a
     * non-empty recommend score, or when there is no top tag of the hotel-rating type.
     */
    override fun bindHotelRating(view: View, response: PoiDetailResponse?) {
        val tagTextView = view.findViewById<TagTextView>(R.id.kay)
        if (isHotelRatingOnly(response)) {
            ViewHiding.hide(tagTextView)
            return
        }
        // A recommend score counts as present only when the parser returns something other than
        // EmptyRecommendScore; a null recommendScore is passed straight to the parser.
        val hasRecommendScoreOrBooking = response != null && (hasSummaryAndHighlight(response) || RecommendScoreParser.parse(response.recommendScore) !is EmptyRecommendScore)
        if (response == null || !hasRecommendScoreOrBooking) {
            ViewHiding.hide(tagTextView)
            return
        }
        // Only the first top tag of the hotel-rating type is used; later ones are ignored.
        val hotelTag = response.poiTopTags?.find {
            it.tagType == PoiDetailTagType.POI_DETAIL_TAG_TYPE_HOTEL_RATING.value
        } ?: run {
            ViewHiding.hide(tagTextView)
            return
        }

        // The show is logged on every call that reaches this point, so repeated binds with the
        // same data log again.
        ViewShowing.show(tagTextView)
        PoiMobLogger.logTagShow(AssemContexts.ownerOf(this), false, null, hotelTag.tagType.toString(), response.mobPicMode(), "hotel_stars", pageFinder(), dataSourceTracker)
        val tagContent = hotelTag.tagContent
        tagTextView.text = tagContent?.commonText
        PoiTagStyleBinder.applyStyle(PoiTagCell.styleBinder, view.context, tagTextView, response.poiDetailTagStyleMap?.get(hotelTag.tagStyle.toString()), null, hotelTag, 8)
    }

    /**
     * True only when the inline setting is on, the small-picture mode is off, a hotel-rating top
     * tag exists and bindNameText has not marked the name as wrapped. Because bindNameText runs
     * before bindHotelRating in bindHeaderContent, a wrapped name makes this false and the
     * separate rating tag is shown instead.
     */
    override fun isHotelRatingOnly(response: PoiDetailResponse?): Boolean {
        return HotelRatingInlineSetting.isEnabled() &&
                response != null && !response.showPoiSmallPic() &&
                (response.poiTopTags?.any { it.tagType == PoiDetailTagType.POI_DETAIL_TAG_TYPE_HOTEL_RATING.value } ?: false) &&
                !nameWrapped
    }

    /**
     * Measures the width a chart tag would take by building a throwaway ChartTagView with
     * wrap-content params and the same size values used for the real ChartTagItem in
     * bindHeaderContent. Returns 0 when no context is available.
     */
    fun measureChartWidth(tag: ChartInfo): Int {
        val context = context ?: return 0
        val chartItem = ChartTagView(context)
        val params = ViewGroup.MarginLayoutParams(-2, -2)
        ViewInit.prepare(chartItem)
        chartItem.layoutParams = params
        ChartTagView.applyChart(chartItem, tag.chartTopicName, 82, null, true, PixelConverter.toPx(Dimens.dp(2)), PixelConverter.toPx(Dimens.dp(11)), PixelConverter.toPx(Dimens.dp(5.5)), null, null, null, null, 7705)
        return ViewExtensions.measureWidth(chartItem)
    }

    /**
     * Returns the review rating bar as the single extra view.
     */
    override fun getExtraViews(view: ViewGroup): List<View> {
        return listOf(view.findViewById(R.id.k37))
    }

    /**
     * Integer mode read from the lazy cache. Modes 1–2 and 3–4 pick different paddings and
     * phone-button backgrounds; any other value leaves those untouched.
     */
    val layoutMode: Int
        get() = (featureEnabledCache.value as Number).toInt()

    /**
     * Measures a trust tag by styling an off-screen TagTextView the same way as PoiTagCell, with
     * 6dp horizontal and 2dp vertical padding. Returns 0 without a context; the style lookup uses
     * the tag's style id as a string key.
     */
    fun measureTagWidth(tag: PoiDetailTag, response: PoiDetailResponse?): Int {
        val style = response?.poiDetailTagStyleMap?.get(tag.tagStyle.toString())
        val context = context ?: return 0
        val tagTextView = TagTextView(context).apply {
            ViewOps.setLayoutParamsOf(this, ViewGroup.MarginLayoutParams(-2, -2))
            setPadding(PixelConverter.toPx(Dimens.dp(6)), PixelConverter.toPx(Dimens.dp(2)), PixelConverter.toPx(Dimens.dp(6)), PixelConverter.toPx(Dimens.dp(2)))
            setTuxFont(61)
            PoiTagCell.styleBinder.bind(this, TrustTagItem(0, tag, style))
        }
        return ViewExtensions.measureWidth(tagTextView)
    }

    /**
     * Spacing applied after all content is bound. The tag list (R.id.sba, the same view
     * bindHeaderTags fills) always gets 12dp in the second spacing slot, and the remaining changes
     * depend on the small-picture mode.
     */
    override fun adjustLayoutSpacing(view: View, response: PoiDetailResponse?) {
        view.findViewById<View>(R.id.sba)?.let { chartWrapper ->
            ViewSpacing.update(chartWrapper, null, PixelConverter.toPx(Dimens.dp(12)), null, null)
        }

        // In small-picture mode the review group gets 8dp only when the inline rating setting is
        // off. Otherwise the address tag container is adjusted, and only while it is visible.
        if (response != null && response.showPoiSmallPic()) {
            if (!HotelRatingInlineSetting.isEnabled()) {
                view.findViewById<View>(R.id.s9i)?.let { reviewEntrance ->
                    ViewSpacing.update(reviewEntrance, null, PixelConverter.toPx(Dimens.dp(8)), null, null)
                }
            }
        } else {
            view.findViewById<View>(R.id.s15)?.let { address ->
                if (address.visibility == View.VISIBLE) {
                    ViewSpacing.update(address, PixelConverter.toPx(Dimens.dp(16)), PixelConverter.toPx(Dimens.dp(12)), PixelConverter.toPx(Dimens.dp(6)), null)
                }
            }
        }
    }

    /**
     * Loads a style-specific background image into R.id.rqr behind the address block and adjusts
     * bottom padding by layoutMode. Skipped when the setting is off, when the response is null, or
     * when address, distance and name all equal lastResponse.
     */
    fun bindMapBackground(view: View, response: PoiDetailResponse?, container: ViewGroup) {
        if (!AddressBackgroundSetting.isEnabled()) {
            return
        }

        // On the first bind lastResponse is null, so the comparison below fails unless all three
        // fields of the new response are null, and the background loads.
        val respond = response ?: return
        if (lastResponse?.address == respond.address &&
            lastResponse?.distanceInfo == respond.distanceInfo &&
            lastResponse?.name == respond.name) {
            return
        }
        val headerContainer = container.findViewById<ImageView>(R.id.rqr)
        // resolveBlockStyle only returns these two values, so the throwing branch is reached on no
        // path shown here.
        val headerStyle = when (resolveBlockStyle(respond)) {
            BlockStyleEnum.MIDDLE_BLOCK_NEW -> HeaderBackgroundStyle.MIDDLE_NEW
            BlockStyleEnum.BOTTOM_TITLE_NEW -> HeaderBackgroundStyle.BOTTOM_NEW
            else -> throw NoWhenBranchMatchedException()
        }
        val loraInfo = ImageLoader.load(HeaderBackgroundUrls.resolve(view.context, headerStyle))

        loraInfo.scaleType = ImageScaleType.CENTER_CROP
        loraInfo.bitmapConfig = Bitmap.Config.ARGB_8888
        ImageTracking.tag(loraInfo, "poi_detail", "poi_detail_address_bg", MapFactory.create(Pair("poi_id", poiParams().poiId)))
        loraInfo.into(headerContainer)
        loraInfo.submit()
        // Same bottom-padding rule as at the end of bindHeaderContent: 0 for modes 1 and 2, 16dp
        // for modes 3 and 4, unchanged otherwise.
        if (layoutMode == 1 || layoutMode == 2) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                0
            )
        } else if (layoutMode == 4) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                PixelConverter.toPx(Dimens.dp(16))
            )
        } else if (layoutMode == 3) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                PixelConverter.toPx(Dimens.dp(16))
            )
        }
        // R.id.rxa is the distance text in bindMapBarAddress; when visible it is allowed two lines
        // here.
        val address = container.findViewById<TextView>(R.id.rxa)
        if (address.visibility == View.VISIBLE) {
            address.maxLines = 2
        }
    }

    /**
     * Left empty; the address row is bound by bindMapBarAddress, which bindHeaderContent calls
     * with the container for the current block style.
     */
    override fun bindAddressBar(view: View, elementFrom: String?, response: PoiDetailResponse?, headerCallback: PoiHeaderCallback?) {
    }

    /**
     * Binds the address and distance texts inside the given container, picks their line limits,
     * fonts and colors by block style and distance presence, and wires the same click action to
     * the container and both texts. A null response changes nothing; a null address hides the
     * whole container.
     */
    fun bindMapBarAddress(view: View, elementFrom: String?, response: PoiDetailResponse?, headerCallback: PoiHeaderCallback?, container: ViewGroup, blockStyle: BlockStyleEnum) {
        if (response == null) {
            return
        }
        val address = response.address
        // Returning after hiding means fonts, click listeners and the accessibility action from a
        // previous bind stay attached to the hidden views.
        if (address == null) {
            ViewOps.setGroupVisibility(8, container)
            return
        }
        ViewOps.setGroupVisibility(0, container)
        container.setTag(R.id.hawk_component_tag_key, "address_bar")
        val addressText = container.findViewById<TuxTextView>(R.id.rr4)
        if (addressText != null) {
            val builder = SpannableStringBuilder()
            // For the "google" source a leading space is added and an image span covers just that
            // first character (0 to 1), so the map icon takes the space's slot before the address.
            // Any failure while setting the span is swallowed, leaving the plain text with its
            // leading space.
            if (response.poiInfoSource == "google") {
                builder.append(" $address")
                val iconSpec = IconSpec().apply {
                    iconRes = R.raw.icon_bitmap_google_map
                    width = PixelConverter.toPx(Dimens.dp(13))
                    height = PixelConverter.toPx(Dimens.dp(13))
                }
                val drawable = iconSpec.build(view.context)
                drawable.setBounds(0, 0, drawable.LJIIIZ, drawable.LJIIJ)
                // The icon is a 13dp square with bounds set from the built drawable's own size
                // fields; the 2dp horizontal margin is mirrored when the text context is RTL.
                val span = CenteredImageSpan(drawable, 2)
                val rtl = RtlHelper.isRtl(addressText.context)
                span.setHorizontalMargins(0, PixelConverter.toPx(Dimens.dp(2)), rtl)
                try {
                    builder.setSpan(span, 0, 1, 33)
                } catch (e: Throwable) {
                }
            } else {
                builder.append(address)
            }
            addressText.text = builder
        }

        val distanceText = container.findViewById<TuxTextView>(R.id.rxa)
        // Either distance setting allows two lines with auto-shrinking down to 12sp; otherwise the
        // view keeps the limits it already had.
        if (DistanceTwoLinesSetting.isEnabled() || DistanceAutoSizeSetting.isEnabled()) {
            distanceText.maxLines = 2
            distanceText.setMinTextSize(12f)
        }
        // Address line limits trade space with the distance. With a distance, MIDDLE_BLOCK_NEW
        // gives the address 1 line when the distance is wider than the space left beside the
        // review block, otherwise 2, and other styles get 1. Without a distance, MIDDLE_BLOCK_NEW
        // gets 3 and other styles get 2.
        if (response.distanceInfo != null) {
            ViewOps.setTextViewVisibility(distanceText, 0)
            distanceText.text = response.distanceInfo?.distanceText
            // Reserved width is 16 + 16 + 8 + 12 + 12 + 32 = 96dp plus the review block width,
            // subtracted from the screen width. Without a context the limit is 0, so any measured
            // distance wider than 0 forces the address onto one line.
            if (blockStyle == BlockStyleEnum.MIDDLE_BLOCK_NEW) {
                val maxDistanceWidth: Int = context?.let {
                    val reserved = PixelConverter.toPx(Dimens.dp(16)) + PixelConverter.toPx(Dimens.dp(16)) + PixelConverter.toPx(Dimens.dp(8)) +
                            PoiDetailHeaderAssem.reviewBlockWidth(view) +
                            (PixelConverter.toPx(Dimens.dp(12)) + PixelConverter.toPx(Dimens.dp(12))) +
                            PixelConverter.toPx(Dimens.dp(32))
                    ScreenUtils.getScreenWidth(it) - reserved
                } ?: 0

                if (ViewExtensions.measureWidth(distanceText) > maxDistanceWidth) {
                    addressText.maxLines = 1
                } else {
                    addressText.maxLines = 2
                }
            } else {
                addressText.maxLines = 1
            }

            PoiMobLogger.logDistanceShow(AssemContexts.ownerOf(this), poiParams().poiId, response.collectInfo, headerState().headerCallback?.applyId, headerState().headerCallback?.sourceId, response.distanceInfo?.distanceType ?: 0, response.userLocation, pageFinder(), dataSourceTracker)
        } else {
            // Visibility of the distance is set on every call, so a response that loses its
            // distance hides a previously shown one.
            ViewOps.setTextViewVisibility(distanceText, 8)
            if (blockStyle == BlockStyleEnum.MIDDLE_BLOCK_NEW) {
                addressText.maxLines = 3
            } else {
                addressText.maxLines = 2
            }
        }
        context?.let { ThemeColors.resolve(R.attr.a2a, it) }
        context?.let { ThemeColors.resolve(R.attr.a2c, it) }
        var distanceStyleRes = 61
        val distanceColor: Int?
        var addressColor: Int? = null
        val addressTextStyle: Int

        // Both new block styles color the address by distance presence. When a distance exists,
        // the address uses the secondary color attribute and a different font code. Any other
        // style uses fixed colors and also switches the distance font code.
        when (blockStyle) {
            BlockStyleEnum.MIDDLE_BLOCK_NEW, BlockStyleEnum.BOTTOM_TITLE_NEW -> {
                distanceColor = context?.let { ThemeColors.resolve(R.attr.a2b, it) }
                if (response.distanceInfo != null) {
                    addressColor = context?.let { ThemeColors.resolve(R.attr.a2c, it) }
                    addressTextStyle = 71
                } else {
                    addressColor = context?.let { ThemeColors.resolve(R.attr.a2a, it) }
                    addressTextStyle = 61
                }
            }
            else -> {
                distanceColor = context?.let { ThemeColors.resolve(R.attr.a2a, it) }
                addressColor = context?.let { ThemeColors.resolve(R.attr.a2c, it) }
                addressTextStyle = 61
                distanceStyleRes = 52
            }
        }
        if (distanceText != null) {
            if (distanceColor != null) {
                distanceText.setTextColor(distanceColor)
            }
            distanceText.setTuxFont(distanceStyleRes)
        }
        if (addressColor != null) {
            addressText.setTextColor(addressColor)
        }
        addressText.setTuxFont(addressTextStyle)

        // Registers the name and address description on the address text through the inherited
        // action invoker.
        actionInvoker.invoke(addressText, HeaderTextBuilder.get().describe(response.name, address), elementFrom, true)

        // One action object serves all three views; each listener wraps it with a different code,
        // so the handler can tell whether the container, the address or the distance was tapped.
        val clickAction = AwS33S1400000_25_I1(this, elementFrom, response, container, headerCallback, 2)
        ViewOps.setClickListener(AxS660S0100000_25_I1(clickAction, 25), container)
        ViewOps.setClickListener(AxS660S0100000_25_I1(clickAction, 26), addressText)
        ViewOps.setClickListener(AxS660S0100000_25_I1(clickAction, 27), distanceText)
        bindAddressActions(container, response, clickAction)
    }

    /**
     * Left empty; the phone button is bound by bindPhoneNumber from bindHeaderContent.
     */
    override fun bindPhoneRow(view: View, response: PoiDetailResponse?, elementFrom: String?) {
    }

    /**
     * Shows a round phone button only when the response has a non-empty address. The phone number
     * text view is always hidden, whatever the response holds.
     */
    fun bindPhoneNumber(response: PoiDetailResponse?, elementFrom: String?, container: ViewGroup) {
        val iconBtn = container.findViewById<View>(R.id.s0u)
        val phoneTextView = container.findViewById<View>(R.id.sbb)
        phoneTextView.setTag(R.id.hawk_component_tag_key, "phone_number")
        ViewOps.updateVisibility(8, phoneTextView)
        if (StringChecks.hasContent(response?.address)) {
            ViewOps.updateVisibility(0, iconBtn)

            // The round background differs for layout modes 1–2 and 3–4; other modes, or a missing
            // context, keep the button's existing background.
            context?.let { context ->
                when (layoutMode) {
                    1, 2 -> {
                        iconBtn.background = RoundedBackground().apply {
                            radius = Dimens.dp(200)
                            backgroundColorId = R.attr.a0q
                        }.build(context)
                    }
                    3, 4 -> {
                        iconBtn.background = RoundedBackground().apply {
                            radius = Dimens.dp(200)
                            backgroundColorId = R.attr.a0b
                        }.build(context)
                    }
                }
            }

            // The click handler and press feedback are attached only when the button is shown.
            ViewOps.setClickListener(AxS148S1200000_25_I1(this, elementFrom, response, 0), iconBtn)
            ClickFeedback.attach(iconBtn, null)
        } else {
            ViewOps.updateVisibility(8, iconBtn)
        }
    }

    /**
     * Caps the header text at screen width minus 32dp by forcing the layout width, and only when
     * it measures wider. A narrower text, a non-positive limit or a missing context leaves the
     * layout params unchanged.
     */
    override fun constrainTextWidth(text: HeaderTextView) {
        context?.let { ctx ->
            val maxW = ScreenUtils.getScreenWidth(ctx) - PixelConverter.toPx(Dimens.dp(32))
            if (maxW > 0 && ViewExtensions.measureWidth(text) > maxW) {
                ViewOps.updateLayoutParams(text, text.layoutParams.apply { width = maxW })
            }
        }
    }

    /**
     * Binds the compact review entrance used by BOTTOM_TITLE_NEW. A recommend score handled by
     * bindRecommendScore takes priority. Otherwise it shows either an empty-review prompt with a
     * star icon or the score, review count or brand text and the rating bar, then installs the
     * delegate and click listener. It shares lastReviewResponse with bindMapBarReview.
     */
    fun bindReviewEntrance(headerView: View, response: PoiDetailResponse?, addressFrom: String?, addressColor: String?, poiSource: String?, viewGroup: ViewGroup?) {
        if (viewGroup == null) {
            return
        }
        viewGroup.setTag(R.id.hawk_component_tag_key, "review_entrance")
        // When bindRecommendScore returns true, review-summary binding is skipped entirely and
        // lastReviewResponse is left unchanged.
        if (response != null && response.recommendScore != null) {
            if (bindRecommendScore(viewGroup, response)) {
                return
            }
        }
        // Hiding here does not stop the binding below, which can make the group visible again when
        // a summary model exists.
        if (flagHideReview) {
            hideReviewEntrance(viewGroup)
        }
        if (response == null || response.poiReviewSummaryModel == null) {
            ViewOps.setGroupVisibility(8, viewGroup)
            return
        }
        // The dedupe compares only the summary model and the collect info. Because
        // bindMapBarReview writes the same field, the first of the two binders to see a response
        // suppresses the other for the same data.
        if (lastReviewResponse?.poiReviewSummaryModel == response.poiReviewSummaryModel
            && lastReviewResponse?.collectInfo == response.collectInfo) {
            return
        }
        lastReviewResponse = response
        val poiReviewSummaryModel = response.poiReviewSummaryModel!!
        val nobodyReviewTextView = viewGroup.findViewById<TuxTextView>(R.id.s9x)
        val review = viewGroup.findViewById<TagTextView>(R.id.s9k)
        val hasReviewRatingBar = viewGroup.findViewById<RatingBarView>(R.id.k37)

        // In small-picture mode with the inline rating setting on, the review text is limited to
        // one ellipsized line with the configured size and minimum size.
        if (HotelRatingInlineSetting.isEnabled() && response.showPoiSmallPic()) {
            ViewSpacing.update(viewGroup, null, PixelConverter.toPx(Dimens.dp(6)), null, null)
            val smallPicReviewConfig = HotelRatingInlineSetting.reviewTextConfig
            review.maxLines = 1
            review.LJJJJL(smallPicReviewConfig.textSize)
            review.setMinTextSize(smallPicReviewConfig.minTextSize.toFloat())
            review.ellipsize = TextUtils.TruncateAt.END
        }

        // A null total count is treated as 0. So a model with noRating true, or with zero or
        // missing reviews, takes the empty-review branch.
        val totalCount = poiReviewSummaryModel.totalCount ?: 0L
        val isNoReviewInfo = poiReviewSummaryModel.noRating == true || totalCount <= 0L
        ViewOps.setGroupVisibility(0, viewGroup)

        // reviewShown is reset to false at the start of bindHeaderContent and set here only for
        // the empty-review state.
        if (isNoReviewInfo) {
            reviewShown = true
            nobodyReviewTextView.text = ""
            nobodyReviewTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            val starIcon = IconSpec().apply {
                iconRes = R.raw.icon_star_fill
                width = PixelConverter.toPx(Dimens.dp(14))
                height = PixelConverter.toPx(Dimens.dp(14))
                tintColorAttr = R.attr.a0p
            }.build(headerView.context)
            starIcon.setBounds(0, 0, starIcon.LJIIIZ, starIcon.LJIIJ)

            // The compound-drawable setter uses absolute left/right slots, so the star is put on
            // the right for right-to-left locales and on the left otherwise.
            if (context?.let { LocaleDirection.isRightToLeft(it) } == true) {
                nobodyReviewTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, starIcon, null)
            } else {
                nobodyReviewTextView.setCompoundDrawablesWithIntrinsicBounds(starIcon, null, null, null)
            }
            nobodyReviewTextView.compoundDrawablePadding = PixelConverter.toPx(Dimens.dp(0))
            ViewSpacing.update(nobodyReviewTextView, PixelConverter.toPx(Dimens.dp(0)), null, null, null)

            if (review != null) {
                val firstStr = ResourceStrings.get(2131846077)
                val builder = SpannableStringBuilder("$firstStr ")

                review.setTuxFont(61)
                review.text = builder

                review.textDirection =
                    if (RtlHelper.isRtl(review.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

                ViewSpacing.update(review, PixelConverter.toPx(Dimens.dp(2)), null, null, null)
                review.setEndIcon(null)
            }
            // The review handler lookup is wrapped in runCatching, so a missing or mistyped
            // service yields null instead of throwing, and null is what the click binding
            // receives.
            val reviewHandler = runCatching {
                (AssemServices.find(this, PoiReviewServiceProvider::class, null) as PoiReviewServiceProvider).reviewHandler()
            }.getOrNull()
            // The prompt text itself takes the tap, and the group is made non-clickable below so
            // that taps do not go to both.
            ViewExtensions.bindClick(review, AwS67S1300000_25_I1(reviewHandler, this, addressFrom, response, 3), null)

            ReviewMobLogger.logEmptyReviewShow(pageFinder(), AssemContexts.ownerOf(this), dataSourceTracker, "poi_detail_general_header")
            viewGroup.isClickable = false
            if (hasReviewRatingBar != null) {
                ViewHiding.hide(hasReviewRatingBar)
            }
        } else {
            // Non-brand ratings show a plural review count with a chevron. Brand ratings show the
            // brand string with a slightly larger chevron and force a 4dp start margin when the
            // params are LinearLayout ones.
            if (!ReviewSources.isBrandRating(poiReviewSummaryModel)) {
                if (review != null) {
                    ViewSpacing.update(review, PixelConverter.toPx(Dimens.dp(4)), null, null, null)

                    // The quantity form is picked from the count as an Int while the displayed
                    // number comes from ReviewFormatter.formatCount. Without resources the text
                    // becomes empty.
                    review.text = review.resources?.getQuantityString(2131755667, totalCount.toInt(), ReviewFormatter.formatCount(totalCount)) ?: ""
                    review.textDirection =
                        if (RtlHelper.isRtl(review.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                    review.setEndIcon(IconSpec().apply {
                        iconRes = R.raw.icon_chevron_right_slim_thin_ltr
                        width = PixelConverter.toPx(Dimens.dp(6.5))
                        height = PixelConverter.toPx(Dimens.dp(13))
                        tintColorAttr = R.attr.a2c
                    })
                }

                ReviewMobLogger.logReviewShow(pageFinder(), AssemContexts.ownerOf(this), dataSourceTracker, "poi_detail_general_header")
            } else {
                if (review != null) {
                    ViewSpacing.update(review, PixelConverter.toPx(Dimens.dp(4)), null, null, null)

                    review.text = String.format(
                        review.resources?.getString(2131848173) ?: "",
                        poiReviewSummaryModel.brandName
                    )

                    review.textDirection =
                        if (RtlHelper.isRtl(review.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                    val params = review.layoutParams
                    if (params is LinearLayout.LayoutParams) {
                        params.marginStart = PixelConverter.toPx(Dimens.dp(4))
                    }

                    review.setEndIcon(IconSpec().apply {
                        iconRes = R.raw.icon_chevron_right_slim_thin_ltr
                        width = PixelConverter.toPx(Dimens.dp(7.2))
                        height = PixelConverter.toPx(Dimens.dp(14.4))
                        tintColorAttr = R.attr.a2c
                    })
                }

                ReviewMobLogger.logReviewShow(pageFinder(), AssemContexts.ownerOf(this), dataSourceTracker, "poi_detail_general_header")
            }
            viewGroup.isClickable = true
            ClickFeedback.attach(viewGroup, null)

            val scoreText = ThemeColors.resolve(R.attr.a2a, headerView.context)
            if (scoreText != null) {
                nobodyReviewTextView.setTextColor(scoreText)
            }
            nobodyReviewTextView.setTuxFont(62)
            // Score text comes from the numeric score, with 0.0 when missing, and the model's
            // display string, both passed to ReviewFormatter.formatScore.
            nobodyReviewTextView.text = ReviewFormatter.formatScore(poiReviewSummaryModel.score?.toDouble() ?: 0.0, poiReviewSummaryModel.scoreDisplay)

            val score = poiReviewSummaryModel.score
            // The bar is shown in both branches, but its value is only updated when the score is
            // positive. A zero or missing score leaves whatever value the bar already had.
            if (score != null && score > 0.0 && hasReviewRatingBar != null) {
                hasReviewRatingBar.setValue(score.toFloat())
                ViewShowing.show(hasReviewRatingBar)
            } else {
                if (hasReviewRatingBar != null) {
                    ViewShowing.show(hasReviewRatingBar)
                }
            }
        }
        // Both branches reach here, so the delegate and the group click listener are reinstalled
        // on each non-deduped bind. The listener gets the isNoReviewInfo flag to tell the two
        // states apart.
        ViewDelegates.install(viewGroup, AwS22S1400000_25_I1(viewGroup, addressFrom, response, poiReviewSummaryModel, this, 1))
        ViewOps.setClickListener(AxS1S3410000_25_I1(this, isNoReviewInfo, addressFrom, response, poiReviewSummaryModel, addressColor, poiSource, viewGroup, 0), viewGroup)
    }

    /**
     * Sets the divider R.id.k7f to 0 in the second spacing slot; the other two looked-up views are
     * not changed.
     */
    override fun adjustDividerMargin(view: View) {
        val groupInfo = view.findViewById<View>(R.id.kay)
        val groupReview = view.findViewById<View>(R.id.dwq)
        val dividerView = view.findViewById<View>(R.id.k7f)
        ViewSpacing.update(dividerView, null, 0, null, null)
    }

    /**
     * Binds the recommend text into R.id.rr7, clearing it when the text is missing or blank. The
     * key pairs the view with the recommend text, so rebinding the same text into the same view is
     * skipped.
     */
    override fun bindRecommendText(view: View, response: PoiDetailResponse?) {
        val riContainer = view.findViewById<RecommendTextView>(R.id.rr7) ?: return
        val recommendText = response?.recommendText?.takeIf { it.text?.isNotBlank() == true }
        val key = RecommendTextKey(view, recommendText)
        if (lastRecommendText2 == key) return
        lastRecommendText2 = key

        if (recommendText == null) {
            riContainer.clear()
        } else {
            // textType 1 maps to "1" and any other value, including null, to "0"; the string goes
            // to both callbacks.
            val type = if (recommendText.textType == 1) "1" else "0"
            val container = riContainer.container
            // Top and bottom padding are zeroed while start and end padding are kept.
            container?.setPaddingRelative(container.paddingStart, 0, container.paddingEnd, 0)
            riContainer.bind(recommendText, AwS90S1200000_25_I1(this, recommendText, type, 9), AwS90S1200000_25_I1(this, recommendText, type, 10))
        }
    }

    /**
     * Binds the larger review block used by MIDDLE_BLOCK_NEW. The view is found lazily and cached
     * in reviewEntranceView. It shows either an empty-review prompt or a score, description and
     * count sized to fit, then logs and sets the click listener.
     */
    fun bindMapBarReview(headerView: View, response: PoiDetailResponse?, addressFrom: String?, addressColor: String?, poiSource: String?, blockStyle: BlockStyleEnum) {
        // && binds tighter than ||: the block is hidden when layout mode is 1 or 2 and the
        // response lacks summary-and-highlight data, or whenever addressFrom is null.
        if (layoutMode in 1..2 && !hasSummaryAndHighlight(response) || addressFrom == null) {
            reviewEntranceView?.let { ViewHiding.hide(it) }
            return
        }
        // Same dedupe field as bindReviewEntrance. lastReviewResponse is updated before the view
        // lookup, so a failed lookup still marks this response as handled.
        if (lastReviewResponse?.poiReviewSummaryModel == response?.poiReviewSummaryModel
            && lastReviewResponse?.collectInfo == response?.collectInfo) {
            return
        }
        lastReviewResponse = response
        // The block is looked up only for MIDDLE_BLOCK_NEW; for other styles with no cached view
        // the method returns. Once cached, the view is reused whatever style is passed later.
        if (reviewEntranceView == null) {
            when (blockStyle) {
                BlockStyleEnum.MIDDLE_BLOCK_NEW -> {
                    val entrance = headerView.findViewById<View>(R.id.uiv) ?: return
                    reviewEntranceView = entrance
                    ViewExtensions.setViewWidth(entrance, PoiDetailHeaderAssem.reviewBlockWidth(headerView))
                    reviewEntranceView?.setTag(R.id.hawk_component_tag_key, "review_entrance")
                }
                else -> return
            }
        }
        reviewEntranceView?.let { ViewShowing.show(it) }
        reviewEntranceView?.let { ClickFeedback.attach(it, null) }
        // A response without a summary model leaves the block shown with its previous content and
        // no new logging.
        val poiReviewSummaryModel = response?.poiReviewSummaryModel ?: return
        val totalCount = poiReviewSummaryModel.totalCount ?: 0L
        // Same empty rule as bindReviewEntrance: noRating true, or a count of zero or less (null
        // counts as 0).
        val isNoReviewInfo = poiReviewSummaryModel.noRating == true || totalCount <= 0L
        if (isNoReviewInfo) {
            reviewShown = true
            // The handler lookup failing yields null instead of an exception.
            val reviewHandler = runCatching {
                (AssemServices.find(this, PoiReviewServiceProvider::class, null) as PoiReviewServiceProvider).reviewHandler()
            }.getOrNull()
            reviewEntranceView?.let { ViewExtensions.bindClick(it, AwS67S1300000_25_I1(reviewHandler, this, addressFrom, response, 2), null) }
            reviewEntranceView?.findViewById<TuxTextView>(R.id.tv_review_title)?.let {
                it.setTuxFont(52)
                ThemeColors.resolve(R.attr.a2a, headerView.context)?.let { color -> it.setTextColor(color) }

                it.text = it.resources?.getString(2131846037)
            }
            reviewEntranceView?.findViewById<TextView>(R.id.tv_review_desc)?.let {
                it.text = it.resources?.getString(2131846188)
            }
            // The empty state sets its own click listener and returns, so the normal review log
            // and listener at the end are skipped.
            reviewEntranceView?.let { ViewOps.setClickListener(AxS84S1300000_25_I1(this, headerView, addressFrom, response, 1), it) }
            ReviewMobLogger.logEmptyReviewShow(pageFinder(), AssemContexts.ownerOf(this), dataSourceTracker, "poi_detail_hotel_header")
            return
        } else {
            // MIDDLE_BLOCK_NEW uses a single-line title at size 20; other styles pick the font
            // from TitleFontRule.
            reviewEntranceView?.findViewById<TuxTextView>(R.id.tv_review_title)?.let { tvTitle ->
                if (blockStyle == BlockStyleEnum.MIDDLE_BLOCK_NEW) {
                    tvTitle.setTuxFont(22)
                    tvTitle.maxLines = 1
                    tvTitle.LJJJJL(20f)
                } else {
                    if (TitleFontRule.useLargeTitle(tvTitle.context)) {
                        tvTitle.setTuxFont(82)
                    } else {
                        tvTitle.setTuxFont(42)
                    }
                }
                ThemeColors.resolve(R.attr.a2a, headerView.context)?.let { color -> tvTitle.setTextColor(color) }
                val scoreText = ReviewFormatter.formatScore(poiReviewSummaryModel.score?.toDouble() ?: 0.0, poiReviewSummaryModel.scoreDisplay)
                tvTitle.text = SpannableStringBuilder(scoreText)
            }

            reviewEntranceView?.findViewById<TextView>(R.id.tv_review_desc)?.let { tvDesc ->
                val preStr = tvDesc.resources?.getString(2131848173).orEmpty()

                // Brand ratings show only the brand string. Otherwise the formatted count string
                // is joined by a space to the same brand string. A missing resource string becomes
                // empty.
                tvDesc.text = if (ReviewSources.isBrandRating(poiReviewSummaryModel)) {
                    String.format(
                        preStr,
                        poiReviewSummaryModel.brandName
                    )
                } else {
                    val preCount = tvDesc.resources?.getString(2131846197, ReviewFormatter.formatCount(totalCount)) ?: ""
                    "$preCount ${String.format(preStr, poiReviewSummaryModel.brandName)}"
                }

                tvDesc.textDirection = if (RtlHelper.isRtl(tvDesc.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            }

            reviewEntranceView?.findViewById<TuxTextView>(R.id.tv_review_count)?.let {
                it.setTuxFont(61)
                it.setTextSize(1, 13f)
                it.maxLines = 1
                it.ellipsize = TextUtils.TruncateAt.END
                ThemeColors.resolve(R.attr.a2c, headerView.context)?.let { color -> it.setTextColor(color) }
                it.text = String.format("(%s)", ReviewFormatter.formatCount(totalCount))
            }

            // Makes the score and the "(count)" text fit the block: available width = block width
            // − 12 − 12 − 4 − 13dp. The score is tried at 20 and shrunk to 15 when too wide; if it
            // still does not fit, the count's maxWidth is capped at what is left, never below 0.
            // Example: limit 400px, count 150px, score 300px at 20 gives 450 > 400; at 15 the
            // score is 270px, 420 > 400, so the count is capped at 130px.
            if (blockStyle == BlockStyleEnum.MIDDLE_BLOCK_NEW) {
                val score =
                    reviewEntranceView?.findViewById<TuxTextView>(R.id.tv_review_title)
                val count = reviewEntranceView?.findViewById<TextView>(R.id.tv_review_count)

                if (score != null && count != null) {
                    count.maxWidth = Int.MAX_VALUE
                    // 分数与评论数需放入评分块的可用宽度内
                    val maxCountWidth = PoiDetailHeaderAssem.reviewBlockWidth(headerView) - PixelConverter.toPx(Dimens.dp(12)) -
                            PixelConverter.toPx(Dimens.dp(12)) - PixelConverter.toPx(Dimens.dp(4)) - PixelConverter.toPx(Dimens.dp(13))

                    // maxWidth was reset to Int.MAX_VALUE above, so a cap from an earlier bind
                    // never carries over, even when this check is skipped.
                    if (maxCountWidth > 0) {
                        val countWidth = ViewExtensions.measureWidth(count)
                        score.LJJJJL(20f)
                        if (ViewExtensions.measureWidth(score) + countWidth > maxCountWidth) {
                            score.LJJJJL(15f)
                            val scoreWidth = ViewExtensions.measureWidth(score)
                            if (countWidth + scoreWidth > maxCountWidth) {
                                val remain = maxCountWidth - scoreWidth
                                count.maxWidth = if (remain >= 0) remain else 0
                            }
                        }
                    }
                }
            }

            val score = poiReviewSummaryModel.score
            reviewEntranceView?.findViewById<RatingBarView>(R.id.k36)?.setValue(score?.toFloat() ?: 0f)
        }
        // Reached only for the non-empty review state.
        ReviewMobLogger.logReviewShow(pageFinder(), AssemContexts.ownerOf(this), dataSourceTracker, "poi_detail_hotel_header")
        reviewEntranceView?.let {
            ViewOps.setClickListener(AxS10S3300000_25_I1(this, addressFrom, response, poiReviewSummaryModel, addressColor, poiSource, 1), it)
        }
    }

    /**
     * Rebinds only the review part of the header inside R.id.ryl, choosing the same binder
     * bindHeaderContent would for the response's block style. Nothing happens when that container
     * is missing.
     */
    override fun refreshReviewEntrance(response: PoiDetailResponse?) {
        val view = getContainerView().findViewById<View>(R.id.ryl) ?: return
        val blockStyle = resolveBlockStyle(response)
        val reviewGroup = view.findViewById<ViewGroup>(R.id.s9i)
        // For MIDDLE_BLOCK_NEW with the hide flag set, the compact group is hidden before the
        // large block is bound, so only the large block can show.
        if (blockStyle == BlockStyleEnum.MIDDLE_BLOCK_NEW && flagHideReview) {
            hideReviewEntrance(reviewGroup)
            if (reviewGroup != null) {
                ViewHiding.hide(reviewGroup)
            }
        }
        // Both binders skip a response whose summary model and collect info equal
        // lastReviewResponse, so a refresh only changes the views when the review data differs.
        when (blockStyle) {
            BlockStyleEnum.MIDDLE_BLOCK_NEW -> {
                bindMapBarReview(view, response, poiParams().poiId, headerState().headerCallback?.applyId, headerState().headerCallback?.sourceId, blockStyle)
            }
            BlockStyleEnum.BOTTOM_TITLE_NEW -> {
                bindReviewEntrance(view, response, poiParams().poiId, headerState().headerCallback?.applyId, headerState().headerCallback?.sourceId, reviewGroup)
                if (flagHideReview) {
                    reviewEntranceView?.let { ViewHiding.hide(it) }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Left empty; nothing extra is bound for hotels.
     */
    override fun bindExtraInfo(view: View, response: PoiDetailResponse?) {}

    /**
     * Left empty; hotel reviews are bound through bindReviewEntrance and bindMapBarReview instead.
     */
    override fun bindHotelReviewEntrance(
        headerView: View,
        response: PoiDetailResponse?,
        addressFrom: String?,
        addressColor: String?,
        poiSource: String?
    ) {}

    /**
     * Left empty for the hotel header.
     */
    override fun bindGeneralReviewEntrance(
        headerView: View,
        response: PoiDetailResponse?,
        addressFrom: String?,
        addressColor: String?,
        poiSource: String?
    ) {}

    /**
     * Full header bind in a fixed order: tracking source, picture, name, tag helper and star
     * rating, then the compact review, the tag row, the highlight strip, the style-specific
     * address/phone/recommend/background, the buttons and the spacing. A response equal to
     * lastResponse skips everything.
     */
    override fun bindHeaderContent(view: ViewGroup, response: PoiDetailResponse?) {
        if (lastResponse == response) {
            return
        }
        // Memory-cache and preload responses count as CACHE, a null source as UNKNOWN, and
        // anything else as REAL.
        dataSourceTracker?.updateSource(when (response?.rdTtlsDataSource) {
            ResponseSource.MEMORY_CACHE.toString(),
            ResponseSource.SLASH_LITE_PRELOAD.toString() -> DataSourceType.CACHE
            null -> DataSourceType.UNKNOWN
            else -> DataSourceType.REAL
        })

        // Reset before any binder runs, so only this bind's empty-review branches can set it
        // again.
        reviewShown = false
        bindHeadPic(view, response)
        // bindNameText runs before bindHotelRating because it decides nameWrapped, which
        // isHotelRatingOnly reads to choose between the inline rating image and the separate
        // rating tag.
        bindNameText(view, response, poiParams().poiId)
        headerTagHelper.bind(view, response)
        bindHotelRating(view, response)

        val revireview = view.findViewById<ViewGroup>(R.id.s9i)
        var addressListContainer = view.findViewById<CellRecyclerView>(R.id.s16)
        val addressChartTagContainer = view.findViewById<CellRecyclerView>(R.id.s15)

        // Computed once here and reused for both the review choice and the address/phone branch
        // below.
        val blockStyle = resolveBlockStyle(response)

        if (blockStyle == BlockStyleEnum.MIDDLE_BLOCK_NEW && flagHideReview) {
            hideReviewEntrance(revireview)
            if (revireview != null) {
                ViewHiding.hide(revireview)
            }
        }
        // The compact review is bound before the tag row because its measured width decides below
        // whether a single tag fits on the same row.
        if (blockStyle == BlockStyleEnum.BOTTOM_TITLE_NEW) {
            bindReviewEntrance(view, response, poiParams().poiId, headerState().headerCallback?.applyId, headerState().headerCallback?.sourceId, revireview)
        }

        // 只有一个标签且与评分同行放得下时，标签与评分放在同一行
        val addressWidth: Int
        val useSingleRow: Boolean
        // The tag row can share the review's row only in BOTTOM_TITLE_NEW with a visible review
        // and exactly one tag (a chart tag or a single trust tag). The tag width includes 16dp of
        // padding. Example: review 300px, tag 200px, available width 1000px gives 500 ≤ 1000, so
        // the row is shared and the tags get 1000 − 300 = 700px.
        when (blockStyle) {
            BlockStyleEnum.MIDDLE_BLOCK_NEW -> {
                useSingleRow = false
                addressWidth = ScreenUtils.getScreenWidth(context) - PixelConverter.toPx(Dimens.dp(32))
            }
            else -> {
                // An invisible or missing review measures as 0, which turns off the single-row
                // check.
                val rvWidth = if (revireview != null && revireview.visibility == View.VISIBLE) {
                    ViewExtensions.measureWidth(revireview)
                } else {
                    0
                }
                val tagWidth: Int? = if (rvWidth != 0 && response != null) {
                    val chartCount = if (response.chartTag != null) 1 else 0
                    val totalTags = chartCount + (response.trustTags?.size ?: 0)
                    if (totalTags == 1) {
                        if (chartCount == 1) {
                            response.chartTag?.let { measureChartWidth(it) + PixelConverter.toPx(Dimens.dp(16)) } ?: 0
                        } else {
                            response.trustTags?.firstOrNull()?.let {
                                measureTagWidth(it, response) + PixelConverter.toPx(Dimens.dp(16))
                            } ?: 0
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }

                if (tagWidth != null) {
                    useSingleRow = tagWidth + rvWidth <= ScreenUtils.getScreenWidth(context) - PixelConverter.toPx(Dimens.dp(32))
                    addressWidth = if (useSingleRow) {
                        ScreenUtils.getScreenWidth(context) - PixelConverter.toPx(Dimens.dp(32)) - rvWidth
                    } else {
                        ScreenUtils.getScreenWidth(context) - PixelConverter.toPx(Dimens.dp(32))
                    }
                } else {
                    useSingleRow = false
                    addressWidth = ScreenUtils.getScreenWidth(context) - PixelConverter.toPx(Dimens.dp(32))
                }
            }
        }

        // The two rows use different containers: a single row fills R.id.s16 and clears R.id.s15;
        // otherwise R.id.s16 is cleared and the variable is repointed to R.id.s15 for the rest of
        // the method.
        if (useSingleRow) {
            ViewHiding.hide(addressChartTagContainer)
            addressChartTagContainer.state.submitList(null)
        } else {
            ViewHiding.hide(addressListContainer)
            addressListContainer.state.submitList(null)
            addressListContainer = addressChartTagContainer
        }

        val v = poiParams().poiId

        PicModeChecker.isPicMode(view.context)
        headerState()
        headerState()
        headerState()
        headerState()
        headerState()
        response?.collectInfo
        addressListContainer.setTag(R.id.hawk_component_tag_key, "info_bar")

        if (response != null) {
            val trustTags = response.trustTags
            val chartTag = response.chartTag
            // The row is empty when there are no trust tags and no chart tag, or when the poi id
            // is null.
            val isHotelInfoNoData =
                (trustTags.isNullOrEmpty() && chartTag == null) || v == null
            if (!isHotelInfoNoData) {
                val showPoiSmallPic = response.showPoiSmallPic()
                ViewOps.setVisibilityOf(0, addressListContainer)
                addressListContainer.setOrientation(0)
                addressListContainer.registerCell(PoiChartCell::class.java)
                addressListContainer.registerCell(PoiTagCell::class.java)
                // The decoration and BUFFER diff mode are added once per container; later binds
                // reuse them.
                if (addressListContainer.itemDecorationCount <= 0) {
                    addressListContainer.state.diffMode = DiffMode.BUFFER
                    addressListContainer.addItemDecoration(TrustTagDecoration(this, 2))
                }
                if (useSingleRow) {
                    ViewSpacing.update(addressListContainer, PixelConverter.toPx(Dimens.dp(6)), 0, 0, 0)
                } else {
                    ViewSpacing.update(addressListContainer, PixelConverter.toPx(Dimens.dp(16)), PixelConverter.toPx(Dimens.dp(8)), PixelConverter.toPx(Dimens.dp(6)), 0)
                }

                // Trust tag ids combine the index and the text hash with a bitwise OR, as in the
                // highlight strip.
                val mTagList = ArrayList<CellItem>()
                trustTags?.forEachIndexed { index, poiDetailTag ->
                    val tag = poiDetailTag.tagContent
                    val style = response.poiDetailTagStyleMap?.get(poiDetailTag.tagStyle.toString())
                    mTagList.add(TrustTagItem(index or (tag?.hashCode() ?: 0), poiDetailTag, style))
                }
                // The chart tag is inserted at position 0, so it is measured and placed before
                // every trust tag.
                if (chartTag != null) {
                    ListProtector.add(mTagList, 0, ChartTagItem(NumberDefaults.orZero(chartTag.chartTopicName?.hashCode()), chartTag, 82, PixelConverter.toPx(Dimens.dp(2)), PixelConverter.toPx(Dimens.dp(11)), PixelConverter.toPx(Dimens.dp(5.5))))
                }

                // Greedy fit into addressWidth. Each item is measured off-screen, and every item
                // after the first accepted one costs an extra 6dp gap. An item that does not fit
                // is skipped, but later smaller items can still be placed. Example: 500px
                // available, items of 300, 250 and 150px, with the gap at 18px: 300 fits (200
                // left), 268 does not, and 168 fits.
                val drawSubjectList = ArrayList<CellItem>()
                addressWidth.let {
                    var remain = it
                    var remainingCount = 0
                    for (subject in mTagList) {
                        val add = when (subject) {
                            is ChartTagItem -> {
                                subject.chartInfo?.let { info -> measureChartWidth(info) } ?: 0
                            }
                            is TrustTagItem -> {
                                subject.tag?.let { tag ->
                                    measureTagWidth(tag, response)
                                } ?: 0
                            }
                            else -> 0
                        }.let { view ->
                            if (remainingCount > 0) {//padding
                                view + PixelConverter.toPx(Dimens.dp(6))
                            } else {
                                view
                            }
                        }

                        // remainingCount only grows when an item is accepted, so the gap is
                        // charged only after something is already placed.
                        if (remain >= add) {
                            drawSubjectList.add(subject)
                            remain = remain - add
                            remainingCount += 1
                        }
                    }
                    // When nothing fits, the container is hidden and emptied instead of showing an
                    // empty row.
                    if (drawSubjectList.isEmpty()) {
                        ViewOps.setVisibilityOf(8, addressListContainer)
                        addressListContainer.state.submitList(null)
                    } else {
                        CellLists.submit(drawSubjectList, addressListContainer)
                    }
                }

            } else {
                ViewOps.setVisibilityOf(8, addressListContainer)
                addressListContainer.state.submitList(null)
            }
        } else {
            ViewOps.setVisibilityOf(8, addressListContainer)
            addressListContainer.state.submitList(null)
        }

        // The poi id is passed as the element source, so a null id makes bindHeaderTags empty the
        // highlight strip.
        val poiId = poiParams().poiId
        val isPicMode = PicModeChecker.isPicMode(view.context)
        bindHeaderTags(view, poiId, isPicMode, response, headerState().headerCallback?.headerType, headerState().headerCallback?.rank, headerState().headerCallback?.sourcePoiId, headerState().headerCallback?.applyId, headerState().headerCallback?.sourceId, response?.collectInfo)

        val address = view.findViewById<ViewGroup>(R.id.aio)
        // MIDDLE_BLOCK_NEW binds the large review block and uses the R.id.aio address container.
        // Other styles use the R.id.rsb bottom container with 16dp horizontal spacing. Both call
        // bindMapBackground, which checks lastResponse, before lastResponse is updated.
        when (blockStyle) {
            BlockStyleEnum.MIDDLE_BLOCK_NEW -> {
                bindMapBarReview(view, response, poiParams().poiId, headerState().headerCallback?.applyId, headerState().headerCallback?.sourceId, BlockStyleEnum.MIDDLE_BLOCK_NEW)
                bindPhoneNumber(response, poiParams().poiId, address)

                bindRecommendText(view, response)

                bindMapBarAddress(view, poiParams().poiId, response, headerState().headerCallback, address, blockStyle)
                bindMapBackground(view, response, address)
            }

            else -> {
                // Hides a large review block cached from an earlier MIDDLE_BLOCK_NEW bind when the
                // hide flag is set.
                if (flagHideReview) {
                    reviewEntranceView?.let { ViewHiding.hide(it) }
                }
                val bottomTitle = view.findViewById<ViewGroup>(R.id.rsb)

                bindRecommendText(view, response)

                bindPhoneNumber(response, poiParams().poiId, bottomTitle)
                ViewSpacing.update(bottomTitle, PixelConverter.toPx(Dimens.dp(16)), null, PixelConverter.toPx(Dimens.dp(16)), null)
                bindMapBarAddress(view, poiParams().poiId, response, headerState().headerCallback, bottomTitle, blockStyle)

                bindMapBackground(view, response, bottomTitle)
            }
        }

        bindPickEntrance(view, response)
        bindColorfulServiceButton(view, response)
        bindHeaderButtons(view, response)
        adjustDividerMargin(view)
        adjustLayoutSpacing(view, response)
        // Applied after bindMapBackground, so this padding wins whenever the background step also
        // ran.
        if (layoutMode == 1 || layoutMode == 2) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
        } else if (layoutMode == 3 || layoutMode == 4) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, PixelConverter.toPx(Dimens.dp(16)))
        }
        // Set last so that every dedupe check made during this bind compares against the previous
        // response, not the one being bound.
        lastResponse = response
    }

    /**
     * Clears the recommend-text key and resets the tracker's records and both sources to UNKNOWN
     * before the base cleanup runs.
     */
    override fun onDestroy() {
        lastRecommendText2 = null
        dataSourceTracker?.let {
            it.records.clear()
            it.initialSource = DataSourceType.UNKNOWN
            it.currentSource = DataSourceType.UNKNOWN
        }
        super.onDestroy()
    }

    /**
     * The pick entrance and its split line are always hidden for hotels, whatever the response
     * holds.
     */
    override fun bindPickEntrance(view: View, response: PoiDetailResponse?) {
        val entranceView = view.findViewById<View>(R.id.dwo)
        val splitLineEntrance = view.findViewById<View>(R.id.dwq)
        // 默认不展示
        ViewHiding.hide(entranceView)
        ViewHiding.hide(splitLineEntrance)
    }

    /**
     * Layout inflated for this header variant.
     */
    override val layoutId: Int
        get() = R.layout.e6h

    /**
     * Lays out the hotel name to fit beside the small card, margins, tag helper and padding. In
     * inline-rating mode the star tag is rendered to a bitmap and added after the name.
     * nameWrapped is set when that icon would sit alone on the last line.
     */
    override fun bindNameText(view: View, response: PoiDetailResponse?, elementFrom: String?) {
        // Reset on every call, including ones that return early, so isHotelRatingOnly reads a
        // fresh value whenever the inline path is not redone.
        nameWrapped = false
        val smallCardW = computeSmallCardWidth(view, response)
        // The skip needs forceRefresh off, the same name, the same small-card width for the old
        // and new responses, and inline mode off. Inline mode always re-renders, because
        // nameWrapped was just cleared.
        if (!forceRefresh && lastResponse?.name == response?.name && computeSmallCardWidth(view, lastResponse) == smallCardW && !isHotelRatingOnly(response)) {
            return
        }

        val hotelName = response?.name
        if (hotelName.isNullOrEmpty() || response == null) {
            return
        }

        val textView = view.findViewById<LayoutTextView>(R.id.s17) ?: return
        val context = context ?: return
        // The parent's start and end margins are added to the reserved width together with the
        // text's own margins and 6dp.
        val reviewWidth = (textView.parent as? ViewGroup)?.let { parent ->
            parent.marginStart + parent.marginEnd
        } ?: 0
        val margin = textView.marginStart + textView.marginEnd + reviewWidth + PixelConverter.toPx(Dimens.dp(6))

        // Width already used by the tag helper, measured with a 4dp spacing.
        val tagHelperWidth = headerTagHelper.occupiedWidth(PixelConverter.toPx(Dimens.dp(4)))
        val horizontalPadding = view.paddingStart + view.paddingEnd

        // The rating tag view is styled like the standalone tag, then attached to a throwaway
        // FrameLayout so it has layout params. It is measured up to the screen width with
        // unbounded height and laid out so its width and height are set before the bitmap is made
        // from them.
        if (isHotelRatingOnly(response)) {
            val tag = response.poiTopTags?.find { it.tagType == PoiDetailTagType.POI_DETAIL_TAG_TYPE_HOTEL_RATING.value }
            val tagTextView = TagTextView(context)
            tagTextView.setTuxFont(61)
            tagTextView.text = tag?.tagContent?.commonText
            PoiTagStyleBinder.applyStyle(PoiTagCell.styleBinder, context, tagTextView, response.poiDetailTagStyleMap?.get(tag?.tagStyle.toString()), null, tag, 8)

            // 将星级标签绘制为图片，拼在酒店名后面
            FrameLayout(context).addView(tagTextView)
            tagTextView.measure(
                View.MeasureSpec.makeMeasureSpec(Dimens.screenWidth(context), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            tagTextView.layout(0, 0, tagTextView.measuredWidth, tagTextView.measuredHeight)
            // Bitmap.createBitmap rejects a zero width or height, so this step relies on the
            // measured tag having a non-zero size.
            val bitmap = Bitmap.createBitmap(tagTextView.width, tagTextView.height, Bitmap.Config.ARGB_8888)
            tagTextView.draw(Canvas(bitmap))
            val drawable = BitmapDrawable(context.resources, bitmap)
            drawable.setBounds(0, 0, tagTextView.width, tagTextView.height)

            val source = PoiDetailHeaderAssem.buildNameWithIcon(context, drawable, response.name, PixelConverter.toPx(Dimens.dp(8)))
            // Available name width = screen width − small card − margins − tag helper width −
            // horizontal padding; the same formula is used for the plain name below.
            val width = Dimens.screenWidth(context) - smallCardW - margin - tagHelperWidth - horizontalPadding
            var layout = PoiDetailHeaderAssem.buildNameLayout(context, source, width)

            // If the last line's text equals the "[poi_image]" marker, the name is laid out again
            // without the icon and nameWrapped becomes true. bindHotelRating then shows the rating
            // as a separate tag.
            if (layout.lineCount > 1) {
                val lastLine = layout.lineCount - 1
                val content = source.subSequence(layout.getLineStart(lastLine), layout.getLineEnd(lastLine))
                // 最后一行只剩星级图标时，不再拼接图标
                if (content.toString() == "[poi_image]") {
                    nameWrapped = true
                    layout = PoiDetailHeaderAssem.buildNameLayout(context, response.name, width)
                }
            }

            // The layout is set and the name action registered only after the wrap decision, and
            // the rating show is logged once for this path.
            textView.setTextLayout(layout)
            actionInvoker.invoke(textView, response.name, elementFrom, false)

            PoiMobLogger.logTagShow(AssemContexts.ownerOf(this), false, null,
                tag?.tagType?.toString(),
                response.mobPicMode(), "hotel_stars", pageFinder(), dataSourceTracker)
            return
        }

        // Plain path: no inline icon, same width formula.
        val width = Dimens.screenWidth(context) - smallCardW - margin - tagHelperWidth - horizontalPadding
        textView.setTextLayout(PoiDetailHeaderAssem.buildNameLayout(context, response.name, width))
        actionInvoker.invoke(textView, response.name, elementFrom, false)
    }

    companion object {
        /**
         * Picks the header layout. MIDDLE_BLOCK_NEW is returned only when the header-tag layout
         * setting is below 1, the recommend score parses as empty, noRating is not true, and there
         * is at least one review with a non-null score. Every other case, including a null
         * response, gets BOTTOM_TITLE_NEW.
         */
        @JvmStatic
        fun resolveBlockStyle(response: PoiDetailResponse?): BlockStyleEnum {
            if ((HeaderTagSetting.layoutValue.value as Number).toInt() >= 1) {
                return BlockStyleEnum.BOTTOM_TITLE_NEW
            }
            // A non-empty recommend score always keeps the bottom layout, whatever the review
            // data.
            if (RecommendScoreParser.parse(response?.recommendScore) !is EmptyRecommendScore) {
                return BlockStyleEnum.BOTTOM_TITLE_NEW
            }
            if (response != null) {
                val totalCount = response.poiReviewSummaryModel?.totalCount ?: 0L
                if (response.poiReviewSummaryModel?.noRating == true) {
                    return BlockStyleEnum.BOTTOM_TITLE_NEW
                }
                // A model with reviews but a null score still falls through to BOTTOM_TITLE_NEW.
                if (totalCount > 0L && response.poiReviewSummaryModel?.score != null) {
                    return BlockStyleEnum.MIDDLE_BLOCK_NEW
                }
            }
            return BlockStyleEnum.BOTTOM_TITLE_NEW
        }
    }

}
