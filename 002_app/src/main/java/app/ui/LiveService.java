package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.billboard.IBillboardService;
import com.bytedance.android.live.broadcast.model.SubmitSurveyAnswerRequest;
import com.bytedance.android.livesdk.api.coin.incentive.ICoinIncentiveService;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.web.jsbridge.IESJsBridge;
import com.google.gson.n_2;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import webcast.api.room.NextLiveNoticeRegisterResponse;
import webcast.api.room.PreviewTimeReportResponse;
import webcast.api.sub.SubPriceChangeConfirmRequest;

import lynxaudio.LynxAudioLiveContext;

/**
 * Declares the contract the host uses for live features: room entry and listeners, setup and
 * teardown, settings lookups, fragment and dialog factories, recharge and wallet hooks, messaging,
 * preloading and logging. It holds no state or logic, so implementations decide behaviour,
 * including any call order. Asynchronous requests take a callback and return a RequestDisposable
 * or a ResultObservable instead of a direct result.
 */
public interface LiveService {
    void logLiveEvent(String event);

    void configureSparkContext(SparkContext sparkContext);

    /**
     * One of three live-link checks: this one takes a raw schema string, while isLiveUri takes a
     * parsed Uri and isLiveUrl a url string.
     */
    boolean isLiveSchema(String schema);

    String getLiveSessionId();

    /**
     * Paired with removeLiveRoomListener, which takes the same LiveRoomListener type;
     * attachLiveRoomListener and registerLiveRoomListener add a Context or an Activity to the
     * call.
     */
    void addLiveRoomListener(LiveRoomListener listener);

    void initLive(Context context);

    LiveFeedService getLiveFeedService();

    void updateLiveParams(Map params);

    /**
     * type is an int code and extra a raw, untyped Map, so nothing at compile time checks the keys
     * or values passed in extra.
     */
    void reportRoomEvent(int type, Room room, String eventName, String enterFrom, String enterMethod, Map extra);

    void openLivePage(Activity activity, String url, Map params, LivePageCallback callback);

    void removeLiveRoomListener(LiveRoomListener listener);

    /**
     * One of three version strings: the live SDK one here, with getLiveCoreVersion and
     * getRtcVersion reporting the others.
     */
    String getLiveSdkVersion();

    /**
     * Both target and result are typed as Object, so callers cast the result to whatever the key
     * yields.
     */
    Object getLiveValue(Object target, String key);

    boolean openLiveSchema(Context context, String schema);

    boolean isLiveInitialized();

    /**
     * Returns a boxed Boolean, unlike the primitive isLiveInitialized; unboxing a null result into
     * a boolean throws NullPointerException.
     */
    Boolean isLiveEnabled();

    void setLiveEnterFrom(String enterFrom);

    LiveRoomProvider getLiveRoomProvider();

    void initLiveSdk();

    /**
     * Results come back through the callback; the returned RequestDisposable is the handle for
     * this request, as with the other request methods.
     */
    RequestDisposable requestLiveData(String type, String scene, long id, LiveDataCallback callback);

    ICoinIncentiveService getCoinIncentiveService();

    RequestDisposable requestWithParams(Map params, ParamsRequestCallback callback);

    LiveWidget createLiveWidget(LiveWidgetConfig config);

    void handleLiveAction(int action, Context context);

    void setLiveRequestId(String requestId);

    void setContainerVisible(LiveContainer container, Boolean visible);

    RequestDisposable requestLiveInfo(int type, long roomId, String scene, LiveResponseCallback callback);

    void setLiveMuted(boolean muted);

    int getLiveStatus();

    /**
     * Takes the room id, an anchor flag, a Context, a web socket flag, a preview flag and a
     * MessageManagerConfig, and returns an IMessageManager; updateRoomInfo later accepts such a
     * manager.
     */
    IMessageManager createMessageManager(long roomId, boolean isAnchor, Context context, boolean useWebSocket,
            boolean isPreview, MessageManagerConfig config);

    String getLiveRoomId();

    void logEvent(String event, Map<String, String> params);

    boolean isLiveUri(Uri uri);

    void updateLiveConfig(JSONObject config);

    /**
     * roomId is a boxed Long here, unlike the primitive long in fetchRoom, so a null id still
     * type-checks.
     */
    RequestDisposable requestRoomInfo(Long roomId, RoomInfoCallback callback);

    void bindLiveModule(LiveModule module, LiveModuleListener listener);

    Spannable parseTextToSpannable(Text text, String defaultText);

    HashMap<String, String> getEnterRoomLogParams(EnterRoomConfig config);

    IBillboardService getBillboardService();

    Fragment createLiveFeedFragment(Map<String, Object> params);

    void preloadLiveResources(List<String> urls, PreloadCallback callback, String scene, String source);

    LiveSettingsProvider getLiveSettingsProvider();

    void fetchLiveResource(String key, LiveResourceCallback callback);

    RequestDisposable requestLiveList(int type, long id, int count, LiveResponseCallback callback);

    boolean openLiveUri(Context context, Uri uri);

    String getLiveUserId();

    /**
     * Paired with unbindLifecycle for the same LifecycleOwner type; observeLiveState also takes an
     * owner.
     */
    void bindLifecycle(LifecycleOwner owner);

    /**
     * releaseLive and preloadLive, like pauseLive, resumeLive and stopLive, take no arguments and
     * return void, so any state they touch lives in the implementation.
     */
    void releaseLive();

    void preloadLive();

    Fragment createSubPriceChangeConfirmFragment(Context context, SubPriceChangeCallback callback,
            SubPriceChangeConfirmRequest request, String source);

    /**
     * Builds an EnterRoomConfig from a Room; getEnterRoomLogParams, buildEnterRoomSchema,
     * prepareEnterRoom and createRoomSession all take that config type.
     */
    EnterRoomConfig createEnterRoomConfig(Room room);

    void updateWatchTime(long roomId, long duration);

    void updateRoomList(List rooms);

    /**
     * Returns two Boolean values for one room as a kotlin Pair; first and second carry no labels,
     * so their order is part of the contract.
     */
    Pair<Boolean, Boolean> getRoomFlags(Room room);

    void setLiveScene(String scene);

    int getLiveMode();

    String getLiveChannel();

    void setLiveEventHandler(LiveEventHandler handler);

    void fetchRoom(long roomId, RoomFetchCallback callback);

    LivePlugin getLivePlugin(String name);

    LiveGiftManager getGiftManager();

    String getLiveConfigValue(String key);

    LiveRequestService getLiveRequestService();

    void initLiveMessage();

    void unbindLifecycle(LifecycleOwner owner);

    Context getLiveContext();

    LiveMessageService getLiveMessageService();

    String getLiveSetting(String key);

    /**
     * Takes the JSON payload as n_2 rather than a JSONObject; handleLiveJsonEvent and
     * showLiveShareDialog use the same type.
     */
    void handleLiveJson(Context context, n_2 json);

    /**
     * Twelve parameters: a Context, three long ids, six strings, a boxed preview flag and an
     * untyped extra Map; the six adjacent strings share one type, so swapping them still compiles.
     */
    void enterLiveRoom(Context context, long roomId, long anchorId, long userId, String enterFrom, String enterMethod,
            String requestId, String logPb, String source, String scene, Boolean isPreview, Map extra);

    void startLiveService();

    Object getLiveService(String name);

    Boolean isLivePluginReady();

    void openLiveUrl(Context context, String url);

    void refreshLive();

    void pauseLive();

    String getLiveRegion();

    IPcsService getPcsService();

    String getLiveLanguage();

    void setLiveSessionListener(LiveSessionListener listener);

    LiveRoomService getLiveRoomService();

    String getLiveAppId();

    CharSequence getUserDisplayName(User user);

    void resumeLive();

    void showLiveRoomDialog(Context context, Room room, LiveRoomListener listener, LiveDialogConfig config,
            LiveDialogCallback callback);

    void attachLiveRoomListener(Context context, LiveRoomListener listener);

    LiveBroadcastFragment createBroadcastFragment(LiveBroadcastHost host, Bundle args);

    Drawable getLiveDrawable(String name);

    void stopLive();

    void showLiveDialog(HostActivity activity, LiveDialogParams params);

    void logRoomEvent(Room room, String event, String enterFrom, String enterMethod, String actionType,
            String source, Map extra);

    void onLiveResult(int requestCode, int resultCode, JSONObject data);

    void showLiveWebDialog(Context context, String url, String title, Bundle args,
            DialogInterface.OnDismissListener dismissListener);

    String getLiveDeviceId();

    String getLiveInstallId();

    void initLiveGecko();

    void addLiveSettingListener(LiveSettingListener listener, String key);

    String getLiveString(int resId);

    void showLivePanel(Context context, LivePanelConfig config);

    LiveBroadcastFragment createAudioBroadcastFragment(BroadcastListener listener, Bundle args);

    LiveFeedProvider getLiveFeedProvider();

    LivePreviewService getLivePreviewService();

    Map<String, String> getLiveCommonParams(Context context);

    /**
     * Takes two boolean flags named for gecko and resource content and returns the size as a long.
     */
    long getLiveCacheSize(boolean includeGecko, boolean includeResource);

    RequestDisposable submitSurveyAnswer(SubmitSurveyAnswerRequest request, SurveyAnswerCallback callback);

    void showLiveShareDialog(Context context, n_2 shareData, n_2 extraData, String title, String source, List items,
            LiveShareCallback callback);

    Fragment createLiveSettingFragment(Context context, Bundle args);

    void handleLiveJsonEvent(n_2 json, String event, String source);

    Fragment createLiveTabFragment();

    LiveWalletService getLiveWalletService();

    void clearLiveCache();

    int getLiveRoomCount();

    void setLiveTag(String tag);

    void setLiveFeedListener(LiveFeedListener listener);

    LiveUserService getLiveUserService();

    LiveRoomController getLiveRoomController();

    void setLivePlayerListener(LivePlayerListener listener);

    /**
     * Returns a raw ResultObservable with no type argument, unlike registerNextLiveNotice and
     * reportSubscribePreviewTime, so callers cast what it emits.
     */
    ResultObservable fetchLiveConfig(int type);

    void showLiveRoomPanel(FragmentManager fragmentManager, LiveRoomListener listener, boolean show);

    void setLiveEnterMethod(String enterMethod);

    String getLiveSchema();

    String buildEnterRoomSchema(Context context, EnterRoomConfig config, long roomId);

    Fragment createLivePreviewFragment(Context context, Bundle args);

    int getLiveIntSetting(String key);

    LiveSettingValue getDefaultLiveSetting();

    void preloadLiveRooms(List rooms, Map params);

    void setLiveShareListener(LiveShareListener listener);

    void registerLiveRoomListener(Activity activity, LiveRoomListener listener);

    boolean isLiveSdkReady();

    boolean isInLiveRoom();

    void setLiveSource(String source);

    boolean isLiveBroadcasting();

    LiveSettingValue getLiveSettingValue(String key, boolean useCache);

    /**
     * Four floats in width, height, radius, alpha order; they share one type, so swapped arguments
     * still compile.
     */
    Bitmap createLiveBitmap(float width, float height, float radius, float alpha);

    void setLiveActivityFullScreen(Activity activity, Boolean fullScreen);

    void openLiveRoomBySchema(Activity activity, String schema, Map<String, String> params, Boolean clearTop);

    /**
     * Returns an int, unlike most other show methods here, which return void.
     */
    int showRechargeDialog(Context context, DialogFragment dialog, Bundle args, RechargeDialogCallback callback);

    boolean isLiveFloatWindowShowing();

    RechargeHandler createRechargeHandler(RechargeHandlerConfig config);

    LiveFollowService getLiveFollowService();

    void observeLiveState(LifecycleOwner owner);

    boolean isLiveFeedEnabled();

    void loadLiveResource(String url, LiveLoadCallback callback);

    void initLivePlayer();

    LiveDebugService getLiveDebugService();

    LiveAnchorService getLiveAnchorService();

    void releaseLivePlayer();

    LiveFloatWindow createLiveFloatWindow(Context context);

    /**
     * The returned Observer<User> is the type removeCurrentUserObserver takes, so keep it to undo
     * this call.
     */
    Observer<User> observeCurrentUser(LifecycleOwner owner, Function1<User, Unit> onChanged);

    LivePopup showLivePopup(HostActivity activity, LivePopupConfig config, int type, LivePopupListener listener);

    void addLiveDuration(long duration);

    void advancePushStream();

    void againHandlerBundle(JSONObject bundle);

    LiveGiftPanelService getGiftPanelService();

    LiveCommerceService getLiveCommerceService();

    boolean canRedirectRechargeV3();

    /**
     * The only method in this interface carrying the LiveApiMethod annotation.
     */
    @LiveApiMethod
    void cleanEffectCache();

    /**
     * Takes a force flag and returns a long, unlike cleanEffectCache and clearLiveCache, which
     * return void.
     */
    long cleanLiveUnimportantGecko(boolean force);

    boolean isLiveFeatureEnabled(String feature);

    LiveBroadcastEndFragment createLiveBroadcastEndFragment(Bundle args);

    LiveBroadcastEndSafetyToolsFragment createLiveBroadcastEndSafetyToolsFragment(Bundle args);

    /**
     * Unlike the audio, obs, voice chat and screen factories, this one needs a Context and returns
     * a LiveBroadcastContainerFragment instead of a LiveBroadcastFragment.
     */
    LiveBroadcastContainerFragment createLiveBroadcastFragment(Context context, BroadcastListener listener, Bundle args);

    LiveCoverCameraFragment createLiveCoverCameraFragment();

    LiveBroadcastFragment createObsBroadcastFragment(BroadcastListener listener, Bundle args);

    DialogFragment createRechargeDialogFragment(Context context, RechargeDialogParams params, Bundle args,
            RechargeResultListener listener);

    StartLiveFragment createStartLiveFragment(StartLiveConfig config);

    LiveBroadcastFragment createVoiceChatBroadcastFragment(BroadcastListener listener, Bundle args);

    LiveLogService getLiveLogService();

    LiveMonitorService getLiveMonitorService();

    /**
     * Unlike getLiveSetting and getLiveIntSetting, this lookup takes a group and a caller default
     * as well as a key.
     */
    boolean getLiveBooleanSetting(String group, String key, boolean defaultValue);

    int getChargeSourceFromChargeFromHash(String chargeFrom, int defaultSource);

    LiveUser getCurrentUser();

    String getLiveCoreVersion();

    /**
     * The Context arrives wrapped in a WeakReference along with the bridge; getLiveWalletJSBByName
     * returns one method by name instead of the whole map.
     */
    Map<String, WalletJsbMethod> getLiveWalletJSB(WeakReference<Context> contextRef, IESJsBridge jsBridge);

    WalletJsbMethod getLiveWalletJSBByName(String name, WeakReference<Context> contextRef, IESJsBridge jsBridge);

    LynxUI<?> getLynxAudioLiveView(LynxAudioLiveContext context);

    LiveRequestControl getRequestControl();

    Map<String, String> getRoomInfo();

    String getRtcDeviceID();

    String getRtcVersion();

    boolean handleSchema(Context context, String schema, Bundle args);

    boolean handleWithoutHost(Context context, Uri uri, Map<String, String> params);

    /**
     * Both of these log hooks take only an int count and return nothing.
     */
    void hasLopBubbleForLog(int count);

    void hasLopEnterBubbleForLog(int count);

    boolean isFirstRecharge();

    boolean isRechargeV3CacheAvailable(int source);

    void dismissLiveDialogs(FragmentManager fragmentManager);

    LiveNetworkService getLiveNetworkService();

    void initLiveComponents();

    Fragment createLiveSquareFragment(Map<String, Object> params);

    void initLiveNetwork();

    void notifyCloseAllLynxDialog();

    void notifyCustomSei();

    void notifyHostAppBoot();

    void onLiveExit();

    Boolean canEnterRoom(Context context, Room room);

    void onImageLoaded(boolean success, String url, JSONObject extra);

    void onLocaleChanged(Locale locale);

    LiveInteractService getLiveInteractService();

    void preloadLiveStream(Context context, boolean preloadPlayer, boolean preloadRoom);

    void preloadVoiceChatLiveStream(Context context);

    void prepareEnterRoom(EnterRoomConfig config);

    /**
     * Returns a typed ResultObservable of NextLiveNoticeRegisterResponse, with the anchor id and
     * two flags as inputs.
     */
    ResultObservable<NextLiveNoticeRegisterResponse> registerNextLiveNotice(boolean register, long anchorId,
            boolean fromRoom);

    void releaseVoiceChatLiveStream();

    void reportAbnormalLive(Context context);

    void reportLiveTakeOnPushResume(Room room);

    /**
     * The result nests the response data inside ApiResponse inside ResultObservable, so
     * subscribers unwrap two layers to reach PreviewTimeReportResponse.ResponseData.
     */
    ResultObservable<ApiResponse<PreviewTimeReportResponse.ResponseData>> reportSubscribePreviewTime(long roomId,
            long previewTime);

    /**
     * The callback is a kotlin Function2 taking a Boolean and a Room and returning Unit.
     */
    void resumeContinueLiveFromNotification(Context context, Function2<Boolean, Room, Unit> callback);

    void initLiveHost();

    void setBroadcastActivity(Context context);

    boolean showFinishEncourage();

    LiveRoomSession createRoomSession(EnterRoomConfig config);

    void removeCurrentUserObserver(Observer<User> observer);

    StartLiveManager startLiveManager();

    void stopVideoBroadcastService();

    void putLiveExtra(String key, String value);

    boolean isLiveUrl(String url);

    void updateReferrerHostFromKeva(Context context);

    void updateRoomInfo(IMessageManager messageManager, long roomId, Context context);

    void clearLiveData();

    /**
     * Per-room log parameters keyed by the long room id, with Object values, unlike the
     * string-to-string map from getRoomInfo.
     */
    Map<String, Object> getRoomLogParams(long roomId);

    LiveBroadcastFragment createScreenBroadcastFragment(BroadcastListener listener, Bundle args);
}
