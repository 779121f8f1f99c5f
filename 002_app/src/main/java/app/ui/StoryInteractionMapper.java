/*
 * Turns several kinds of story data into an AvatarInteractionState so the avatar can show how a
 * viewer interacted with a story. An existing state passes through unchanged. StoryInteraction and
 * emoji reactions get a type plus emoji text or image URLs, and reposts get a repost logo. Any
 * other input gives null, which means no state for this mapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct;
import com.ss.android.ugc.aweme.story.model.StoryInteraction;

import java.util.List;

public final class StoryInteractionMapper implements EntryStateMapper {
    @Override
    public final EntryState map(Object data) {
        // Already-mapped states come back as the same object, so running the mapper twice is
        // harmless.
        if (data instanceof AvatarInteractionState) {
            return (AvatarInteractionState) data;
        }
        StoryInteractionType storyInteractionType = null;
        if (data instanceof StoryInteraction) {
            StoryInteraction storyInteraction = (StoryInteraction) data;
            // Codes 1, 2 and 3 map to REPLY, LIKE and TEXT. Any other code leaves the type null,
            // but a state carrying the emoji content is still returned.
            switch (storyInteraction.type) {
                case 1:
                    storyInteractionType = StoryInteractionType.REPLY;
                    break;
                case 2:
                    storyInteractionType = StoryInteractionType.LIKE;
                    break;
                case 3:
                    storyInteractionType = StoryInteractionType.TEXT;
                    break;
            }
            return new AvatarInteractionState(storyInteractionType, storyInteraction.emojiContent, null, null, 4);
        } else if (data instanceof InteractiveEmojiReactionItem) {
            InteractiveEmojiReactionItem interactiveEmojiReactionItem = (InteractiveEmojiReactionItem) data;
            // A reaction with no sticker, or with a sticker that is not a social avatar, becomes
            // plain TEXT carrying its emoji content.
            if (interactiveEmojiReactionItem.socialAvatarSticker == null || !SocialAvatarUtils.isSocialAvatar(interactiveEmojiReactionItem.socialAvatarSticker)) {
                return new AvatarInteractionState(StoryInteractionType.TEXT, interactiveEmojiReactionItem.emojiContent, null, null, 12);
            }
            StoryInteractionType storyInteractionType2 = StoryInteractionType.SOCIAL_AVATAR;
            List urls = null;
            List<String> lowResolutionUrl;
            // Prefer the low resolution urls, fall back to the mid resolution ones
            if (interactiveEmojiReactionItem.socialAvatarSticker != null
                    && (lowResolutionUrl = interactiveEmojiReactionItem.socialAvatarSticker.getLowResolutionUrl()) != null) {
                urls = lowResolutionUrl;
            } else if (interactiveEmojiReactionItem.socialAvatarSticker != null) {
                urls = interactiveEmojiReactionItem.socialAvatarSticker.getMidResolutionUrl();
            }
            return new AvatarInteractionState(storyInteractionType2, null, urls, null, 10);
        } else if ((data instanceof RepostInfo) && ((RepostInfo) data).isRepost) {
            return new AvatarInteractionState(StoryInteractionType.REPOST_LOGO, null, null, null, 14);
        } else {
            // Every other input type, null included, yields no interaction state.
            return null;
        }
    }
}
