/*
 * Opens the original story when a story remix interactive sticker in a feed item is tapped. Both
 * tap entry points with a struct route to openOriginalStory. The onClick overload that takes only
 * a nullable struct always returns false.
 */
package app.ui

import android.graphics.PointF
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.story.ai.remix.consumption.IStoryRemixOriginalStoryOpener

internal class StoryRemixStickerClickListener(
    private val aweme: Aweme,
    private val activity: HostActivity
) : InteractStickerClickHandler {

    fun openOriginalStory(struct: InteractStickerStruct): Boolean {
        // Any other sticker type, a missing remix struct or an empty originalItemId returns false
        // without opening anything.
        if (struct.type != STORY_REMIX_STICKER_TYPE) return false
        val stickerInfo = struct.storyRemixStickerStruct
        val originalItemId = stickerInfo?.originalItemId ?: return false
        if (originalItemId.isEmpty()) return false
        pluggableSpi(IStoryRemixOriginalStoryOpener::class.java)
            ?.openOriginalStory(activity, aweme, originalItemId, true, null)
        // Returns true once the id passes the checks, even when no opener service was found and
        // nothing was opened.
        return true
    }

    override fun onClick(struct: InteractStickerStruct?): Boolean = false

    override fun onStickerClick(struct: InteractStickerStruct): Boolean = openOriginalStory(struct)

    override fun onClick(struct: InteractStickerStruct, point: PointF?): Boolean = openOriginalStory(struct)

    companion object {
        private const val STORY_REMIX_STICKER_TYPE = 117
    }
}
