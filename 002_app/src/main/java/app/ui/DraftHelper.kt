/*
 * Formats a draft count with a size text and reports the delete confirm popup event. The size
 * becomes a number string plus a unit. Count then picks the plural form of one of three quantity
 * resources, chosen by pageSource and DspExperimentFlag.
 */
package app.ui

import android.content.Context

/**
 * 轻量 helper：草稿数量文案计算 + 删除二次确认弹窗埋点。
 */
object DraftHelper {

    /** 草稿数量文案：总大小目前总是按 MB 显示；大小为负数时不显示大小。 */
    @JvmStatic
    fun getDraftCountText(count: Int, totalSizeBytes: Long, context: Context, pageSource: String): String {
        // 恒为 true，GB 分支不会走到
        val mbOnly: Boolean? = true
        val sizeText: Pair<String, String>
        if (totalSizeBytes < 0L) {
            sizeText = Pair("", "")
        } else {
            val bytes = totalSizeBytes.toDouble()
            // 1048576 is 2^20 bytes per MB; for example, 5242880 bytes gives 5.0.
            val size = bytes / 1048576.0
            sizeText = if (mbOnly == true) {
                // String.format uses the default locale, so the decimal mark may be a comma.
                Pair(String.format("%.1f", *arrayOf<Any>(size)), "MB")
            } else if (bytes < 1073741824.0) {
                Pair(String.format("%.1f", *arrayOf<Any>(size)), "MB")
            } else {
                Pair(String.format("%.1f", *arrayOf<Any>(size / 1024)), "GB")
            }
        }
        // The managedrafts resource gets only the number; the other two also get the unit. A
        // negative size passes empty strings.
        return if (pageSource == "managedrafts") {
            context.resources.getQuantityString(2131755040, count, sizeText.first)
        } else {
            context.resources.getQuantityString(
                if (DspExperimentFlag.isEnabled()) 2131755309 else 2131755308,
                count,
                sizeText.first,
                sizeText.second,
            )
        }
    }

    /** 删除二次确认弹窗埋点。 */
    @JvmStatic
    fun reportDeleteConfirm(count: Int, actionType: String, enterFrom: String) {
        val paramBuilder = ParamBuilder()
        paramBuilder.putEncoded("action_type", actionType)
        paramBuilder.putEncoded("enter_from", enterFrom)
        // Unlike putEncoded, putInt takes the value before the key.
        paramBuilder.putInt(count, "draft_cnt")
        EventTracker2.track("draft_delete_confirm_popup", paramBuilder.values)
    }
}
