/*
 * Static helpers for room stickers. copyStickers turns a list of RoomSticker into a new list of
 * Sticker objects, field by field, keeping the input order. isLinkRoom reads the Room from a
 * DataChannel and reports whether either LinkModeChecker test finds link mode.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.android.livesdk.model.Sticker;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

public final class RoomStickerConverter {
    public static final int DEFAULT_STICKER_TYPE = 0;

    /**
     * Builds a new ArrayList with one Sticker per input element. An empty input gives an empty
     * list, and a null input fails at the loop.
     */
    public static List copyStickers(List stickers) {
        List newStickers = new ArrayList();

        for (RoomSticker sticker : (List<RoomSticker>) stickers) {
            // The fields copied next overwrite whatever toSticker set, so the copy always ends
            // with the source's values for these twelve fields.
            Sticker copy = RoomSticker.toSticker(sticker);
            copy.id = sticker.id;
            copy.stickerKey = sticker.stickerKey;
            copy.type = sticker.type;
            copy.content = sticker.content;
            copy.textColor = sticker.textColor;
            copy.textSize = sticker.textSize;
            copy.xPosition = sticker.xPosition;
            copy.yPosition = sticker.yPosition;
            copy.screenWidth = sticker.screenWidth;
            copy.screenHeight = sticker.screenHeight;
            copy.label = sticker.label;
            copy.extra = sticker.extra;
            newStickers.add(copy);
        }

        return newStickers;
    }

    public static boolean isLinkRoom(DataChannel dataChannel) {
        // Returns true when either check holds, and false only when both are false. The Room is
        // fetched from RoomChannel once for each check. A null dataChannel fails here.
        return !LinkModeChecker.isLinkMode((Room) dataChannel.getValue(RoomChannel.class)) && !LinkModeChecker.isLinkModeAlt((Room) dataChannel.getValue(RoomChannel.class)) ? false : true;
    }
}
