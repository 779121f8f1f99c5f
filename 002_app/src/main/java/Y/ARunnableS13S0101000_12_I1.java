/*
 * Defines a Runnable that carries a tag, a payload object and an int argument; run dispatches on
 * the tag to one of three handlers. Each handler runs inside its own trace section and rethrows
 * only the errors that ExceptionFilter does not consume. Tags 0 and 2 scroll a list to the
 * position held in i1, and tag 2 does so only while the view is attached. Tag 1 runs
 * checkBattleInfo, which checks presenter and service state, reports the request, maps the scene
 * code to a battle-info scene type, calls the battle info API and subscribes the presenter's
 * result handlers.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.LiveLogger;
import app.ui.ApiServiceLocator;
import app.ui.PowerListView;
import app.ui.ExceptionFilter;
import app.ui.ApiObservable;
import app.ui.LiveEventReporter;
import app.ui.LiveServices;
import app.ui.MatchReporter;
import app.ui.BattleInfoNotifier;
import app.ui.MultiMatchAudiencePresenter;
import app.ui.BattleSceneMapper;
import app.ui.BattleInfoScene;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import org.json.JSONObject;

public class ARunnableS13S0101000_12_I1 implements Runnable {
    public final int $t;
    public Object l0;
    /**
     * Holds a list position for tags 0 and 2 and a scene code for tag 1.
     */
    public int i1;

    /**
     * The arguments come in the order int argument, payload, tag, which differs from the field
     * order.
     */
    public ARunnableS13S0101000_12_I1(int i, Object obj, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.i1 = i;
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    public static final void run$0(ARunnableS13S0101000_12_I1 runnable) {
        TraceLogger.beginSection("SingleLineHorizontalScrollController@25a9.onItemsBound$1");
        try {
            PowerListView powerListView = (PowerListView) runnable.l0;
            powerListView.scrollToPosition(runnable.i1);
        } catch (Throwable th) {
            // Exceptions not swallowed by the filter are rethrown
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SingleLineHorizontalScrollController@25a9.onItemsBound$1");
    }

    public static final void run$1(ARunnableS13S0101000_12_I1 runnable) {
        TraceLogger.beginSection("MultiMatchAudiencePresenter@edb8.checkBattleInfo$1");
        try {
            runnable.checkBattleInfo();
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiMatchAudiencePresenter@edb8.checkBattleInfo$1");
    }

    public static final void run$2(ARunnableS13S0101000_12_I1 runnable) {
        TraceLogger.beginSection("TabBarBlock@bacc.applyTabBarVisibility$1");
        try {
            RecyclerView recyclerView = (RecyclerView) runnable.l0;
            // Skips the scroll when the view has been detached from its parent.
            if (recyclerView.getParent() != null) {
                recyclerView.scrollToPosition(runnable.i1);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TabBarBlock@bacc.applyTabBarVisibility$1");
    }

    public final void checkBattleInfo() {
        int i;
        MultiMatchAudiencePresenter multiMatchAudiencePresenter = (MultiMatchAudiencePresenter) this.l0;
        int i3 = this.i1;
        // The whole request is skipped unless the view and lifecycle owner exist, the setting
        // service is not disabled and the state service is not restricted.
        if (multiMatchAudiencePresenter.mView != null && multiMatchAudiencePresenter.getLifeLifecycleOwner() != null && !LiveServices.getSettingService().isDisabled() && !LiveServices.getStateService().isRestricted()) {
            long channelId = LiveServices.getChannelService().getChannelId();
            // Calling getClass() throws NullPointerException here if the presenter is null.
            multiMatchAudiencePresenter.getClass();
            // Outside multi-match mode, the code builds a JSON payload with the scene name and
            // common parameters, reports "battle_info_request" and records lastRequestTime; in
            // multi-match mode only MatchReporter logs it.
            if (!MultiMatchAudiencePresenter.isMultiMatchMode()) {
                String sceneName = BattleSceneMapper.sceneName(i3);
                JSONObject jSONObject = new JSONObject();
                LiveEventReporter.putParam("scene", sceneName, jSONObject);
                BattleInfoNotifier battleInfoNotifier = BattleInfoNotifier.INSTANCE;
                BattleInfoNotifier.appendCommonParams(jSONObject, false);
                battleInfoNotifier.report(0, "battle_info_request", jSONObject);
                BattleInfoNotifier.lastRequestTime = System.currentTimeMillis();
            } else {
                MatchReporter.INSTANCE.logBattleInfoRequest(BattleSceneMapper.sceneName(i3));
            }
            DataChannel dataChannel = multiMatchAudiencePresenter.dataChannel;
            Room room = null;
            // With no data channel the room stays null, and the room id and owner id below are
            // sent as 0.
            if (dataChannel != null) {
                room = (Room) dataChannel.Rk0(RoomChannel.class);
            }
            // Scene codes 1 and 3 map to MISS_OPEN and 2 maps to OPEN_EXPIRE; any other code, 0
            // included, maps to FINISH. For example, i3 = 3 sends the MISS_OPEN type.
            if (i3 == 1) {
                i = BattleInfoScene.BATTLE_INFO_SCENE_MISS_OPEN.getType();
            } else if (i3 == 2) {
                i = BattleInfoScene.BATTLE_INFO_SCENE_OPEN_EXPIRE.getType();
            } else if (i3 != 3) {
                i = BattleInfoScene.BATTLE_INFO_SCENE_FINISH.getType();
            } else {
                i = BattleInfoScene.BATTLE_INFO_SCENE_MISS_OPEN.getType();
            }
            StringBuilder message = StringBuilderUtils.obtain();
            message.append("checkBattleInfo, send battle/info request. scene = ");
            message.append(i);
            LiveLogger.info("MultiMatchAudiencePrese", StringBuilderUtils.release(message));
            ApiServiceLocator.getInstance().getClass();
            // The arguments are room id, channel id, 0, owner id and the mapped scene type;
            // compose ties the request to the presenter's activity-lifecycle auto-dispose.
            ApiObservable battleInfo = ((LinkBattleApi) ApiServiceLocator.getService(LinkBattleApi.class)).getInfo(room != null ? room.getId() : 0L, channelId, 0L, room != null ? room.getOwnerUserId() : 0L, i).compose(multiMatchAudiencePresenter.activityAutoDisposeWithTransformer());
            // The success handler receives the original scene code i3, not the mapped type,
            // together with the presenter.
            battleInfo.subscribe(new AfS62S0101000_12_I1(i3, multiMatchAudiencePresenter, 3), new AfS169S0100000_12_I1(multiMatchAudiencePresenter, 96));
        }
    }

    @Override
    public final void run() {
        // Any tag other than 0, 1 or 2 makes run do nothing.
        int i2 = this.$t;
        if (i2 == 0) {
            run$0(this);
        } else if (i2 == 1) {
            run$1(this);
        } else if (i2 == 2) {
            run$2(this);
        }
    }
}
