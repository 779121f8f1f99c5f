/*
 * Watches mic-info map updates and, when the mic position recorded for the current link session id
 * changes, resets that guest's video to ZoomParams' default.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo

class MicPositionTracker(val presenter: ZoomLinkMicPresenter) :
    MicInfoBase() {
    var micInfoMap: Map<String, OnLineMicInfo> = emptyMap()

    override fun onMicInfoUpdated(map: Map<String, OnLineMicInfo>) {
        val linkSessionId = presenter.base.getLinkSessionId()
        if (linkSessionId != null) {
            val before = micInfoMap[linkSessionId]?.micPositionData?.position
            val now = map[linkSessionId]?.micPositionData?.position
            // A session missing from one map but present in the other gives null against a
            // position, which counts as a change.
            if (before != now) {
                presenter.base.setGuestVideoEnabled(linkSessionId, ZoomParams.defaultVideoEnabled())
            }
        }
        // The map is replaced even when no session id exists, so the next update compares against
        // this map.
        micInfoMap = map
    }
}
