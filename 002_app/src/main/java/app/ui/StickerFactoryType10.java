/*
 * Factory for sticker type 10. Its create method builds an hourly rank sticker view from the
 * sticker, context and data channel, and getType reports 10 for registry matching.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class StickerFactoryType10 implements StickerFactory {
    @Override
    public final BaseStickerView create(RoomSticker roomSticker, Context context, DataChannel dataChannel) {
        return new HourlyRankStickerView(roomSticker, context, dataChannel);
    }

    @Override
    public final int getType() {
        return 10;
    }
}
