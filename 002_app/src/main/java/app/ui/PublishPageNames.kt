/*
 * Maps an option state to a page name, with the post page as the default for unlisted states.
 */
package app.ui

object PublishPageNames {

    @JvmStatic
    fun getSettingsPageName(q: OptionState): String {
        return when (q) {
            AdvancedSettingsState -> "advanced_settings"
            in listOf(FirstSubpageState, SecondSubpageState, ThirdSubpageState) -> "subpage_settings"
            else -> "video_post_page"
        }
    }
}
