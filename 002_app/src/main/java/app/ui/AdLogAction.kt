/*
 * When invoked with an AdLogger, logs an AdShowLog for data and lets callback append its fields.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData

class AdLogAction(
    val data: CommonAdData,
    val callback: AdCallback,
) : Function1<AdLogger, Unit> {
    override fun invoke(logger: AdLogger) {
        logger.logAd(AdShowLog as AdLogEntity, data) {
            callback.appendTo(this)
        }
    }
}
