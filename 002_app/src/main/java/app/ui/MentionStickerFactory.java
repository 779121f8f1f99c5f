/*
 * Converts an interaction sticker record into a mention sticker model: it builds the base sticker
 * with the MENTION type and the two int arguments, then copies the user fields from the record's
 * mention info.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.MentionStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

public final class MentionStickerFactory {
    public static final MentionStickerModel createMentionSticker(InteractStickerStruct interactStickerStruct, int n, int n2) {
        MentionStruct mentionInfo;
        MentionStruct mentionInfo1;
        MentionStruct mentionInfo2;
        MentionStruct mentionInfo3;
        MentionStruct mentionInfo4;
        // getMentionInfo() is read again for each field, and each field is null when the mention
        // info is null, so a record without one still yields a model with no user data; the four
        // trailing booleans are fixed values.
        return new MentionStickerModel(InteractStickerConverter.toBaseStickerModel(interactStickerStruct, StickerType.MENTION, n, n2), null,
                (mentionInfo = interactStickerStruct.getMentionInfo()) != null ? mentionInfo.getUserId() : null,
                (mentionInfo1 = interactStickerStruct.getMentionInfo()) != null ? mentionInfo1.getSecUid() : null,
                (mentionInfo2 = interactStickerStruct.getMentionInfo()) != null ? mentionInfo2.getUsername() : null,
                (mentionInfo3 = interactStickerStruct.getMentionInfo()) != null ? mentionInfo3.getAvatarUrl() : null,
                (mentionInfo4 = interactStickerStruct.getMentionInfo()) != null ? mentionInfo4.getNickname() : null,
                true, false, true, false);
    }
}
