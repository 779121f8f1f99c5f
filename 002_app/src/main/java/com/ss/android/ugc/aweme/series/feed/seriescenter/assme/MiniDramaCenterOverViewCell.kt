/*
 * Handles taps on one drama entry in the series center list by sending two analytics events that
 * describe the entry and the filters active in the new-style view model. The view model is
 * resolved lazily through ViewModelLazy2. onItemClick reads its filter options, filter groups and
 * center state to build the event parameters. A tap on an item without an overview sends nothing.
 */
package com.ss.android.ugc.aweme.series.feed.seriescenter.assme

import app.ui.AssemContextProvider
import app.ui.AssemVMFactory
import app.ui.CollectionItem
import app.ui.ConstantHolder
import app.ui.DefaultSource3
import app.ui.EventTracker26
import app.ui.FeatureFlags52
import app.ui.InitialViewState2
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.onDramaDramaClickEvent
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.series.feed.seriescenter.MiniDramaCenterOverViewBaseCell
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.MiniDramaCenterNewStyleViewModel

public class MiniDramaCenterOverViewCell : MiniDramaCenterOverViewBaseCell<CollectionItem>() {

    @JvmField
    var labelText: String? = null

    @JvmField
    val lazyFieldMode: Int = FeatureFlags52.lazyFieldMode

    /**
     * Created only when lazyFieldMode is negative; it reads labelText at first access, not at
     * construction.
     */
    @JvmField
    val debugMatchByView: Lazy<String?>? = if (lazyFieldMode < 0) lazy { labelText } else null

    /**
     * Resolved on first access to value, keyed by this cell's runtime class name.
     */
    @JvmField
    val debugScoreView = ViewModelLazy2(
        MiniDramaCenterNewStyleViewModel::class,
        { javaClass.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.from(this),
        AssemContextProvider.from(this),
        { },
        null,
        null,
        null
    )

    override fun onItemClick() {
        val viewModel = debugScoreView.value as MiniDramaCenterNewStyleViewModel
        if (context == null) {
            itemView.context
        }
        val overview = (item as? CollectionItem)?.overview
        // The adapter position is read before the early return and is later sent as dramaIndex.
        val position = absoluteAdapterPosition
        if (overview == null) {
            return
        }

        val selectFilterOptions = viewModel.filterOptions
        // Joins metric names with underscores in the map's iteration order. For example, "hot" and
        // "new" give "series_center_hot_new". A null option contributes the text "null", a null
        // map gives "series_center_null", and an empty map gives "series_center_".
        val filterOptionsStr = selectFilterOptions?.values?.map { it?.metricName }?.joinToString("_")

        // 加入日志上报
        val extraParams = mapOf(
            "series_enter_entrance" to "series_center_$filterOptionsStr",
            "series_center_filter_dict" to viewModel.getMetricNamesJson(),
            "root_scene" to "2"
        )
        EventTracker26.onDramaComponentClickEvent(
            "series_center",
            overview.collectionId,
            overview.category ?: SeriesCategory.DEFAULT,
            extraParams = extraParams,
            isFromInnerfeedDiscover = viewModel.getCenterState()?.isFromInnerfeedDiscover == true
        )
        val enterFrom = "series_center"
        val categoryList = viewModel.getCenterState()?.categoryList ?: ""
        val sourceId = DefaultSource3.sourceId ?: ""
        val dramaId = overview.collectionId?.toString() ?: ""
        // Collects the ids from every filter group and skips null ids, joined with commas. The
        // cast throws if the view model state is not an InitialViewState2.
        val firstLableId = (viewModel.state as InitialViewState2).filterGroups?.values?.flatten()?.mapNotNull {
            it.id
        }?.joinToString(",").orEmpty()
        // Ids of the selected options, with null options and null ids dropped; this is an empty
        // string when nothing is selected.
        val secondLableName = viewModel.filterOptions?.values?.mapNotNull { it?.id }?.joinToString(",").orEmpty()


        // The second event replaces missing category list, source id and drama id with empty
        // strings, and carries the entry's log extra as logPb.
        ConstantHolder.onDramaDramaClickEvent(
            dramaEnterFrom = enterFrom,
            categoryList = categoryList,
            sourceId = sourceId,
            dramaId = dramaId,
            firstLableId = firstLableId,
            secondLableName = secondLableName,
            dramaIndex = position,
            category = overview.category,
            filterDict = viewModel.getMetricNamesJson(),
            isLimitedFree = overview.isLimitedFree,
            isFromInnerfeedDiscover = viewModel.getCenterState()?.isFromInnerfeedDiscover == true,
            logPb = overview.logExtra
        )
    }
}
