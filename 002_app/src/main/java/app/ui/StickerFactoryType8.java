/*
 * Factory for sticker type 8. Its create method builds a daily rank sticker view from the sticker,
 * context and data channel, and getType reports 8 for registry matching.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class StickerFactoryType8 implements StickerFactory {
    @Override
    public final BaseStickerView create(RoomSticker roomSticker, Context context, DataChannel dataChannel) {
        return new DailyRankStickerView(roomSticker, context, dataChannel);
    }

    @Override
    public final int getType() {
        return 8;
    }
}
