/*
 * Service contract for watching a live room, made of method declarations only, with no state of
 * its own. Its calls cover the player (init, start, pause, resume, stop, release, destroy, mute
 * and volume, plus player listeners and callbacks). They also cover entering a room through
 * several entry points that take either a Room or an EnterRoomConfig, and an internal window with
 * its own mute and manual-mute state. Watch duration and event reporting have their own calls, and
 * factories return dialogs, drawers, surveys and the room fragment. Room ids are String in some
 * methods and long or Long in others, so callers convert per method. The declarations enforce no
 * call order.
 */
package com.bytedance.android.livesdk.watch;

import common.DialogConfig;
import app.ui.DragLayout;
import common.HostActivity;
import app.ui.IBaseService;
import app.ui.LiveComponentProvider;
import common.LiveDialog;
import app.ui.PlayTaskController;
import common.PlayerCallback;
import common.PlayerController;
import common.PlayerListener;
import common.RoomCallback;
import common.RoomInfo;
import common.StatusListener;
import common.SurveyParams;
import app.ui.SurveySecondView;
import app.ui.SwitchToggleCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.chatroom.widget.survey.feedback.LightSurveyFeedbackSheet;
import com.bytedance.android.livesdk.drawerfeed.LiveDrawerDialogV3;
import com.bytedance.android.livesdk.drawerfeed.LiveNonPersonalizedDialog;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.IRecyclableWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel;

import java.util.List;
import java.util.Map;

import webcast.api.feed.SortStatsTag;

public interface IWatchLiveService extends IBaseService {
    boolean isPlayerPlaying();

    boolean isAudioOnly();

    /**
     * The status is a raw int passed with the Room and DataChannel, and the declaration gives no
     * meaning to its values.
     */
    void handleRoomStatus(int status, Room room, DataChannel dataChannel);

    void bindLifecycle(LifecycleOwner owner);

    void onRoomIdChanged(String roomId);

    /**
     * Watch duration comes back as a float keyed by a long id, while addLiveDuration and
     * setLiveDuration take a long.
     */
    float getWatchDuration(long id);

    boolean isRoomBlocked(String roomId);

    void initPlayer(Context context);

    void addPlayerListener(PlayerListener listener);

    void startPlayback(Context context);

    PlayerController getPlayerController();

    void releasePlayer();

    void reportEvent(Map params);

    /**
     * This entry point takes an int type, the Room, source and method strings, a request id and a
     * raw params map. enterLiveRoom and enterRoomWithConfig take an EnterRoomConfig instead.
     */
    void enterRoom(int type, Room room, String enterFrom, String enterMethod, String requestId, Map params);

    void removePlayerListener(PlayerListener listener);

    void setLiveStatus(boolean enabled, DataChannel dataChannel, SwitchToggleCallback callback);

    boolean isInRoom();

    /**
     * force is a boxed Boolean, so the signature also admits null besides true and false.
     */
    void showPermissionDialog(Activity activity, Boolean force);

    boolean isFloatingWindowShown(DataChannel dataChannel);

    PlayTaskController getRoomState();

    void pauseLive();

    void addRoomCallback(RoomCallback callback);

    boolean isFollowing(String userId);

    /**
     * The five String parameters are positional and share a type, so swapping enterFrom,
     * enterMethod, requestId, logPb or source still compiles.
     */
    void reportWatchStart(Room room, String enterFrom, String enterMethod, String requestId, String logPb, String source, Map params);

    String getRoomId();

    /**
     * Has the same parameter list as enterRoomWithConfig; callers can tell the two apart only by
     * name.
     */
    void enterLiveRoom(DataChannel dataChannel, LifecycleOwner owner, EnterRoomConfig config);

    void loadData(String key, LiveComponentProvider provider);

    void onLivePageSwitch(String page);

    void stopLive();

    Map<String, String> getExtraParams();

    void setPlayerCallback(PlayerCallback callback);

    List<StatusListener> getStatusListeners();

    void openProfile(Activity activity, long userId);

    SurveySecondView createWidgetManager(Context context);

    LiveDialog createDialog(HostActivity activity, DragLayout layout, int type, DialogConfig config);

    void addLiveDuration(long duration);

    void clearLiveState();

    RoomInfo getRoomInfo();

    /**
     * Takes a boxed Long room id, unlike the String ids used by isRoomBlocked, getRoomId and
     * checkRoomAccess.
     */
    boolean canShowInternalWindow(Long roomId);

    void clearSafeZone();

    void observeLifecycle(LifecycleOwner owner);

    boolean checkRoomAccess(String roomId, String scene, boolean strict);

    void setLiveDuration(long duration);

    boolean isLoading();

    int getInternalWindowState();

    void hideInternalWindow();

    boolean isInternalWindowMute();

    boolean isInternalWindowUserManualMute();

    void dispatchTouchEvent(MotionEvent event, String source);

    void showFragment(FragmentManager fragmentManager);

    /**
     * Returns ILiveRoomStatusNewListener instances, a separate list from the StatusListener list
     * returned by getStatusListeners.
     */
    List<ILiveRoomStatusNewListener> getListeners();

    void clearCache();

    void resumeLive();

    boolean isMuted();

    void enterRoomWithConfig(DataChannel dataChannel, LifecycleOwner owner, EnterRoomConfig config);

    boolean isLandscape(DataChannel dataChannel);

    void prepareRoom();

    int getCurrentOrientation();

    void muteInternalWindow(boolean mute);

    void setStartTime(long time);

    /**
     * Takes float coordinates, while updateSafeZone takes int edges in the same left, top, right,
     * bottom order.
     */
    void updateTouchArea(float left, float top, float right, float bottom);

    void notifyHostAppBoot();

    void onBackPressed();

    void applyEnterConfig(EnterRoomConfig config);

    void resetInternalWindow();

    void resetUserManualMuteClickState();

    LiveDrawerDialogV3 createDrawer(DragLayout layout, Bundle args, DialogConfig config);

    LightSurveyFeedbackSheet createSurvey(PreviewSurveyViewModel viewModel, SurveyParams params);

    void setLiveAudioControllerIntercept(boolean intercept);

    void setLiveFunnelSession(boolean enabled);

    /**
     * The mute flag and the four geometry arguments are boxed, so each may be null. Geometry goes
     * in left, top, width, height order, not the edge order of updateSafeZone.
     */
    void showInternalWindow(Activity activity, DialogFragment dialog, Boolean mute, Map<String, String> params, Integer left, Integer top, Integer width, Integer height);

    LiveRoomFragment createRoomFragment(EnterRoomConfig config);

    boolean isSupported(String key);

    void setPreloadRooms(List rooms);

    void resetRoomState();

    /**
     * Accepts any String-keyed map whose values are lists of SortStatsTag.
     */
    void updateRecInfo(Map<String, ? extends List<SortStatsTag>> recInfo);

    void updateSafeZone(int left, int top, int right, int bottom);

    boolean isHostPlaying();

    /**
     * Returns widget classes rather than instances, bounded to IRecyclableWidget subtypes.
     */
    List<Class<? extends IRecyclableWidget>> getRecyclableWidgets();

    void hideLoading();

    boolean isRecording();

    LiveNonPersonalizedDialog createNonPersonalizedDialog();

    void destroyPlayer();

    void setVolume(int volume);
}
