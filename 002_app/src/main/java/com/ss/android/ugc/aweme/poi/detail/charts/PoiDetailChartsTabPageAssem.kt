/*
 * Shows one chart tab page as a two-column list of PoiDetailChartsPoiListCell cards, with a "view
 * all" button below. onViewCreated finds the views, looks up a ChartSession from the fragment's
 * ability host, and sets up the grid and spacing. onBind then fills the list and the button from a
 * ChartContent and sends button clicks to that session.
 */
package com.ss.android.ugc.aweme.poi.detail.charts

import X.AbilityHostProvider
import X.ActionButton
import X.AssemViewModelDelegates
import X.ChartSession
import X.DimenUtils
import X.DpConverter
import X.IComponentViewActions
import X.PoiCommonUtils
import X.PowerListView
import X.ReusedAssemViewModelDelegates
import X.ReusedData
import X.SourceRegistry
import X.SpacingDecoration
import X.ViewModelOwners
import X.ViewModelScopeDefault
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import online.lihon.tiktok.R

class PoiDetailChartsTabPageAssem : ReusedUISlotAssem<PoiDetailChartsTabPageAssem>(), IComponentViewActions {

    override fun onDataRefresh(data: Any) {
    }

    override fun getSlotLayoutId(): Int = R.layout.e5o

    private val vm: PoiDetailChartsVM by run {
        val viewModelClass = PoiDetailChartsVM::class
        ReusedAssemViewModelDelegates.assemViewModel(
            this,
            AssemViewModelDelegates.defaultKey(this, viewModelClass),
            ViewModelScopeDefault,
            ViewModelOwners.DEFAULT,
            { viewModelClass.java.name },
            null,
            { this }
        )
    }

    /**
     * Payloads are ignored, so every payload update does a full rebind.
     */
    override fun bindWithPayloads(data: ReusedData, payloads: List<*>) {
        onBind(data)
    }

    /**
     * Accepts any data, but onBind casts it to ChartContent and throws for any other type.
     */
    override fun canHandle(data: Any): Boolean = true

    override fun onShow() {
    }

    override fun unBind() {
    }

    var listView: PowerListView? = null
    var viewAllButton: ActionButton? = null
    var chartSource: ChartSession? = null

    /**
     * Relies on views found in onViewCreated; if they are null, the matching steps are skipped.
     */
    override fun onBind(data: Any) {
        val chartContent = data as PoiDetailApi.ChartContent
        viewAllButton?.text = chartContent.viewAll
        viewAllButton?.let { button ->
            PoiCommonUtils.setOnClick(button) {
                // chartSource is read at click time, so a session that was never found makes the
                // click do nothing.
                chartSource?.onViewAllClick(chartContent)
            }
        }

        // A null poiInfoList leaves the list's earlier items in place.
        chartContent.poiInfoList?.let { poiList ->
            listView?.state?.setItems(poiList, null)
        }
    }

    override fun onViewCreated(view: View) {
        listView = view.findViewById<PowerListView>(R.id.sn9)
        viewAllButton = view.findViewById<ActionButton>(R.id.dx0)
        // With no fragment, or no registered source under the default key, chartSource stays null.
        val fragment = PoiCommonUtils.findFragment(this)
        var source: ChartSession? = null
        if (fragment != null) {
            val sourceHolder = SourceRegistry.findSource(
                AbilityHostProvider.getActiveHost(fragment, null),
                "source_default_key",
                ChartSession::class.java,
                null
            )
            if (sourceHolder != null) {
                source = sourceHolder.getSource() as ChartSession?
            }
        }
        chartSource = source

        listView?.let { it.registerCell(PoiDetailChartsPoiListCell::class.java) }
        listView?.setLayoutManager(GridLayoutManager(2, 0, getContext(), false))
        // Spacing between cards is 6dp horizontally and 8dp vertically, converted to pixels.
        val horizontalSpacing = DimenUtils.toPx(DpConverter.dp(6))
        val verticalSpacing = DimenUtils.toPx(DpConverter.dp(8))

        listView?.addItemDecoration(SpacingDecoration(horizontalSpacing, verticalSpacing))
    }
}
