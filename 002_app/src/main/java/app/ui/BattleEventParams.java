/*
 * Builds analytics parameters for battle events on an event builder whose put takes the value
 * first and the key second. fillCommonParams reads the current room, its owner and the battle
 * session to add user type, match, room, channel, battle and team fields. fillStreakParams adds
 * win or loss streak fields and then calls fillCommonParams, so a single builder carries both
 * sets.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.TeamUsersInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class BattleEventParams {
    public static final int FLAG_NONE = 0;


    public static void fillCommonParams(EventBuilder3 paramsBuilder) {
        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        Room room = ViewUtils4.getCurrentRoom();

        Long anchorId;
        User owner;
        // The anchor id stays null when there is no room or the room has no owner.
        if (room != null && (owner = room.getOwner()) != null) {
            anchorId = owner.getId();
        } else {
            anchorId = null;
        }

        paramsBuilder.put(ServiceLocator18.getInstance().isAnchor() ? "anchor" : "user", "user_type");
        paramsBuilder.put(ServiceLocator18.getMatchService().getSubMatchType(), "sub_match_type");
        paramsBuilder.put(anchorId, "current_anchor_id");
        paramsBuilder.put(room != null ? Long.valueOf(room.getId()) : null, "current_room_id");
        paramsBuilder.put(ServiceLocator18.getInstance().getChannelId(), "current_channel_id");
        paramsBuilder.put(ServiceLocator18.getInstance().getBattleId(), "current_pk_id");
        // Without an anchor the team is looked up for id 0, and a missing team gives a null team
        // id.
        TeamUsersInfo teamUsersInfo = ServiceLocator18.getInstance().getTeamUsersInfo((anchorId != null ? anchorId.longValue() : 0));
        paramsBuilder.put(teamUsersInfo != null ? Long.valueOf(teamUsersInfo.teamId) : null, "anchor_team_id");

    }

    public static void fillStreakParams(EventBuilder3 paramsBuilder, BattleComboInfo battleComboInfo, boolean status) {
        String typeStatus;
        Long anchorId;
        if (status) {
            long comboCount = battleComboInfo.comboCount;
            // Win counts above 99 become "99+", so 150 gives "99+" and 42 gives "42"; losses add
            // no win_times at all.
            paramsBuilder.put(comboCount > 99 ? "99+" : String.valueOf(comboCount), "win_times");
            typeStatus = "win";
        } else {
            typeStatus = "lose";
        }


        paramsBuilder.put(typeStatus, "streak_type");
        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        Room room = ViewUtils4.getCurrentRoom();
        User owner;
        if (room != null && (owner = room.getOwner()) != null) {
            anchorId = owner.getId();
        } else {
            anchorId = null;
        }
        // A combo user counts as current_anchor only when its id equals the room owner's id; with
        // no owner the value is always other_anchor.
        typeStatus = (anchorId != null && battleComboInfo.userId == anchorId.longValue()) ? "current_anchor" : "other_anchor";
        paramsBuilder.put(typeStatus, "anchor_type");
        paramsBuilder.put(battleComboInfo.userId, "streak_anchor_id");
        fillCommonParams(paramsBuilder);


    }
}
