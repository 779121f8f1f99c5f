/*
 * Pairs an optional main recharge panel notice with a list of supplementary notices.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.NoticesResult

data class RechargePanelNoticeResult(
    val notice: RechargePanelNoticeData?,
    val supplementary: List<NoticesResult.Notice>
)
