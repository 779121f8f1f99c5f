/*
 * Implements ILiveOuterService with fixed answers, so callers get results without any live room
 * behind them. The create* and start* factories build a new helper object on each call, while the
 * room service, room provider, router, event provider and guide helper accessors hand back each
 * class's shared INSTANCE. Queries return constants, mostly false, null, empty strings or empty
 * collections. Void methods either do nothing or only unbox their wrapper arguments. The class
 * holds no fields, so no call depends on an earlier one, and createLiveParamProvider is the only
 * method left open to overriding.
 */
package com.ss.android.ugc.aweme.live.spi.dummy;

import app.ui.ActivityScope;
import app.ui.AdFeedBridge;
import app.ui.AdFeedBridgeImpl;
import app.ui.AssemClass;
import app.ui.EmptyPlayerController;
import app.ui.HostActivity;
import app.ui.InboxLiveServiceImpl;
import app.ui.InteractService;
import app.ui.LiveAudienceHelper;
import app.ui.LiveAudienceHelperImpl;
import app.ui.LiveAudienceView;
import app.ui.LiveAudienceViewImpl;
import app.ui.LiveBanner;
import app.ui.LiveBannerHelper;
import app.ui.LiveBannerHelperImpl;
import app.ui.LiveCallback;
import app.ui.LiveCardHelper;
import app.ui.LiveCardHelperImpl;
import app.ui.LiveConfigHolder;
import app.ui.LiveCoverHelper;
import app.ui.LiveCoverHelperImpl;
import app.ui.LiveDataHelper;
import app.ui.LiveDataHelperImpl;
import app.ui.LiveDialogArgs;
import app.ui.LiveDisplayHelper;
import app.ui.LiveDisplayHelperImpl;
import app.ui.LiveEntranceHelper;
import app.ui.LiveEntranceHelperImpl;
import app.ui.LiveEntranceView;
import app.ui.LiveEntryHolder;
import app.ui.LiveEvent;
import app.ui.LiveEventOuterServiceImpl;
import app.ui.LiveEventProvider;
import app.ui.LiveEventProviderImpl;
import app.ui.LiveEventSink;
import app.ui.LiveExtraConfigHolder;
import app.ui.LiveFeedBridge;
import app.ui.LiveFeedBridgeImpl;
import app.ui.LiveFeedEvent;
import app.ui.LiveFollowHelper;
import app.ui.LiveFollowHelperImpl;
import app.ui.LiveGiftHelper;
import app.ui.LiveGiftHelperImpl;
import app.ui.LiveGlobalConfig;
import app.ui.LiveGuideHelper;
import app.ui.LiveGuideHelperImpl;
import app.ui.LiveLinkHelper;
import app.ui.LiveLinkHelperImpl;
import app.ui.LiveManager;
import app.ui.LiveManagerImpl;
import app.ui.LiveMessageHelper;
import app.ui.LiveMessageHelperImpl;
import app.ui.LiveNavigator;
import app.ui.LiveNoticeHelper;
import app.ui.LiveNoticeHelperImpl;
import app.ui.LiveNotifyHelper;
import app.ui.LiveNotifyHelperImpl;
import app.ui.LiveParam;
import app.ui.LiveParamProvider;
import app.ui.LiveParamProviderImpl;
import app.ui.LivePlayConfig;
import app.ui.LivePlayContext;
import app.ui.LivePlayTarget;
import app.ui.LivePlayerFactory;
import app.ui.LivePlayerFactoryImpl;
import app.ui.LivePreloadService;
import app.ui.LivePreviewHelper;
import app.ui.LivePreviewHelperImpl;
import app.ui.LiveRecordHelper;
import app.ui.LiveRecordHelperImpl;
import app.ui.LiveReportHelper;
import app.ui.LiveReportHelperImpl;
import app.ui.LiveResHolder;
import app.ui.LiveResultCallback;
import app.ui.LiveRoomInfo;
import app.ui.LiveRoomLoader;
import app.ui.LiveRoomLoaderImpl;
import app.ui.LiveRoomObserver;
import app.ui.LiveRoomObserverImpl;
import app.ui.LiveRoomProvider;
import app.ui.LiveRoomProviderImpl;
import app.ui.LiveRoomRouter;
import app.ui.LiveRoomRouterImpl;
import app.ui.LiveRoomService;
import app.ui.LiveRoomServiceImpl;
import app.ui.LiveRoomStatusService;
import app.ui.LiveRoomTracker;
import app.ui.LiveRoomTrackerImpl;
import app.ui.LiveSchemaResult;
import app.ui.LiveSearchHelper;
import app.ui.LiveSearchHelperImpl;
import app.ui.LiveSessionHolder;
import app.ui.LiveSettingsProvider;
import app.ui.LiveSettingsProviderImpl;
import app.ui.LiveShareHelper;
import app.ui.LiveShareHelperImpl;
import app.ui.LiveStartState;
import app.ui.LiveState;
import app.ui.LiveStateProvider;
import app.ui.LiveStateProviderImpl;
import app.ui.LiveStatsHelper;
import app.ui.LiveStatsHelperImpl;
import app.ui.LiveSwitchHelper;
import app.ui.LiveSwitchHelperImpl;
import app.ui.LiveTabEvent;
import app.ui.LiveTabInfo;
import app.ui.LiveTaskHelper;
import app.ui.LiveTaskHelperImpl;
import app.ui.LiveTimerHelper;
import app.ui.LiveTimerHelperImpl;
import app.ui.LiveViewHolder;
import app.ui.LiveVm;
import app.ui.LiveWidgetHelper;
import app.ui.LiveWidgetHelperImpl;
import app.ui.MapUtils;
import app.ui.NoOpInvocationHandler;
import app.ui.NoOpLiveRouter;
import app.ui.PlayTask;
import app.ui.PlayerController;
import app.ui.SecondaryLiveEntranceHelperImpl;
import app.ui.ServiceLocator;
import app.ui.SquareLoginCallback;
import app.ui.StorageItem;
import app.ui.SubSparkPlugin;
import app.ui.SuspendCallback;
import app.ui.TriFunction;
import app.ui.UrlOpenHandler;
import app.ui.UrlOpenHandlerImpl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.android.live.liveinteract.api.InteractServiceDummy;
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.android.livesdk.model.ItemTab;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.model.LivePreloadHighlightVideoModel;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.FeedStrategyPlatformFeatures;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStatesTag;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.inbox.IInboxLiveService;
import com.ss.android.ugc.aweme.live.ILiveBDXBridgeService;
import com.ss.android.ugc.aweme.live.ILiveGeckoLoaderService;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.liveevent.ILiveEventOuterService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class LiveDummyOuterService implements ILiveOuterService {

    /**
     * Each create* factory here builds a fresh object per call, so two callers never share one;
     * this one yields a new LiveStateProviderImpl.
     */
    @Override
    public final LiveStateProvider createLiveStateProvider() {
        return new LiveStateProviderImpl();
    }

    @Override
    public final LiveAudienceHelper createLiveAudienceHelper() {
        return new LiveAudienceHelperImpl();
    }

    @Override
    public final LiveGiftHelper createLiveGiftHelper() {
        return new LiveGiftHelperImpl();
    }

    @Override
    public final LivePlayerFactory createLivePlayerFactory() {
        return new LivePlayerFactoryImpl();
    }

    /**
     * Unlike the create* factories, this returns LiveRoomServiceImpl.INSTANCE, so every caller
     * gets the same object; the local variable only holds it until the return.
     */
    @Override
    public final LiveRoomService getLiveRoomService() {
        LiveRoomServiceImpl liveRoomServiceImpl = LiveRoomServiceImpl.INSTANCE;
        return liveRoomServiceImpl;
    }

    // Proxy whose handler answers every call without doing anything.
    @Override
    public final IPerformanceService getPerformanceService() {
        // A new proxy is built on every call, implementing only IPerformanceService and defined
        // through that interface's own class loader, so separate calls yield distinct objects.
        return (IPerformanceService) Proxy.newProxyInstance(IPerformanceService.class.getClassLoader(),
                new Class[]{IPerformanceService.class}, new NoOpInvocationHandler());
    }

    /**
     * Returns the shared LiveRoomProviderImpl.INSTANCE rather than a new object, like
     * getLiveRoomService.
     */
    @Override
    public final LiveRoomProvider getLiveRoomProvider() {
        LiveRoomProviderImpl liveRoomProviderImpl = LiveRoomProviderImpl.INSTANCE;
        return liveRoomProviderImpl;
    }

    @Override
    public final LiveSettingsProvider createLiveSettingsProvider() {
        return new LiveSettingsProviderImpl();
    }

    /**
     * The interact service is only constructed and handed back; a new InteractServiceDummy comes
     * with each call.
     */
    @Override
    public final InteractService startInteractService() {
        return new InteractServiceDummy();
    }

    /**
     * Collections.emptyList is immutable, so adding rooms to the result throws
     * UnsupportedOperationException, unlike getRoomIdList, which hands out a new mutable
     * ArrayList.
     */
    @Override
    public final List getPendingRoomList() {
        return Collections.emptyList();
    }

    @Override
    public final Map<String, String> getExtraParams() {
        return MapUtils.emptyMap();
    }

    /**
     * A new ArrayList on each call, so callers may fill or sort it without affecting later
     * results; getAllowList, getHostList, getLiveContacts and getSchemeList work the same way.
     */
    @Override
    public final List getRoomIdList() {
        return new ArrayList<>();
    }

    /**
     * Shared LiveRoomRouterImpl.INSTANCE, not a new router per call.
     */
    @Override
    public final LiveRoomRouter getLiveRoomRouter() {
        LiveRoomRouterImpl liveRoomRouterImpl = LiveRoomRouterImpl.INSTANCE;
        return liveRoomRouterImpl;
    }

    @Override
    public final LiveEntranceHelper createLiveEntranceHelper() {
        return new LiveEntranceHelperImpl();
    }

    @Override
    public final LiveCardHelper createLiveCardHelper() {
        return new LiveCardHelperImpl();
    }

    @Override
    public final AdFeedBridge createAdFeedBridge() {
        return new AdFeedBridgeImpl();
    }

    @Override
    public final LiveFollowHelper createLiveFollowHelper() {
        return new LiveFollowHelperImpl();
    }

    @Override
    public final LiveRecordHelper createLiveRecordHelper() {
        return new LiveRecordHelperImpl();
    }

    @Override
    public final List<String> getAllowList() {
        return new ArrayList<>();
    }

    @Override
    public final LiveLinkHelper createLiveLinkHelper() {
        return new LiveLinkHelperImpl();
    }

    @Override
    public final List<String> getHostList() {
        return new ArrayList<>();
    }

    @Override
    public final LiveMessageHelper createLiveMessageHelper() {
        return new LiveMessageHelperImpl();
    }

    @Override
    public final LiveRoomObserver createLiveRoomObserver() {
        return new LiveRoomObserverImpl();
    }

    @Override
    public final IInboxLiveService startInboxLiveService() {
        return new InboxLiveServiceImpl();
    }

    @Override
    public final LiveRoomTracker createLiveRoomTracker() {
        return new LiveRoomTrackerImpl();
    }

    /**
     * Shared LiveEventProviderImpl.INSTANCE, the same object for every caller.
     */
    @Override
    public final LiveEventProvider getLiveEventProvider() {
        LiveEventProviderImpl liveEventProviderImpl = LiveEventProviderImpl.INSTANCE;
        return liveEventProviderImpl;
    }

    @Override
    public final List<IMContact> getLiveContacts() {
        return new ArrayList<>();
    }

    /**
     * Builds a new DummyILive for each play task requested.
     */
    @Override
    public final PlayTask createPlayTask() {
        return new DummyILive();
    }

    @Override
    public final LiveDataHelper createLiveDataHelper() {
        return new LiveDataHelperImpl();
    }

    @Override
    public final LiveNoticeHelper createLiveNoticeHelper() {
        return new LiveNoticeHelperImpl();
    }

    /**
     * Collections.emptyMap is immutable, so putting entries into the result throws
     * UnsupportedOperationException.
     */
    @Override
    public final Map<String, Object> getLiveParams() {
        return Collections.emptyMap();
    }

    @Override
    public final LiveSwitchHelper createLiveSwitchHelper() {
        return new LiveSwitchHelperImpl();
    }

    @Override
    public final LivePreviewHelper createLivePreviewHelper() {
        return new LivePreviewHelperImpl();
    }

    @Override
    public final List<String> getSchemeList() {
        return new ArrayList<>();
    }

    @Override
    public final LiveTimerHelper createLiveTimerHelper() {
        return new LiveTimerHelperImpl();
    }

    @Override
    public final LiveAudienceView createLiveAudienceView() {
        return new LiveAudienceViewImpl();
    }

    /**
     * Autoboxes true, so the live feature reports itself as enabled even though flags such as
     * isLiveFeedVisible and isLivePluginReady answer false.
     */
    @Override
    public final Boolean isLiveEnabled() {
        return true;
    }

    @Override
    public final LiveStatsHelper createLiveStatsHelper() {
        return new LiveStatsHelperImpl();
    }

    @Override
    public final LiveFeedBridge createLiveFeedBridge() {
        return new LiveFeedBridgeImpl();
    }

    @Override
    public final LiveNavigator createLiveRouter() {
        return new NoOpLiveRouter();
    }

    @Override
    public final LiveWidgetHelper createLiveWidgetHelper() {
        return new LiveWidgetHelperImpl();
    }

    @Override
    public final LiveRoomLoader createLiveRoomLoader() {
        return new LiveRoomLoaderImpl();
    }

    @Override
    public final LiveShareHelper createLiveShareHelper() {
        return new LiveShareHelperImpl();
    }

    @Override
    public final LiveNotifyHelper createLiveNotifyHelper() {
        return new LiveNotifyHelperImpl();
    }

    @Override
    public final LiveDisplayHelper createLiveDisplayHelper() {
        return new LiveDisplayHelperImpl();
    }

    @Override
    public final LiveCoverHelper createLiveCoverHelper() {
        return new LiveCoverHelperImpl();
    }

    @Override
    public final LiveBannerHelper createLiveBannerHelper() {
        return new LiveBannerHelperImpl();
    }

    @Override
    public final LiveTaskHelper createLiveTaskHelper() {
        return new LiveTaskHelperImpl();
    }

    /**
     * Despite the start prefix, this only constructs a new LiveManagerImpl per call, like the
     * create* factories.
     */
    @Override
    public final LiveManager startLiveManager() {
        return new LiveManagerImpl();
    }

    /**
     * A different class, SecondaryLiveEntranceHelperImpl, is returned through the same
     * LiveEntranceHelper type that createLiveEntranceHelper uses.
     */
    @Override
    public final LiveEntranceHelper createSecondaryLiveEntranceHelper() {
        return new SecondaryLiveEntranceHelperImpl();
    }

    @Override
    public final ILiveEventOuterService createLiveEventOuterService() {
        return new LiveEventOuterServiceImpl();
    }

    @Override
    public final LiveReportHelper createLiveReportHelper() {
        return new LiveReportHelperImpl();
    }

    @Override
    public final LiveSearchHelper createLiveSearchHelper() {
        return new LiveSearchHelperImpl();
    }

    @Override
    public final UrlOpenHandler createUrlOpenHandler() {
        return new UrlOpenHandlerImpl();
    }

    /**
     * isOpenChrome is not read: both true and false yield the same shared
     * LiveGuideHelperImpl.INSTANCE.
     */
    @Override
    public final LiveGuideHelper getLiveGuideHelper(boolean isOpenChrome) {
        LiveGuideHelperImpl liveGuideHelperImpl = LiveGuideHelperImpl.INSTANCE;
        return liveGuideHelperImpl;
    }

    /**
     * playContext is not read; every call yields a new EmptyPlayerController, the same type that
     * generateLivePlayHelper returns.
     */
    @Override
    public final PlayerController createPlayerController(LivePlayContext playContext) {
        return new EmptyPlayerController();
    }

    /**
     * The only method in this class not declared final, so a subclass can supply its own
     * LiveParamProvider; the param argument is not used here.
     */
    @Override
    public LiveParamProvider createLiveParamProvider(LiveParam param) {
        return new LiveParamProviderImpl();
    }

    /**
     * getInstance is called and its result dropped, then the static ServiceLocator.getService does
     * the lookup; the cast to T is unchecked under erasure, so a mismatched type surfaces as
     * ClassCastException where the caller uses the value, not here.
     */
    @Override
    public final <T> T getService(Class<T> serviceClass) {
        ServiceLocator.getInstance().getClass();
        return (T) ServiceLocator.getService(serviceClass);
    }

    /**
     * dialogArgs is ignored; the result is a bare DialogFragment with no arguments bundle, and
     * createLiveSheetDialog below does the same.
     */
    @Override
    public final DialogFragment createLiveDialog(LiveDialogArgs dialogArgs) {
        return new DialogFragment();
    }

    @Override
    public final DialogFragment createLiveSheetDialog(LiveDialogArgs dialogArgs) {
        return new DialogFragment();
    }

    /**
     * Unboxing lastReadTime makes a null argument throw NullPointerException; otherwise nothing
     * happens, and callback is not invoked with any status.
     */
    @Override
    public final void queryLiveStatus(Long lastReadTime, LiveCallback callback) {
        lastReadTime.longValue();
    }

    @Override
    public final PlayerController generateLivePlayHelper(LivePlayTarget playTarget, LivePlayConfig playConfig) {
        return new EmptyPlayerController();
    }

    /**
     * enabled is unboxed and discarded: null throws NullPointerException, and any other value is
     * ignored along with tabEvent.
     */
    @Override
    public final void onLiveTabEvent(LiveTabEvent tabEvent, Boolean enabled) {
        enabled.booleanValue();
    }

    /**
     * position is unboxed before the null return, so a null position throws instead of yielding
     * null; callers must also handle the null view.
     */
    @Override
    public final LiveEntranceView createLiveEntranceView(HostActivity hostActivity, View view, String enterFrom, Integer position) {
        position.intValue();
        return null;
    }

    /**
     * position is unboxed before roomId, so with both null the NullPointerException comes from
     * position; the string arguments are never read.
     */
    @Override
    public final void reportLiveEvent(Long roomId, String enterFrom, String enterMethod, String anchorId, String requestId, Integer position) {
        position.intValue();
        roomId.longValue();
    }

    /**
     * freeWatchCount is unboxed, then unlockRate, so either being null throws; with both set the
     * answer is false, and the eight string arguments go unused.
     */
    @Override
    public final boolean startUnlockWatch(String enterMethod, String pageType, String enterFrom, String roomId, String anchorId, String behaviorExchange, String trafficData, String distributeMethod, Long unlockRate, Integer freeWatchCount) {
        freeWatchCount.intValue();
        unlockRate.longValue();
        return false;
    }

    /**
     * eventSink is not kept, so nothing is ever routed to it.
     */
    @Override
    public final void setLiveEventSink(LiveEventSink eventSink) {
    }

    /**
     * Does nothing, so calling it before or after any other method changes no result.
     */
    @Override
    public final void initLiveService() {
    }

    @Override
    public final boolean isLiveFeedVisible() {
        return false;
    }

    @Override
    public final boolean isLivePreviewEnabled() {
        return false;
    }

    @Override
    public final void reportLiveClick(String roomId, String enterFrom) {
    }

    @Override
    public final void enterLiveRoom(Context context, Aweme aweme) {
    }

    @Override
    public final void preloadAwemes(List<Aweme> awemes) {
    }

    @Override
    public final void onAppForeground() {
    }

    @Override
    public final void onAppBackground() {
    }

    /**
     * Stays false whatever is called before it, since neither openLiveRoom nor releaseLivePlayer
     * records any player state.
     */
    @Override
    public final boolean isLivePlaying() {
        return false;
    }

    @Override
    public final void releaseLivePlayer() {
    }

    /**
     * Returns null, so callers must null-check; getGeckoLoaderService and getLiveViewModel below
     * do the same.
     */
    @Override
    public final LiveRoomInfo getLiveRoomInfo() {
        return null;
    }

    @Override
    public final ILiveGeckoLoaderService getGeckoLoaderService() {
        return null;
    }

    @Override
    public final void clearLiveCache() {
    }

    @Override
    public final void attachLiveView(ViewGroup container, ActivityScope scope) {
    }

    @Override
    public final void onFeedResume() {
    }

    @Override
    public final LiveVm<? extends LiveState, ? extends LiveEvent> getLiveViewModel() {
        return null;
    }

    @Override
    public final void onFeedPause() {
    }

    /**
     * Returns null for both blurred and unblurred requests.
     */
    @Override
    public final Bitmap getLiveSnapshot(boolean blurred) {
        return null;
    }

    @Override
    public final void updateLiveParams(Map<String, String> params) {
    }

    /**
     * config is never invoked, so no SparkContext reaches the caller's setup code.
     */
    @Override
    public final void openSparkPage(Context context, String url, Function1<? super SparkContext, Unit> config) {
    }

    @Override
    public final void refreshLiveStatus() {
    }

    @Override
    public final void reportLiveShow(String roomId, String enterFrom) {
    }

    @Override
    public final void stopLivePreview() {
    }

    @Override
    public final void sendLiveEvent(int type, JSONObject data) {
    }

    @Override
    public final void setLiveCover(UrlModel cover, UrlModel blurCover) {
    }

    @Override
    public final boolean isInLiveRoom() {
        return false;
    }

    /**
     * A fixed 30, not changed by any other method here.
     */
    @Override
    public final int getPreviewDurationSeconds() {
        return 30;
    }

    /**
     * An empty string rather than null, as getLiveSessionId, getRoomIdFromUri and getLiveEnterFrom
     * also return.
     */
    @Override
    public final String getLiveSdkVersion() {
        return "";
    }

    /**
     * Identity transform: data comes back as the same reference for every key, null data included.
     */
    @Override
    public final Object transformData(Object data, String key) {
        return data;
    }

    @Override
    public final LiveTabInfo getLiveTabInfo() {
        return null;
    }

    /**
     * The string "0" rather than null or empty; getCurrentAnchorId uses the same value, while
     * getLastRoomId returns null, so the two room-id getters need different empty checks.
     */
    @Override
    public final String getCurrentRoomId() {
        return "0";
    }

    @Override
    public final boolean isLiveTabActive() {
        return false;
    }

    @Override
    public final void onRoomListUpdated(int type, List roomList) {
    }

    /**
     * Neither key nor enabled is stored, so no later query reflects the switch.
     */
    @Override
    public final void setLiveSwitch(String key, boolean enabled) {
    }

    @Override
    public final void openLiveFromActivity(Activity activity, int requestCode, Uri uri) {
    }

    @Override
    public final boolean isLiveSquareEnabled() {
        return false;
    }

    @Override
    public final void openLiveFromFragment(Fragment fragment, int requestCode, Uri uri) {
    }

    @Override
    public final boolean isLiveFloatWindowShowing() {
        return false;
    }

    @Override
    public final void handleLiveMessage(Context context, JSONObject message) {
    }

    @Override
    public final String getLiveSessionId() {
        return "";
    }

    @Override
    public final String getRoomIdFromUri(Uri uri) {
        return "";
    }

    @Override
    public final void setCurrentTab(String tabId) {
    }

    @Override
    public final boolean isLiveDialogShowing() {
        return false;
    }

    @Override
    public final void openLiveUrl(Context context, String url) {
    }

    /**
     * Returns null for every schema and source, so callers must null-check the parse result.
     */
    @Override
    public final LiveSchemaResult parseLiveSchema(String schema, String source) {
        return null;
    }

    @Override
    public final void onLoginStateChanged() {
    }

    @Override
    public final void updateRoomState(long roomId, boolean isLive, boolean isPaused) {
    }

    @Override
    public final boolean isLiveEntranceVisible() {
        return false;
    }

    @Override
    public final void onLogout() {
    }

    @Override
    public final boolean isLiveAuthorized() {
        return false;
    }

    @Override
    public final void updateFeedStrategyFeatures(Map<String, FeedStrategyPlatformFeatures> features) {
    }

    @Override
    public final LiveBanner getLiveBanner() {
        return null;
    }

    @Override
    public final String getLiveEnterFrom() {
        return "";
    }

    @Override
    public final boolean isLiveMuted() {
        return false;
    }

    @Override
    public final boolean isLivePluginReady() {
        return false;
    }

    @Override
    public final boolean isRoomFollowed(String roomId) {
        return false;
    }

    @Override
    public final Object invokeLiveMethod(String name, String method, String path) {
        return null;
    }

    @Override
    public final boolean isLiveEventEnabled() {
        return false;
    }

    @Override
    public final boolean isGoLiveEnabled() {
        return false;
    }

    @Override
    public final boolean isLiveRecommendEnabled() {
        return false;
    }

    @Override
    public final boolean isLiveBannerEnabled() {
        return false;
    }

    @Override
    public final boolean isLiveGiftEnabled() {
        return false;
    }

    /**
     * callback is not invoked, with neither rooms nor an error.
     */
    @Override
    public final void requestLiveRooms(String key, List params, LiveResultCallback callback) {
    }

    @Override
    public final void onLiveFeedEvent(LiveFeedEvent feedEvent) {
    }

    @Override
    public final void setEnterFrom(String enterFrom) {
    }

    @Override
    public final void updateRoomUsers(long roomId, List userIds) {
    }

    /**
     * Returns true, so the service reports itself as downgraded while isLiveEnabled also reports
     * true.
     */
    @Override
    public final boolean isLiveDowngraded() {
        return true;
    }

    /**
     * roomStruct is not read; the title is always null.
     */
    @Override
    public final String getRoomTitle(LiveRoomStruct roomStruct) {
        return null;
    }

    @Override
    public final void preloadLiveResources() {
    }

    @Override
    public final void resetLiveState() {
    }

    /**
     * The same fixed 45 for any aweme, null included; getLiveCardDelay returns the same constant.
     */
    @Override
    public final int getLivePreviewDelay(Aweme aweme) {
        return 45;
    }

    @Override
    public final boolean canStartLive(Context context) {
        return false;
    }

    @Override
    public final void preloadRooms(List<Long> roomIds) {
    }

    @Override
    public final void onRoomExit(long roomId) {
    }

    @Override
    public final boolean isLiveRoomPreloaded() {
        return false;
    }

    @Override
    public final void onMainActivityCreated() {
    }

    @Override
    public final boolean isLiveSdkLoaded() {
        return false;
    }

    @Override
    public final AssemClass<? extends UIContentAssem> getLiveAudienceLandPageAssemClass() {
        return null;
    }

    @Override
    public final void openLiveRoom(Context context, boolean fullScreen, String enterFrom, boolean animate) {
    }

    @Override
    public final void onMainActivityDestroyed() {
    }

    @Override
    public final boolean isLivePlayerPrepared() {
        return false;
    }

    @Override
    public final String getLastRoomId() {
        return null;
    }

    @Override
    public final void syncLiveSettings() {
    }

    @Override
    public final boolean isLiveCommerceEnabled() {
        return false;
    }

    /**
     * Registering and unregisterLiveObservers below both do nothing, so they may be called in any
     * order or any number of times.
     */
    @Override
    public final void registerLiveObservers() {
    }

    @Override
    public final String getLiveSchema(String roomId) {
        return null;
    }

    @Override
    public final void dispatchBroadcastSchema(String key, String schema, Map<String, String> params) {
    }

    @Override
    public final boolean isLiveAnchor() {
        return false;
    }

    /**
     * Returns this same object, so no second instance is created.
     */
    @Override
    public final ILiveOuterService startInstance() {
        return this;
    }

    @Override
    public final boolean isLiveNotifyEnabled() {
        return false;
    }

    @Override
    public final void onFragmentResumed(Fragment currentFragment) {
    }

    @Override
    public final void unregisterLiveObservers() {
    }

    @Override
    public final LiveViewHolder createLiveViewHolder(View view, HostActivity hostActivity) {
        return null;
    }

    @Override
    public final boolean isLiveHighlightEnabled() {
        return false;
    }

    @Override
    public final void startLivePreload() {
    }

    /**
     * roomStruct is not converted; the result is always null.
     */
    @Override
    public final Room toRoom(LiveRoomStruct roomStruct) {
        return null;
    }

    @Override
    public final boolean isLiveInboxEnabled() {
        return false;
    }

    @Override
    public final void onRoomStateChanged(boolean isClearRoom, boolean isPaused) {
    }

    @Override
    public final LiveGlobalConfig getLiveGlobalConfig() {
        return null;
    }

    @Override
    public final LivePreloadService getLivePreloadService() {
        return null;
    }

    /**
     * Null rather than an empty list, unlike getRoomIdList, so iterating the result without a
     * check throws NullPointerException.
     */
    @Override
    public final ArrayList<StorageItem> getStorageList() {
        return null;
    }

    @Override
    public final void initLiveSdk(Context context) {
    }

    @Override
    public final boolean isLivePushEnabled() {
        return false;
    }

    @Override
    public final void cancelLivePreload() {
    }

    @Override
    public final void onRoomEnter(long roomId) {
    }

    @Override
    public final void hasLopBubbleForLog(final int state) {
    }

    @Override
    public final void hasLopEnterBubbleForLog(final int state) {
    }

    @Override
    public final void dismissLiveDialogs() {
    }

    @Override
    public final LiveConfigHolder getLiveConfigHolder() {
        return null;
    }

    @Override
    public final void onColdStartFinished() {
    }

    @Override
    public final void isBroadcastSmoothGoLive() {
    }

    /**
     * Stays false even after initLiveSdk or initLiveService, since neither records anything.
     */
    @Override
    public final boolean isInitedLiveSDK() {
        return false;
    }

    @Override
    public final boolean isLiveShareEnabled() {
        return false;
    }

    /**
     * Answers true for every scanUrl, null included, while most yes/no queries here answer false.
     */
    @Override
    public final boolean canOpenScanUrl(String scanUrl) {
        return true;
    }

    @Override
    public final LiveEntryHolder getLiveEntryHolder() {
        return null;
    }

    /**
     * callback is not invoked, so no login result is reported back.
     */
    @Override
    public final void jumpLiveSquareWithLogin(Context context, String enterFrom, String source, SquareLoginCallback callback) {
    }

    /**
     * -1 for any aweme; getLiveRoomIndex returns the same.
     */
    @Override
    public final int getLiveRoomPosition(Aweme aweme) {
        return -1;
    }

    @Override
    public final boolean isLiveCoverEnabled() {
        return false;
    }

    @Override
    public final void setTokenCert(TokenCert cert) {
    }

    @Override
    public final void updateItemTabs(List<ItemTab> tabs) {
    }

    @Override
    public final boolean isLiveTaskEnabled() {
        return false;
    }

    @Override
    public final void onHostEvent(HostActivity hostActivity, Map params) {
    }

    @Override
    public final LiveSessionHolder getLiveSessionHolder() {
        return null;
    }

    @Override
    public final void onTabChanged() {
    }

    @Override
    public final void updateLiveConfig(JSONObject config) {
    }

    @Override
    public final String getCurrentAnchorId() {
        return "0";
    }

    @Override
    public final boolean isLiveActivity(Activity activity) {
        return false;
    }

    @Override
    public final void requestLiveFeed() {
    }

    @Override
    public final void onAppLogEvent(String logKey, JSONObject payload, String source) {
    }

    @Override
    public final boolean isLiveSearchEnabled() {
        return false;
    }

    @Override
    public final void preloadLiveHighlightVideo(List<LivePreloadHighlightVideoModel> models) {
    }

    @Override
    public final void preloadLiveLibrary() {
    }

    @Override
    public final int getLiveRoomIndex(Aweme aweme) {
        return -1;
    }

    @Override
    public final void onLiveSchemeOpened(String schema) {
    }

    @Override
    public final void fillLiveBundle(Bundle bundle, Map params) {
    }

    @Override
    public final void registerSubSparkPlugin(SubSparkPlugin sparkPlugin) {
    }

    @Override
    public final boolean isLiveReplayEnabled() {
        return false;
    }

    @Override
    public final void showCppUnlockGuideDialogV2(String pageType, String enterFrom, Boolean isActive, FragmentManager fragmentManager) {
    }

    /**
     * callback is never invoked, so no result code or SuspendCallback reaches the caller; chatIds
     * and the other arguments are not read.
     */
    @Override
    public final void startGoLiveForChatGroupWithPreview(Context context, String enterFrom, ArrayList<Long> chatIds, String groupId, String source, ViewModelStoreOwner viewVmOwner, TriFunction<? super Integer, ? super Boolean, ? super SuspendCallback<?>, Unit> callback) {
    }

    /**
     * Neither callback nor suspendCallback is invoked.
     */
    @Override
    public final void startOneTapGoLiveForChatGroup(Context context, Function0<Unit> callback, String enterFrom, Bundle bundle, SuspendCallback<?> suspendCallback) {
    }

    @Override
    public final LiveRoomStatusService getLiveRoomStatusService() {
        return null;
    }

    @Override
    public final void removeRoom(String roomId) {
    }

    @Override
    public final LiveStartState getLiveStartState() {
        return null;
    }

    /**
     * 0 on every call.
     */
    @Override
    public final int getLiveEntranceStyle() {
        return 0;
    }

    @Override
    public final void onLiveError(int code, String message) {
    }

    @Override
    public final void updateReferrerHostFromKeva(Context context) {
    }

    @Override
    public final void updateLiveSettings(JSONObject settings) {
    }

    @Override
    public final void updateRoomStatesTags(Map<String, List<LiveRoomStatesTag>> tags) {
    }

    @Override
    public final void flushLiveLogs() {
    }

    /**
     * The same 45 as getLivePreviewDelay, for any aweme.
     */
    @Override
    public final int getLiveCardDelay(Aweme aweme) {
        return 45;
    }

    @Override
    public final JSONObject getLiveDebugInfo() {
        return null;
    }

    @Override
    public final ILiveBDXBridgeService getBdxBridgeService() {
        return null;
    }

    @Override
    public final LiveExtraConfigHolder getLiveExtraConfigHolder() {
        return null;
    }

    @Override
    public final LiveResHolder getLiveResHolder() {
        return null;
    }

    @Override
    public final boolean isLiveCardEnabled() {
        return false;
    }

    @Override
    public final void updateRoomExtras(Map<String, Map<String, String>> extras) {
    }

    /**
     * enabled is not stored, so isLiveEnabled still returns true after setLiveEnabled(false).
     */
    @Override
    public final void setLiveEnabled(boolean enabled) {
    }

    @Override
    public final void preloadLivePlugin(Context context) {
    }

}
