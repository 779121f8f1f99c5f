/*
 * Declares a sixty-four-method service contract extending IBaseService, with no implementation
 * here. Return types range from views, fragments, widgets, widget classes and image models to
 * plain flags, ints and raw maps. Many methods take a caller-supplied DataChannel or Context.
 * Three of the void methods (fetchFansClubInfo, fetchFansRank and loadFansRankPage) take
 * callback-typed parameters, so any result they produce can only leave through those parameters or
 * through other state.
 */
package com.bytedance.android.livesdk.revenue.level.api.service;

import app.ui.EntranceHost;
import app.ui.FansClubInfo;
import app.FansClubInfoCallback;
import app.FansClubJoinDialog;
import app.FansTaskInfo;
import app.FansTaskView;
import app.ui.FollowCardViews;
import app.ui.IBaseService;
import app.ui.SchemaParams;
import app.ui.ShareSettingsErrorToast;
import app.ui.ShareSettingsFailureToast;
import app.ui.ShareSettingsSwitchAction;
import app.ui.ShareSettingsToggleAction;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.level.FansEntranceResConfig;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.widgetloadpriority.RoomRecycleWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import webcast.data.FansLevelInfo;
import webcast.data.SubSplitStatus;

public interface IFansClubService extends IBaseService {
    /**
     * It returns void, so a result can reach the caller only through the FansClubInfoCallback; the
     * two adjacent long ids are easy to swap.
     */
    void fetchFansClubInfo(long userId, long anchorId, FansClubInfoCallback callback);

    FansClubJoinDialog createJoinDialog(Context context);

    void replaceFansBadge(BadgeStruct newBadge, BadgeStruct matchBadge);

    /**
     * The map is raw, so the compiler checks neither key nor value types.
     */
    void sendFansEvent(DataChannel dataChannel, String event, Map map, boolean sendLog);

    void reportFansClubAction(String source, String action);

    /**
     * The caller supplies both a LifecycleOwner and a DataChannel, and gets back a FollowCardViews
     * instead of a single View.
     */
    FollowCardViews createFansEntranceView(boolean isFullScreen, ViewGroup dataContainer, EntranceHost entranceHost, LifecycleOwner lifecycleOwner, DataChannel dataChannel);

    boolean checkFansTaskState(String taskKey, String triggerMode, String awardCategory);

    void openFansClubPage(Context context, SchemaParams params);

    void clearFansCache();

    void updateFansProgress(double progress);

    boolean isFansClubEnabled();

    Fragment createFansClubFragment(String fanClubKey);

    void setFansProgressRatio(double ratio);

    boolean isFansLevelReached(int entryLevel, int currentLevel);

    void showFansToast(String text);

    void setFansClubSwitch(String fansKey, boolean isEnabled);

    /**
     * It returns a raw Map, so callers must cast whatever they read from it.
     */
    Map buildFansClubParams(Room room, DataChannel dataChannel, boolean autoSend);

    FansEntranceResConfig getFansEntranceConfig(int defaultValue);

    void sendFansGift(Gift gift, Long typeId);

    FansClubInfo getFansClubData();

    void releaseFansResources();

    boolean isFansDataChannelReady(DataChannel dataChannel);

    int countFansBadges(List<BadgeStruct> defaultReplaceRule);

    boolean isSubSplitActive(SubSplitStatus subSplitStatus);

    void resetFansState();

    /**
     * It returns void and takes a toggle callback and a failure-toast callback, which are the only
     * parameters through which a result can come back.
     */
    void fetchFansRank(long type, ShareSettingsToggleAction updateSwitchCallback, ShareSettingsFailureToast failureToastCallback);

    boolean isFansClubJoined();

    void recordFansAction(String key);

    void preloadFansResources(Context context);

    void sendFansLogEvent(DataChannel dataChannel, String event, long interactionType, long downloadedSize, String subtitleServerId, JSONObject subtitleInfo);

    boolean checkFansPrivilege(String key, String source, String action);

    void cancelFansTask(String taskKey);

    /**
     * This takes the DataChannel before the Context, while initFansChannel takes them the other
     * way round.
     */
    void bindFansChannel(DataChannel dataChannel, Context appContext);

    ImageModel getFansBadgeImage(long position);

    boolean isFansClubOpened(String key);

    void showFansGuide();

    /**
     * Four String parameters sit next to each other, so mixing up their order compiles without
     * error.
     */
    boolean isFansBadgeValid(ImageModel previous, String avatarUrl, String giftIds, String content, String backward);

    ImageModel getFansAvatar(long typeId);

    long getFansClubId();

    /**
     * It has the same shape as fetchFansRank, but uses the Switch and Error callback types instead
     * of Toggle and Failure.
     */
    void loadFansRankPage(long labelId, ShareSettingsSwitchAction toggleSwitch, ShareSettingsErrorToast errorCallback);

    RoomRecycleWidget createFansRoomWidget();

    void initFansChannel(Context appContext, DataChannel dataChannel);

    boolean isFansWidgetShowing();

    boolean hasFansClubLevel();

    boolean isFansChannelActive(DataChannel dataChannel);

    boolean isFansAnchor(long loadId);

    /**
     * It returns a class token bounded to LiveRecyclableWidget subtypes, unlike
     * createFansRoomWidget, which returns a RoomRecycleWidget instance.
     */
    Class<? extends LiveRecyclableWidget> getFansWidgetClass();

    /**
     * Three long parameters sit next to each other after the FansLevelInfo, so arguments can be
     * swapped silently.
     */
    void updateFansLevelInfo(FansLevelInfo fansLevelInfo, long typeId, long totalCount, long firstCount, String lastTypeId);

    void showFansClubPage(Context context, SchemaParams params);

    void hideFansEntrance();

    void openFansSparkPage(SparkContext sparkContext, String url);

    boolean isFansClubVisible();

    FansTaskView createFansTaskView(Context context);

    void updateFansRank(int currentRank, long typeId, long totalCount);

    void refreshFansData();

    FansTaskInfo getFansTaskInfo(long totalGets);

    int getFansBadgeLevel(int matchLevel);

    boolean toggleFansEntrance(boolean show);

    boolean isFansEntranceShown();

    /**
     * It returns the concrete ArrayList of boxed Double rather than the List interface.
     */
    ArrayList<Double> getFansProgressList();

    void clearFansBadges();

    void startFansAnimation();

    /**
     * The parameters are boxed Long, so the signature allows null where a primitive long would
     * not.
     */
    void updateFansTimestamps(Long lastPollTs, Long pollInterval);

    FansClubInfo getFansClubInfoByUser(User user);
}
