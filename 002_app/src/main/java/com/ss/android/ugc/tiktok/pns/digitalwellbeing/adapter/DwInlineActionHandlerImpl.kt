/*
 * Hands an inline action over to the digital wellbeing SDK service, tagging it with the
 * http_inline source. Whether the action is enabled comes from ScreenTimeFlags.
 */
package com.ss.android.ugc.tiktok.pns.digitalwellbeing.adapter

import X.ScreenTimeFlags
import X.SdkReporter
import com.ss.android.ugc.aweme.digitalwellbeing.sdk.api.DwInlineActionHandler
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService

class DwInlineActionHandlerImpl : DwInlineActionHandler {
    override fun isInlineActionEnabled(): Boolean = ScreenTimeFlags.isEnabled()

    override fun handleInlineAction(storeIdc: String, logId: String?) {
        // Any exception from the service lookup or its calls is caught and dropped, so the caller
        // never sees a failure.
        runCatching {
            val svc = pluggableSpi(PnSDigitalWellbeingSDKService::class.java)
            // With no service, only an unavailable report goes out and nothing is stored.
            if (svc == null) {
                SdkReporter.report(
                    "sdk_unavailable",
                    null,
                    "http_inline",
                    null,
                    "digital_wellbeing_sdk_nil",
                    "network_inline",
                    null,
                    null
                )
                return@runCatching
            }
            svc.sendEvent(
                "aggregate_screen_time_infra",
                mapOf(
                    "current_stage" to "channel_ingress",
                    "source" to "http_inline",
                    "logid" to (logId ?: "")
                )
            )
            // Stored after the event is sent, keyed by storeIdc; a null logId was sent as an empty
            // string.
            svc.saveStorageString(storeIdc, "http_inline")
        }
    }
}
