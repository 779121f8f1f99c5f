/*
 * Decides whether Tako was entered through a particular icon; each check needs a matching enter
 * method and an enabled flag.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

internal fun isClickIconEntry(enterParams: TakoEnterParams?): Boolean {
    // Both branches need enterMethod click_icon and NotificationFlag enabled; a null enterParams
    // gives false.
    val notificationMode = (currentFlags() and 1) != 0
    val enterMethod = enterParams?.enterMethod
    return if (notificationMode) {
        enterMethod == "click_icon" && NotificationFlag.enabled.value
    } else {
        NotificationFlag.enabled.value && enterMethod == "click_icon"
    }
}

internal fun isKeyboardAboveIconEntry(enterParams: TakoEnterParams?): Boolean {
    return enterParams?.enterMethod == "keyboard_above_icon_click" && KeyboardIconFlag.enabled.value
}
