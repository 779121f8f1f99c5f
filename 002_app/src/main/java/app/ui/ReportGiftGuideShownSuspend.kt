/*
 * Reports that a gift guide was shown, using the same reportGiftGuide request as the close report,
 * but with the duration argument fixed at 1.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi
import com.bytedance.android.livesdk.model.message.GiftGuideMessage

suspend fun reportGiftGuideShownSuspend(roomId: Long, message: GiftGuideMessage) {
    TraceLogger.enter("GiftGuideUtils@574d.reportGiftGuideShown\$1")
    try {
        ServiceLocator.get()
        val api = ServiceLocator.create(GiftRetrofitApi::class.java)
        val guideType = message.guideType
        val guideTarget = message.guideTarget
        // Without a target the literal "null" is sent.
        val targetId = (guideTarget?.targetId).toString()
        DeferredAwaiter.await(api.reportGiftGuide(roomId, guideType, 1, targetId, "0", "0"))
    } catch (e: Throwable) {
        // Report failures are ignored.
    }
    // Every Throwable is caught, cancellation included, so this exit trace always runs once the
    // request step ends.
    TraceLogger.exit("GiftGuideUtils@574d.reportGiftGuideShown\$1")
}
