/*
 * Reacts to system UI visibility changes by switching the owner's input toggle. For activities
 * registered with the immersive layout helper, it also records whether content sits below the
 * status bar and lays the screen out again. The per-activity map it writes is the same one the
 * live play insets listener reads to size its top panel.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomImmersiveVideoSetting

class ImmersiveStatusBarListener(val owner: LiveTabPagerManager) : SystemUiVisibilityCallback {
    override fun onSystemUiVisibilityChanged(visibility: Int) {
        // A visibility of 0 means no system UI flags are set, so the status bar is shown and
        // content is treated as below it.
        val isBelowStatusBar = visibility == 0
        owner.inputToggleEnabled = isBelowStatusBar
        owner.onInputToggleChanged(isBelowStatusBar)
        val activityHost = owner.host.getHostActivity()
        if (LiveRoomImmersiveVideoSetting.enable() && activityHost != null &&
            ImmersiveLayoutHelper.isActivityRegistered(activityHost)
        ) {
            val statusBarStateMap = ImmersiveLayoutHelper.hiddenStatusBarActivities
            // Comparing with the stored entry stops repeated callbacks from refreshing again; an
            // absent entry equals neither true nor false, so the first callback always stores and
            // refreshes.
            val isCurrentStateSameAsTarget = statusBarStateMap[activityHost] == isBelowStatusBar
            if (isCurrentStateSameAsTarget) {
                return
            }
            statusBarStateMap.put(activityHost, isBelowStatusBar)
            Logger13.debug(
                "LiveImmersive",
                "setContentBelowStatusBar below=$isBelowStatusBar"
            )
            // After all registered layouts refresh, insets are requested again on the decor view;
            // the method stops early if the window or decor view is null.
            ImmersiveLayoutHelper.refreshAll()
            val window = activityHost.window ?: return
            val decorView = window.getDecorView() ?: return
            PovLayoutHelper.requestApplyInsets(decorView)
        }
    }
}
