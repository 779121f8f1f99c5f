/*
 * Caches and stores, per signed-in user, the time of the last video report, and reads or updates
 * privacy guide statuses held by PrivacyRepository. The time is kept in a key-value repo under a
 * key that includes the user id. An in-memory copy is tied to the user it was read for.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl

object PrivacyNoticeStore {

    private var lastStatusKey: String? = null
    private var reportedTime: Long? = null
    val guideKeyLazy = lazy { PrivacyGuideConfig() }

    private val keva: Keva = KevaImpl.getRepo("privacy_settings_notify", 1)

    fun getReportedTime(): Long? {
        val currentId = CurrentUserHelper.getCurrentUserId()
        // The cached value is dropped when the user changed since the last read, so one account
        // never sees another's time. A stored -1 means no time and becomes null.
        if (lastStatusKey == null || !TextUtils.equals(currentId, lastStatusKey)) {
            reportedTime = null
        }
        if (reportedTime == null) {
            val timeKey = "video_reported_time-$currentId"
            reportedTime = keva.getLong(timeKey, -1L).takeIf { it != -1L }
            lastStatusKey = currentId
        }
        return reportedTime
    }

    fun isStatusOne(status: String): Boolean {
        return PrivacyRepository.getInstance().getIntSetting(status, "status") == 1
    }

    fun setReportedTime(value: Long?) {
        // Writing is skipped when the value equals the cached one; null erases the key rather than
        // storing anything.
        if (value == reportedTime) return
        reportedTime = value
        val currentId = CurrentUserHelper.getCurrentUserId()
        val timeKey = "video_reported_time-$currentId"
        value?.let {
            keva.storeLong(timeKey, it)
        } ?: run {
            keva.erase(timeKey)
        }
    }

    fun consumeGuide(status: String, onConsumed: (() -> Unit)?) {
        val filter = GuideFilter(status)
        // Sets the status to 4. The callback runs only for results that pass GuideFilter, and
        // errors are ignored.
        PrivacyRepository.getInstance().updateSetting(status, 4)
            .filter(filter)
            .subscribe(
                { onConsumed?.invoke() },
                { }
            )
    }
}
