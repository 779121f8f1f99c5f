/*
 * Builds and sends two analytics events for the featured gift area's edit button, one when it is
 * clicked and one when it is shown. Each report creates a named event through EventFactory and
 * calls initCommon, then addCommonParams to attach anchor, room and entry-source values. It then
 * adds the button type, the featured gift id list and the list's size before calling send.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.List;

/**
 * 推荐礼物事件追踪工具
 * 使用EventFactory发送埋点事件
 */
public final class FeaturedGiftTracker {

    public static final int DEFAULT_INT = 0;

    /**
     * Reads the current Room from the global data channel. With no room, anchor_id stays 0 and
     * room_id is passed as null; with a room but no owner, only anchor_id falls back to 0.
     * finishParams runs here, so callers add their own parameters after it.
     */
    public static void addCommonParams(EventBuilder3 event) {

        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);

        long anchorId=0L;
        if(room!=null){
            User owner = room.getOwner();
            if (owner != null)
            {
                anchorId = owner.getId();
            }
        }

        event.addParam(anchorId,"anchor_id");

        Long roomId = room != null ? Long.valueOf(room.getId()) : null;
        event.addParam(roomId, "room_id");
        event.addParam(GiftConfigHolder.instance.enterFrom, "gift_enter_from");
        event.finishParams();
    }


    /**
     * featuredGiftIds must be non-null because its size is read for featured_gift_cnt; an empty
     * list reports a count of 0.
     */
    public static void reportEditButtonClick(String buttonType, List<Long> featuredGiftIds) {
        EventBuilder3 event = EventFactory.createEvent("featured_area_edit_button_click");
        event.initCommon();
        addCommonParams(event);
        event.addParam(buttonType, "button_type");
        event.addParam(featuredGiftIds, "featured_gift_id_set");
        event.addParam(featuredGiftIds.size(), "featured_gift_cnt");
        event.send();
    }


    public static void reportEditButtonShow(String buttonType, List<Long> featuredGiftIds) {
        EventBuilder3 event = EventFactory.createEvent("featured_area_edit_button_show");
        event.initCommon();
        addCommonParams(event);
        event.addParam(buttonType, "button_type");
        event.addParam(featuredGiftIds, "featured_gift_id_set");
        event.addParam(featuredGiftIds.size(), "featured_gift_cnt");
        event.send();
    }
}
