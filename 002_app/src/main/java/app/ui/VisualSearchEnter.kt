/*
 * Recognises visual search entries into Tako: true only when enterFrom is visual_search_tikbot and
 * enterMethod is one of three visual search click methods.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

internal object VisualSearchEnter {
    private val enterFromName = "visual_search_tikbot"

    private val visualSearchMethods = arrayOf(
        "click_visual_search_ask_tab",
        "click_visual_search_ask_button",
        "click_visual_search_info_card"
    ).toSet()

    fun isVisualSearchEntry(params: TakoEnterParams?): Boolean {
        // Null params return false before any field is read.
        val params = params ?: return false
        val fromCheck = params.enterFrom == enterFromName
        val methodCheck = visualSearchMethods.contains(params.enterMethod)
        return fromCheck && methodCheck
    }
}
