package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ChangeObserver
import app.listeners.ScrollListener
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import kotlin.jvm.internal.AFwS273S0000000_20_I1

open class FilterPanelPresenter(
    val owner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val stateProvider: FilterStateProvider?,
    val dataProvider: FilterDataProvider?,
    resumeFlag: FilterPanelEvents,
    statusCallback: FilterPanelBinding,
    val config: FilterPanelConfig,
    val selectListener: FilterPanelSelectCallback<FilterPanelContract, FilterBean, FilterDownloadState, Unit>
) : FilterPanelContract {
    val adapter = FilterListAdapter(this)
    val sectionAdapter = FilterWrapperAdapter(this, adapter)
    var filterStates: Map<FilterBean, FilterDownloadState> = emptyMap()
    val beanSubject = EventSubject<FilterBean>()
    val eventSubject = EventSubject<SentinelValue<FilterHolder>>()
    val pendingSubject = EventSubject<FilterBean>()
    var selectedBean: FilterBean? = null
    val stateListener: Function2<FilterBean, FilterDownloadState, Unit> = { bean, state ->
        selectListener.invoke(this, bean, state)
    }

    init {
        val isGridLayout = recyclerView is GridLayoutView
        if (isGridLayout) {
            (recyclerView as GridLayoutView).setItemShowBorder(config.itemShowBorder)
        }
        val ctx = recyclerView.context
        if (ctx != null && isGridLayout) {
            (recyclerView as GridLayoutView).setItemMargin(
                DensityUtils3.toPx(config.itemMargin, ctx).toInt()
            )
        }
        recyclerView.adapter = sectionAdapter

        val selectionLive = dataProvider?.selectionLiveData()
        if (selectionLive != null) {
            selectionLive.observe(owner, ChangeObserver(this, 169))
        }
        val stateLive = stateProvider?.stateLiveData()
        if (stateLive != null) {
            stateLive.observe(owner, ChangeObserver(this, 170))
        }
        recyclerView.addOnScrollListener(ScrollListener(this, 1))
    }

    override fun scrollToFilter(bean: FilterBean?) {
        findFilterPosition(bean) { position ->
            recyclerView.scrollToPosition(position)
        }
    }

    override fun locateFilter(bean: FilterBean?) {
        findFilterPosition(bean) { position ->
            recyclerView.smoothScrollToPosition(position)
        }
    }

    fun findFilterPosition(bean: FilterBean?, function: Function1<Int, Unit>) {
        bean ?: return
        val size = adapter.data.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            @Suppress("UNCHECKED_CAST")
            val pair = adapter.data[index] as Pair<FilterBean, FilterDownloadState>
            if (bean.isSameFilter(pair.first)) {
                break
            }
            index++
        }
        if (index >= 0) {
            function.invoke(sectionAdapter.toSectionPosition(index))
        }
    }

    override fun currentBean(): FilterBean? = selectedBean

    override fun selectedFlow(): Observable2<FilterBean> = ObservableWrapper(beanSubject)

    override fun eventFlow(): Observable2<SentinelValue<FilterHolder>> = ObservableWrapper(eventSubject)

    override fun pendingFlow(): Observable2<FilterBean> = ObservableWrapper(pendingSubject)

    override fun setSelectedFilter(bean: FilterBean?, triggerSelect: Boolean) {
        commitSelection(FilterHolder(bean, false, false, 14), triggerSelect)
    }

    override fun release() {
    }

    override fun onBeanChanged(bean: FilterBean) {
    }

    override fun submitCategories(categories: Map<EffectCategoryResponse, List<FilterBean>>) {
        val filters = ArrayList<FilterBean>()
        val sectionMarkers = ArrayList<Pair<Int, Unit>>()
        var index = 0
        for (entry in categories.entries) {
            val categoryIndex = index + 1
            val categoryFilters = entry.value
            filters.addAll(categoryFilters)
            if (index < categories.size - 1 && categoryFilters.isNotEmpty()) {
                sectionMarkers.add(Pair(filters.size - 1, Unit))
            }
            index = categoryIndex
        }
        // Move the "normal" filter to the front of the list
        if (config.pinNormalFilter) {
            val normal = filters.find { it.enName.equals("normal", ignoreCase = true) }
            if (normal != null) {
                filters.remove(normal)
                ListProtector.add(filters, 0, normal)
            }
        }
        val adapterData = ArrayList<Pair<FilterBean, FilterDownloadState>>(
            CollectionUtils.capacityOf(filters, 10)
        )
        for (bean in filters) {
            val state = filterStates[bean] ?: FilterDownloadState.FILTER_STATE_UNKNOWN
            adapterData.add(Pair(bean, state))
        }
        adapter.setItems(adapterData)
        sectionAdapter.setSectionEnds(sectionMarkers)
        dataProvider?.let { provider ->
            val effectData = ArrayList<FilterBean>()
            for (entry in categories.entries) {
                ListUtils2.addAllSafe(effectData, entry.value)
            }
            provider.submitFilters(effectData)
        }
    }

    override fun commitSelection(holder: FilterHolder, triggerSelect: Boolean) {
        locateFilter(holder.bean)
        val provider = stateProvider
        if (provider != null) {
            provider.dispatchSelection(holder)
        } else {
            dispatchSelection(holder)
        }
    }

    fun dispatchSelection(holder: FilterHolder) {
        val targetBean = holder.bean
        locateFilter(targetBean)
        val previous = selectedBean
        if (previous == null && targetBean == null) {
            return
        }
        selectedBean = targetBean
        val notifySelection: (FilterBean?) -> Unit = { bean ->
            findFilterPosition(bean) { position ->
                sectionAdapter.notifyItemChanged(position)
            }
        }
        if (!targetBean.isSameFilter(previous)) {
            notifySelection.invoke(previous)
            notifySelection.invoke(targetBean)
        }
        eventSubject.onNext(EventFactory5.create(holder))
    }

    companion object {
        @JvmField
        public val ARRAY_CACHE = AFwS273S0000000_20_I1.`get$arr$`(7)
    }
}
