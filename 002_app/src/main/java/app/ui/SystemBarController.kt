/*
 * Sets the status bar color and icon contrast for the activity of a PostModeDetailDelegate. The
 * contrast step is skipped when the requested mode equals the last one applied. lastApplied starts
 * as null, so the first call with an activity always applies it.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

class SystemBarController(val holder: PostModeDetailDelegate) {
    var lastApplied: Boolean? = null

    fun resetStatusBar() {
        applyStatusBar(Color.BLACK, useLightText = false)
    }

    fun applyStatusBar(color: Int, useLightText: Boolean) {
        // The color is set even when the activity is null or the mode is unchanged, and only the
        // contrast step is skipped.
        DisplayUtils2.setStatusBarColor(color, holder.activity)
        val activityRef: Activity = holder.activity ?: return
        if (lastApplied == useLightText) return

        // On R and later a helper sets the mode, while older versions toggle
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR in systemUiVisibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            LightStatusBarHelper(activityRef.window, activityRef.window.decorView).setLightMode(useLightText)
        } else {
            val decorView = activityRef.window.decorView
            var visibility = decorView.systemUiVisibility
            // Apply the opposite flag first, then the requested one.
            visibility = if (useLightText) {
                visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            decorView.systemUiVisibility = visibility
            if (useLightText) {
                decorView.systemUiVisibility = visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility = visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        // This is recorded only after the contrast step, so a call with no activity leaves the
        // cache alone and the next call tries again.
        lastApplied = useLightText
    }
}
