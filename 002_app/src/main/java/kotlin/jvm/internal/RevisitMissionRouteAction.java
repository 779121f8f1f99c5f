/*
 * Function1 that, depending on kind, either routes a mission call-to-action or starts an alpha
 * video. Kind 0 passes every slot to MinisRevisitAction.route and returns its result. Kind 1
 * updates a ChatRoomAlphaVideoViewModel only when the incoming player holder has not started. The
 * constructor used must match the kind, because each body casts the shared slots to the types that
 * constructor stored.
 */
package kotlin.jvm.internal;

import app.ui.AlphaPlayerHolder;
import app.ui.AlphaVideoConfig;
import app.ui.ComposerLauncher;
import app.ui.ContextProvider5;
import ui.LambdaBase;
import ui.LogConfig;
import app.ui.MinisRevisitAction;
import app.ui.MissionCta;
import app.ui.MissionRouteCallback;
import app.ui.PlayStateListener;
import ui.StringBuilderUtils;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoViewModel;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.minis.api.revisitedu.IMinisRevisitMissionService;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class RevisitMissionRouteAction extends LambdaBase implements Function1 {
    /**
     * 0 routes a mission and 1 updates the alpha video; any other value makes invoke return null.
     */
    public final int kind;

    // Shared slots: their content depends on which constructor built the action.
    public Object enabled;
    public Object callback;
    public Object provider;
    public boolean config;
    public Object service;
    public Object handler;

    /**
     * Kind 0 form: the activity goes to enabled, the mission service to callback, the context
     * provider to provider, the flag to config, the route callback to service and the Function0 to
     * handler.
     */
    public RevisitMissionRouteAction(Activity activity, IMinisRevisitMissionService iMinisRevisitMissionService,
            ContextProvider5 contextProvider5, boolean z, MissionRouteCallback missionRouteCallback,
            Function0 function0, int i) {
        super(1);
        this.kind = i;
        this.enabled = activity;
        this.callback = iMinisRevisitMissionService;
        this.provider = contextProvider5;
        this.config = z;
        this.service = missionRouteCallback;
        this.handler = function0;
    }

    /**
     * Kind 1 form: the view model goes to enabled, the data source to callback, the listener to
     * provider, the map to service, the flag to config and the video config to handler.
     */
    public RevisitMissionRouteAction(ChatRoomAlphaVideoViewModel chatRoomAlphaVideoViewModel, DataSource dataSource,
            PlayStateListener playStateListener, Map map, boolean z, AlphaVideoConfig alphaVideoConfig, int i) {
        super(1);
        this.kind = i;
        this.enabled = chatRoomAlphaVideoViewModel;
        this.callback = dataSource;
        this.provider = playStateListener;
        this.service = map;
        this.config = z;
        this.handler = alphaVideoConfig;
    }

    /**
     * The argument must be a MissionCta; the route result, null when routing fails, is returned to
     * the caller unchanged.
     */
    public static final Object routeMission(RevisitMissionRouteAction action, Object it) {
        MissionCta cta = (MissionCta) it;
        ComposerLauncher route = MinisRevisitAction.route((Activity) action.enabled, cta,
                (IMinisRevisitMissionService) action.callback, (ContextProvider5) action.provider, action.config,
                (MissionRouteCallback) action.service, (Function0) action.handler);
        if (route == null) {
            int level = LogConfig.level;
            StringBuilderUtils.release(StringBuilderUtils.acquire().append("mission cta route failed, type:").append(cta.type));
        }
        return route;
    }

    public static final Object updateAlphaVideo(RevisitMissionRouteAction action, Object it) {
        // A player that has already started is left alone; otherwise the showing state is set to
        // true first, then a play-state action carrying the data source, listener, map, flag and
        // config is set on the view model.
        if (!((AlphaPlayerHolder) it).started) {
            ((ChatRoomAlphaVideoViewModel) action.enabled).showingState.update(true);
            ((ChatRoomAlphaVideoViewModel) action.enabled).setState(new AlphaVideoPlayStateAction(
                    (DataSource) action.callback, (PlayStateListener) action.provider, (Map) action.service,
                    action.config, (AlphaVideoConfig) action.handler, 1));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                return routeMission(this, it);
            case 1:
                return updateAlphaVideo(this, it);
            default:
                return null;
        }
    }
}
