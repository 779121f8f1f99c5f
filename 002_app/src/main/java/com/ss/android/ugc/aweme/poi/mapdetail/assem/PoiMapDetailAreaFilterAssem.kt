/*
 * Drives the area filter UI: two tab buttons, an area list and an option list for the current
 * area. onViewCreated first binds the views, registers one cell type per list and forwards tab
 * clicks to filterVM. It then subscribes to areaTabs and currentOptions, so every state change is
 * pushed into the two lists. Finally it rebuilds the state from the PoiMapDetailFilterData the
 * fragment registered, keeping selections already held in filterVM's state for areas and options
 * that still exist. If no data is found, all three state fields are cleared.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.AbilityLocator
import app.AreaOptionItem
import app.AreaTabItem
import app.AssemHostScope
import app.AssemStoreOwners
import app.AssemVMLazyFactory
import app.AttrResolver
import app.BulletinRecyclerView
import app.ButtonView
import app.DensityUtils
import app.DimensionUtils
import app.ErrorCategory
import app.ErrorReporter
import app.FilterSpacingDecoration
import app.PoiMapDetailAreaFilterState
import app.PoiMapDetailFilterData
import app.ui.SourceRegistry
import app.SubscribeConfigs
import app.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.mapdetail.cell.PoiMapDetailAreaFilterAreaCell
import com.ss.android.ugc.aweme.poi.mapdetail.cell.PoiMapDetailFilterAreaOptionCell
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailAreaFilterVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import java.util.ArrayList
import java.util.LinkedHashMap
import online.lihon.tiktok.R

/**
 * POI筛选页面
 */
class PoiMapDetailAreaFilterAssem : UIContentAssem() {

    @JvmField
    var overlayView: View? = null
    @JvmField
    var emptyView: View? = null

    @JvmField
    var areaTabView: ButtonView? = null
    @JvmField
    var optionTabView: ButtonView? = null

    @JvmField
    var areaRecyclerView: BulletinRecyclerView? = null
    @JvmField
    var optionRecyclerView: BulletinRecyclerView? = null

    /**
     * Resolved lazily through AssemVMLazyFactory, keyed by the ViewModel's class name, with a
     * state mapper that returns the state unchanged.
     */
    val filterVM: PoiMapDetailAreaFilterVM by PoiMapDetailAreaFilterVM::class.let { vmClass ->
        AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.resolveOwner(this, vmClass),
            AssemHostScope,
            AssemStoreOwners.DEFAULT,
            { vmClass.java.name },
            { state, _ -> state },
            null,
            true
        )
    }
    private val pageVM: PoiMapDetailPageVM by PoiMapDetailPageVM::class.let { vmClass ->
        AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.resolveOwner(this, vmClass),
            AssemHostScope,
            AssemStoreOwners.DEFAULT,
            { vmClass.java.name },
            { state, _ -> state },
            null,
            true
        )
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // An exception anywhere in this binding is reported under MAP_MODE_ERR and execution goes
        // on to the subscription, so any view field may still be null; that is why later uses go
        // through ?.
        try {
            areaTabView = rootView.findViewById(R.id.icl)
            optionTabView = rootView.findViewById(R.id.ick)
            areaRecyclerView = rootView.findViewById(R.id.idc)
            optionRecyclerView = rootView.findViewById(R.id.icz)
            overlayView = rootView.findViewById(R.id.ide)
            emptyView = rootView.findViewById(R.id.icm)

            areaRecyclerView?.apply {
                setLifecycleOwner(this@PoiMapDetailAreaFilterAssem)
                registerCell(PoiMapDetailAreaFilterAreaCell::class.java)
                layoutManager = LinearLayoutManager(context)
            }
            optionRecyclerView?.apply {
                setLifecycleOwner(this@PoiMapDetailAreaFilterAssem)
                registerCell(PoiMapDetailFilterAreaOptionCell::class.java)
                layoutManager = LinearLayoutManager(context)
                // Falls back to color 0 when the theme attribute does not resolve.
                val color = AttrResolver.resolveColor(R.attr.a0p, context) ?: 0
                // Both spacing values are given in dp and rounded to whole pixels before they are
                // passed in.
                addItemDecoration(
                    FilterSpacingDecoration(
                        color,
                        DensityUtils.roundToPx(DimensionUtils.dp(12)),
                        DensityUtils.roundToPx(DimensionUtils.dp(16))
                    )
                )
            }
            areaTabView?.let { ViewUtils.bindClickListener({ filterVM.onAreaTabClick() }, it) }
            optionTabView?.let { ViewUtils.bindClickListener({ filterVM.onOptionTabClick() }, it) }
        } catch (e: Exception) {
            ErrorReporter.report(ErrorCategory.MAP_MODE_ERR, e)
        }

        val subscribedVM = filterVM
        // Fires with the latest areaTabs and currentOptions; a null field is shown as an empty
        // list rather than leaving the old rows in place.
        selectSubscribe(
            subscribedVM,
            PoiMapDetailAreaFilterState::areaTabs,
            PoiMapDetailAreaFilterState::currentOptions,
            SubscribeConfigs.of(subscribedVM.usedInReusedScene),
            null
        ) { areaTabs, currentOptions ->
            areaRecyclerView?.setData(areaTabs ?: emptyList())
            optionRecyclerView?.setData(currentOptions ?: emptyList())
        }

        // Rebuild the area tabs and their options from the data the fragment registered
        val stateVM = filterVM
        val filterData = SourceRegistry.find(
            AbilityLocator.locate(this),
            "source_default_key",
            PoiMapDetailFilterData::class.java,
            null
        )?.source as PoiMapDetailFilterData?
        val filterState = stateVM.getState_2() as PoiMapDetailAreaFilterState
        // Without data or without recallAreaGroup, control falls through to the block at the end
        // that empties all three state fields.
        if (filterData != null && filterData.recallAreaGroup != null) {
            val areaList = ArrayList<AreaTabItem>()
            // The current area is taken as the first existing tab that has a selection, and it is
            // matched only by its text.
            val currentSelectedAreaName =
                filterState.areaTabs?.firstOrNull { it.hasSelection }?.areaText
            // Keeps that area current only if the new groups still contain it; otherwise the first
            // group becomes current. For example, with groups A, B and C, a saved selection on B
            // makes B current, while a saved selection on D, or none, makes A current.
            val isCurrentAreaSelected =
                filterData.recallAreaGroup!!.any { it.areaText == currentSelectedAreaName }
            // The new tab's hasSelection flag is copied from the saved tab with the same text, so
            // a tab that did not exist before starts without a selection.
            filterData.recallAreaGroup!!.forEachIndexed { index, areaItem ->
                val areaItemState = filterState.areaTabs?.firstOrNull { it.areaText == areaItem.areaText }
                val isAreaSelected =
                    if (isCurrentAreaSelected) currentSelectedAreaName == areaItem.areaText else index == 0
                areaList.add(
                    AreaTabItem(
                        areaItem.areaText ?: "",
                        areaItemState?.hasSelection ?: false,
                        isAreaSelected
                    )
                )
            }
            val currentSelectedAreaOptionList = ArrayList<AreaOptionItem>()
            // Uses the tab flagged current and falls back to the last tab only if no tab carries
            // that flag.
            val selectedAreaName = areaList.firstOrNull { it.isCurrent } ?: areaList.lastOrNull()
            val selectedGroup =
                filterData.recallAreaGroup!!.first { it.areaText == selectedAreaName?.areaText }
            // Looks up this area's previously saved options to restore their selection flags.
            val selectedOptionList = filterState.areaOptionMap?.get(selectedGroup.areaText ?: "")
            val selectedGroupOptions = selectedGroup.areaOptionList
            if (selectedGroupOptions != null) {
                for (option in selectedGroupOptions) {
                    // An option counts as selected only if a saved entry with the same area value
                    // was selected; that flag fills both boolean fields of the new item.
                    val isOptionSelected = if (selectedOptionList != null) {
                        selectedOptionList.firstOrNull { it.area == option }?.isSelected ?: false
                    } else {
                        false
                    }
                    currentSelectedAreaOptionList.add(
                        AreaOptionItem(
                            selectedGroup.areaText ?: "",
                            option,
                            isOptionSelected,
                            isOptionSelected
                        )
                    )
                }
            }
            // The LinkedHashMap keeps the group order and rebuilds the options of every group, so
            // switching tabs later finds each area's restored selections.
            val optionMap = LinkedHashMap<String, List<AreaOptionItem>>()
            val savedOptionMap = filterState.areaOptionMap
            for (areaItem in filterData.recallAreaGroup!!) {
                val optionList = savedOptionMap?.get(areaItem.areaText ?: "")
                optionMap[areaItem.areaText ?: ""] =
                    areaItem.areaOptionList?.map { option ->
                        val selected = optionList?.firstOrNull { it.area == option }?.isSelected == true
                        AreaOptionItem(areaItem.areaText ?: "", option, selected, selected)
                    }?.toList() ?: emptyList()
            }
            // Overwrites the current area's entry with the list just built, so the map and
            // currentOptions hold the same options.
            optionMap[selectedAreaName?.areaText ?: ""] = currentSelectedAreaOptionList.toList()
            // All three fields change in one setState, so the subscription above refreshes both
            // lists once with consistent data.
            stateVM.setState {
                copy(
                    areaTabs = areaList,
                    currentOptions = currentSelectedAreaOptionList,
                    areaOptionMap = optionMap
                )
            }
            // Returning here skips the clearing step that follows.
            return
        }
        stateVM.setState {
            copy(areaTabs = emptyList(), currentOptions = emptyList(), areaOptionMap = emptyMap())
        }
    }
}
