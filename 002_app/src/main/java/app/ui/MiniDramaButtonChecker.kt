/*
 * Tells whether an Aweme's standard component buttons include the mini drama first-episode button.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object MiniDramaButtonChecker {

    @JvmStatic
    fun hasFirstEpisodeButton(aweme: Aweme?): Boolean {
        val buttons = aweme?.getStandardComponentInfo()?.buttonContainer?.buttons
        // A null aweme, a missing link in the chain, or an empty list gives false.
        if (buttons.isNullOrEmpty()) return false
        return buttons.any { button ->
            button.key?.componentKey == "bottom_button_mini_drama_first_episode_button"
        }
    }
}
