/*
 * Builds shop info for a live room from the owner's ecommerce entrance and publishes it on a data
 * channel. putShopRoomInfo calls buildShopRoomInfo and stores the result under the
 * ShopLiveRoomInfoChannel key.
 */
package app.ui;

import com.bytedance.android.live.ShopLiveRoomInfoChannel;
import com.bytedance.android.livesdk.message.proto.EcommerceEntrance;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ShopLiveRoomInfoHelper {

    public static final ShopLiveRoomInfo buildShopRoomInfo(Room room) {
        // A null room or owner gives no entrance, and the room counts as not a shop.
        final EcommerceEntrance ecommerceEntrance = (room != null && room.getOwner() != null)
                ? room.getOwner().ecommerceEntrance
                : null;
        // A room counts as a shop only when the entrance type is exactly 2.
        final boolean isShop = (ecommerceEntrance != null && ecommerceEntrance.entranceType == 2);
        // With no entrance, the avatar style version defaults to 0.
        final int avatarStyleVersion = (ecommerceEntrance != null)
                ? ecommerceEntrance.avatarStyleVersion
                : 0;
        return new ShopLiveRoomInfo(isShop, avatarStyleVersion);
    }

    public static final void putShopRoomInfo(Room room, DataChannel dataChannel) {
        // A null channel is ignored and nothing is built.
        if (dataChannel != null) {
            dataChannel.put(ShopLiveRoomInfoChannel.class, buildShopRoomInfo(room));
        }
    }
}
