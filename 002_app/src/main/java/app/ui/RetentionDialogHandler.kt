/*
 * Handles a wallet API response by scene. For the cancel-retention scene, it shows the popup
 * configured under that scene key when the config has event info. For the v3 retention scene, a
 * show action records the current time in RechargeCounters while CashierFeature is on. Trace begin
 * and end bracket the work.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.wallet.data.model.wallet.RechargeCancelFrequency
import webcast.data.RechargeRetentionPopupConfig

class RetentionDialogHandler<T>(
    val scene: String?,
    val action: String?
) : Consumer2<T> {
    override fun accept(t: T) {
        TraceLogger.begin("RechargeCancelRetentionSettingHandler@a1e2.handleAPICall$2")

        // T must be a BaseResponse; the cast throws otherwise.
        t as BaseResponse<*>

        if (scene == "recharge_cancel_retention_dialog") {
            if (t.data != null &&
                (t.data as RechargeCancelFrequency).rechargeRetentionConfig.containsKey(scene)
            ) {
                val dn = (t.data as RechargeCancelFrequency)
                    .rechargeRetentionConfig[scene] as RechargeRetentionPopupConfig?

                if (dn != null && dn.eventInfo != null) {
                    RetentionPopupHelper.show(dn)
                }
            }
        } else if (scene == "recharge_v3_retention_dialog") {
            if (action == "show" && CashierFeature.isEnabled()) {
                RechargeCounters.counter.record(Clock2.now())
            }
        }

        TraceLogger.end("RechargeCancelRetentionSettingHandler@a1e2.handleAPICall$2")
    }
}
