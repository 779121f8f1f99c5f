/*
 * Loads the category list through the model's editExitApi inside a trace section and returns the
 * untyped result to the caller unchanged.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel

internal suspend inline fun CategoryListTaskCoroutine(model: StickerEffectViewModel): Any {
    TraceLogger.beginSection("StickerEffectViewModel@d809.fetchCategoryList\$1\$categoryListTask\$1")
    val result = model.editExitApi.loadCategoryList()
    TraceLogger.endSection("StickerEffectViewModel@d809.fetchCategoryList\$1\$categoryListTask\$1")
    return result
}
