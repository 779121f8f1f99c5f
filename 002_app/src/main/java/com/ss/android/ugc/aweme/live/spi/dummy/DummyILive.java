/*
 * Implements ILive with operations that do no live work: most void methods have empty bodies, and
 * getters return null, false, zero, empty text, empty collections or newly built empty objects.
 * The class declares no fields, so nothing is remembered between calls and no call order is
 * required; initialize, initWithContext and the other lifecycle hooks can be skipped or called any
 * number of times. Two methods delegate work elsewhere: reportLiveTakeOnPushResume forwards to a
 * broadcast service looked up through ServiceManager, and resumeContinueLiveFromNotification hands
 * its arguments to ContinueLiveNotifier. Results vary in nullability from method to method, so a
 * caller has to check each one before using it.
 */
package com.ss.android.ugc.aweme.live.spi.dummy;

import common.ActivityOpenCallback;
import app.ui.ApiResponse;
import common.BroadcastEndFragment;
import common.BroadcastFragment;
import common.BroadcastFragmentParams;
import app.ui.ContinueLiveNotifier;
import common.CurrentUserInfo;
import common.DummyBroadcastEndFragment;
import common.DummyPreviewController;
import common.DummyPreviewProvider;
import common.DummyRechargePanel;
import common.DummyStartLiveFragment;
import common.DummyStartLiveManager;
import common.EmptyAnchorInfo;
import common.EmptyEnterRoomSession;
import common.EmptyRoomList;
import common.EnterRoomSession;
import common.ILive;
import common.LiveBadgeConfig;
import common.LiveBannerService;
import common.LiveBroadcastFragment;
import common.LiveCardController;
import common.LiveCardParams;
import common.LiveCommerceService;
import common.LiveCoverCameraFragment;
import common.LiveCoverProvider;
import common.LiveDebugService;
import common.LiveDialogCallback;
import common.LiveEcommerceService;
import common.LiveEmptyFeed;
import common.LiveEventHandler;
import common.LiveFeatureProvider;
import common.LiveFeedListener;
import common.LiveFeedService;
import common.LiveFloatWindow;
import common.LiveFragmentHost;
import common.LiveFragmentListener;
import common.LiveGiftService;
import common.LiveGuideListener;
import common.LiveHostBridge;
import common.LiveHostConfig;
import common.LiveHostMonitor;
import common.LiveIdCallback;
import common.LiveInitListener;
import common.LiveLayerService;
import common.LiveLinkService;
import common.LiveListCallback;
import common.LiveLogHandler;
import common.LiveMessageService;
import common.LiveNotificationService;
import common.LivePlayerCallback;
import common.LivePlayerConfig;
import common.LivePlayerView;
import common.LivePreviewController;
import common.LivePreviewProvider;
import common.LiveRequestCallback;
import common.LiveRequestControl;
import common.LiveResourceEntry;
import common.LiveRoomPreloadRequest;
import common.LiveRoomPreloader;
import common.LiveRoomStatusCallback;
import common.LiveSchemaHandler;
import common.LiveSettingsListener;
import common.LiveStateListener;
import common.LiveStickerService;
import common.LiveTabHost;
import common.LiveTaskService;
import common.LiveToolbarConfig;
import common.LiveToolbarListener;
import common.MessageManagerOptions;
import common.NoOpUserObserver;
import common.ReactiveStream;
import common.RechargeDialogListener;
import common.RechargeDialogParams;
import common.RechargePanel;
import common.RechargePanelParams;
import common.RechargeResultListener;
import common.RequestHandle;
import common.ResourceListCallback;
import common.SafetyToolsFragment;
import common.ServiceManager;
import common.ShareResultCallback;
import common.ShortTouchManager;
import common.ShortTouchService;
import common.StartLiveFragment;
import common.StartLiveManager;
import common.StartLiveParams;
import common.SubscriptionInfo;
import common.SurveyAnswerCallback;
import common.UserCardConfig;
import common.UserCardListener;
import common.UserCardParams;
import common.VoiceRoomParams;
import common.WalletJsbMethod;
import common.WalletRequestCallback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.billboard.IBillboardService;
import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.broadcast.model.SubmitSurveyAnswerRequest;
import com.bytedance.android.live.shorttouch.service.ShortTouchServiceDummy;
import com.bytedance.android.livesdk.api.coin.incentive.ICoinIncentiveService;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.web.jsbridge.IESJsBridge;
import com.google.gson.n_2;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import uicontext.UiContext;

import webcast.api.room.LivePodcastResponse;
import webcast.api.room.NextLiveNoticeRegisterResponse;
import webcast.api.room.PreviewTimeReportResponse;
import webcast.api.sub.SubPriceChangeConfirmRequest;

/**
 * No-op live implementation: almost every call does nothing and returns an empty or default value.
 */
public final class DummyILive implements ILive {

    @Override
    public final void reportEnterSource(String source) {
    }

    @Override
    public final void configureSparkContext(SparkContext context) {
    }

    /**
     * The argument is never read, so every string, null included, is reported as not being a live
     * schema.
     */
    @Override
    public final boolean isLiveSchema(String value) {
        return false;
    }

    @Override
    public final String getLiveSdkVersion() {
        // Returns an empty string rather than null. String calls on the result need no null guard,
        // and a length check sees zero.
        return "";
    }

    @Override
    public final void showUserCard(UserCardParams params) {
    }

    @Override
    public final void initWithContext(Context context) {
    }

    /**
     * Null, like most service getters in this class. A caller must check the result before
     * invoking anything on it, or it will get a NullPointerException.
     */
    @Override
    public final LiveLayerService getLayerService() {
        return null;
    }

    @Override
    public final void updateCommonParams(Map params) {
    }

    @Override
    public final void reportRoomEvent(int type, Room room, String event, String enterFrom, String requestId, Map extra) {
    }

    @Override
    public final void openLivePage(Activity activity, String url, Map params, ActivityOpenCallback callback) {
    }

    @Override
    public final void dismissUserCard(UserCardParams params) {
    }

    /**
     * Returns the four-character text "null" rather than a null reference, so a null check on the
     * result passes and the text flows on as if it were a real id.
     */
    @Override
    public final String getSessionId() {
        return "null";
    }

    @Override
    public final void initialize() {
    }

    /**
     * Identity wrapping: the target comes back unchanged and the key is ignored. So wrapObject(x,
     * k) == x holds for every x, and a null target gives null.
     */
    @Override
    public final Object wrapObject(Object target, String key) {
        return target;
    }

    @Override
    public final boolean openSchema(Context context, String schema) {
        return false;
    }

    @Override
    public final boolean isLiveEnabled() {
        return false;
    }

    /**
     * Ignores roomId and source and wraps the shared LiveEmptyFeed.INSTANCE with
     * ReactiveStream.of. Callers therefore get a stream object instead of null, and every room id
     * yields that same instance.
     */
    @Override
    public final ReactiveStream<NewLiveRoomStruct> fetchLiveRoomStruct(long roomId, String source) {
        return ReactiveStream.of(LiveEmptyFeed.INSTANCE);
    }

    /**
     * Returns the boxed constant Boolean.FALSE, never null, so a caller that unboxes the result
     * cannot hit a NullPointerException.
     */
    @Override
    public final Boolean isPluginReady() {
        return Boolean.FALSE;
    }

    @Override
    public final void preloadRoom(String roomId) {
    }

    @Override
    public final ShortTouchService getShortTouchService() {
        // A new ShortTouchServiceDummy is built on each call, so two calls return distinct
        // objects. Code that caches or compares the service by identity will see a different
        // instance every time.
        return new ShortTouchServiceDummy();
    }

    @Override
    public final void releaseResources() {
    }

    /**
     * No request is issued, and the callback is neither invoked nor kept, since the class has no
     * fields. The returned handle is null and must be checked before use.
     */
    @Override
    public final RequestHandle requestLiveData(String path, String query, long roomId, LiveRequestCallback callback) {
        return null;
    }

    @Override
    public final void setFeedVisible(Boolean visible) {
    }

    @Override
    public final ICoinIncentiveService getCoinIncentiveService() {
        return null;
    }

    @Override
    public final int getLiveEntranceType() {
        return 0;
    }

    @Override
    public final RequestHandle requestWallet(Map params, WalletRequestCallback callback) {
        return null;
    }

    @Override
    public final LiveCardController createLiveCardController(LiveCardParams params) {
        return null;
    }

    @Override
    public final void showLiveToast(int messageId, Context context) {
    }

    @Override
    public final void setEnterMethod(String method) {
    }

    @Override
    public final void bindTabHost(LiveTabHost host, Boolean selected) {
    }

    @Override
    public final RequestHandle fetchLiveList(int type, long cursor, String source, LiveListCallback callback) {
        return null;
    }

    @Override
    public final void setAudioFocus(boolean enabled) {
    }

    @Override
    public final int getFollowingLiveCount() {
        return 0;
    }

    /**
     * No message manager is created for any room or option set. updateRoomInfo further down
     * accepts an IMessageManager and also does nothing with it.
     */
    @Override
    public final IMessageManager createMessageManager(long roomId, boolean anchorFirst, Context context, boolean vertical,
            boolean autoRetry, MessageManagerOptions options) {
        return null;
    }

    @Override
    public final String getCurrentRoomId() {
        return null;
    }

    @Override
    public final void logEvent(String event, Map<String, String> params) {
    }

    @Override
    public final boolean canHandleUri(Uri uri) {
        return false;
    }

    @Override
    public final void updateSettings(JSONObject settings) {
    }

    @Override
    public final void preloadResources(ArrayList<String> urls) {
    }

    /**
     * The unboxing result is discarded. Its only effect is that a null roomId throws
     * NullPointerException before null is returned; any non-null id reaches the return.
     */
    @Override
    public final RequestHandle fetchRoomById(Long roomId, LiveIdCallback callback) {
        roomId.longValue();
        return null;
    }

    @Override
    public final void setupToolbar(LiveToolbarConfig config, LiveToolbarListener listener) {
    }

    @Override
    public final Spannable formatText(Text text, String defaultText) {
        return null;
    }

    @Override
    public final HashMap<String, String> buildEnterRoomParams(EnterRoomConfig config) {
        return null;
    }

    @Override
    public final IBillboardService getBillboardService() {
        return null;
    }

    /**
     * Returns a new, empty androidx Fragment instead of null, so a host can still attach it to a
     * container. Fragment's default onCreateView returns null, so the tab shows no content, and
     * params are ignored.
     */
    @Override
    public final Fragment createLiveTabFragment(Map<String, ? extends Object> params) {
        return new Fragment();
    }

    @Override
    public final void downloadResources(List<String> urls, ResourceListCallback callback, String scene, String source) {
    }

    /**
     * Builds a fresh DummyPreviewProvider per call rather than returning null, so callers can
     * invoke methods on the provider directly.
     */
    @Override
    public final LivePreviewProvider getPreviewProvider() {
        return new DummyPreviewProvider();
    }

    /**
     * The unboxed value is thrown away. A null muted argument therefore throws
     * NullPointerException, while TRUE and FALSE both return without effect.
     */
    @Override
    public final void setPreviewMuted(Boolean muted) {
        muted.booleanValue();
    }

    @Override
    public final void registerEventHandler(String name, LiveEventHandler handler) {
    }

    @Override
    public final RequestHandle fetchLiveListPage(int type, long cursor, int count, LiveListCallback callback) {
        return null;
    }

    @Override
    public final boolean handleUri(Context context, Uri uri) {
        return false;
    }

    @Override
    public final String getLiveRegion() {
        return "";
    }

    @Override
    public final void observeLiveState(LifecycleOwner owner) {
    }

    @Override
    public final void onAppForeground() {
    }

    @Override
    public final void onAppBackground() {
    }

    /**
     * Unlike the tab, feed, square, entry and default fragment factories, which hand back a new
     * Fragment, this one returns null. Callers must check before committing a transaction.
     */
    @Override
    public final Fragment createSubPriceChangeFragment(Context context, SubscriptionInfo info,
            SubPriceChangeConfirmRequest request, String source) {
        return null;
    }

    @Override
    public final EnterRoomConfig createEnterRoomConfig(Room room) {
        return null;
    }

    @Override
    public final void reportWatchDuration(long roomId, long duration) {
    }

    @Override
    public final void updateFollowingRooms(List rooms) {
    }

    /**
     * Builds a new Pair whose first and second components are both Boolean.FALSE, whatever room is
     * passed, even null. Either component can be unboxed without a null check.
     */
    @Override
    public final Pair<Boolean, Boolean> getRoomPermissions(Room room) {
        return new Pair<>(Boolean.FALSE, Boolean.FALSE);
    }

    @Override
    public final void setRequestId(String requestId) {
    }

    @Override
    public final int getPendingRequestCount() {
        return 0;
    }

    @Override
    public final String getLastRoomId() {
        return null;
    }

    @Override
    public final LiveBadgeConfig getBadgeConfig() {
        // A fresh LiveBadgeConfig is constructed with a null argument on every call, so the result
        // is never null itself. Its contents depend on how LiveBadgeConfig handles that null.
        return new LiveBadgeConfig(null);
    }

    @Override
    public final void addSettingsListener(LiveSettingsListener listener) {
    }

    @Override
    public final void queryRoomStatus(long roomId, LiveRoomStatusCallback callback) {
    }

    @Override
    public final LiveResourceEntry getResourceEntry(String key) {
        return null;
    }

    @Override
    public final LiveDebugService getDebugService() {
        return null;
    }

    /**
     * Every key, known or not, maps to the empty string. Absent and blank settings therefore look
     * the same to callers.
     */
    @Override
    public final String getLiveSetting(String key) {
        return "";
    }

    /**
     * Always zero. For example, an elapsed time computed as a local clock of 5000 minus this value
     * comes out as the full 5000.
     */
    @Override
    public final long getServerTime() {
        return 0L;
    }

    @Override
    public final LiveCoverProvider getCoverProvider() {
        return null;
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void removeLiveStateObserver(LifecycleOwner owner) {
    }

    /**
     * No context is provided. Code that needs resources or a theme from the live module must fall
     * back to its own context.
     */
    @Override
    public final Context getLiveContext() {
        return null;
    }

    @Override
    public final LiveMessageService getMessageService() {
        return null;
    }

    @Override
    public final String getLocalizedString(String key) {
        return "";
    }

    @Override
    public final void openWithJson(Context context, n_2 data) {
    }

    @Override
    public final void openLiveRoom(Context context, long roomId, long anchorId, long groupId, String enterFrom,
            String enterMethod, String requestId, String action, String source, String extra, Boolean fromNotice,
            Map params) {
    }

    /**
     * The refresh flag is ignored: both true and false give null, and no fetch happens.
     */
    @Override
    public final LivePodcastResponse.ResponseData getPodcastData(boolean refresh) {
        return null;
    }

    @Override
    public final void preloadPlugin() {
    }

    @Override
    public final Object createPlaceholder(String key) {
        // Each call makes a distinct plain Object and ignores the key. Object.equals is identity,
        // so two results never compare equal, even for the same key.
        return new Object();
    }

    @Override
    public final Boolean isInLiveRoom() {
        return Boolean.FALSE;
    }

    @Override
    public final void openWebPage(Context context, String url) {
    }

    @Override
    public final void stopPreview() {
    }

    @Override
    public final boolean isRoomFollowed(String roomId) {
        return false;
    }

    /**
     * Mirrors fetchLiveRoomStruct: anchorId and source are ignored, and the shared
     * EmptyAnchorInfo.INSTANCE is wrapped with ReactiveStream.of.
     */
    @Override
    public final ReactiveStream fetchAnchorInfo(long anchorId, String source) {
        return ReactiveStream.of(EmptyAnchorInfo.INSTANCE);
    }

    @Override
    public final void resumePreview() {
    }

    @Override
    public final String getAnchorId() {
        return null;
    }

    @Override
    public final IPcsService getPcsService() {
        return null;
    }

    @Override
    public final String getLiveEntranceUrl() {
        return null;
    }

    @Override
    public final void setLogHandler(LiveLogHandler handler) {
    }

    @Override
    public final LiveNotificationService getNotificationService() {
        return null;
    }

    @Override
    public final String getWebcastDomain() {
        return "";
    }

    /**
     * Null rather than an empty CharSequence. Setting it on a text view or concatenating it needs
     * a guard.
     */
    @Override
    public final CharSequence getUserDisplayName(User user) {
        return null;
    }

    @Override
    public final void onFeedRefresh() {
    }

    @Override
    public final void showUserCardInRoom(Context context, Room room, UserCardParams params, UserCardConfig config,
            UserCardListener listener) {
    }

    @Override
    public final void showUserCardDialog(Context context, UserCardParams params) {
    }

    /**
     * Voice-room, audio, OBS, voice-chat, game and live broadcast fragment factories in this class
     * all return null.
     */
    @Override
    public final BroadcastFragment createVoiceRoomFragment(VoiceRoomParams params, Bundle args) {
        return null;
    }

    @Override
    public final Drawable getDrawable(String name) {
        return null;
    }

    @Override
    public final void onLiveTabSelected() {
    }

    @Override
    public final boolean isLiveTabSelected() {
        return false;
    }

    @Override
    public final void addFragmentListener(LiveFragmentHost host, LiveFragmentListener listener) {
    }

    @Override
    public final void reportRoomAction(Room room, String event, String enterFrom, String enterMethod, String action,
            String source, Map params) {
    }

    /**
     * The request and result codes are discarded, so no result routed here triggers any follow-up.
     */
    @Override
    public final void handleResult(int requestCode, int resultCode, JSONObject data) {
    }

    @Override
    public final void showLiveDialog(Context context, String url, String title, Bundle args,
            DialogInterface.OnDismissListener listener) {
    }

    @Override
    public final String getLiveTabName() {
        return "";
    }

    @Override
    public final String getEnterFrom() {
        return null;
    }

    @Override
    public final void onLiveTabUnselected() {
    }

    @Override
    public final void submitPreloadRequest(LiveRoomPreloadRequest request, String scene) {
    }

    @Override
    public final String getStringById(int id) {
        return "";
    }

    @Override
    public final void showLiveDialogWithCallback(Context context, LiveDialogCallback callback) {
    }

    @Override
    public final BroadcastFragment createAudioBroadcastFragment(BroadcastFragmentParams params, Bundle args) {
        return null;
    }

    @Override
    public final LiveFeedService getFeedService() {
        return null;
    }

    @Override
    public final LiveStickerService getStickerService() {
        return null;
    }

    /**
     * Returns null, whereas getRoomInfo and getRoomExtraParams return empty maps. Iterating the
     * result of this method needs a null check.
     */
    @Override
    public final Map<String, String> getCommonParams(Context context) {
        return null;
    }

    /**
     * Zero for every combination of inMillis and includePaused. addLiveDuration below stores
     * nothing, so earlier additions never show up here.
     */
    @Override
    public final long getLiveDuration(boolean inMillis, boolean includePaused) {
        return 0L;
    }

    @Override
    public final RequestHandle submitSurveyAnswer(SubmitSurveyAnswerRequest request, SurveyAnswerCallback callback) {
        return null;
    }

    /**
     * Nothing is shared, and the ShareResultCallback is never called. A caller waiting on it for
     * completion will not be notified.
     */
    @Override
    public final void shareLive(Context context, n_2 shareData, n_2 extraData, String channel, String source, List targets,
            ShareResultCallback callback) {
    }

    /**
     * Same pattern as createLiveTabFragment: a new empty Fragment each call, with context and args
     * unused.
     */
    @Override
    public final Fragment createLiveFeedFragment(Context context, Bundle args) {
        return new Fragment();
    }

    @Override
    public final void handleJsonEvent(n_2 data, String event, String source) {
    }

    @Override
    public final String getLiveTabLabel() {
        return null;
    }

    /**
     * Returns a new Fragment every time, so each call yields a separate instance that the fragment
     * manager tracks independently.
     */
    @Override
    public final Fragment createDefaultFragment() {
        return new Fragment();
    }

    @Override
    public final LiveGiftService getGiftService() {
        return null;
    }

    @Override
    public final void initLiveSdk() {
    }

    @Override
    public final int getUnreadCount() {
        return 0;
    }

    @Override
    public final void setTraceId(String traceId) {
    }

    @Override
    public final void setGuideListener(LiveGuideListener listener) {
    }

    @Override
    public final LiveFeatureProvider getFeatureProvider() {
        return null;
    }

    @Override
    public final ShortTouchManager getShortTouchManager() {
        return null;
    }

    @Override
    public final void addInitListener(LiveInitListener listener) {
    }

    /**
     * The type argument is ignored, and the shared EmptyRoomList.INSTANCE is wrapped, giving the
     * same empty result for every list type.
     */
    @Override
    public final ReactiveStream fetchRoomList(int type) {
        return ReactiveStream.of(EmptyRoomList.INSTANCE);
    }

    @Override
    public final void showUserCardFragment(FragmentManager manager, UserCardParams params, boolean fullScreen) {
    }

    @Override
    public final void removePreload(String roomId) {
    }

    @Override
    public final void onEnterLiveTab() {
    }

    @Override
    public final String getLiveUserAgent() {
        return null;
    }

    /**
     * An empty string, not null, for every config and room id. Parsing it as a Uri gives an empty
     * Uri rather than a NullPointerException.
     */
    @Override
    public final String buildRoomUrl(Context context, EnterRoomConfig config, long roomId) {
        return "";
    }

    @Override
    public final Fragment createLiveSquareFragment(Context context, Bundle args) {
        return new Fragment();
    }

    @Override
    public final int getIntSetting(String key) {
        return 0;
    }

    @Override
    public final LiveRoomPreloader getRoomPreloader() {
        return null;
    }

    @Override
    public final void preloadRooms(List rooms, Map params) {
    }

    @Override
    public final void setFeedListener(LiveFeedListener listener) {
    }

    @Override
    public final boolean handleJsbCall(String method, JSONObject params, JSONObject result) {
        return false;
    }

    @Override
    public final void showUserCardInActivity(Activity activity, UserCardParams params) {
    }

    @Override
    public final boolean isBroadcasting() {
        return false;
    }

    @Override
    public final String[] getSupportedSchemes() {
        // A fresh zero-length array, never null, so a for-each over the result runs zero times.
        return new String[0];
    }

    @Override
    public final boolean isWatchingLive() {
        return false;
    }

    @Override
    public final void setLiveScene(String scene) {
    }

    @Override
    public final boolean isLiveRestricted() {
        return false;
    }

    /**
     * Null even when create is true. The flag does not cause a preloader to be built.
     */
    @Override
    public final LiveRoomPreloader getRoomPreloaderFor(String scene, boolean create) {
        return null;
    }

    @Override
    public final Bitmap captureFrame(float left, float top, float right, float bottom) {
        return null;
    }

    @Override
    public final void setActivityFullScreen(Activity activity, Boolean fullScreen) {
    }

    @Override
    public final void addLiveStateListener(LiveStateListener listener) {
    }

    @Override
    public final void openLiveActivity(Activity activity, String url, Map<String, String> params, Boolean newTask) {
    }

    /**
     * The supplied DialogFragment is not shown and the listener is not called. The result is the
     * int 0 for every input.
     */
    @Override
    public final int showRechargeDialog(Context context, DialogFragment fragment, Bundle args,
            RechargeResultListener listener) {
        return 0;
    }

    @Override
    public final boolean isRechargeEnabled() {
        return false;
    }

    @Override
    public final RechargePanel createRechargePanel(RechargePanelParams params) {
        // A new DummyRechargePanel is returned per call, so panel methods can be invoked without a
        // null check, unlike most other factories here.
        return new DummyRechargePanel();
    }

    @Override
    public final boolean isLivePlaying() {
        return false;
    }

    @Override
    public final void setActivityImmersive(Activity activity, Boolean immersive) {
        // Same unboxing-only body as setPreviewMuted: a null immersive argument throws, and any
        // non-null value has no effect on the activity.
        immersive.booleanValue();
    }

    @Override
    public final LiveTaskService getTaskService() {
        return null;
    }

    @Override
    public final void bindLifecycleOwner(LifecycleOwner owner) {
    }

    @Override
    public final boolean isRoomPreloaded(String roomId) {
        return false;
    }

    @Override
    public final boolean isLiveFeedEnabled() {
        return false;
    }

    @Override
    public final void registerSchemaHandler(String host, LiveSchemaHandler handler) {
    }

    @Override
    public final void onFeedPause() {
    }

    @Override
    public final LiveBannerService getBannerService() {
        return null;
    }

    @Override
    public final LiveEcommerceService getEcommerceService() {
        return null;
    }

    @Override
    public final void onFeedResume() {
    }

    @Override
    public final LiveFloatWindow createFloatWindow(Context context) {
        return null;
    }

    @Override
    public final Observer<User> observeCurrentUser(LifecycleOwner owner, Function1<? super User, Unit> callback) {
        // Returns the shared NoOpUserObserver.INSTANCE. The Function1 callback is not stored or
        // invoked, so no user update ever reaches it.
        return NoOpUserObserver.INSTANCE;
    }

    @Override
    public final LivePlayerView createPlayerView(LiveFragmentHost host, LivePlayerConfig config, int scene,
            LivePlayerCallback callback) {
        return null;
    }

    @Override
    public final void addLiveDuration(long duration) {
    }

    @Override
    public final void advancePushStream() {
    }

    @Override
    public final void againHandlerBundle(JSONObject bundle) {
    }

    @Override
    public final LiveLinkService getLinkService() {
        return null;
    }

    @Override
    public final LivePreviewController getPreviewController() {
        // A fresh DummyPreviewController per call, non-null, in contrast to getCoverProvider and
        // getFeatureProvider, which return null.
        return new DummyPreviewController();
    }

    @Override
    public final boolean canRedirectRechargeV3() {
        return false;
    }

    @Override
    public final boolean canShowInternalWindow(Long roomId) {
        return false;
    }

    @Override
    public final void cleanEffectCache() {
    }

    /**
     * Reports zero whether or not force is set, and nothing is deleted.
     */
    @Override
    public final long cleanLiveUnimportantGecko(boolean force) {
        return 0L;
    }

    @Override
    public final void clearSafeZone() {
    }

    @Override
    public final boolean isFeatureEnabled(String key) {
        return false;
    }

    @Override
    public final BroadcastEndFragment createLiveBroadcastEndFragment(Bundle args) {
        // Returns a non-null DummyBroadcastEndFragment, while the safety-tools variant just below
        // returns null. Code that shows both must guard only the second.
        return new DummyBroadcastEndFragment();
    }

    @Override
    public final SafetyToolsFragment createLiveBroadcastEndSafetyToolsFragment(Bundle args) {
        return null;
    }

    @Override
    public final LiveBroadcastFragment createLiveBroadcastFragment(Context context, BroadcastFragmentParams params,
            Bundle args) {
        return null;
    }

    @Override
    public final LiveCoverCameraFragment createLiveCoverCameraFragment() {
        return null;
    }

    @Override
    public final BroadcastFragment createObsBroadcastFragment(BroadcastFragmentParams params, Bundle args) {
        return null;
    }

    @Override
    public final DialogFragment createRechargeDialogFragment(Context context, RechargeDialogParams params, Bundle args,
            RechargeDialogListener listener) {
        // A plain new DialogFragment is returned. Context, params, args and listener are unused,
        // so showing it gives a bare dialog and no recharge callbacks.
        return new DialogFragment();
    }

    @Override
    public final StartLiveFragment createStartLiveFragment(StartLiveParams params) {
        // Non-null DummyStartLiveFragment, created fresh for each call. StartLiveParams is not
        // read.
        return new DummyStartLiveFragment();
    }

    @Override
    public final BroadcastFragment createVoiceChatBroadcastFragment(BroadcastFragmentParams params, Bundle args) {
        return null;
    }

    @Override
    public final LiveHostMonitor getHostMonitor() {
        return null;
    }

    @Override
    public final LiveHostBridge getHostBridge() {
        return null;
    }

    @Override
    public final boolean getBooleanSetting(String group, String key, boolean defaultValue) {
        // The defaultValue is not consulted. For example, getBooleanSetting("g", "k", true) still
        // returns false.
        return false;
    }

    @Override
    public final int getChargeSourceFromChargeFromHash(String chargeFrom, int defaultSource) {
        // Likewise ignores its fallback: getChargeSourceFromChargeFromHash("x", 7) returns 0, not
        // 7.
        return 0;
    }

    @Override
    public final CurrentUserInfo getCurrentUser() {
        return null;
    }

    @Override
    public final int getInternalWindowState() {
        // Returns -1 where the other int getters in this class return 0. Code comparing the window
        // state with zero therefore takes the non-zero branch.
        return -1;
    }

    @Override
    public final String getLiveCoreVersion() {
        return "";
    }

    @Override
    public final Map<String, WalletJsbMethod> getLiveWalletJSB(WeakReference<Context> contextRef, IESJsBridge bridge) {
        // A new, empty, mutable HashMap per call. Callers may add entries without affecting later
        // calls, and getLiveWalletJSBByName returns null for every name.
        return new HashMap<>();
    }

    @Override
    public final WalletJsbMethod getLiveWalletJSBByName(String name, WeakReference<Context> contextRef,
            IESJsBridge bridge) {
        return null;
    }

    @Override
    public final LynxUI<?> getLynxAudioLiveView(UiContext context) {
        // Builds an anonymous LynxUI<View> subclass around the given context, with no overridden
        // members. Each call yields a new UI object that adds nothing beyond LynxUI's base
        // behavior.
        return new LynxUI<View>(context) {
        };
    }

    @Override
    public final LiveRequestControl getRequestControl() {
        return null;
    }

    /**
     * A fresh empty HashMap, so callers can read or mutate it freely. An entry written into one
     * call's result is absent from the next call's map.
     */
    @Override
    public final Map<String, String> getRoomInfo() {
        return new HashMap<>();
    }

    @Override
    public final String getRtcDeviceID() {
        return null;
    }

    @Override
    public final String getRtcVersion() {
        // Returns the literal text "null", while getRtcDeviceID just above returns a null
        // reference. The two need different checks.
        return "null";
    }

    @Override
    public final int getScreenOrientation() {
        return 0;
    }

    @Override
    public final boolean handleSchema(Context context, String schema, Bundle args) {
        return false;
    }

    @Override
    public final boolean handleWithoutHost(Context context, Uri uri, Map<String, String> params) {
        return false;
    }

    @Override
    public final void hasLopBubbleForLog(int count) {
    }

    @Override
    public final void hasLopEnterBubbleForLog(int count) {
    }

    @Override
    public final void hideInternalWindow() {
    }

    @Override
    public final boolean isFirstRecharge() {
        return false;
    }

    @Override
    public final boolean isInternalWindowMute() {
        return false;
    }

    @Override
    public final boolean isInternalWindowUserManualMute() {
        return false;
    }

    @Override
    public final boolean isRechargeV3CacheAvailable(int scene) {
        return false;
    }

    @Override
    public final void dispatchTouchEvent(MotionEvent event, String scene) {
    }

    @Override
    public final void dismissLiveDialogs(FragmentManager manager) {
    }

    @Override
    public final LiveHostConfig getHostConfig() {
        return null;
    }

    @Override
    public final void onUserLogin() {
    }

    @Override
    public final Fragment createLiveEntryFragment(Map<String, Object> params) {
        return new Fragment();
    }

    @Override
    public final void setPreviewMargins(float left, float top, float right, float bottom) {
    }

    @Override
    public final boolean isMiniWindowShowing() {
        return false;
    }

    @Override
    public final void onUserLogout() {
    }

    @Override
    public final void notifyCloseAllLynxDialog() {
    }

    @Override
    public final void notifyCustomSei() {
    }

    @Override
    public final void notifyHostAppBoot() {
    }

    @Override
    public final void preloadLiveResources() {
    }

    @Override
    public final Boolean checkRoomAvailable(Context context, Room room) {
        // Boolean.FALSE for every room, so no room is ever reported as available.
        return Boolean.FALSE;
    }

    @Override
    public final void onImageLoaded(boolean success, String url, JSONObject extra) {
    }

    @Override
    public final void onLocaleChanged(Locale locale) {
    }

    @Override
    public final LiveCommerceService getCommerceService() {
        return null;
    }

    @Override
    public final void preloadLiveStream(Context context, boolean preload, boolean muted) {
    }

    @Override
    public final void preloadVoiceChatLiveStream(Context context) {
    }

    @Override
    public final void prepareEnterRoom(EnterRoomConfig config) {
    }

    @Override
    public final ReactiveStream<NextLiveNoticeRegisterResponse> registerNextLiveNotice(boolean register, long anchorId,
            boolean fromRoom) {
        // Returns null rather than a stream wrapping an empty value, so subscribing to the result
        // without a null check throws.
        return null;
    }

    @Override
    public final void releaseVoiceChatLiveStream() {
    }

    @Override
    public final void reportAbnormalLive(Context context) {
    }

    @Override
    public final void reportLiveTakeOnPushResume(Room room) {
        // Looks the service up on each call through ServiceManager rather than caching it, since
        // this class keeps no fields.
        IBroadcastService broadcastService = ServiceManager.getService(IBroadcastService.class);
        // ServiceManager may return null when no IBroadcastService is registered. In that case the
        // report is silently dropped and nothing is thrown.
        if (broadcastService != null) {
            broadcastService.reportLiveTakeOnPushResume(room);
        }
    }

    @Override
    public final ReactiveStream<ApiResponse<PreviewTimeReportResponse.ResponseData>> reportSubscribePreviewTime(
            long anchorId, long previewTime) {
        // Also null instead of a stream, like registerNextLiveNotice. Both need a null guard
        // before subscribing.
        return null;
    }

    @Override
    public final void resetInternalWindow() {
    }

    @Override
    public final void resetUserManualMuteClickState() {
    }

    @Override
    public final void resumeContinueLiveFromNotification(Context context, Function2 callback) {
        // Hands both arguments to ContinueLiveNotifier.resumeLive unchanged, so whether and when
        // the Function2 callback runs is decided there, not here.
        ContinueLiveNotifier.resumeLive(context, callback);
    }

    @Override
    public final void onLiveTabRefresh() {
    }

    @Override
    public final void setBroadcastActivity(Context context) {
    }

    @Override
    public final void setLiveFunnelSession(boolean enabled) {
    }

    @Override
    public final void setResumeAfterMediaConflict(boolean resume) {
    }

    @Override
    public final boolean showFinishEncourage() {
        return false;
    }

    /**
     * The Integer size and margin parameters are never unboxed, so null values are accepted
     * without error and no window appears.
     */
    @Override
    public final void showInternalWindow(Activity activity, DialogFragment fragment, Boolean enableDrag,
            Map<String, String> params, Integer width, Integer height, Integer marginLeft, Integer marginTop) {
    }

    @Override
    public final EnterRoomSession createEnterRoomSession(EnterRoomConfig config) {
        // A new EmptyEnterRoomSession per call, never null. The config argument is not read.
        return new EmptyEnterRoomSession();
    }

    /**
     * Matches observeCurrentUser. No observer was ever registered, so removing one, including
     * NoOpUserObserver.INSTANCE, has no effect.
     */
    @Override
    public final void removeUserObserver(Observer<User> observer) {
    }

    @Override
    public final StartLiveManager startLiveManager() {
        // A new DummyStartLiveManager every call, so state held by one returned manager is not
        // shared with the next.
        return new DummyStartLiveManager();
    }

    @Override
    public final void stopVideoBroadcastService() {
    }

    @Override
    public final void setLiveParam(String key, String value) {
    }

    @Override
    public final boolean isResourceReady(String key) {
        return false;
    }

    @Override
    public final void onPreviewStart() {
    }

    @Override
    public final void updateReferrerHostFromKeva(Context context) {
    }

    @Override
    public final void updateRoomInfo(IMessageManager manager, long roomId, Context context) {
    }

    @Override
    public final void updateSafeZone(int left, int top, int right, int bottom) {
    }

    @Override
    public final void onPreviewStop() {
    }

    @Override
    public final Map<String, Object> getRoomExtraParams(long roomId) {
        // Ignores roomId and returns a new empty mutable map, never null.
        return new HashMap<>();
    }

    @Override
    public final BroadcastFragment createGameBroadcastFragment(BroadcastFragmentParams params, Bundle args) {
        // Null like the other broadcast fragment factories in this class.
        return null;
    }
}
