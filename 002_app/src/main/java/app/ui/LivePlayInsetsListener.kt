/*
 * Sizes the top, bottom, left and right padding panels of the live play activity from the window's
 * bar insets each time insets are applied. With the end-to-end fallback setting on, the panels
 * take the insets directly. Otherwise portrait uses a remembered top inset, the bottom inset and
 * zero sides, while landscape zeroes top and bottom and keeps the sides. In both modes the top
 * panel collapses to 0 when immersive video is enabled and the activity is registered with a
 * status bar entry that is not marked hidden.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.livesetting.watchlive.LiveE2EFullScreenFallbackSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomImmersiveVideoSetting
import com.ss.android.ugc.aweme.live.LivePlayActivity

class LivePlayInsetsListener(val activity: LivePlayActivity) : WindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData? {
        val pnsPageId = LivePlayActivity._pnsPageId
        val barInsets = insets.getInsets(519)
        val isE2EFallbackOn = LiveE2EFullScreenFallbackSetting.getValue()
        if (isE2EFallbackOn) {
            // Example: immersive setting on, activity registered, and a map entry that is false or
            // absent gives height 0; if either of the first two fails, or the entry is true, the
            // height is barInsets.top.
            activity.topPanel.layoutParams.height =
                if ((!LiveRoomImmersiveVideoSetting.enable() || !ImmersiveLayoutHelper.isActivityRegistered(activity) ||
                        ImmersiveLayoutHelper.hiddenStatusBarActivities[activity] == true)
                ) (
                    barInsets.top
                ) else {
                    0
                }
            val bottomPanel = activity.bottomPanel
            bottomPanel.layoutParams.height = barInsets.bottom
            activity.leftPanel.layoutParams.width = barInsets.left
            activity.rightPanel.layoutParams.width = barInsets.right
        } else {
            Logger13.info(
                "LivePlayE2E",
                "portraitTopInsetHeight =" + barInsets.top
            )
            // Only a positive portrait top is stored, so a zero top inset or a landscape request
            // keeps the height remembered from an earlier pass.
            if (barInsets.top > 0 && !ViewUtils4.isLandscape(activity.requestedOrientation)) {
                activity.portraitTopInsetHeight = barInsets.top
            }
            // Full-screen window: no top inset
            if (activity.window.attributes.flags and 1024 != 0) {
                activity.portraitTopInsetHeight = 0
            }
            // Orientation is taken from the activity's requested orientation, not from its current
            // configuration.
            val isLandscape = ViewUtils4.isLandscape(activity.requestedOrientation)
            if (!isLandscape) {
                Logger13.info(
                    "LivePlayE2E",
                    "portraitTopInsetHeight -- 1 =" + activity.portraitTopInsetHeight
                )
                activity.topPanel.layoutParams.height =
                    if ((!LiveRoomImmersiveVideoSetting.enable() || !ImmersiveLayoutHelper.isActivityRegistered(activity) ||
                            ImmersiveLayoutHelper.hiddenStatusBarActivities[activity] == true)
                    ) (
                        activity.portraitTopInsetHeight
                    ) else {
                        0
                    }
                val bottomPanel2 = activity.bottomPanel
                bottomPanel2.layoutParams.height = barInsets.bottom
                activity.leftPanel.layoutParams.width = 0
                activity.rightPanel.layoutParams.width = 0
            } else {
                // Landscape keeps only the side panels, sized from the left and right insets.
                activity.topPanel.layoutParams.height = 0
                activity.bottomPanel.layoutParams.height = 0
                activity.leftPanel.layoutParams.width = barInsets.left
                activity.rightPanel.layoutParams.width = barInsets.right
            }
        }
        return insets
    }
}
