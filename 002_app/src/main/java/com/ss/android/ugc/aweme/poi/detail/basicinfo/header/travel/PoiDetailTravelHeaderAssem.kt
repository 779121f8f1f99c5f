/*
 * Binds the header of a place detail page in its travel layout: a horizontal list of highlight
 * icon tags with an optional leading chart item, a category and opening-time line, and the shared
 * header rows from the base class. bindHeaderContent is the entry point and calls each bind step
 * in a fixed order. It records the response in lastResponse only after all steps finish, so
 * bindHighlightTags still sees the previous response while it runs. The iconTags field and
 * lastResponse together keep an unchanged tag list from being rebuilt. getCategoryAndOpeningTime
 * feeds both the tag-list margins and the category line.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.HighLightIconTag
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.PoiChartCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.PoiHighLightIconCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.PoiTagDividerCell
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi.PoiDetailResponse
import com.ss.android.ugc.aweme.poi.detail.container.model.IconTag

import online.lihon.tiktok.R

import app.ui.ChartListItem
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DividerKeyItem
import app.ui.DpConverter
import app.ui.IconTagItem
import app.ui.IntUtils
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.MarginUtils
import app.ui.PoiShareUtils
import app.ui.PowerListView
import app.ui.RtlUtils3
import app.ui.SmallPicExperiment
import app.ui.TagListBinder
import app.ui.TagTypeEnum
import app.ui.TravelItemSpacingDecoration
import app.ui.ViewSizeUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility2

class PoiDetailTravelHeaderAssem : PoiDetailHeaderAssem() {

    /**
     * Holds the icon tag list most recently bound into the scroll list. bindHighlightTags compares
     * against it to skip a rebind and sets it back to null when the list is hidden, so the next
     * non-empty list is never skipped by mistake.
     */
    @JvmField
    var iconTags: List<IconTag>? = null

    // The travel header does not show a hotel review entrance.
    override fun bindHotelReviewEntrance(
        view: View,
        response: PoiDetailResponse?,
        schema: String?,
        hotelSchema: String?,
        mapSchema: String?
    ) = Unit

    // The travel header binds its tags in bindHighlightTags instead.
    override fun bindHeaderTags(
        view: View,
        pageId: String?,
        shareAvailable: Boolean,
        response: PoiDetailResponse?,
        pickSchema: String?,
        hotelSchema: String?,
        mapSchema: String?,
        reviewSchema: String?,
        featureCache: String?,
        collectInfo: String?
    ) = Unit

    /**
     * Builds the horizontal tag list when there is a response, a page id, and either icon tags or
     * a chart tag. In every other case it falls through to the hiding code at the end.
     */
    override fun bindHighlightTags(
        view: View,
        pageId: String?,
        shareAvailable: Boolean,
        response: PoiDetailResponse?,
        pickSchema: String?,
        hotelSchema: String?,
        mapSchema: String?,
        reviewSchema: String?,
        featureCache: String?,
        collectInfo: String?
    ) {
        // The same tag value is set on both views on every call, including when they end up
        // hidden.
        val scrollView = view.findViewById<PowerListView>(R.id.sba)
        val infoBarLayout = view.findViewById<View>(R.id.pbs)
        infoBarLayout.setTag(R.id.bha, "info_bar")
        scrollView.setTag(R.id.bha, "info_bar")

        val iconTags = response?.poiHighlightTagModule?.iconTags
        val chartTag = response?.chartTag
        // A chart tag on its own is enough to show the scroll list, even when the info bar itself
        // is hidden just below.
        if (response != null && pageId != null && (!iconTags.isNullOrEmpty() || chartTag != null)) {
            // The duplicate check only applies when icon tags are present. A chart-only response
            // is rebuilt on every call.
            if (iconTags != null) {
                val oldIconTagList = lastResponse?.poiHighlightTagModule?.iconTags
                // Returns early if the list equals the previous response's list or the cached one.
                // Nothing is rebound in that case, including the margins and the click handler.
                if (oldIconTagList == iconTags || iconTags == this.iconTags) {
                    return
                }
            }
            this.iconTags = iconTags
            val showPoiSmallPic = response.showPoiSmallPic()
            if (!iconTags.isNullOrEmpty()) {
                ViewUtils.setVisibility(View.VISIBLE, infoBarLayout)
            } else {
                ViewUtils.setVisibility(View.GONE, infoBarLayout)
            }
            if (DarkModeChecker.isDarkMode(infoBarLayout.context)) {
                infoBarLayout.setBackgroundResource(R.drawable.cyh)
            } else {
                infoBarLayout.setBackgroundResource(R.drawable.cyi)
            }
            infoBarLayout.layoutDirection =
                if (RtlUtils3.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            if (RtlUtils3.isRtl()) {
                // mutate() stops the orientation change from reaching other users of the same
                // background drawable. The cast yields null, and nothing changes, if the
                // background is not a GradientDrawable.
                val shape = infoBarLayout.background.mutate() as? GradientDrawable
                shape?.orientation = GradientDrawable.Orientation.RIGHT_LEFT
            }
            ViewUtils.setOnSingleClick({
                // The click handler captures this call's response and schema arguments. It is
                // replaced each time a new list is bound.
                infoBarLayout.bindClick(it, response, pageId, shareAvailable, pickSchema,
                    hotelSchema, mapSchema, reviewSchema, featureCache, collectInfo)
            }, infoBarLayout)
            ViewUtils.setListVisibility(View.VISIBLE, scrollView)
            scrollView.setOrientation(0)

            scrollView.registerCell(PoiChartCell::class.java)
            scrollView.registerCell(PoiHighLightIconCell::class.java)
            scrollView.registerCell(PoiTagDividerCell::class.java)

            // Adds the spacing decoration only once, because the same list view is bound again on
            // later responses and would otherwise stack spacing. Its width argument is the info
            // bar width minus its start margin plus 10 dp.
            if (scrollView.itemDecorationCount <= 0) {
                scrollView.addItemDecoration(
                    TravelItemSpacingDecoration(
                        this,
                        ViewSizeUtils.getWidth(infoBarLayout) -
                        ViewSizeUtils.getMarginStart(infoBarLayout) + DimenUtils.toPx(
                            DpConverter.toDp(
                                10
                            )
                        ))
                )
            }

            // The top margin is 12 dp when the small picture is shown and the experiment variant
            // is neither 2 nor 3. Otherwise it is 6 dp when a category or opening-time text
            // exists, and 8 dp when neither does. The end margin is always 16 dp.
            if (showPoiSmallPic && SmallPicExperiment.getVariant() != 2 && SmallPicExperiment.getVariant() != 3) {
                MarginUtils.setMargins(scrollView, 0, DimenUtils.toPx(DpConverter.toDp(12)), DimenUtils.toPx(DpConverter.toDp(16)), 0)
            } else {
                val categoryAndOpeningTime = getCategoryAndOpeningTime(response)
                if (!categoryAndOpeningTime.first.isNullOrEmpty() || !categoryAndOpeningTime.second.isNullOrEmpty()) {
                    MarginUtils.setMargins(scrollView, 0, DimenUtils.toPx(DpConverter.toDp(6)), DimenUtils.toPx(DpConverter.toDp(16)), 0)
                } else {
                    MarginUtils.setMargins(scrollView, 0, DimenUtils.toPx(DpConverter.toDp(8)), DimenUtils.toPx(DpConverter.toDp(16)), 0)
                }
            }
            val finalData = mutableListOf<Any>()
            // Each tag is followed by a divider keyed by its index. The item id is the bitwise OR
            // of the index and the tag text's hash, or just the index when the text is null; for
            // example, index 2 with hash 5 gives 7.
            iconTags?.forEachIndexed { index, iconTag ->
                finalData.add(
                    IconTagItem(
                        index or (iconTag.tagContent?.hashCode() ?: 0),
                        HighLightIconTag(iconTag.tagContent, iconTag.icon, iconTag.tagId),
                        0))
                finalData.add(DividerKeyItem(index))
            }
            // Drops the divider after the last tag, so three tags give five items: tag, divider,
            // tag, divider, tag.
            if (finalData.isNotEmpty() && finalData.size - 1 < finalData.size) {
                finalData.removeAt(finalData.size -1)
            }
            // The chart item goes in at position 0 after the trailing divider is removed. It
            // therefore comes first, with no divider between it and the first tag. Its id is the
            // hash of the topic name, or zero when the name is null.
            if (chartTag != null) {
                finalData.add(0, ChartListItem(IntUtils.orZero(chartTag.chartTopicName?.hashCode()), chartTag))
            }
            TagListBinder.bind(finalData, scrollView)
            return
        }
        ViewUtils.setListVisibility(View.GONE, scrollView)
        ViewUtils.setVisibility(View.GONE, infoBarLayout)
        // Clearing the cache means a later response carrying the same tags is bound again instead
        // of being skipped.
        this.iconTags = null
        scrollView.state.setListener(null)
    }

    /**
     * Hides both badge views whatever the response holds.
     */
    override fun bindPickEntrance(view: View, response: PoiDetailResponse?) {
        val redPacketBadgeLayout = view.findViewById<View>(R.id.dwo)
        val pickBadgeTextview = view.findViewById<View>(R.id.dwq)
        ViewVisibility2.hide(redPacketBadgeLayout)
        ViewVisibility2.hide(pickBadgeTextview)
    }

    override fun hasSummaryAndHighlight(response: PoiDetailResponse?): Boolean {
        return false
    }

    override fun hasMergedTagsOnly(response: PoiDetailResponse?): Boolean {
        return false
    }

    override fun bindHeaderContent(
        v: ViewGroup,
        response: PoiDetailResponse?
    ) {
        // Skips the whole bind when given the same response as last time. lastResponse is only
        // updated at the very end, so an exception part way through leaves it unchanged.
        if (lastResponse == response) return
        headerBound = false
        bindHeadPic(v, response)
        bindNameText(v, response, detailViewModel.featureEnabledCache)
        headerTagHelper.bindHeader(v, response)
        bindHotelRating(v, response)
        bindReviewEntrance(v, response, detailViewModel.featureEnabledCache, buildMobParams().diContainer?.reviewSchema, buildMobParams().diContainer?.featureEnabledCache)
        // Must run before the category block below, which reads the info bar visibility set here.
        bindHighlightTags(v, detailViewModel.featureEnabledCache, PoiShareUtils.isShareAvailable(v.context), response, buildMobParams().diContainer?.pickSchema,
            buildMobParams().diContainer?.hotelSchema, buildMobParams().diContainer?.mapSchema,
            buildMobParams().diContainer?.reviewSchema, buildMobParams().diContainer?.featureEnabledCache, response?.collectInfo)
        // Both this call and bindHeaderTags below reach the empty overrides in this class.
        bindHotelReviewEntrance(v, response, detailViewModel.featureEnabledCache, buildMobParams().diContainer?.reviewSchema, buildMobParams().diContainer?.featureEnabledCache)
        bindHeaderTags(v, detailViewModel.featureEnabledCache, PoiShareUtils.isShareAvailable(v.context), response, buildMobParams().diContainer?.pickSchema,
            buildMobParams().diContainer?.hotelSchema, buildMobParams().diContainer?.mapSchema,
            buildMobParams().diContainer?.reviewSchema, buildMobParams().diContainer?.featureEnabledCache, response?.collectInfo)

        bindPickEntrance(v, response)
        val categoryBlock = v.findViewById<FrameLayout>(R.id.qf3)
        val categoryTextview = v.findViewById<TextView>(R.id.qf4)
        val expandIcon = v.findViewById<TuxIconView>(R.id.qfh)
        val infoBarLt = v.findViewById<View>(R.id.pbs)
        val categoryAndOpeningTime = getCategoryAndOpeningTime(response)
        // The category line is shown only when there is a category or an opening time.
        if (!categoryAndOpeningTime.first.isNullOrEmpty() ||  !categoryAndOpeningTime.second.isNullOrEmpty()) {
            // The expand icon appears only when the info bar is hidden. In that case the category
            // block's end margin is set to the icon width plus its end margin, so the text does
            // not run under the icon.
            if (infoBarLt.visibility == View.GONE) {
                ViewVisibility2.show(expandIcon)
                val iconWidth = if (expandIcon != null) ViewSizeUtils.getWidth(expandIcon) else 0
                val marginEnd = if (expandIcon != null) ViewSizeUtils.getMarginEnd(expandIcon) else 0
                MarginUtils.setMargins(categoryBlock, null, null, iconWidth + marginEnd, null)
                if (hostContext?.let { DarkModeChecker.isDarkMode(it) } == true) {
                    expandIcon?.setBackgroundResource(R.drawable.cyh)
                } else {
                    expandIcon?.setBackgroundResource(R.drawable.cyi)
                }
            } else {
                ViewVisibility2.hide(expandIcon)
            }
            ViewVisibility2.show(categoryBlock)
            // The top margin is 8 dp when the view with id rzk exists and is visible, and 6 dp
            // otherwise.
            if (v.findViewById<View>(R.id.rzk) != null && v.findViewById<View>(R.id.rzk).visibility == View.VISIBLE) {
                MarginUtils.setMargins(categoryBlock, null, DimenUtils.toPx(DpConverter.toDp(8)), null, null)
            } else {
                MarginUtils.setMargins(categoryBlock, null, DimenUtils.toPx(DpConverter.toDp(6)), null, null)
            }
            // Joins the category and the opening time with a spaced middle dot, in that order.
            categoryTextview.text = ListUtils3.joinToString(
                ListUtils.listOf(
                    arrayOf(
                        categoryAndOpeningTime.first,
                        categoryAndOpeningTime.second
                    )
                ), " \u00b7 ", null, null, 0, null, null, 62)
            // Both click handlers are set again on every full bind.
            ViewUtils.setOnSingleClick({ onExpandIconClick(expandIcon) }, expandIcon)
            ViewUtils.setOnSingleClick({ onCategoryBlockClick(categoryBlock) }, categoryBlock)
        } else {
            ViewVisibility2.hide(categoryBlock)
            ViewVisibility2.hide(expandIcon)
        }
        bindRecommendText(v, response)
        bindMapBackground(v, response)
        bindColorfulServiceButton(v, response)
        bindHeaderButtons(v, response)
        bindPhoneRow(v, response, detailViewModel.featureEnabledCache)
        bindAddressBar(
            v, detailViewModel.featureEnabledCache,
            response, buildMobParams().diContainer
        )
        adjustDividerMargin(v)
        // Recording the response last keeps the check at the top of this method, and the
        // comparison in bindHighlightTags, working against the previous response.
        lastResponse = response
    }

    companion object {
        @JvmStatic
        fun getCategoryAndOpeningTime(response: PoiDetailResponse?): Pair<String?, String?> {
            if (response == null) {
                return Pair(null, null)
            }
            val category = response.tags?.firstOrNull {
                it.tagType == TagTypeEnum.POI_DETAIL_TAG_TYPE_CATEGORY.value
            }?.tagContent?.commonText
            val openingTime = response.tags?.firstOrNull {
                it.tagType == TagTypeEnum.POI_DETAIL_TAG_TYPE_OPENING_TIME.value
            }?.tagContent?.openingTime?.openingTimeText

            return Pair(category, openingTime)
        }
    }
}
