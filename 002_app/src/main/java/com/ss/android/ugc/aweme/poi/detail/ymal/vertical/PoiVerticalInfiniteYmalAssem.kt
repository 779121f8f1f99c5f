/*
 * Shows an endless vertical list of recommended place cards under a header whose title can come
 * from the bound module, with a loading footer that requests more pages. onViewCreated sets up the
 * list, the header and the event subscription. bindData updates the title and creates the footer
 * once. buildYmalCells turns a module page into cells, either through cardListHelper or by mapping
 * each entry of poiList itself. A quick-navigation event re-applies the stored footer to the list,
 * and onDestroy removes the subscription that onViewCreated added.
 */
package com.ss.android.ugc.aweme.poi.detail.ymal.vertical

import app.ui.AssemHelper3
import app.ui.CardHeader
import app.ui.CardListHelper
import app.ui.CellWrapper
import app.ui.ChartSourceInfo
import app.ui.CustomView85
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.FloatUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListConfig
import app.ui.PoiCategoryType
import app.ui.PoiTypeCompanion
import app.ui.PowerListView
import app.ui.QuickNavigationClickEvent
import app.ui.SlashEvent
import app.ui.SlashEventListener
import app.ui.StringUtils4
import app.ui.ViewListenerUtils
import app.ui.ViewVisibility2
import app.ui.YmalFooterCellData

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailLoadingFooterCell
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import com.ss.android.ugc.aweme.slash.cell.arc.Padding
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel
import com.ss.android.ugc.aweme.slash.cell.arc.SlashClickConfig
import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import online.lihon.tiktok.R

class PoiVerticalInfiniteYmalAssem : PoiDetailBaseAssem(), SlashEventListener {
    /**
     * Source info cached on first use by buildYmalCells when lazyFlag is zero or positive; it
     * stays null on the lazy path.
     */
    var ymalInfo: ChartSourceInfo? = null
    var recyclerView: PowerListView? = null
    var customView: CustomView85? = null
    var footerCell: YmalFooterCellData? = null
    var footerTitle: String? = null

    /**
     * Read once when the object is built, so a later flag change does not switch between the
     * cached and lazy paths.
     */
    val lazyFlag: Int = FeatureFlags.lazyInitMode

    val cardListHelper = CardListHelper<PoiGeneralCard>()

    // A negative mode resolves the source info lazily instead of caching it on first use
    val lazyCache: LazyValue<ChartSourceInfo?>? =
        if (lazyFlag < 0) LazyFactory.create { AssemHelper3.findHolder(this)?.value as ChartSourceInfo? } else null

    override fun isEnabled(): Boolean = true

    /**
     * Returns one cell per entry, numbered from baseIndex so cells from later pages continue the
     * numbering of earlier ones.
     */
    fun buildYmalCells(ymalModel: PoiDetailYmalModule?, baseIndex: Int): List<CellWrapper> {
        if (ymalModel != null) {
            val items = ymalModel.poiListV2
            // A non-empty poiListV2 wins, and poiList is then ignored even if it also has entries.
            if (!items.isNullOrEmpty()) {
                return cardListHelper.buildCells(items, { ymalModel }, baseIndex, { it }, { })
            }
            val poiList = ymalModel.poiList
            if (poiList != null) {
                // Resolves the source info through lazyCache or through the ymalInfo cache, as
                // chosen by lazyFlag.
                val info: ChartSourceInfo? = if (lazyFlag < 0) {
                    lazyCache?.value
                } else {
                    ymalInfo ?: (AssemHelper3.findHolder(this)?.value as ChartSourceInfo?).also { ymalInfo = it }
                }
                info?.enterParams?.fromPoiId

                return poiList.mapIndexed { i, poi ->
                    val type = when {
                        poi.typeLevel == PoiTypeCompanion.REGIONAL.typeCode -> "poi_regional_card"
                        poi.keyCategory == PoiCategoryType.HOTEL.category -> "poi_hotel_card"
                        else -> "poi_common_card"
                    }
                    val data = PoiCardCellData(
                        poi.poiId,
                        poi.coverImg,
                        poi.poiName,
                        poi.reviewScore,
                        poi.reviewMaxScore,
                        FloatUtils.orZero(poi.reviewCount?.toLongOrNull()),
                        poi.upperTag,
                        poi.categoryName,
                        poi.addressInfo,
                        null,
                        poi.poiTags,
                        poi.productInfo,
                        poi.poiDetailTagStyleMap,
                        poi.cityCode,
                        poi.typeLevel,
                        poi.regionCode,
                        poi.collectInfo,
                        poi.formattedAddress,
                        poi.isCollected(),
                        poi.isClaimed(),
                        poi.poiDisplay,
                        poi.keyCategory,
                        0,
                        null,
                        poi.noRating,
                        null,
                        "poi_infinite_ymal_cover",
                        "poi_detail",
                        Padding(12, 12, 16, 16)
                    )
                    // The position passed here is i + baseIndex; with baseIndex 10, the third
                    // entry (i = 2) gets 12.
                    val model = SlashCellModel(
                        "cell", type, null, null, null,
                        listOf(
                            SlashTrackConfig("ymal_item_show", null, "cell_show"),
                            SlashTrackConfig("ymal_item_click", null, "cell_click")
                        ),
                        SlashClickConfig(null, emptyMap()),
                        null,
                        i + baseIndex,
                        data,
                        null,
                        { }
                    )
                    CellWrapper(model)
                }
            }
        }
        // Reached when the module is null, or when poiListV2 is empty and poiList is null.
        return emptyList()
    }

    override fun bindData(data: BaseComponentData) {
        val module = data as PoiDetailYmalModule
        super.bindData(module)
        if (StringUtils4.isNotEmpty(module.title)) {
            customView?.setTitle(CardHeader(module.title, null))
        }
        // Creating the footer only once keeps later binds from installing a second load-more
        // footer.
        if (footerCell == null) {
            val config = ListConfig().apply {
                footerClass = PoiDetailLoadingFooterCell::class.java
                showFooter = true
                prefetchDistance = 3
            }
            // The footer keeps the module from the first bind, and later binds do not replace it.
            val footer = YmalFooterCellData(config, this, module)
            footerCell = footer
            recyclerView?.setLoadMore(footer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The key must match the one registered in onViewCreated, or this listener stays on the
        // host event bus.
        getSlashHost()?.getEventBus()?.unregister("SlashQuickNavigationClick", this)
    }

    override fun onEvent(slashEvent: SlashEvent) {
        if (slashEvent is QuickNavigationClickEvent) {
            // Runs through HandlerHook.viewPost on the container view, not in the event call
            // itself. It does nothing if bindData has not yet created the footer.
            HandlerHook.viewPost(getContainerView()) {
                footerCell?.let { recyclerView?.setLoadMore(it) }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Subscribes for onEvent; onDestroy removes it with the same key.
        getSlashHost()?.getEventBus()?.register("SlashQuickNavigationClick", this)
        ViewListenerUtils.addViewCallback(view) { }
        recyclerView = view.findViewById(R.id.dgq)
        // If the layout lacks this view, no list, header or footer target is set up, so bindData's
        // calls on recyclerView and customView do nothing.
        recyclerView?.let { rv ->
            getSlashHost()?.attachRecyclerView(rv)
            rv.lifecycleOwner = this
            cardListHelper.attach(rv)
            rv.setLayoutManager(LinearLayoutManager(rv.context))
            val header = CustomView85(rv.context)
            // Converts 4 dp to pixels, then to an int, for the gap under the header title.
            header.setTitleSpacing(DimenUtils.toInt(DpConverter.dpToPx(4)))
            header.accessoryView?.let { ViewVisibility2.hide(it) }
            // Default title from resources; bindData replaces it only when the module title is
            // non-empty.
            header.setTitle(CardHeader(header.context.getString(R.string.dgo), null))
            customView = header
            // Added at position 0, so the header sits above every card cell.
            rv.addHeader(0, header)
        }
    }

    override fun getLayoutId(): Int = R.layout.e_5
}
