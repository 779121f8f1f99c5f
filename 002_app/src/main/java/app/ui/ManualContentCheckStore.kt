/*
 * Stores a per-user boolean in a Keva store that ContentCheckRepo.open() opens lazily on first
 * use. Reads return false when the key is absent.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object ManualContentCheckStore {

    private val kevaStore: Keva by lazy { ContentCheckRepo.open() }

    fun getManualCheckStatus(userId: String): Boolean {
        // This key must match the one written in storeManualCheckStatus.
        val key = "${userId}_content_check_mvp_status"
        val status = kevaStore.getBoolean(key, false)
        PublishLogger.log(ContentCheckLogTag.tag, " getManualContentCheckStatus userId:$userId ,result :$status")
        return status

    }

    fun storeManualCheckStatus(
        model: VideoPublishEditModel?,
        status: Boolean?,
        userId: String,
    ) {
        // 手动检测状态发送限制3次的存储
        if (model != null) {
            val times =
                model.creativeModel?.privacySettingModel?.contentCheckInfo?.usageCountToday ?: 0
            // A missing count is treated as 0, and a count of 3 or more skips the write; a null
            // model bypasses the limit entirely.
            if (times >= 3) return
        }
        if (status != null) {
            kevaStore.storeBoolean("${userId}_content_check_mvp_status", status)
            PublishLogger.log(ContentCheckLogTag.tag, "storeManualContentCheckStatus :$status")
        }
    }
}
