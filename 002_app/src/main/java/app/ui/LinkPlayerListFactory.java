/*
 * Builds player list state in one of two ways: from one link player, as a single invitee plus that
 * player, or from a ready list paired with an empty second list.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.Collections;
import java.util.List;

public final class LinkPlayerListFactory {
    public static PlayerListState createFromInfo(LinkPlayerInfo playerInfo) {
        User user = playerInfo.mUser;
        // A player without a user gets id 0.
        long id_ = user != null ? user.getId() : 0L;
        long roomId = playerInfo.LJII;
        return new PlayerListState(Collections.singletonList(new InviteeInfo(id_, roomId, playerInfo.linkerSessionId)), Collections.singletonList(playerInfo));
    }

    public static PlayerListState createFromList(List playerList) {
        return new PlayerListState(playerList, EmptyItemList.INSTANCE);
    }
}
