/*
 * Holds the filter panel's state and applies filters to the editor. applyFilter, called directly
 * or through selectFilterByOffset, works out an intensity and writes it with the filter's folder
 * and resource into the editor's current effect parameters, or into a new color effect. It records
 * a FilterChanged selection when the filter folder changes, then stores the selected filter and
 * passes the parameters to the editor. setPanelVisible starts repository observation once,
 * registers a step-forward action and switches the UI mode. Dependencies arrive as lazies and are
 * resolved on first use.
 */
package com.ss.android.ugc.aweme.im.creative.edit.impl.filter

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.filter.FilterBean
import common.DisposableBag
import app.ui.EditItem
import common.EditorProvider
import common.EffectParams
import common.EffectSource
import common.EffectType
import common.EnablePortraitFilterHelper
import common.FeatureGraphConfig
import common.FilterActionHandler
import common.FilterBeanUtils
import common.FilterCategoryUtils
import common.FilterIntensityUtils
import common.FilterPanelState
import common.FilterRespRepository
import common.Filters
import common.IntensityHelper
import common.IntensityProvider
import common.PanelMode
import common.PanelPreparedCallback
import common.SelectionState
import common.SessionConfig
import common.StateDefaults
import common.UiModeController

class IMEditFilterPanelVM(
    @JvmField val editorProvider: Lazy<EditorProvider>,
    sessionConfig: Lazy<SessionConfig>,
    @JvmField val intensityProvider: Lazy<IntensityProvider>,
    @JvmField val actionHandler: Lazy<FilterActionHandler>,
    @JvmField val effectSource: Lazy<EffectSource>,
    @JvmField val uiModeController: Lazy<UiModeController>,
) : AssemViewModel<FilterPanelState>() {

    @JvmField
    var filtersCache: Filters? = null

    @JvmField
    var observing = false

    @JvmField
    val featureGraphMode: Int = FeatureGraphConfig.MODE

    @JvmField
    val intensityHelper: IntensityHelper =
        IntensityHelper(editorProvider)

    @JvmField
    val disposables = DisposableBag()

    // A negative mode resolves the filters through a lazy instead of the cached value.
    @JvmField
    val filterRepoLazy: Lazy<Filters>? =
        if (featureGraphMode < 0) lazy { repository.filters() } else null

    @JvmField
    val intensityStore = lazy {
        intensityProvider.value.intensityStore
    }

    @JvmField
    val filterListInfo = lazy {
        sessionConfig.value.filterListLiveData
    }

    @JvmField
    val repositoryLazy: Lazy<FilterRespRepository> = lazy {
        sessionConfig.value.filterRespRepository
    }

    override fun defaultState() = FilterPanelState(false, StateDefaults.empty(), null, null)

    val repository: FilterRespRepository
        get() = repositoryLazy.value

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    override fun onPrepared() {
        // Registers a callback wrapping this view model with the effect source.
        super.onPrepared()
        effectSource.value.addPanelPreparedCallback(PanelPreparedCallback(this))
    }

    val filterRepo: Filters
        get() {
            if (featureGraphMode < 0) {
                return filterRepoLazy!!.value
            }
            var filters = filtersCache
            if (filters == null) {
                filters = repository.filters()
                filtersCache = filters
            }
            return filters
        }

    fun selectFilterByOffset(offset: Int) {
        val excludedKeys = EnablePortraitFilterHelper.excludedCategoryKeys()
        // Keeps filters outside the excluded categories that FilterBeanUtils reports as
        // selectable. A null live-data value gives an empty list, and the method returns without
        // applying anything.
        val re = filterRepo.filtersLiveData().value?.filter {
            it.categoryKey !in excludedKeys && FilterBeanUtils.isSelectable(it)
        } ?: emptyList()
        if (re.isEmpty()) {
            return
        }
        val cur = state.selectedFilter
        val curIndex = re.indexOf(cur)
        // If the current filter is not in the list, the offset is used as an index. With 5 filters
        // and offset 1, that gives index 1, not 0.
        val newIndex = if (curIndex < 0) offset else curIndex + offset
        // Wraps around: with 5 filters, current index 4 and offset 1 give (5+5)%5 = 0, and index 0
        // with offset -1 gives 4. A new index below -size would stay negative after %.
        val filter = ListProtector.get(re, (newIndex + re.size) % re.size) as FilterBean
        applyFilter(filter, null)
    }

    fun applyFilter(filterBean: FilterBean, intensity: Int?) {
        // Stores an explicit intensity first, so the level read just below reflects it.
        if (intensity != null) {
            intensityProvider.value.changeIntensity(filterBean, intensity)
        }
        val provider = intensityProvider.value
        var intensity0 = FilterIntensityUtils.toIntensity(
            filterBean,
            provider.filterIntensityLevel(filterBean, intensityHelper),
            intensityHelper
        )
        // A result of -1 is replaced by 0.8 before it is used.
        if (intensity0 == -1f) {
            intensity0 = 0.8f
        }

        val intensities = listOf(FilterBeanUtils.toIntensity(filterBean, intensity0))

        val extras = listOf(filterBean.extra)
        var curTask = editorProvider.value.currentEffectParams()
        if (curTask != null) {
            // Each existing intensity key gets a suffix, so key k becomes "k:Filter_intensity:0".
            // Every key is passed with the same one-item intensity and extra lists.
            val keys = curTask.effectIntensities.keys.map { "$it:Filter_intensity:0" }
            curTask.setIntensities(keys, intensities, extras)
            curTask.setEffect(filterBean.filterFolder, filterBean.resId)
            curTask.setIntensity(intensity0, filterBean.filterFolder, FilterBeanUtils.getStickerKeyUncheck(filterBean))
        } else {
            // With no current parameters, a new COLOR effect is built. The extra is set only when
            // the filter has one.
            curTask = EffectParams(EffectType.COLOR)
            val filterFolder = filterBean.filterFolder
            val resId = filterBean.resId
            val extra = filterBean.extra
            curTask.setEffect(filterFolder, resId)
            curTask.setIntensity(intensity0, filterFolder, FilterBeanUtils.getStickerKeyUncheck(filterBean))
            if (extra != null) {
                curTask.setExtra(filterFolder, extra)
            }
        }
        val a = state.selectedFilter
        // Compared by folder, so the first selection (previous null) counts as a change, while
        // reapplying the same folder records no new selection.
        if (a?.filterFolder != filterBean.filterFolder) {
            val oldFilter: EditItem = if (a != null) {
                EditItem(a.name, FilterCategoryUtils.findCategory(a, filterRepo)?.name)
            } else {
                EditItem("", null)
            }
            val newFilter = EditItem(
                filterBean.name,
                FilterCategoryUtils.findCategory(filterBean, filterRepo)?.name
            )
            val filters = filterRepo.filtersLiveData().value ?: emptyList()
            // Positions are indices in the full list, not the filtered one; -1 means no previous
            // filter, or a filter not found in the list.
            val previousPosition = if (a != null) filters.indexOf(a) else -1
            val currentPosition = filters.indexOf(filterBean)
            setState {
                copy(
                    selectionState = SelectionState.FilterChanged(
                        previous = oldFilter,
                        current = newFilter,
                        previousPosition = previousPosition,
                        currentPosition = currentPosition
                    )
                )
            }
        }
        // Runs on every call, even when the folder is unchanged, and the editor always receives
        // the parameters.
        setState { copy(selectedFilter = filterBean) }
        editorProvider.value.applyEffectParams(curTask)
    }

    fun setPanelVisible(show: Boolean) {
        if (show) {
            // Locked so concurrent shows subscribe to the repository only once.
            synchronized(this) {
                if (!observing) {
                    filterRepo.categoriesLiveData().observe(this) { }
                    disposables.add(repository.refreshEvents().subscribeWithErrorHandler({ }, { }))
                    disposables.add(repository.fetchFilters(true).subscribe { })
                    observing = true
                }
            }
            // Registered under this fixed key, which cancelSetup uses on hide. The action steps
            // one filter forward.
            actionHandler.value.setup("IMEditFilterPanelVM") {
                selectFilterByOffset(1)
            }
            uiModeController.value.setMode(PanelMode.BOTTOM_PANEL_MODE)
        } else {
            actionHandler.value.cancelSetup("IMEditFilterPanelVM")
            uiModeController.value.setMode(PanelMode.DEFAULT)
        }

        // Written after the action and mode changes; the panel's panelVis subscription reacts to
        // this.
        setState { copy(panelVis = show) }
    }
}
