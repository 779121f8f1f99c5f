/*
 * Downloads the effects of one category's panel items, starting after the last index recorded in
 * positionMap and stopping at pageCount() - 1. The category comes from the applied state, or else
 * from the selected tab. Its items come from the panel flow's map, keyed by category id.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData

suspend fun PrefabViewModel.preloadDownloadRes() {
    TraceLogger.traceBegin("PrefabViewModel@5840.preloadDownloadRes\$1")
    var categoryId: String = appliedState.value.categoryId
    Logger15.log("PrefabViewModel", "preloadDownloadRes _appliedSelectedState category id is: ${categoryId}")
    if (categoryId.length == 0) { // isEmpty()
        // Falls back to the selected tab's category; if both are empty there is nothing to
        // preload.
        categoryId = tabSelectedCategory?.id ?: ""
        if (categoryId.length == 0) { // isEmpty()
            Logger15.log("PrefabViewModel", "preloadDownloadRes tabSelectedCategory category id is: ${categoryId}")
            TraceLogger.traceEnd("PrefabViewModel@5840.preloadDownloadRes\$1")
            return
        }
    }

    val assetsMapData = panelFlow.value as? PanelLoadResult.AssetsMapWrapper
    // A panel result that is not a map gives null here and ends in the empty-panel return below.
    val panel = assetsMapData?.items as LinkedHashMap<String, List<AssetsLibData.AssetsItemData>>?
    Logger15.log("PrefabViewModel", "preloadDownloadRes panel is: ${panel}")

    val categoryPanels = panel?.get(categoryId)
    if (categoryPanels == null || categoryPanels.isEmpty()) {
        Logger15.log("PrefabViewModel", "preloadDownloadRes panel item is empty")
        TraceLogger.traceEnd("PrefabViewModel@5840.preloadDownloadRes\$1")
        return
    }

    val lastPosition = positionMap[categoryId]
    // Resumes after the last downloaded index: a stored 2 gives position 3, and no entry starts at
    // 0.
    val position = if (lastPosition == null) 0 else lastPosition + 1

    Logger15.log("PrefabViewModel", "download res task, position: ${position}, category: ${categoryId}")

    // Positions at or past pageCount() stop here; with pageCount 5, only 0 to 4 are allowed.
    if (position > pageCount() - 1) {
        Logger15.log("PrefabViewModel", "download res task failed, position: ${position}, pageCount ${pageCount()}")
        TraceLogger.traceEnd("PrefabViewModel@5840.preloadDownloadRes\$1")
        return
    }

    var index = 0
    for (assetsItem in categoryPanels) {
        val currentIndex = index
        index += 1
        if (currentIndex < 0) {
            ListFactory.throwIndexOverflow()
        }
        // Items past pageCount() - 1 are never downloaded; the loop returns instead.
        if (currentIndex > pageCount() - 1) {
            Logger15.log("PrefabViewModel", "download res task break, index: ${position}, pageCount ${pageCount()}")
            TraceLogger.traceEnd("PrefabViewModel@5840.preloadDownloadRes\$1")
            return
        }
        if (currentIndex < position) {
            // continue — skip
        } else {
            try {
                downloadEffect(assetsItem.effectId)
                // The index is set only when downloadEffect returns. A failure is logged and the
                // loop moves on, so a later success still advances the stored index.
                positionMap[categoryId] = currentIndex
            } catch (exception: Exception) {
                Logger15.logError("PrefabViewModel", "prefabview download res task break, exception ${exception.message}")
            }
        }
    }
    TraceLogger.traceEnd("PrefabViewModel@5840.preloadDownloadRes\$1")
}
