/*
 * Requests battle info for the widget's room and channel through the competition API, binds the
 * request to the widget's lifecycle, and routes success and failure to the given callbacks.
 */
package app.ui;

import Y.LiveCallbackDispatcher;

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfoParams;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import kotlin.jvm.functions.Function1;

public final class BattleInfoRequester {
    public static final int FLAG_NONE = 0;


    public static void requestBattleInfo(LiveWidget widget, MatchType graffitiType, String requestFrom, Function1 successCallback, Function1 errorCallback) {
        DataChannel dataChannel = widget.dataChannel;
        // Without a data channel or a room the request is still sent, with room id 0.
        Room room = dataChannel != null ? (Room) dataChannel.get(RoomChannel.class) : null;
        CompetitionCommon competitionCommon = new CompetitionCommon();
        // The match type supplies the competition type code, and the channel id comes from the
        // current session.
        competitionCommon.type = graffitiType.getType();
        competitionCommon.channelId = ServiceLocator18.getSession().getChannelId();
        LiveMonitorLog factory = new CompetitionInfoManager();
        factory.put(requestFrom, "scene", true);
        factory.setEventName("battle_info_request");
        CompetitionInfoManager monitor = new CompetitionInfoManager();
        // The response is mapped by ResponseMapper; the two dispatchers share the monitor and
        // scene and differ only in their callback and their last argument, 0 or 1.
        Object api = ServiceLocator9.getInstance().getService(CompetitionApi.class);
        CompetitionInfoParams params = new CompetitionInfoParams();
        CompetitionCommon common = competitionCommon;
        params.bizCommon = common;
        params.roomId = (room != null ? room.getId() : 0);
        params.needMvp = false;
        ((CompetitionApi) api).competitionInfo(params).map(new ResponseMapper()).bindUntil(LifecycleBinder5.bind((widget))).subscribe((new LiveCallbackDispatcher(monitor, requestFrom, successCallback, 0)), (new LiveCallbackDispatcher(monitor, requestFrom, errorCallback, 1)));
    }
}
