/*
 * Rival host item for a top-host entry; it adds nothing and passes the room, top-host info,
 * channel, extra info, name and config unchanged to BaseRivalHostItem.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class RivalTopHostItem extends BaseRivalHostItem {
    public RivalTopHostItem(Room room,
                            RivalsListsData.TopHostInfo topHostInfo,
                            ChannelInfo channel,
                            RivalExtraInfo extra,
                            String name,
                            RivalHostConfig config) {
        super(room, topHostInfo, channel, extra, name, config);
    }
}
