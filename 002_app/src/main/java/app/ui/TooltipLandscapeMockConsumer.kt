/*
 * Shows the landscape mock for the host view each time a value arrives, inside a named trace. The
 * mock appears when the channel exists and its DataChannelKey2 query returns false, or when
 * ResourceUtils.orientation is 2 whatever the channel holds.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

class TooltipLandscapeMockConsumer<T>(
    val hostView: HostView2,
    val channel: DataChannel?
) : Consumer2 {
    override fun accept(value: Any) {
        TraceLogger.beginTrace("UserLevelUpgradeTooltipHelper@b888.scheduleLandscapeMockIfNeeded\$1")

        val channel = this.channel
        val shouldShow = (channel != null && channel.query(DataChannelKey2::class.java) == false) ||
                ResourceUtils.orientation == 2

        if (shouldShow) {
            LandscapeMockHelper.show(hostView, this.channel)
        }


        TraceLogger.endTrace("UserLevelUpgradeTooltipHelper@b888.scheduleLandscapeMockIfNeeded\$1")
    }
}
