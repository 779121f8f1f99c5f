/*
 * Describes one banner button: its text, optional click action, whether a click dismisses, its
 * style and a mutable text width.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

data class ButtonInfo2(
    val text: CharSequence,
    val onActionClick: ((View) -> Unit)? = null,
    val dismissOnClick: Boolean = false,
    val clickStatus: ButtonStyle9 = ButtonStyle9.POSITIVE,
    var textWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {
    /**
     * Prints under the StandardBannerButtonInfo name instead of the class name.
     */
    override fun toString(): String {
        return "StandardBannerButtonInfo(text=$text, onActionClick=$onActionClick, dismissOnClick=$dismissOnClick, clickStatus=$clickStatus, textWidth=$textWidth)"
    }
}
