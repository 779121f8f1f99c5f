/*
 * Opens the rank dialog in a hybrid container. It picks a schema from the rank tabs and appends
 * the room, anchor and user ids from the data channel. It then sets the dialog's size and position
 * and hands the URL to IHybridContainerService with a HybridOpenCallback holding the height, the
 * channel, a fresh session id and the landscape flag.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.rank.model.RankTabInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.UUID;

public final class RankDialogLauncher {
    public static final void openRankDialog(Context context, DataChannel dataChannel, List<RankTabInfo> list) {
        String schemaUrl = "";
        if (list != null) {
            // the last tab that has a schema wins
            for (RankTabInfo rankTabInfo : list) {
                String schema = RankSchemaResolver.getSchema(rankTabInfo.rankType, RankScene.RANK_DIALOG.getScene());
                if (schema != null) {
                    schemaUrl = schema;
                }
            }
        }
        // A null list, an empty list, or tabs with no schema leave the URL empty, and nothing
        // opens.
        if (schemaUrl.length() == 0) {
            return;
        }
        boolean landscape_mode = true;
        Boolean landscapeValue;
        // landscape_mode starts true and becomes false only when the channel holds a non-null
        // false value, so a missing channel or value counts as landscape.
        boolean isPortraitMode = dataChannel != null && (landscapeValue = (Boolean) dataChannel.Rk0(LandscapeChannel.class)) != null && !(landscape_mode = landscapeValue);
        // Despite the Px names both sizes are in dp, matching SizeUnit.DP below. If pxToDp turns
        // the screen width into 360, a portrait dialog is 360 high; otherwise it is a fixed 622.
        // Either way it is 360 wide.
        int heightPx = isPortraitMode ? (int) ResourceUtils.pxToDp(ScreenUtils.getScreenWidth(context)) : 622;
        int widthPx = (int) ResourceUtils.pxToDp(ScreenUtils.getScreenWidth(context));
        UrlBuilder urlBuilder = UrlBuilderFactory.create(schemaUrl);
        Room room;
        // A missing channel or room sends "0" as the id; anchor_id and user_id below follow the
        // same rule.
        urlBuilder.appendParam("room_id", String.valueOf((dataChannel == null || (room = (Room) dataChannel.Rk0(RoomChannel.class)) == null) ? 0 : room.getId()));
        Room room2;
        urlBuilder.appendParam("anchor_id", String.valueOf((dataChannel == null || (room2 = (Room) dataChannel.Rk0(RoomChannel.class)) == null) ? 0 : room2.getOwnerUserId()));
        CurrentUser currentUser;
        urlBuilder.appendParam("user_id", String.valueOf((dataChannel != null && (currentUser = (CurrentUser) dataChannel.Rk0(UserChannel.class)) != null) ? currentUser.getId() : 0));
        SizeUnit sizeUnit = SizeUnit.DP;
        urlBuilder.setHeight(heightPx, sizeUnit);
        urlBuilder.setWidth(widthPx, sizeUnit);
        urlBuilder.setCornerRadius(8, sizeUnit);
        urlBuilder.setGravity("bottom");
        urlBuilder.setAnimationType("bottom");
        urlBuilder.setHorizontalGravity("end");
        urlBuilder.setHorizontalAnimationType("end");
        String uri = urlBuilder.build().toString();
        // Each call creates a new session id, which is passed only to the callback.
        UUID randomUUID = UUID.randomUUID();
        String sessionId = randomUUID.toString();
        // A null context still builds the URL but opens nothing.
        if (context != null) {
            ServiceLocator.getService(IHybridContainerService.class).aN1(context, uri, new HybridOpenCallback(heightPx, dataChannel, sessionId, landscape_mode));
        }
    }
}
