/*
 * Defines the service contract for game partnership features in a live room: opening game links,
 * dialogs, panels and sheets, checking whether games or partnership are enabled, reporting status
 * and events, and handing out helper objects such as the offline helper, report helper, configs
 * and Gecko manager. Many methods are keyed by a room id, a Room or a DataChannel, which ties
 * partnership state to one room. Some results come back as return values. Others come back through
 * Kotlin function callbacks, as in fetchRoomAnchorInfo, requestGameInfo and showGameDetailSheet.
 */
package com.bytedance.android.livesdk.comp.api.game.service;

import app.ui.GameDataReporter;
import app.ui.GameEntryView;
import app.ui.GameInfoParser;
import app.ui.GameOfflineHelper;
import app.ui.GameReportHelper;
import app.ui.GameSettingsView;
import app.ui.GuideSource;
import app.ui.IBaseService;
import app.ui.LiveModeSessionController;
import app.ui.PageNavigator;
import app.ui.PanelCallback;
import app.ui.PartnershipConfigs;
import app.ui.PartnershipDialog;
import app.ui.PartnershipGameResult;
import app.ui.PartnershipGeckoManager;
import app.ui.PartnershipInfo;
import app.ui.PartnershipState2;
import app.ui.PinCardPresenter;
import app.ui.PinCardVisibilityCallback;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.game.model.BriefGameTask;
import com.bytedance.android.livesdk.game.model.UserInfo;
import com.bytedance.android.livesdk.model.message.PartnershipGameOfflineMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import webcast.api.partnership.AnchorRoomInfoResponse;

public interface IGamePartnershipService extends IBaseService {
    LiveModeSessionController getLiveModeSessionController();
    void showGameDialog(Context context, String url, Map<String, String> params);
    void openGameLink(Activity activity, String url, Map<String, String> params, boolean flag);
    boolean isGameEnabled(int status, long anchorId, String bizScene, boolean isBroadcasting);
    boolean isPartnershipEnabled(String bizScene);
    boolean hasOfflineGames(long anchorId, List<PartnershipGameOfflineMessage.OfflineGameInfo> list);
    /**
     * The result arrives through the Function2 callback as a JSONObject plus a UserInfo. Here
     * anchorId is a String, while isGameEnabled and reportGameStatus take it as a long.
     */
    void showGameDetailSheet(Activity activity, String gameId, String anchorId,
                             Function2<? super JSONObject, ? super UserInfo, Unit> function);
    /**
     * The two trailing Strings are untyped extras, so swapping them at a call site compiles
     * without complaint.
     */
    void reportGameStatus(int status, String gameId, String channelId, long anchorId, String firstExtra, String secondExtra);
    void showPartnershipTip(Context context, String title, String content);
    void refreshPartnershipStatus(Room room);
    /**
     * The return type is a boxed Boolean, so it permits null, and unboxing it straight into a
     * boolean would throw on null.
     */
    Boolean getPartnershipRoomFlag(long roomId);
    void trackGameEvent(String event, String msg);
    void setDualDeviceEnabled(DataChannel dc, boolean enabled);
    GameOfflineHelper getGameOfflineHelper();
    GameSettingsView getGameSettingsView(Context context);
    GameDataReporter getGameDataReporter();
    PartnershipInfo getPartnershipInfo();
    PartnershipDialog createPartnershipDialog(long roomId, Context ctx);
    BriefGameTask getBriefGameTask();
    /**
     * The flag is a boxed Boolean, so callers may pass null.
     */
    void updatePartnershipRoom(Context ctx, Room room, DataChannel dc, Boolean flag);
    void onRoomChanged(Room room);
    /**
     * The params Map is raw, so neither key nor value types are checked by the compiler.
     */
    void showPartnershipPanel(Activity activity, String bizScene, Map params, PanelCallback callback);
    void setPartnershipState(DataChannel dc, Long state);
    void bindPartnershipChannel(long roomId, DataChannel dc);
    PartnershipGeckoManager getPartnershipGeckoManager();
    /**
     * Returns the same PartnershipState2 type as getPartnershipStateLiveData, but without a
     * LifecycleOwner.
     */
    PartnershipState2 getPartnershipRoomInfo(long roomId);
    /**
     * Asynchronous by callback: the anchor room data is delivered to the Function1 rather than
     * returned.
     */
    void fetchRoomAnchorInfo(long roomId, Function1<? super AnchorRoomInfoResponse.ResponseData, Unit> function);
    GameReportHelper getGameReportHelper();
    PartnershipConfigs getPartnershipConfigs();
    /**
     * Has the same signature as IGameService.getGameWidgetClass, so a class implementing both
     * interfaces satisfies both with one method.
     */
    Class<? extends LiveRecyclableWidget> getGameWidgetClass();
    GameEntryView getGameEntryView(Context ctx);
    /**
     * Takes ten positional arguments, eight of them Strings, so argument order must be kept
     * exactly, since misordered Strings still compile.
     */
    boolean checkPartnershipEligibility(String firstText, String secondText, String thirdText, long number,
                                        String fourthText, int type, String fifthText, String sixthText,
                                        String seventhText, String eighthText);
    PartnershipState2 getPartnershipStateLiveData(long roomId, LifecycleOwner owner);
    /**
     * Returns a PinCardPresenter, and pin card visibility changes are reported through the
     * supplied callback.
     */
    PinCardPresenter startPartnershipGame(Context ctx, Room room, DataChannel dc, int state, Map params,
                                          String url, PinCardVisibilityCallback callback, GuideSource source);
    void requestGameInfo(Context ctx, Room room, DataChannel dc, Function1<? super PartnershipGameResult, Unit> function);
    GameInfoParser getGameInfoParser();
    PageNavigator getPageNavigator();
}
