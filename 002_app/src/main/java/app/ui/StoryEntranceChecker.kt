/*
 * Returns true when from is the highlights entrance with its gate on, or the inbox top list with
 * the skylight gate on; a null panelContext or feedParam gives false.
 */
package app.ui

object StoryEntranceChecker {

    fun isFromStoryEntrance(context: BannerContext): Boolean {
        val panelContext = context.panelContext
        val from = panelContext?.feedParam?.from
        val isHl = HighlightEntranceGate.isEnabled && from == "STORY_ENTRANCE_HIGHLIGHTS"
        val isStory = isHl || SkylightTypeGate.isEnabled && from == "STORY_ENTRANCE_INBOX_TOP_LIST"
        return isStory
    }
}
