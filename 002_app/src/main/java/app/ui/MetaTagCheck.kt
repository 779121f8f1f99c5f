/*
 * Passes policy signals to a meta tag container and returns them unchanged; items without tags
 * send nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer

class MetaTagCheck(
    val container: FcpMetaTagContainer
) : (PolicySignal) -> PolicySignal {

    override fun invoke(signal: PolicySignal): PolicySignal {
        // Throws ClassCastException if the container's params are not VideoItemParams.
        val tags = (container.params as VideoItemParams).aweme.standardComponentInfo?.metaTag?.tags
        if (!tags.isNullOrEmpty()) {
            val ret = tags.any {
                CollectionUtils3.isNotEmpty(it.signal?.timingKeys?.intersect(signal.activeKeys ?: emptyList()))
            }
            DebugReporter.report()
            // With PortraitController off, any tagged item gets the event; with it on, the event
            // goes out only when some tag's timing keys share a key with activeKeys.
            if (!PortraitController.isEnabled()) {
                container.dispatchEvent(PolicyEvent(signal))
            } else if (ret) {
                container.dispatchEvent(PolicyEvent(signal))
            }
        }
        return signal
    }
}
