package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel

/**
 * Coroutine body of `MakeupViewModel.changeActiveItems`: refreshes the category list
 * with a [MakeupActiveItemsUpdater] for [itemKey].
 */
suspend fun MakeupViewModelChangeActiveItemsCoroutine(
    fragment: MakeupViewModel,
    itemKey: String
) {
    TraceLogger.beginSection("MakeupViewModel@3113.changeActiveItems\$1")
    // A new updater per call carries itemKey into the category list refresh.
    fragment.refreshCategoryList(MakeupActiveItemsUpdater(itemKey, fragment))
    TraceLogger.endSection("MakeupViewModel@3113.changeActiveItems\$1")
}
