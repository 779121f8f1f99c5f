/*
 * Drives the report-reuse guide. Both a time check and a popup show replace the shared
 * ReportGuideHolder instance with the result of createStrategy. onPopupShow may first show a
 * dismissable popup whose type comes from a privacy setting, and then it clears the stored report
 * time.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.poplayer.core.PopupManager
import kotlin.math.abs

class ReportGuideStrategy : GuideStrategy() {
    /**
     * Read once per instance. A negative value selects a lazily made ReportGuideImpl; otherwise
     * one is cached in popupHolder.
     */
    val flagValue = FeatureFlags52.reportGuideFlag
    val lazyStrategy: Lazy<GuideStrategy>? =
        if (flagValue < 0) lazy(LazyThreadSafetyMode.NONE) { ReportGuideImpl() } else null
    var popupHolder: ReportGuideImpl? = null

    override fun onCheckTime(currentTimeMillis: Long) {
        // The holder is replaced only when isReportedRecently returns true, and that call also
        // consumes the reuse guide.
        if (!isReportedRecently(currentTimeMillis)) return
        val instance = ReportGuideHolder.instance
        ReportGuideHolder.instance = createStrategy()
    }

    override fun onPopupShow(
        context: Context?,
        lifecycleOwner: LifecycleOwner,
        status: String,
        currentTimeMillis: Long
    ) {
        // Runs when isReportedRecently returns false, meaning there is no stored time or it is
        // within 360000 ms, and a context exists. Only types 1 and 2 show the popup, but the
        // stored time is cleared either way.
        if (!isReportedRecently(currentTimeMillis) && context != null) {
            PrivacyNoticeStore.guideKeyLazy
            val type = PrivacyRepository.getInstance().getIntSetting(
                "guide_content_reuse_on_report",
                "type"
            )
            if (type != null) {
                if (type == 1 || type == 2) {
                    PopupManager.show(
                        DismissablePopup(
                            context,
                            lifecycleOwner,
                            type,
                            status
                        ),
                        PopupTag("privacy_privacy_notify_dialog_report_2_associated_videos_in_6_min")
                    )
                }
            }
            PrivacyNoticeStore.setReportedTime(null)
        }
        // The holder is replaced whether or not the popup branch ran.
        val instance = ReportGuideHolder.instance
        ReportGuideHolder.instance = createStrategy()
    }

    fun createStrategy(): GuideStrategy {
        // Later calls on this instance return the same object, because the lazy or popupHolder
        // keeps the first one made.
        return if (flagValue < 0) {
            lazyStrategy!!.value
        } else {
            popupHolder ?: ReportGuideImpl().also { popupHolder = it }
        }
    }

    companion object {
        // True when the last report is more than six minutes old; the reuse guide is consumed then.
        fun isReportedRecently(currentTimeMillis: Long): Boolean {
            val reportedTime = PrivacyNoticeStore.getReportedTime()
            return reportedTime?.let {
                // Example: a time stored at 1,000,000 and checked at 1,400,000 differs by 400,000,
                // which is above 360000, so the guide is consumed and true is returned. abs makes
                // a stored time in the future count the same way.
                if (abs(currentTimeMillis - it) > 360000L) {
                    PrivacyNoticeStore.consumeGuide("guide_content_reuse_on_report") { }
                    true
                } else false
            } ?: false
        }
    }
}
