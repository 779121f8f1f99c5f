/*
 * Downloads the resources of the selected category's asset items one at a time on the IO
 * dispatcher, considering at most sublistCount items. It resumes right after the index stored for
 * the category key in pendingEffectIds. The stored index is updated after each download that does
 * not throw, so a later call continues from there. A failed download is only logged, and the loop
 * goes on to the next item.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel
import kotlinx.coroutines.withContext

suspend fun preloadDownloadResTask(model: MakeupViewModel) {
    val category = model.selectedCategory ?: return
    val key = category.key
    if (key == null || key.length == 0) {
        val builder =
            StringBuilderPool.obtain().append("category key is empty: ").append(category)
        AppLogger.debug("MakeupViewModel", builder.recycle())
        return
    }
    // Resume right after the last index that was downloaded for this category
    val savedIndex = model.pendingEffectIds[key]
    // For example, a stored index of 2 gives position 3, and no stored index gives 0.
    val position = if (savedIndex == null) 0 else savedIndex + 1
    AppLogger.debug(
        "MakeupViewModel",
        StringBuilderPool.obtain().append("download res task, position: ").append(position)
            .append(", autoSelectCategory ").append(category.key).append(" category: ")
            .append(category).recycle()
    )
    // With sublistCount 5 and a stored index of 4, position is 5, so every allowed item is already
    // done and the function returns.
    if (position > model.sublistCount - 1) {
        AppLogger.debug(
            "MakeupViewModel",
            StringBuilderPool.obtain().append("download res task failed, position: ")
                .append(position).append(", pageCount ").append(model.sublistCount).recycle()
        )
        return
    }
    val items = category.assetItems
    var index = 0
    for (item in items) {
        // Items before position are skipped but still counted, so index stays equal to the item's
        // place in assetItems.
        if (index <= model.sublistCount - 1) {
            if (index >= position) try {
                withContext(AppDispatchers.IO) {
                    downloadResTask(item, false, model)
                }
                // A later successful item overwrites this value, so an earlier item that failed is
                // not retried when a later call resumes.
                model.pendingEffectIds[key] = Integer.valueOf(index)
            } catch (e: Exception) {
                AppLogger.error(
                    "MakeupViewModel",
                    StringBuilderPool.obtain().append("make up view model download task exception: exception ")
                        .append(e.message).recycle()
                )
            }
            index += 1
        } else {
            AppLogger.debug(
                "MakeupViewModel",
                "download res task break, index: " + index + ", pageCount " + model.sublistCount
            )
            // The item at index sublistCount ends the whole task, not just this iteration.
            return
        }
    }
}
