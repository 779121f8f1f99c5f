/*
 * Reports that a gift guide was closed: it builds GiftRetrofitApi from the service locator, sends
 * room id, guide type, the given duration and target id, and suspends until the response arrives.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi
import com.bytedance.android.livesdk.model.message.GiftGuideMessage

suspend fun reportGiftGuideCloseSuspend(
        roomId: Long,
        message: GiftGuideMessage,
        duration: Int
) {
    TraceLogger.enter("GiftGuideUtils@574d.reportGiftGuideClose\$1")
    try {
        // Called before create; its return value is not used.
        ServiceLocator.get()
        val api = ServiceLocator.create(GiftRetrofitApi::class.java)
        val guideType = message.guideType
        val guideTarget = message.guideTarget
        // Without a target the literal "null" is sent.
        val targetId = (guideTarget?.targetId).toString()
        DeferredAwaiter.await(api.reportGiftGuide(roomId, guideType, duration, targetId, "0", "0"))
    } catch (e: Throwable) {
        // Report failures are ignored.
    }
    // Because every Throwable is caught, including cancellation, the exit trace runs whether the
    // request succeeds, fails or is cancelled.
    TraceLogger.exit("GiftGuideUtils@574d.reportGiftGuideClose\$1")
}
