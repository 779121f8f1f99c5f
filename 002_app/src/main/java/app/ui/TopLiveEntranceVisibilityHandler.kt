/*
 * Invoked with a flag for recent first-screen data, it shows or hides the top live module
 * container and adjusts the top bar color. With the flag set, the container is shown only when the
 * current session's enter-room config matches the top live tab entrance, a nearby page or a
 * hangout room page. With the flag clear, it acts only when the selected tab is the first one,
 * nearby or hangout. In that case it hides the container once a hangout feed view exists and may
 * paint the top bar black.
 */
package app.ui

import android.graphics.Color
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedTopliveTabEntranceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutInteractModuleNewStyleSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutRoomFeedEnableSetting

internal class TopLiveEntranceVisibilityHandler(val state: TopLiveTabState) : (Boolean) -> Unit {
    override fun invoke(recentFirstScreenData: Boolean) {
        val enterRoomConfig = EventCenter4.instance.currentSession().mEnterRoomConfig
        // Nothing happens until the module container exists.
        val container = state.moduleContainer ?: return

        // Example: a true flag with a config that matches none of the three checks gives false, so
        // nothing is shown, and the later branch is skipped because the flag is true.
        val shouldShow = (
            if (recentFirstScreenData) (
                if ((
                    LiveInfeedTopliveTabEntranceSetting.matchEntrance(enterRoomConfig) ||
                        LiveInfeedSkylightEntranceSetting.isNearbyPage(enterRoomConfig)
                    )
                ) {
                    true
                } else {
                    LiveInfeedSkylightEntranceSetting.isHangoutRoomPage(enterRoomConfig)
                }
                ) else {
                false
            }
            )
        if (shouldShow) {
            // The values 0 and 8 used here are Android's VISIBLE and GONE constants.
            container.updateVisibility(0)
            // With the new interact style on and the hangout feed shown, the top bar color is
            // applied again from its current value.
            if (HangoutInteractModuleNewStyleSetting.enable() && state.shouldShowHangoutFeed()) {
                state.setTopBarColor(state.getTopBarColor())
            }
            if (recentFirstScreenData) {
                return
            }
        }

        if (!recentFirstScreenData) {
            val tabLayout = state.tabLayout ?: return
            if (tabLayout.selectedTabPosition == 0 || "nearby" == state.tabManager.getTabName(
                    tabLayout.selectedTabPosition
                ) ||
                "hangout" == state.tabManager.getTabName(tabLayout.selectedTabPosition)
            ) {
                if (state.hangoutFeedView == null) {
                    return
                } else {
                    container.updateVisibility(8)
                }
                // Black is set when the host activity is not registered for immersive layout or
                // its status bar entry is marked hidden; a registered activity whose entry is
                // false or absent keeps its color.
                if (HangoutRoomFeedEnableSetting.isEnable()) {
                    val activityHost = state.host.getHostActivity()
                    if (!ImmersiveLayoutHelper.isActivityRegistered(activityHost) ||
                        activityHost != null &&
                        ImmersiveLayoutHelper.hiddenStatusBarActivities.get(activityHost) == true
                    ) {
                        state.setTopBarColor(Color.BLACK)
                    }
                }
            }
        }
    }
}
