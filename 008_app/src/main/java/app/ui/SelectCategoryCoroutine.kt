/*
 * Refreshes the category list for the chosen category, then emits a parameter-change event for its
 * editor handle, or null on the event channel when no handle exists.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel

suspend fun MakeupViewModel.selectCategoryCoroutine(item: CategoryInfo2) {
    TraceLogger.begin("MakeupViewModel@3113.selectCategory\$1")
    refreshCategoryList(CategoryRefresh(item))
    val handle = featureEditor?.findHandle(item.featureType)
    if (handle != null) {
        emitParamsChangeEvent(handle, item.categoryKey)
    } else {
        eventChannel.emit(null)
    }
    TraceLogger.end("MakeupViewModel@3113.selectCategory\$1")
}
