/*
 * Fetches one category of a panel's assets through the view model, merges its items into the
 * cached per-category map and the category list, and publishes the result as the new avatar view
 * and loading state. The panel key comes from the asset info and falls back to prefabData's
 * lokiPanelKey; if neither gives one, only an error state is set. A child job posts an empty
 * loading list for the category if the fetch runs past 500 ms, and it is cancelled once the fetch
 * returns. Three event builders are made: one is reported at once as "start", and two are reported
 * at the end with success or failure.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadEffectSublist(
    viewModel: PrefabViewModel,
    panelKey: String,
    sortingPosition: Int,
    categoryId: String,
    sessionId: String?,
) {
    TraceLogger.begin("PrefabViewModel@5840.loadEffectSublist$1")
    val assetInfo = viewModel.assetInfo
    val infoPanelKey = if (assetInfo != null) FeatureUtils.panelKeyOf(assetInfo) else null
    // An empty key from the asset info counts as missing, so an empty string also falls through to
    // lokiPanelKey.
    val fetchedPanelKey = if (!infoPanelKey.isNullOrEmpty()) {
        infoPanelKey
    } else {
        viewModel.prefabData?.lokiPanelKey
    }

    // When both sources are missing or empty, the error state is set and the trace is closed
    // before returning, and no events are reported.
    if (fetchedPanelKey.isNullOrEmpty()) {
        Logger41.log("PrefabViewModel", "loadEffectSublist panel fetch fail, panel is null or empty")
        viewModel.loadingState.value = ErrorState9(
            null,
            Exception("panel fetch fail")
        )
        TraceLogger.end("PrefabViewModel@5840.loadEffectSublist$1")
        return
    }

    // coroutineScope keeps the function from returning until the delayed job has finished or been
    // cancelled.
    coroutineScope {
        // Shows an empty loading list for the category if the fetch takes longer than 500 ms
        val delayJob = launch {
            TraceLogger.begin("PrefabViewModel@5840.loadEffectSublist$1\$delayLoading$1")
            delay(500L)
            viewModel.loadingState.value = GifsLoadingEvent(
                linkedMapOf(categoryId to emptyList())
            )
            TraceLogger.end("PrefabViewModel@5840.loadEffectSublist$1\$delayLoading$1")
        }
        // This builder is passed to fetchCategory and reported at the end with a result code;
        // unlike the other two, it never gets the panel keys set here.
        val reporter = EventBuilderFactory3.create().apply {
            begin()
            params.flag = if (viewModel.hasFlag) 1 else 0
            params.count = 1
        }
        EventBuilderFactory3.create().apply {
            begin()
            params.flag = if (viewModel.hasFlag) 1 else 0
            params.count = 1
            setPanel(fetchedPanelKey, panelKey)
            params.result = "start"
            params.sortingPosition = sortingPosition
        }.report()
        val loadPrefabDataByPanelKey = EventBuilderFactory3.create().apply {
            begin()
            params.flag = if (viewModel.hasFlag) 1 else 0
            params.count = 1
            setPanel(fetchedPanelKey, panelKey)
            params.sortingPosition = sortingPosition
        }
        val categoryInfo = viewModel.fetchCategory(
            fetchedPanelKey,
            categoryId,
            panelKey,
            sortingPosition,
            sessionId,
            reporter
        )
        Logger41.log(
            "PrefabViewModel",
            "loadEffectSublist category key: ${categoryInfo?.key}, color item size, ${categoryInfo?.items?.size}, categoryInfo:${categoryInfo} "
        )
        // Cancelling after the fetch means a fetch under 500 ms never shows the empty list, while
        // a slower one has already posted it and has it overwritten below.
        delayJob.cancel()
        if (categoryInfo != null) {
            withContext(
                context = IoDispatcher.dispatcher,
                block = {
                    TraceLogger.begin("PrefabViewModel@5840.loadEffectSublist$1\$1")
                    val items = categoryInfo.items
                    val currentCategories = viewModel.avatarView.value.data()
                    val loadedCategories = if (currentCategories.isNullOrEmpty()) {
                        mutableMapOf<String, List<AssetsLibData.AssetsItemData>?>(
                            categoryId to items
                        )
                    } else {
                        // Fetched items are appended after the cached ones for the category, so 3
                        // cached and 2 fetched give 5; the map is copied so the current one is not
                        // changed, and a new category key goes at the end.
                        val value = currentCategories.get(categoryId) ?: emptyList()
                        val newValue = mutableListOf<AssetsLibData.AssetsItemData>().apply {
                            addAll(value)
                            addAll(items ?: emptyList())
                        }
                        LinkedHashMap(currentCategories).apply {
                            put(categoryId, newValue)
                        }
                    }

                    val categories = viewModel.categories
                    val results = mutableListOf<AssetsLibData.AssetsLibCategory>().apply {
                        // Only the category whose key matches is replaced, and it takes the
                        // fetched items alone, not the merged list kept in the map; the others
                        // keep their order and contents.
                        categories.forEach { category ->
                            add(
                                if (category.key == categoryInfo.key) {
                                    category.copy(
                                        items = categoryInfo.items,
                                        version = categoryInfo.version,
                                        has_more = categoryInfo.has_more,
                                        sorting_position = categoryInfo.sorting_position
                                    )
                                } else {
                                    category
                                }
                            )
                        }
                    }
                    viewModel.categories = results
                    viewModel.avatarView.value = GifsUiEvent(loadedCategories)
                    viewModel.loadingState.value = GifsUiEvent(loadedCategories)
                    if (!items.isNullOrEmpty()) {
                        reporter.params.code = 1
                        reporter.report()
                        loadPrefabDataByPanelKey.params.result = "success"
                        loadPrefabDataByPanelKey.report()
                    } else {
                        // A null or empty fetched list still publishes the merged state above but
                        // is reported as failed with code -1002.
                        reporter.params.code = -1002
                        reporter.report()
                        loadPrefabDataByPanelKey.params.result = "failed"
                        loadPrefabDataByPanelKey.report()
                    }
                    TraceLogger.end("PrefabViewModel@5840.loadEffectSublist$1\$1")
                }
            )
        } else {
            // A null category from the fetch gets the same error and failure code as a missing
            // panel key, and the cached state stays unchanged.
            viewModel.loadingState.value = ErrorState9(null, Exception("panel fetch fail"))
            reporter.params.code = -1002
            reporter.report()
            loadPrefabDataByPanelKey.params.result = "failed"
            loadPrefabDataByPanelKey.report()
        }
    }
    TraceLogger.end("PrefabViewModel@5840.loadEffectSublist$1")
}
