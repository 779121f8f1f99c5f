/*
 * Converts an add-yours sticker struct into an AddYoursStickerModel. Only the topic id, text,
 * invitee ids, font size and topic type come from the struct; every other argument of both
 * constructors is a literal.
 */
package app.ui;

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import java.util.List;

public final class AddYoursStickerFactory {

    /**
     * The struct is dereferenced at once, so a null argument throws NullPointerException.
     */
    public static final AddYoursStickerModel toAddYoursSticker(AddYoursStickerStruct struct) {
        Long topicId = struct.getTopicId();
        String text = struct.getText();
        List<Long> users = struct.getAddYoursInvitees();
        float fontSize = struct.getFontSize();
        // The base model carries the ADD_YOURS type and fixed literals for every other slot, so no
        // other struct field can affect the returned sticker.
        BaseStickerModel base = new BaseStickerModel(
                0,
                0,
                StickerType.ADD_YOURS,
                0,
                0,
                0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0,
                false, null,
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                false, 0f, 0f, false, 0f,
                null, null, null,
                false,
                -5,
                15,
                null);
        int topicType = struct.getTopicType();
        return new AddYoursStickerModel(
                base,
                topicId,
                text,
                null,
                true,
                false,
                false,
                users,
                null,
                Integer.valueOf(0),
                fontSize,
                topicType,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                true,
                null);
    }
}
