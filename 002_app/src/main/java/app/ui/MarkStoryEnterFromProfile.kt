/*
 * Finds the story whose aid equals the last id in the cell's unread story aids and flags that
 * story's note info as entered from profile or skylight. The result is always false.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import kotlin.jvm.functions.Function0

/**
 * Marks the story that matches the last unread story id as entered from profile or skylight.
 */
class MarkStoryEnterFromProfile(
    val cell: StoryInboxCell
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        var targetAweme: Aweme? = null
        val unReadStoryAids = cell.item?.storyCollection?.userStory?.unReadStoryAids
        val stories = cell.item?.storyCollection?.userStory?.stories
        if (stories != null) {
            for (story in stories) {
                // The first matching story wins, and no story is changed when none matches.
                if (story.aid == unReadStoryAids?.lastItem()) {
                    targetAweme = story
                    break
                }
            }

            targetAweme?.storyNoteInfo?.let {
                it.setEnterFromProfileOrSkylight(true)
            }
        }

        return false
    }
}
