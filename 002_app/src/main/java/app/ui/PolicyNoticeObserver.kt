/*
 * Receives an activity reference and shows the policy notice popup on that activity, wrapping
 * onReady in the popup request. When the communication flag is on, the popup goes through the
 * trigger-based call keyed by popupKey; otherwise it is shown directly. A reference without an
 * activity ends the trace and shows nothing.
 */
package app.ui

import com.bytedance.poplayer.core.PopupManager
import kotlin.jvm.internal.AwS533S0100000_30_I1

class PolicyNoticeObserver<T>(
    val appId: String,
    val popupKey: String,
    val onReady: () -> Unit
) : Consumer2 {
    override fun accept(t: Any?) {
        TraceLogger.begin("PolicyNoticeServiceImpl@4917.displayInterceptor\$1\$onReadyDisplay\$2\$observable\$1")
        val activity = (t as ActivityRef).activity ?: run {
            TraceLogger.end("PolicyNoticeServiceImpl@4917.displayInterceptor\$1\$onReadyDisplay\$2\$observable\$1")
            return
        }
        if (CommunicationFlags.isEnabled()) {
            PopupManager.showWithTrigger(
                PopupRequest(AwS533S0100000_30_I1(onReady, 438), activity, appId),
                popupKey,
                PopupTag("pns_compliance_policy_notice_trigger")
            )
        } else {
            PopupManager.show(
                PopupRequest(AwS533S0100000_30_I1(onReady, 439), activity, appId),
                true
            )
        }
        TraceLogger.end("PolicyNoticeServiceImpl@4917.displayInterceptor\$1\$onReadyDisplay\$2\$observable\$1")
    }
}
