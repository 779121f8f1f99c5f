/*
 * Shows a dialog about the fan highlight feature and logs analytics events for its display and for
 * its confirm click. Whether it was opened from settings or from live recording decides the button
 * label and the enter_from value sent with both events.
 */
package app.ui

class FansHighlightHelper {
    fun showHighlightInfoPanel(
        activity: HostActivity,
        fromSettings: Boolean,
        onConfirm: () -> Unit,
    ) {
        PanelBuilder().apply {
            titleString = ResourceUtils.getString(2131854204)
            messageString = ResourceUtils.getString(2131854203)
            imgs = listOf(2131233032)
            imgStyle = 2
            addButton(
                if (fromSettings)
                    ResourceUtils.getString(2131854202)
                else
                    ResourceUtils.getString(2131854201)
            ) {
                onConfirm()
                // The click is logged only after onConfirm returns, so a callback that throws
                // skips the click event.
                reportHighlightPopupEvent(
                    if (fromSettings) "setting_page" else "live_recording",
                    "click",
                    ""
                )
            }
            showButtonDivider = false
        }.build().dialog.show(activity.supportFragmentManager, "FansHighlightInfoPanel")
        // Logged right after show() is called, whether or not the button is ever clicked.
        reportHighlightPopupEvent(
            if (fromSettings) "setting_page" else "live_recording",
            "show",
            ""
        )
    }

    companion object {
        fun reportHighlightPopupEvent(
            enterFrom: String,
            actionType: String,
            clickType: String
        ) {
            val params = mutableMapOf<String, String>()
            params["enter_from"] = enterFrom
            params["action_type"] = actionType
            // click_type is added only when it is non-empty, and both calls in this class pass an
            // empty string, so it is left out; popup_type is always fans_card.
            if (clickType.isNotEmpty()) params["click_type"] = clickType
            val popupType = "fans_card"
            if (popupType.isNotEmpty()) params["popup_type"] = popupType
            LiveEventLogger.logEvent("livesdk_live_anchor_highlight_element_popup", params)
        }
    }
}
