/*
 * Holds the search top bar's view-model state: cache flags, cached bar data, one-shot events,
 * shown and hidden heights, refresh status and the first item's top margin.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchTopBarStruct

data class SearchTopBarState(
    val useCache: Boolean,
    val isInternalRefresh: Boolean,
    val cachedData: SearchTopBarStruct?,
    val updateDataEvent: ValueHolder<SearchTopBarStruct?>,
    val currentShowedHeight: Int?,
    val currentHidedHeight: Int?,
    val isRefreshing: Boolean?,
    val returnFromDetailEvent: ValueHolder<Boolean>,
    val firstViewHolderTopMargin: Int = 8,
): ViewModelState {

    /**
     * No-argument form: caching off, empty event holders, unknown heights and refresh status, top
     * margin 8.
     */
    constructor() : this(
        false,
        false,
        null,
        ValueHolder(null),
        null,
        null,
        null,
        ValueHolder(false),
        8,
        )
}
