package app.ui

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room

/**
 * Click handler for the DM Creator tooltip.
 * When the tooltip is tapped, reports click analytics,
 * handles the tooltip's action URL and tracks the DM click for viewers.
 */
internal class DmTooltipClickHandler(
    private val detector: HighIntentCommentDetector,
    private val room: Room,
    private val trackPage: String,
    private val trackElement: String,
    private val trackExtras: Map<String, String>,
    private val actionUrl: String
) : Function0<Unit> {

    override fun invoke() {
        Logger13.log("DM_guidance", "showDmCreatorTooltip onClick")
        // Without a context nothing runs: no analytics, no URL handling and no DM tracking.
        val context = detector.context ?: return

        // Report click analytics
        DmGuidanceReporter.report(room, "click", trackPage, trackElement, trackExtras)

        // Handle the tooltip's action URL
        val actionHandler = ServiceLocator7.get(IActionHandlerService::class.java)
        actionHandler.handle(context, actionUrl)

        // Track the DM click unless the current user is the anchor
        val anchorId = (room.owner?.secUid).toString()
        if (anchorId.isNotEmpty()) {
            // A negative mode reads the lazy anchor state, otherwise the cached value is used
            val isAnchor = if (detector.anchorCheckMode < 0) {
                detector.isAnchorLazy.value
            } else {
                // Only the first click with no cached value reads the data channel. Later clicks
                // reuse the cached result.
                detector.cachedIsAnchor ?: run {
                    val dataChannel = detector.dataChannel
                    // A missing channel or value counts as not the anchor.
                    val anchor = dataChannel?.get(UserIsAnchorChannel::class.java) == true
                    detector.cachedIsAnchor = anchor
                    anchor
                }
            }
            if (!isAnchor) {
                DmEventTracker.track(
                    anchorId,
                    TrackingTarget.DM.value,
                    TrackingAction.CLICK.value,
                    detector.room,
                    0
                )
            }
        }
    }
}
