/*
 * Stores the latest verification warning and turns it into an icon, a one-time guide key and
 * bubble text for a Service Plus tooltip callback. getWarningStatus reports the stored warning
 * type as a status string.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.VerificationWarningInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

/**
 * 「承接方」资格预警气泡的展示与“已展示”标记。
 */
class ServicePlusVerificationWarningDelegate {

    /** 最近一次传入的资格预警信息。 */
    var warningInfo: VerificationWarningInfo? = null

    /**
     * Reads the stored info, so it reflects the last showVerificationTooltip call. Null info, or a
     * type other than 1 or 2, gives normal.
     */
    fun getWarningStatus(): String {
        return when (warningInfo?.warningType) {
            1 -> "in_warning"
            2 -> "revoked"
            else -> "normal"
        }
    }

    /**
     * 记录预警信息；有预警且服务按钮已展开、该提示未展示过时给出对应引导并记为已展示，最后回调图标、引导与气泡文案。
     */
    fun showVerificationTooltip(
        dataChannel: DataChannel?,
        newInfo: VerificationWarningInfo?,
        showTooltip: (Int?, GuideType?, String?) -> Unit,
    ) {
        // The info is stored first so that getWarningStatus and the final callback use the new
        // value, including null.
        warningInfo = newInfo
        val isServicePlusButtonExpand = dataChannel?.get(RecordDefaultTypeToken::class.java) == false
        Logger7.log(TAG, "info=$newInfo hasWarning=${newInfo?.hasWarning}")
        var tooltipIconId: Int? = null
        var tooltipText: GuideType? = null

        if (newInfo?.hasWarning == true) {
            // The icon depends only on the type. The guide also needs an expanded button and an
            // unset flag, so a collapsed button yields an icon with a null guide. Any other type
            // yields neither.
            when (newInfo.warningType) {
                1 -> {
                    tooltipIconId = R.raw.icon_color_bubble_arrow_exclamation
                    Logger7.log(TAG, "HAS_SHOWN_SERVICE_PLUS_VERIFICATION_WARNING_REMINDER=${FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_VERIFICATION_WARNING_REMINDER.get()}")
                    if (isServicePlusButtonExpand && FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_VERIFICATION_WARNING_REMINDER.get() != true) {
                        tooltipText = GuideType.GOLIVE_GUIDE_SERVICE_PLUS_VERIFY_CONTINUE
                        FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_VERIFICATION_WARNING_REMINDER.set(true)
                    }
                }

                2 -> {
                    tooltipIconId = R.raw.icon_color_bubble_arrow_block
                    Logger7.log(TAG, "HAS_SHOWN_SERVICE_PLUS_VERIFICATION_WARNING_REVOKED=${FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_VERIFICATION_WARNING_REVOKED.get()}")
                    if (isServicePlusButtonExpand && FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_VERIFICATION_WARNING_REVOKED.get() != true) {
                        tooltipText = GuideType.GOLIVE_GUIDE_SERVICE_PLUS_ENTRY_NOT_VISIBLE
                        FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_VERIFICATION_WARNING_REVOKED.set(true)
                    }
                }
            }
        }

        // The callback is invoked on every call, and null info gives (null, null, null).
        showTooltip.invoke(tooltipIconId, tooltipText, warningInfo?.bubbleText)
    }

    companion object {
        private const val TAG = "ServicePlusVerificationWarningInfoDelegate"
    }
}
