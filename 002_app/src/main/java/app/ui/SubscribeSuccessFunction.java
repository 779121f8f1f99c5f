/*
 * Function reference that, when invoked with any argument, asks the gift repository to resync the
 * gift list for the helper's current room. It reads the room from the helper's data channel twice:
 * once for the room id and once to compare the owner with the current user. It also passes along
 * the helper's request context.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeSuccessFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        GiftSubscribeHelper helper = (GiftSubscribeHelper) this.receiver;
        GiftRepository giftRepository = GiftManager.Companion.getInstance().getGiftRepository();
        DataChannel channel = helper.dataChannel;
        Room room;
        long id;
        // A missing channel or room gives room id 0, and the same case also makes isOwner false
        // below.
        if (channel != null && (room = (Room) channel.get(RoomChannel.class)) != null) {
            id = room.getId();
        } else {
            id = 0L;
        }
        DataChannel channel1 = helper.dataChannel;
        Room room1;
        boolean isOwner;
        // Owner means the current user id equals the room's owner user id.
        if (channel1 != null && (room1 = (Room) channel1.get(RoomChannel.class)) != null
                && UserService.getInstance().user().getCurrentUserId() == room1.getOwnerUserId()) {
            isOwner = true;
        } else {
            isOwner = false;
        }
        // The invoke argument is not used; 5 and the empty string are passed through as given.
        giftRepository.syncGiftList(5, id, isOwner, helper.requestContext, "");
        return Unit.INSTANCE;
    }

    public SubscribeSuccessFunction(GiftSubscribeHelper helper) {
        super(1, helper, GiftSubscribeHelper.class, "doOnSubscribeSuccessEvent",
                "doOnSubscribeSuccessEvent(Lcom/bytedance/android/live/room/SubscribeSuccessData;)V", 0);
    }
}
