/*
 * Factory for sticker type 9. Its create method builds a rank sticker widget from the sticker,
 * context and data channel, and getType reports 9 for registry matching.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class StickerFactoryType9 implements StickerFactory {
    @Override
    public final BaseStickerView create(RoomSticker roomSticker, Context context, DataChannel dataChannel) {
        return new RankStickerWidget(roomSticker, context, dataChannel);
    }

    @Override
    public final int getType() {
        return 9;
    }
}
