package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel

/**
 * Coroutine body of `MakeupViewModel.clearSelectedPrefab`: builds the list from
 * [MakeupViewModel.clearItemsSelectState] with its default arguments and emits it.
 */
suspend fun MakeupViewModelClearSelectedPrefabCoroutine(fragment: MakeupViewModel) {
    TraceLogger.beginSection("MakeupViewModel@3113.clearSelectedPrefab\$2")
    // The list is fully built before emitting, so observers receive it in one emission.
    val items = MakeupViewModel.clearItemsSelectState(fragment, null, false, 3)
    fragment.emitCachedPanelData(items)
    TraceLogger.endSection("MakeupViewModel@3113.clearSelectedPrefab\$2")
}
