/*
 * Factory for sticker type 13 that builds a fans club sticker view from the sticker, context and
 * data channel. Unlike its siblings, it returns its type from a final field that the constructor
 * sets to 13.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class StickerFactoryType13 implements StickerFactory {
    public final int type;

    public StickerFactoryType13() {
        type = 13;
    }

    @Override
    public final BaseStickerView create(RoomSticker roomSticker, Context context, DataChannel dataChannel) {
        return new FansClubStickerView(roomSticker, context, dataChannel);
    }

    @Override
    public final int getType() {
        return type;
    }
}
