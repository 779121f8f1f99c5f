/*
 * Loads the per-user record used to decide whether the real-time comment box may be shown again.
 * Records are JSON in a Keva repo under a key built from the user id. A record counts only if its
 * freqVersion matches the current config, so raising the version makes older history be ignored.
 */
package app.ui

import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.feed.adapter.widget.realtimecomment.freq.CommentDisplayInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CommentDisplayRecordStore {

    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    @JvmField
    var cachedInfo: CommentDisplayInfo? = null

    /**
     * Returns the local date as yyyy-MM-dd, or null if formatting throws.
     */
    fun getTodayDate(): String? = try {
        dateFormat.format(Calendar.getInstance().time)
    } catch (e: Throwable) {
        null
    }

    /**
     * 获取频控判断所需的展示记录。
     * 包含版本读写兼容：历史记录仅在版本与当前一致时参与频控。
     */
    fun getRecord(useId: String): CommentDisplayInfo? {
        return try {
            val repo = KevaImpl.getRepo("live_preview_real_time_comment_repo", 0)
            val key = useId.let { "comment_box_display_record_" + it }
            val memory = cachedInfo
            // The in-memory record is used only for the same user and the same version; otherwise
            // storage is read.
            if (memory != null && memory.useId == useId && memory.freqVersion == CommentBoxConfigHolder.getConfig().freqVersion) {
                return memory
            }
            val raw = repo.getString(key, "")
            if (raw.isNullOrEmpty()) return null
            val info = GsonHolder4.gson.fromJson(raw, CommentDisplayInfo::class.java)
            if (info.freqVersion != CommentBoxConfigHolder.getConfig().freqVersion) return null
            info
        } catch (e: Throwable) {
            null
        }
    }
}
