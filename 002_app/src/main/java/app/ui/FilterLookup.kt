/*
 * Lookup helpers over a FilterList's live data: find filters by id or resId, find a filter's
 * category, convert between filters and indices, and read download state and intensity progress.
 * Each returns a null, zero or default result when the live data has no value yet.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

/**
 * Matches the bean by identity, not equals; if no category holds it, the first category is
 * returned.
 */
fun findCategoryForFilter(bean: FilterBean?, filterList: FilterList): EffectCategoryResponse? {
    val currentData = filterList.categoryLiveData().value ?: return null

    return currentData.firstOrNull { pair ->
        pair.second.firstOrNull { item -> item === bean } != null
    }?.first ?: currentData.getOrNull(0)?.first
}

/**
 * Returns the first bean matching either key; a null key matches beans whose field is also null.
 */
fun FilterList.findFilterByIdOrResId(id: String?, resId: String?): FilterBean? {
    val filterList = filterLiveData().value ?: return null
    return filterList.firstOrNull { bean ->
        bean.resId == resId || bean.id == id
    }
}

fun FilterList.findPanelFilterById(id: String?): FilterBean? {
    val filterList = panelLiveData().value ?: return null
    return filterList.firstOrNull { bean ->
        id == bean.id
    }
}

fun FilterList.findFilterByResId(resId: String?): FilterBean? {
    val filterList = filterLiveData().value ?: return null
    return filterList.firstOrNull { bean ->
        resId == bean.resId
    }
}

fun FilterList.findFilterById(id: String?): FilterBean? {
    val filterList = filterLiveData().value ?: return null
    return filterList.firstOrNull { bean ->
        id == bean.id
    }
}

fun FilterList.getFilterList(): List<FilterBean> {
    return panelLiveData().value ?: emptyList()
}

fun indexOfFilter(bean: FilterBean?, filterList: FilterList): Int {
    if (bean == null) return 0

    val filters = filterList.filterLiveData().value ?: return 0

    // Unlike the null cases above, a bean missing from the list gives -1.
    return filters.indexOf(bean)
}

fun FilterList.getFilterByIndex(index: Int): FilterBean {
    val effectList = getFilterList()
    // For size 3, index 5 becomes 2 and -1 becomes 0; an empty list yields the default filter.
    val clampedIndex = index.coerceIn(0, maxOf(effectList.size - 1, 0))

    return effectList.elementAtOrNull(clampedIndex) ?: FilterDefaults.getDefaultFilter()
}

fun isFilterDownloaded(filter: FilterBean?, filterSource: FilterDelegate): Boolean {
    return filter?.let { filterSource.getDownloadState(it.id) } == FilterState.FILTER_STATE_DOWNLOAD_SUCCESS
}

fun getFilterProgress(filter: FilterBean?, intensity: FilterIntensity): Float {
    val progress = if (intensity is FilterProgressProvider) {
        intensity.progressOf(filter, intensity.maxLevel())
    } else {
        FilterLevelUtils.levelToProgress(filter, intensity.intensityOf(filter), intensity.maxLevel())
    }

    // Progress is divided by 100, so 75 becomes 0.75.
    return progress / 100f
}
