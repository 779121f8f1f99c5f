package app.ui

import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import kotlin.jvm.functions.Function1

/**
 * Handles an avatar update event for a story inbox cell and prefetches the new avatar.
 */
class AvatarUpdateHandler(
    val cell: StoryInboxCell
) : Function1<AvatarUpdateEvent, Unit> {

    override fun invoke(event: AvatarUpdateEvent) {
        // fallbackKey is used when the event has no avatarKey.
        val newAvatarKey = event.avatarKey ?: event.fallbackKey

        // Only care about avatar updates that relate to this cell's current avatar
        if (newAvatarKey == cell.lastAvatarKey) {
            val newSourceType = event.sourceType
            // Non-social events and social avatar source types clear the tag; other social sources
            // keep the key that OpenInboxStoryAction compares with enterFrom.
            cell.avatarSourceTag = if (!event.isSocial || newSourceType == AvatarSourceType.SOCIAL_AVATAR || newSourceType == AvatarSourceType.SOCIAL_DYNAMIC_AVATAR) {
                null
            } else {
                newAvatarKey
            }
        }

        // Prefetch runs for every event, even when the key does not match this cell.
        val avatarUrl = event.avatarUrl
        if (avatarUrl != null) {
            avatarUrl.uri?.let { url ->
                ImagePrefetcher.prefetch(event.previewSource, url, "inbox-skylight-avatar")
            }
        }
    }
}
