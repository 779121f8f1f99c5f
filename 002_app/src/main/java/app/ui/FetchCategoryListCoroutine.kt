/*
 * Fetches the category list and the recent panel name. It then either passes the built list to
 * onCategoryListLoaded or emits an ErrorState on diContainer, so callers see exactly one of the
 * two outcomes.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend inline fun CoroutineScope.FetchCategoryListCoroutine(model: StickerEffectViewModel) {
    TraceLogger.beginSection("StickerEffectViewModel@d809.fetchCategoryList\$2")
    try {
        // The request is awaited at once, so it runs in sequence with the code below; a result
        // that is not a List throws here and is handled by the catch below.
        val categoryList = async {
            TraceLogger.beginSection("StickerEffectViewModel@d809.fetchCategoryList\$2\$categoryListTask\$1")
            val result = model.editExitApi.requestCategoryList()
            TraceLogger.endSection("StickerEffectViewModel@d809.fetchCategoryList\$2\$categoryListTask\$1")
            result
        }.await() as List<*>
        val recentPanelName = model.fetchRecentPanel()
        if (categoryList.isEmpty()) {
            model.diContainer.emit(ErrorState(true, "categoryList is empty"))
        } else {
            val StickerEffectModel = StickerEffectViewModel.buildCategoryList(categoryList, recentPanelName)
            model.onCategoryListLoaded(StickerEffectModel)
        }
    } catch (e: Exception) {
        model.diContainer.emit(ErrorState(true, "fetchCategoryList failed"))
    }
    TraceLogger.endSection("StickerEffectViewModel@d809.fetchCategoryList\$2")
}
