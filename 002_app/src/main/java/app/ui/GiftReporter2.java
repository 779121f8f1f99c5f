/*
 * Builds and sends tracking events for panel tab clicks and tab red dot clicks. Each event starts
 * from the same common parameters: room and anchor ids, the current user id, and whether the user
 * is the anchor.
 */
package app.ui;

import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

import kotlin.Pair;

public final class GiftReporter2 {
    public static final int NONE = 0;

    /**
     * All values are strings. room_id and anchor_id become "0" when the global data channel has no
     * room, or the room has no owner.
     */
    public static Map commonParams() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        long anchorId = 0;
        long id = room != null ? room.getId() : 0;
        if (!(room == null || room.getOwner() == null)) {
            anchorId = room.getOwner().getId();
        }
        return MapUtils2.mapOf(new Pair("room_id", String.valueOf(id)), new Pair("anchor_id", String.valueOf(anchorId)), new Pair("user_id", String.valueOf(UserService.getInstance().user().getCurrentUserId())), new Pair("is_anchor", AnchorState.isAnchor() ? "1" : "0"));
    }

    public static void reportTabRedDotClick(int tabId, int tabLocation) {
        // put takes the value before the key, so put(tabId, "tab_id") writes the tab id under
        // tab_id.
        EventBuilder3 event = EventFactory.create("livesdk_panel_tab_reddot_click");
        event.prepare();
        event.putAll(GiftReporter2.commonParams());
        event.put(tabId, "tab_id");
        event.put(GiftSendTracker.tabName(tabId, ""), "tab_name");
        event.put(tabLocation, "tab_location");
        event.send();
    }

    public static void reportTabClick(int tabId, int tabLocation, boolean hasRedDot) {
        UserLevelInfo levelInfo = ServiceLocator7.get(IUserLevelService.class).getLevelInfo();
        FansClubInfo fansClub = ServiceLocator7.get(IFansClubService.class).getFansClubData();
        // fans_level stays null when there is no fans club data. Otherwise, OR with 0 just widens
        // the level to a long, so level 7 becomes 7L.
        Long fansLevel = fansClub != null ? Long.valueOf(0 | ((long) fansClub.level)) : null;
        String fansStatus = GiftSendTracker.fansStatus();
        EventBuilder3 event = EventFactory.create("livesdk_panel_tab_click");
        event.prepare();
        event.putAll(GiftReporter2.commonParams());
        event.put(tabId, "tab_id");
        event.put(GiftSendTracker.tabName(tabId, ""), "tab_name");
        event.put(tabLocation, "tab_location");
        event.put(hasRedDot ? 1 : 0, "is_reddot");
        // user_level is 0 when no level info is available, and select_type is always "click" for
        // this event.
        event.put(levelInfo != null ? levelInfo.level : 0, "user_level");
        event.put("click", "select_type");
        event.put(fansLevel, "fans_level");
        event.put(fansStatus, "fans_status");
        event.send();
    }
}
