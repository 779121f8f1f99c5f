/*
 * Builds placeholder story awemes and recognizes them. createFakeStoryAweme marks an aweme as a
 * faked story carrying the upload-guide fake aid, and isUploadGuideCard matches exactly those
 * fields. The immersive checks look for other fake aids, and isPublishEntryEvent matches five
 * exact event names.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getFakeAid
import com.ss.android.ugc.aweme.feed.model.isStoryFakeAweme
import com.ss.android.ugc.aweme.feed.model.setFakeAid
import com.ss.android.ugc.aweme.feed.model.setStoryFakeAweme
import com.ss.android.ugc.aweme.feed.model.story.Story
import java.util.UUID

object FakeStoryAwemeFactory {
    fun createFakeStoryAweme(prefix: String): Aweme {
        // The random UUID keeps each aid unique: prefix "guide" gives "guide_" plus a fresh UUID
        // on every call.
        val stuffId = prefix + ("_" + UUID.randomUUID())
        return Aweme().apply {
            aid = stuffId
            awemeType = 40
            setStoryFakeAweme(true)
            setFakeAid("story_fake_upload_guide_in_viewer_list_aid")
            Story(0L, false, 0L, null, 0L, false, false, false, false, false)
                .apply { isFaked = true }
                .also { story ->
                    this@apply.story = story
                }
            setIsTikTokStory(true)
        }
    }

    fun isUploadGuideCard(aweme: Aweme): Boolean {
        return aweme.story?.isFaked == true && aweme.getFakeAid() == "story_fake_upload_guide_in_viewer_list_aid"
    }

    /**
     * These checks require awemeType 5457746, so awemes from createFakeStoryAweme, which sets 40,
     * never match.
     */
    fun isImmersiveUploadGuide(aweme: Aweme): Boolean {
        return aweme.isStoryFakeAweme() &&
                aweme.awemeType == 5457746 &&
                aweme.getFakeAid() == "story_immersive_guide_upload_card_aid"
    }

    fun isImmersiveHighlightGuide(aweme: Aweme): Boolean {
        return aweme.isStoryFakeAweme() &&
                aweme.awemeType == 5457746 &&
                aweme.getFakeAid() == "story_immersive_highlight_guide_card_aid"
    }

    fun isPublishEntryEvent(event: String): Boolean {
        return event == "click_publish_card_plus" ||
                event == "click_publish_card_create_new_story" ||
                event == "click_view_lists_panel_camera_icon" ||
                event == "click_view_lists_panel_profile_plus" ||
                event == "click_view_lists_panel_camera_button"
    }
}
