/*
 * From API 30 this uses the window's insets controller, on API 23 to 29 the view's UI flags, and
 * before API 23 it does nothing.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

/** Switches the window's status bar icons between dark (light bar) and light. */
class LightStatusBarHelper(private val window: Window, private val view: View) {
    @Suppress("DEPRECATION")
    fun setLightStatusBars(light: Boolean) {
        if (Build.VERSION.SDK_INT >= 30) {
            val flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            // The second argument is a mask that limits the change to this one bit, so 0 clears
            // it; a null controller leaves the bar as it is.
            window.insetsController?.setSystemBarsAppearance(if (light) flag else 0, flag)
        } else if (Build.VERSION.SDK_INT >= 23) {
            val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // The other visibility flags are kept: or sets the bit, and and with its inverse
            // clears it.
            view.systemUiVisibility = if (light) view.systemUiVisibility or flag else view.systemUiVisibility and flag.inv()
        }
    }
}
