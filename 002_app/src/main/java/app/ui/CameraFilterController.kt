/*
 * Tracks which camera filter is chosen, from which filter source, and pushes that choice to the
 * camera. The chosen bean and its source are held as a pair in currentSelection, and the source
 * list in filterItems starts with one default entry. Every selection path ends in
 * setFilterChosenInternal: it records usage, applies the filter through filterTransform and the
 * camera's setFilter, dispatches the bean to filterHolder, and posts change and apply events.
 * onCreate picks the default source and then binds camera and recording observers, which reset the
 * filter or pick it again. pendingApply and deferredFilter let a choice be held back from the
 * camera and re-applied later, and the filter-on-top flag is saved in Keva on pause.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.als.BackHandler2
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.filter.FilterBean

/**
 * The type argument is reached only through the unchecked cast of this in apiComponent.
 */
open class CameraFilterController<T : FilterApi>(
	private val recordControlEnabled: Boolean,
	override val diContainer: DiContainer,
	val filterSource: FilterStore,
	private val filterTransform: ((FilterSelection3) -> FilterSelection3)?,
	private val enabledProvider: () -> Boolean,
	onConfigure: ((FilterConfig2) -> Unit)?
) : BaseComponent(), DiContainerOwner, FilterApi {
	
	/**
	 * The applied bean paired with the source it came from. It is null after resetFilter, and its
	 * bean is compared to skip re-selecting the same filter.
	 */
	var currentSelection: Pair<FilterBean, FilterSelection>? = null
	/**
	 * A bean that was chosen but not yet sent to the camera. recoverFilter selects it again, and
	 * setFilterEnabledState clears it.
	 */
	private var deferredFilter: FilterBean? = null
	
	private val filterConfig: FilterConfig2 = FilterConfig2()
	/**
	 * Read once in init and written in onPause, only under FILTER_ON_TOP_KEY.
	 */
	private val kevaStore: Keva = Keva.getRepo("IS_LAST_FILTER_USED_ON_TOP")
	
	val cameraApiComponent: CameraApiComponent by DiProvider.di(diContainer, CameraApiComponent::class.java, null)
	val recordControlApi: RecordControlApi? by DiProvider.diOptional(diContainer, RecordControlApi::class.java, null)
	private val beautyFilterDelegateApi: BeautyFilterDelegateApi? by DiProvider.diOptional(
		diContainer,
		BeautyFilterDelegateApi::class.java,
		null
	)
	
	/**
	 * Holds the last bean dispatched, or null after a reset. onFilterOnTopChanged and
	 * onResumeFilter read it back.
	 */
	private val filterHolder: BackHandler2<FilterBean> = BackHandler2(null)
	
	/**
	 * Initializers run in declaration order, so this default entry is built before the init block
	 * runs onConfigure. It also resolves cameraApiComponent from the container at construction
	 * time.
	 */
	private val filterItems: MutableLiveData<List<FilterSelection>> =
		MutableLiveData<List<FilterSelection>>().apply {
			value = listOf(createDefaultItem())
		}
	
	val selectedItem: MutableLiveData<FilterSelection> = MutableLiveData<FilterSelection>()
	private val changeEvents: EventLiveData2<FilterChangeEvent> = EventLiveData2<FilterChangeEvent>()
	private val applyEvents: EventLiveData2<FilterApplyEvent> = EventLiveData2<FilterApplyEvent>()
	private val clearEvent: MutableLiveData<Unit> = MutableLiveData<Unit>()
	private val filterOnTop: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
	
	private var needsRecover: Boolean = true
	/**
	 * Acts as the gate for sending a choice to the camera. It is true at start and is set true by
	 * recoverFilter, by the start of recording and by a blocked apply. onResumeFilter sets it
	 * false, which makes setFilterChosenInternal defer instead of apply.
	 */
	private var pendingApply: Boolean = true
	
	// Re-picks the stored filter whenever the selected source's filter list changes.
	private val filterObserver = Observer<List<FilterBean>> {
		setChosenFilterFromStore(false)
	}
	
	init {
		onConfigure?.invoke(filterConfig)
		// Restores the saved on-top flag, or false if none was stored.
		filterOnTop.value = kevaStore.getBoolean(FILTER_ON_TOP_KEY, false)
	}
	
	@Suppress("UNCHECKED_CAST")
	override val apiComponent: T = this as T
	
	override val filterHolderData: BackHandler2<FilterBean> = filterHolder
	
	override val selectedItemData: MutableLiveData<FilterSelection> = selectedItem
	
	override val filterItemsData: MutableLiveData<List<FilterSelection>> = filterItems
	
	override val applyEventsData: EventLiveData2<FilterApplyEvent> = applyEvents
	
	override val changeEventsData: EventLiveData2<FilterChangeEvent> = changeEvents
	
	override val clearEventData: MutableLiveData<Unit> = clearEvent
	
	/**
	 * Called from onCreate. Each observer is tied to this component's lifecycle.
	 */
	private fun bindCameraApi() {
		cameraApiComponent.stabilizationState.observe(this) { enabled ->
			if (enabled == true) {
				selectDefaultFilter()
			}
		}
		// A true value clears the filter. Otherwise the stored filter is picked again quietly, but
		// only while the selected source's effect is disabled, because setChosenFilterFromStore
		// returns early when it is enabled.
		cameraApiComponent.beautyEvent.observe(this) { requiresReset ->
			if (requiresReset == true) {
				resetFilter()
				return@observe
			}
			if (!isSelectedFilterOn()) {
				setChosenFilterFromStore(
					forceUpdate = false,
					shouldNotifyClients = false,
					skipIntensitySync = true
				)
			}
		}
		cameraApiComponent.lensEvent.observe(this) { requiresReset ->
			if (requiresReset == true) {
				resetFilter()
				return@observe
			}
			if (!isSelectedFilterOn()) {
				setChosenFilterFromStore(
					forceUpdate = false,
					shouldNotifyClients = false,
					skipIntensitySync = true
				)
			}
		}
		// When recording stops and pendingApply is set, the current pair is re-applied if the
		// selected source is enabled; otherwise the camera filter is cleared. When recording
		// starts, the filter is reset and pendingApply is raised so the next stop applies again.
		if (diContainer.hasService(RecordControlApi::class.java)) {
			whenReadyOrThrowInternal(diContainer, RecordControlApi::class.java) { api: RecordControlApi ->
				api.recordingState().observe(this) { isRecording ->
					val resolved = isRecording ?: return@observe
					if (!resolved) {
						if (pendingApply) {
							if (isSelectedFilterOn()) {
								val pair = currentSelection
								if (pair != null) {
									applyFilterToCamera(pair)
									return@observe
								}
							}
							applyFilterToCamera(null)
						}
					} else {
						resetFilter()
						pendingApply = true
					}
				}
			}
		}
	}
	
	/**
	 * Does nothing while the selected source is enabled or when no source is selected. If the
	 * source's list has no bean matching findFilterBean, the filter is reset instead.
	 */
	open fun setChosenFilterFromStore(
		forceUpdate: Boolean,
		shouldNotifyClients: Boolean = true,
		skipIntensitySync: Boolean = false
	) {
		if (isSelectedFilterOn()) return
		val selectedValue = selectedItem.value ?: return
		val bean = findFilterBean(selectedValue)
		if (bean == null) {
			resetFilter()
			return
		}
		setFilterChosenInternal(
			bean,
			null,
			forceUpdate,
			false,
			shouldNotifyClients,
			skipIntensitySync
		)
	}
	
	/**
	 * Requires selectedItem to be set, or the !! throws. Both ends use the selected source's
	 * stored intensity for their own bean and pass through filterTransform before the camera
	 * blends them.
	 */
	private fun applyFilterTransition(from: FilterBean, to: FilterBean, progress: Float) {
		val selection = selectedItem.value!!
		val fromSelection = FilterSelection3(
			filterBean = from,
			selection = selection,
			filterId = FilterPathUtils.getFilterPath(from),
			intensity = selection.intensity.intensityOf(from)
		)
		val fromTransformed = filterTransform?.invoke(fromSelection) ?: fromSelection
		val toSelection = FilterSelection3(
			filterBean = to,
			selection = selection,
			filterId = FilterPathUtils.getFilterPath(to),
			intensity = selection.intensity.intensityOf(to)
		)
		val toTransformed = filterTransform?.invoke(toSelection) ?: toSelection
		sendFilterTransition(fromTransformed, toTransformed, progress)
	}
	
	/**
	 * Items are unique by id. Adding an item whose id is already present leaves the list
	 * untouched. Otherwise a new list is built so that LiveData observers receive a new value.
	 */
	private fun addFilterItemIfAbsent(item: FilterSelection) {
		val currentItems = filterItems.value
		if (currentItems != null && currentItems.any { it.id == item.id }) {
			return
		}
		val mutable = ArrayList<FilterSelection>()
		mutable.addAll(filterItems.value ?: emptyList())
		mutable.add(item)
		filterItems.value = mutable
	}
	
	/**
	 * When record control is on and the beauty delegate is active, nothing reaches the camera and
	 * pendingApply is raised. For a bean whose id is null, empty or "-1", intensity is forced to
	 * 1.0f, even if justIntensity is 0.3f; any other id uses justIntensity or else the stored
	 * value.
	 */
	private fun applyFilterToCamera(pair: Pair<FilterBean, FilterSelection>?, justIntensity: Float? = null) {
		if (recordControlEnabled && beautyFilterDelegateApi?.isActive() == true) {
			pendingApply = true
			return
		}
		if (pair == null) {
			applyFilterToCameraApi(null)
			return
		}
		val (filterBean, selection) = pair
		val filterId = filterBean.id
		val intensity = if (filterId.isNullOrEmpty() || filterId == "-1") {
			1.0f
		} else {
			justIntensity ?: selection.intensity.intensityOf(filterBean)
		}
		val resolvedId = FilterPathUtils.getFilterPath(filterBean)
		val selectionToApply = FilterSelection3(
			filterBean = filterBean,
			selection = selection,
			filterId = resolvedId,
			intensity = intensity
		)
		val transformed = filterTransform?.invoke(selectionToApply) ?: selectionToApply
		applyFilterToCameraApi(transformed)
	}
	
	/**
	 * An id that is already selected or not in filterItems leaves everything as is. Moving
	 * filterObserver to the new source's list makes LiveData deliver that list's current value, if
	 * it has one, so the stored filter is picked again straight away.
	 */
	private fun setFilterSourceInternal(newId: String, isNewSticker: Boolean = true) {
		val selected = selectedItem.value
		if (selected != null && selected.id == newId) {
			// no change
		} else {
			val items = filterItems.value
			if (items != null) {
				val newSelection = items.firstOrNull { it.id == newId }
				if (newSelection != null) {
					selectedItem.value = newSelection
					selected?.source?.filterList()?.liveData()?.removeObserver(filterObserver)
					newSelection.source.filterList().liveData().observe(this, filterObserver)
				}
			}
		}
	}
	
	/**
	 * Enabling the currently selected source resets the filter before the item's effect flag is
	 * changed. An unknown id only clears deferredFilter.
	 */
	private fun setFilterEnabledState(enabled: Boolean, id: String) {
		deferredFilter = null
		val selected = selectedItem.value
		if (selected != null && selected.id == id && enabled) {
			resetFilter()
		}
		val item = filterItems.value?.firstOrNull { it.id == id }
		item?.effect?.setEnabled(enabled)
	}
	
	/**
	 * Returns false for an unknown id or an item without an effect.
	 */
	private fun isItemEnabled(id: String): Boolean {
		return filterItems.value?.firstOrNull { it.id == id }?.effect?.isEnabled() ?: false
	}
	
	/**
	 * Leaves selectedItem unchanged, even when the removed item is the selected one.
	 */
	private fun removeFilterItem(id: String) {
		val items = filterItems.value ?: return
		if (items.any { it.id == id }) {
			filterItems.value = filterItems.value?.filter { it.id != id } ?: emptyList()
		}
	}
	
	private fun createDefaultItem(): FilterSelection {
		val id = filterConfig.defaultId
		val store = filterSource
		val category = store.downloadSource
		val progress = store.progressProvider
		val context = cameraApiComponent.getEffectController()
		val handle = EffectHandle(context)
		val list = FilterItemSource(progress, handle)
		val intensity = store.effect
		return FilterSelection(id, category, list, intensity)
	}
	
	private fun selectDefaultFilter() {
		setFilterSourceInternal(filterConfig.defaultId, false)
	}
	
	/**
	 * Stores the intensity on the first source that contains the bean, matched by id and
	 * categoryKey. The camera is updated with that exact value only when the bean is the current
	 * one.
	 */
	private fun updateFilterIntensity(filterBean: FilterBean, intensity: Float) {
		val currentItem = filterItems.value?.firstOrNull { item ->
			item.source.findFilter(filterBean.id, filterBean.categoryKey) != null
		}
		currentItem?.intensity?.setProgressFor(filterBean, intensity)
		val currentPair = currentSelection
		if (currentPair != null && currentPair.first == filterBean) {
			applyFilterToCamera(currentPair, intensity)
		}
	}
	
	/**
	 * The level is turned into an intensity against the source's current value. The current filter
	 * is then re-applied with the stored intensity, not with a passed-in value.
	 */
	private fun updateFilterLevel(filterBean: FilterBean, level: Int) {
		val currentItem = filterItems.value?.firstOrNull { item ->
			item.source.findFilter(filterBean.id, filterBean.categoryKey) != null
		}
		currentItem?.intensity?.let { intensity ->
			val value = intensity.value()
			val convertedLevel = FilterLevelUtils.levelToIntensity(filterBean, level, value)
			intensity.setProgressFor(filterBean, convertedLevel)
		}
		val currentPair = currentSelection
		if (currentPair != null && currentPair.first == filterBean) {
			applyFilterToCamera(currentPair)
		}
	}
	
	/**
	 * The swipe direction follows ordering. Within one source, old index 2 and new index 5 give
	 * RIGHT_TO_LEFT, while new index 1 gives LEFT_TO_RIGHT. Across sources the order of
	 * filterItems is used. A missing entry counts as -1, and no old pair gives RIGHT_TO_LEFT.
	 */
	private fun postFilterSwitch(old: Pair<FilterBean, FilterSelection>?, new: Pair<FilterBean, FilterSelection>) {
		val oldPair = if (old == null || old.first == null) {
			null
		} else {
			Pair(old.first, old.second)
		}
		val newPair = Pair(new.first, new.second)
		val direction = if (oldPair == null) {
			SwipeDirection2.RIGHT_TO_LEFT
		} else {
			// Within one source filters are ordered by their place in it, otherwise by the source's place.
			val sameSource = oldPair.second.id == newPair.second.id
			val oldSource = oldPair.second
			val position = { pair: Pair<FilterBean, FilterSelection> ->
				if (sameSource) {
					oldSource.source.filterList().liveData().value?.indexOf(pair.first) ?: -1
				} else {
					filterItems.value?.indexOf(pair.second) ?: -1
				}
			}
			if (position(oldPair) <= position(newPair)) {
				SwipeDirection2.RIGHT_TO_LEFT
			} else {
				SwipeDirection2.LEFT_TO_RIGHT
			}
		}
		val applyEvent = FilterApplyEvent(oldPair, newPair, direction)
		postApplyEvent(applyEvent)
	}
	
	open fun setFilterChosenInternal(
		toSet: FilterBean,
		enterMethod: String?,
		forceUpdate: Boolean,
		shouldNotifyClients: Boolean,
		markPendingApply: Boolean = false,
		applyIntensity: Boolean = false,
		skipFilterTransform: Boolean = false,
		shouldApplyNow: Boolean = true
	) {
		var postSwitch = forceUpdate
		// While the selected source is enabled, or when skipFilterTransform is set, silent calls
		// stop here. Notifying calls first disable that source through apiComponent, which is this
		// object.
		if (isSelectedFilterOn() || skipFilterTransform) {
			if (!shouldNotifyClients) {
				return
			}
			val currentSelected = selectedItem.value
			if (currentSelected != null) {
				apiComponent.onFilterStateChanged(false, currentSelected.id)
			}
		}
		
		val previousSelection = currentSelection
		if (previousSelection != null) {
			// Choosing the same bean again does nothing, unless markPendingApply is set. In that
			// case the bean is re-applied without posting a switch event.
			if (previousSelection.first == toSet && !markPendingApply) {
				return
			}
			if (previousSelection.first == toSet && markPendingApply) {
				postSwitch = false
			}
		}
		
		// Requires a selected source. A bean that is not downloaded for it leaves all state
		// unchanged.
		val current = selectedItem.value!!
		if (!FilterUtils.isFilterDownloaded(toSet, current.source)) {
			return
		}
		
		val oldSelectedForCategory = currentSelection
		toSet.setSaveFilter2BeautySequence(!applyIntensity)
		// The bean stores "click" when no enter method is given, but the change event below
		// carries the raw argument, which may be null.
		toSet.enterMethod = if (enterMethod.isNullOrEmpty()) "click" else enterMethod
		
		val newSelection = Pair(toSet, current)
		// currentSelection is updated before the deferral checks, so a deferred bean still counts
		// as current for later intensity changes and for re-apply when recording stops.
		currentSelection = newSelection
		
		// A blocked apply returns before usage recording, the holder dispatch and any events.
		if (recordControlEnabled && beautyFilterDelegateApi?.isActive() == true) {
			pendingApply = true
			deferredFilter = toSet
			return
		}
		// If shouldApplyNow or pendingApply is false, the bean is deferred but still recorded,
		// dispatched and announced.
		if (shouldApplyNow && pendingApply) {
			applyFilterToCamera(newSelection)
		} else {
			deferredFilter = toSet
		}
		
		recordFilterUsage(newSelection)
		filterHolder.dispatch(newSelection.first)
		changeEvents.post(FilterChangeEvent(newSelection.first, current, shouldNotifyClients, enterMethod))
		
		if (postSwitch) {
			postFilterSwitch(oldSelectedForCategory, newSelection)
		}
	}
	
	open fun applyFilterEffect(filterBean: FilterBean, filterEffect: FilterEffect3) {
		filterEffect.applyTo(cameraApiComponent.getFocusMode(), filterBean.id)
	}
	
	/**
	 * Context entries are added only when a recording-state source exists and reports false. The
	 * filter effect is applied in every case.
	 */
	open fun recordFilterUsage(newSelection: Pair<FilterBean, FilterSelection>) {
		val control = recordControlApi
		if (control != null) {
			val state = control.recordingState()
			if (state != null && state.current() == false) {
				cameraApiComponent.getCameraModel().recordContext.filterLabels.add(newSelection.first.enName)
				cameraApiComponent.getCameraModel().recordContext.filterIds.add(newSelection.first.enName)
				val intensity = newSelection.second.intensity
				val progress = FilterUtils.getFilterProgress(newSelection.first, intensity)
				cameraApiComponent.getCameraModel().recordContext.filterValues.add(progress.toString())
				cameraApiComponent.getCameraModel().recordContext.filterCategoryKeys.add(newSelection.first.categoryKey)
			}
		}
		applyFilterEffect(newSelection.first, newSelection.second.effect)
	}
	
	/**
	 * Label, progress, enter method and category are appended only when a current bean has an
	 * enName, with progress 0 when it has no intensity. collectIds runs in every case, with a null
	 * bean when nothing is selected.
	 */
	open fun recordFilterStats() {
		val selection = currentSelection
		var filterBean: FilterBean? = null
		if (selection != null) {
			filterBean = selection.first
			val filterName = filterBean.enName
			if (filterName != null) {
				val stats = cameraApiComponent.getCameraModel().recordContext
				stats.filterLabels.add(filterName)
				val intensity = currentSelection?.second?.intensity
				val value: Number = if (intensity != null) {
					FilterUtils.getFilterProgress(filterBean, intensity)
				} else {
					0
				}
				cameraApiComponent.getCameraModel().recordContext.filterValues.add(value.toString())
				cameraApiComponent.getCameraModel().recordContext.filterEnterMethod.add(filterBean.enterMethod ?: "")
				cameraApiComponent.getCameraModel().recordContext.filterCategoryKeys.add(filterBean.categoryKey ?: "")
			}
		}
		FilterStatsUtils.collectIds(
			selectedItem.value,
			cameraApiComponent.getCameraModel().recordContext.filterIds,
			filterBean
		)
	}
	
	open fun sendFilterTransition(fromBean: FilterSelection3, toBean: FilterSelection3, progress: Float) {
		cameraApiComponent.setFocusRange(
			Pair(fromBean.filterId, fromBean.intensity),
			Pair(toBean.filterId, toBean.intensity),
			progress
		)
	}
	
	/**
	 * A resource-backed effect is matched by resId. Any other effect is matched by an id it
	 * resolves from the focus mode, but "-1" is used when the segment list is empty and
	 * filterConfig is enabled.
	 */
	open fun findFilterBean(selection: FilterSelection): FilterBean? {
		val effect = selection.effect
		return if (effect is ResourceFilter) {
			val resId = effect.resourceId()
			val list = selection.source.filterList().liveData().value
			list?.firstOrNull { it.resId == resId }
		} else {
			val segments = cameraApiComponent.getCameraModel().segmentList()
			val initialId =
				if (!segments.isNullOrEmpty() || !filterConfig.enabled) {
					effect.resolveId(cameraApiComponent.getFocusMode())
				} else {
					"-1"
				}
			val list = selection.source.filterList().liveData().value
			list?.firstOrNull { it.id == initialId }
		}
	}
	
	open fun postApplyEvent(event: FilterApplyEvent) {
		applyEvents.post(event)
	}
	
	override fun addFilterItem(item: FilterSelection) {
		addFilterItemIfAbsent(item)
	}
	
	override fun isFilterItemEnabled(id: String): Boolean {
		return isItemEnabled(id)
	}
	
	override fun onFilterStateChanged(enabled: Boolean, id: String) {
		setFilterEnabledState(enabled, id)
	}
	
	override fun onFilterRemoved(id: String) {
		removeFilterItem(id)
	}
	
	override fun onFilterSourceSet(newId: String, isNewSticker: Boolean) {
		setFilterSourceInternal(newId, isNewSticker)
	}
	
	/**
	 * Moving on top re-applies the held bean through markPendingApply, so no switch event is
	 * posted. The flag is then updated for onPause to save.
	 */
	override fun onFilterOnTopChanged(onTop: Boolean) {
		if (onTop) {
			val currentBean = filterHolder.current()
			if (currentBean != null) {
				setFilterChosenInternal(currentBean, null, false, false, true)
			}
		}
		filterOnTop.value = onTop
	}
	
	override fun selectFilter(
		bean: FilterBean,
		enterMethod: String?,
		forceUpdate: Boolean,
		shouldNotifyClients: Boolean,
		markPendingApply: Boolean,
		shouldApplyNow: Boolean
	) {
		setFilterChosenInternal(
			bean,
			enterMethod,
			forceUpdate,
			shouldNotifyClients,
			markPendingApply,
			shouldApplyNow = shouldApplyNow
		)
	}
	
	override fun onFilterReset() {
		resetFilter()
	}
	
	override fun onFilterLevelChanged(filterBean: FilterBean, level: Int) {
		updateFilterLevel(filterBean, level)
	}
	
	override fun onFilterIntensityChanged(filterBean: FilterBean, intensity: Float) {
		updateFilterIntensity(filterBean, intensity)
	}
	
	/**
	 * deferredFilter is copied first because onFilterStateChanged clears it. The copy is then
	 * selected again with markPendingApply and shouldApplyNow, so it reaches the camera even
	 * though it is already current.
	 */
	override fun recoverFilter() {
		pendingApply = true
		val recovered = deferredFilter
		if (recovered != null) {
			onFilterStateChanged(false, "build_in")
			selectFilter(recovered, "recover", false, false, true, true)
		}
	}
	
	/**
	 * Stops immediate camera applies and enables the "build_in" source. When that source is the
	 * selected one, this resets the current filter.
	 */
	override fun onResumeFilter() {
		pendingApply = false
		val currentBean = filterHolderData.current()
		if (currentBean != null) {
			deferredFilter = currentBean
			onFilterStateChanged(true, "build_in")
		}
	}
	
	override fun onChosenFromStore(forceUpdate: Boolean) {
		setChosenFilterFromStore(forceUpdate, true, false)
	}
	
	override fun onFilterIdle() {}
	
	override fun onFilterTransition(fromFilter: FilterBean, toFilter: FilterBean, progress: Float) {
		applyFilterTransition(fromFilter, toFilter, progress)
	}
	
	/**
	 * Clears the choice and sends an empty filter id to the camera, unless the beauty delegate
	 * blocks it. It then dispatches null to the holder and fires clearEvent.
	 */
	override fun resetFilter() {
		currentSelection = null
		applyFilterToCamera(null)
		filterHolder.dispatch(null)
		clearEvent.value = Unit
	}
	
	/**
	 * Returns false when no source is selected.
	 */
	fun isSelectedFilterOn(): Boolean {
		val id = selectedItem.value?.id ?: return false
		return isItemEnabled(id)
	}
	
	/**
	 * The default source is selected before the observers are bound.
	 */
	override fun onCreate() {
		super.onCreate()
		selectDefaultFilter()
		bindCameraApi()
	}
	
	override fun onPause() {
		super.onPause()
		kevaStore.storeBoolean(
			FILTER_ON_TOP_KEY,
			filterOnTop.value ?: false
		)
	}
	
	/**
	 * A null selection clears the camera filter with an empty id. A null intensity uses the
	 * id-only setFilter call.
	 */
	open fun applyFilterToCameraApi(selectedFilter: FilterSelection3?) {
		if (selectedFilter == null) {
			cameraApiComponent.setFilter("")
			return
		}
		val intensity = selectedFilter.intensity
		if (intensity == null) {
			cameraApiComponent.setFilter(selectedFilter.filterId)
		} else {
			cameraApiComponent.setFilter(selectedFilter.filterId, intensity)
		}
	}
	
	companion object {
		private const val FILTER_ON_TOP_KEY = "isFilterOnTop"
	}
}
