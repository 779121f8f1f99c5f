/*
 * Contract for building a sticker view from a room sticker, where getType names the sticker type
 * the factory serves.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface StickerFactory {
    BaseStickerView create(RoomSticker sticker, Context context, DataChannel dataChannel);

    int getType();
}
