/*
 * Implements ILiveOuterService as a thin adapter around one LiveOuterServiceImpl held in delegate.
 * Most calls pass straight to that object. The rest are answered here from shared singletons,
 * freshly built default objects, fixed true values, or static helpers such as Live, LiveUriHelper
 * and the live settings objects. Some overloads unbox boxed arguments or reorder parameters before
 * reaching delegate. Calls about interaction users go through InteractServiceDel.INSTANCE, with
 * null checks in some of them. The wrapper holds no state besides delegate; shared state lives in
 * static holders like LiveRoomCache.CACHE and LiveContactStore.CONTACTS, so changes made there are
 * seen by every caller.
 */
package com.ss.android.ugc.aweme.live;

import X._02qa;
import X._02qe;
import X._02td;
import X._02um;

import app.ui.ActivityScope;
import app.ui.ArrayUtils;
import app.ui.CepReloadConfig;
import app.ui.CepReloadManager;
import app.ui.DefaultEffectSource;
import app.ui.DefaultLiveAppConfig;
import app.ui.DefaultLiveAudienceProvider;
import app.ui.DefaultLiveAudioRecorder;
import app.ui.DefaultLiveBdxBridgeService;
import app.ui.DefaultLiveCapabilityConfig;
import app.ui.DefaultLiveCoHostManager;
import app.ui.DefaultLiveCommentParser;
import app.ui.DefaultLiveCommerceConfig;
import app.ui.DefaultLiveComponentProvider;
import app.ui.DefaultLiveDeepLinkHandler;
import app.ui.DefaultLiveEnterConfig;
import app.ui.DefaultLiveEntry;
import app.ui.DefaultLiveEventConfig;
import app.ui.DefaultLiveGeckoLoaderService;
import app.ui.DefaultLiveGiftHelper;
import app.ui.DefaultLiveGiftPanelHelper;
import app.ui.DefaultLiveGlobalConfig;
import app.ui.DefaultLiveInteractionCache;
import app.ui.DefaultLiveMuteConfig;
import app.ui.DefaultLiveNoticeConfig;
import app.ui.DefaultLiveRecordHelper;
import app.ui.DefaultLiveRoomConfig;
import app.ui.DefaultLiveRoomLoader;
import app.ui.DefaultLiveRoomManager;
import app.ui.DefaultLiveRoomOptions;
import app.ui.DefaultLiveRoomPrefetcher;
import app.ui.DefaultLiveRoomShare;
import app.ui.DefaultLiveRoomStateHelper;
import app.ui.DefaultLiveRoomStateManager;
import app.ui.DefaultLiveSearchProvider;
import app.ui.DefaultLiveSettings;
import app.ui.DefaultLiveViewHolder;
import app.ui.EffectSource;
import app.ui.EmptyExtras;
import app.ui.HostActivity;
import app.ui.InteractService;
import app.ui.LiveAnalytics;
import app.ui.LiveAnchorProfile;
import app.ui.LiveAppConfig;
import app.ui.LiveAssemCallbacks;
import app.ui.LiveAudienceProvider;
import app.ui.LiveAudioRecorder;
import app.ui.LiveBannerModel;
import app.ui.LiveBroadcastCallback;
import app.ui.LiveBroadcastHelper;
import app.ui.LiveCapabilityConfig;
import app.ui.LiveCertManager;
import app.ui.LiveCoHostManager;
import app.ui.LiveCommentParser;
import app.ui.LiveCommerceConfig;
import app.ui.LiveCompat;
import app.ui.LiveComponentProvider;
import app.ui.LiveContactStore;
import app.ui.LiveDeepLinkHandler;
import app.ui.LiveDialogParams;
import app.ui.LiveDrawerModel;
import app.ui.LiveEnterConfig;
import app.ui.LiveEntry;
import app.ui.LiveEventConfig;
import app.ui.LiveEventData;
import app.ui.LiveFeedCard;
import app.ui.LiveGiftHelper;
import app.ui.LiveGiftPanel;
import app.ui.LiveGiftPanelHelper;
import app.ui.LiveGlobalConfig;
import app.ui.LiveHostInfo;
import app.ui.LiveInteractionCache;
import app.ui.LiveItemView;
import app.ui.LiveListener;
import app.ui.LiveManager;
import app.ui.LiveMuteConfig;
import app.ui.LiveNoticeConfig;
import app.ui.LiveOptimization;
import app.ui.LiveOuterServiceImpl;
import app.ui.LivePlayHelper;
import app.ui.LivePlayParams;
import app.ui.LivePreloadService;
import app.ui.LivePreviewGuide;
import app.ui.LiveRecordAction;
import app.ui.LiveRecordHelper;
import app.ui.LiveRecordState;
import app.ui.LiveRequestCallback;
import app.ui.LiveRoomCache;
import app.ui.LiveRoomConfig;
import app.ui.LiveRoomDrawer;
import app.ui.LiveRoomFeature;
import app.ui.LiveRoomHelper;
import app.ui.LiveRoomInfo;
import app.ui.LiveRoomLoader;
import app.ui.LiveRoomLogger;
import app.ui.LiveRoomManager;
import app.ui.LiveRoomMonitor;
import app.ui.LiveRoomOptions;
import app.ui.LiveRoomPolicy;
import app.ui.LiveRoomPrefetcher;
import app.ui.LiveRoomProfile;
import app.ui.LiveRoomSession;
import app.ui.LiveRoomShare;
import app.ui.LiveRoomStateHelper;
import app.ui.LiveRoomStateManager;
import app.ui.LiveRoomStore;
import app.ui.LiveRoomSummary;
import app.ui.LiveRoomUpdateCallback;
import app.ui.LiveSearchProvider;
import app.ui.LiveSession;
import app.ui.LiveSettings;
import app.ui.LiveShortVideoHelper;
import app.ui.LiveStats;
import app.ui.LiveStorageItem;
import app.ui.LiveTaskParams;
import app.ui.LiveUriHelper;
import app.ui.LiveUserInfo;
import app.ui.LiveUserStatus;
import app.ui.LiveViewHolder;
import app.ui.LoadType6;
import app.ui.SquareLoginCallback;
import app.ui.SubSparkPlugin;
import app.ui.TypedValuePool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.android.live.liveinteract.InteractServiceDel;
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveTabBusinessInterceptorAllowListSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveTabBusinessInterceptorBlockListSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastHostUseTTLH;
import com.bytedance.android.livesdk.model.ItemTab;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.model.LivePreloadHighlightVideoModel;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.FeedStrategyPlatformFeatures;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStatesTag;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.util.LiveHotReloadCepManager;
import com.ss.android.ugc.aweme.feed.util.LivePreviewCTASmartDisplayManager;
import com.ss.android.ugc.aweme.feed.util.LivePreviewEnterRoomGuideManager;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.inbox.IInboxLiveService;
import com.ss.android.ugc.aweme.live.liveevent.LiveEventOuterService;
import com.ss.android.ugc.aweme.liveevent.ILiveEventOuterService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

import org.json.JSONObject;

/**
 * Every method here is declared final, so a subclass cannot change which calls are forwarded and
 * which are answered locally.
 */
public final class LiveOuterServiceWrapper implements ILiveOuterService {
    /**
     * Created once per wrapper and never reassigned, so every forwarded call on this wrapper
     * reaches the same implementation object and shares whatever state it keeps. Because the field
     * is public, other code can call the implementation directly and skip the adaptations made in
     * this class, such as the null-to-empty title or the argument reordering.
     */
    public final LiveOuterServiceImpl delegate = new LiveOuterServiceImpl();

    /**
     * Returns the shared DefaultEffectSource singleton without asking delegate, so repeated calls
     * give the identical object.
     */
    @Override
    public final EffectSource getEffectSource() {
        return DefaultEffectSource.INSTANCE;
    }

    @Override
    public final LiveRoomInfo getLiveRoomInfo() {
        return delegate.getLiveRoomInfo();
    }

    /**
     * Only calls getClass() on delegate and throws the result away, so no warm-up work runs here.
     * delegate is final and assigned at construction, so the call cannot throw.
     */
    @Override
    public final void warmUpLive() {
        delegate.getClass();
    }

    @Override
    public final boolean isLiveRoomAvailable() {
        return delegate.isLiveRoomAvailable();
    }

    /**
     * Settings come from the DefaultLiveSettings singleton, not from delegate, so state held by
     * the implementation cannot change what this returns.
     */
    @Override
    public final LiveSettings getLiveSettings() {
        return DefaultLiveSettings.INSTANCE;
    }

    @Override
    public final boolean isLiveEnabled() {
        return delegate.isLiveEnabled();
    }

    @Override
    public final void releaseLiveResources() {
        delegate.releaseLiveResources();
    }

    @Override
    public final LiveRoomStateHelper getLiveRoomStateHelper() {
        return DefaultLiveRoomStateHelper.INSTANCE;
    }

    @Override
    public final void resetLiveState() {
        delegate.resetLiveState();
    }

    /**
     * Returns a constant true whatever the live state is. isLiveTabShown, isLiveLoggable,
     * isLivePreviewEnabled, isLiveSupported and isLiveMultiRoom below do the same, so none of them
     * can be used to switch a feature off at runtime.
     */
    @Override
    public final boolean isLiveAllowed() {
        return true;
    }

    /**
     * The fragment argument is ignored; attaching a live fragment causes no work in this wrapper
     * or in delegate.
     */
    @Override
    public final void onLiveFragmentAttach(Fragment fragment) {
    }

    @Override
    public final boolean isLiveTabShown() {
        return true;
    }

    @Override
    public final void onLiveStart() {
        delegate.onLiveStart();
    }

    @Override
    public final LiveEventConfig getLiveEventConfig() {
        return DefaultLiveEventConfig.INSTANCE;
    }

    @Override
    public final boolean isLiveLoggable() {
        return true;
    }

    @Override
    public final ILiveGeckoLoaderService getGeckoLoader() {
        return DefaultLiveGeckoLoaderService.INSTANCE;
    }

    @Override
    public final void onLiveDestroy() {
        delegate.onLiveDestroy();
    }

    @Override
    public final LiveStats getLiveStats() {
        return delegate.getLiveStats();
    }

    /**
     * Like warmUpLive, this touches delegate only through getClass(), so no settings are
     * initialised by this call.
     */
    @Override
    public final void initLiveSettings() {
        delegate.getClass();
    }

    @Override
    public final IPerformanceService getPerformanceService() {
        return delegate.getPerformanceService();
    }

    /**
     * Builds a new DefaultLiveRecordHelper on every call, so each caller owns its own helper and
     * its record state is not shared with other callers.
     */
    @Override
    public final LiveRecordHelper<? extends LiveRecordState, ? extends LiveRecordAction> createLiveRecordHelper() {
        return new DefaultLiveRecordHelper();
    }

    @Override
    public final LiveRoomConfig getLiveRoomConfig() {
        return DefaultLiveRoomConfig.INSTANCE;
    }

    /**
     * The getClass() call on delegate has no effect, so the only real work is
     * LiveUriHelper.init(). That is the same static helper parseLiveUri uses further down.
     */
    @Override
    public final void initLiveNetwork() {
        delegate.getClass();
        LiveUriHelper.init();
    }

    @Override
    public final LiveInteractionCache getLiveInteractionCache() {
        return DefaultLiveInteractionCache.INSTANCE;
    }

    @Override
    public final void pauseLive() {
        delegate.pauseLive();
    }

    /**
     * Hands out InteractServiceDel.INSTANCE as it is, without the null check that
     * getInteractUsers, setLiveGroupUsers and setLiveFlagForKey apply to the same field.
     */
    @Override
    public final InteractService getInteractService() {
        return InteractServiceDel.INSTANCE;
    }

    @Override
    public final void resumeLive() {
        delegate.resumeLive();
    }

    /**
     * Asks the Live SDK class directly whether its init has finished. isInitedLiveSDK further down
     * uses a separate static query on Live, and the two are not merged here.
     */
    @Override
    public final boolean isTtLiveSdkInited() {
        return Live.hasTTLiveSDKInitFinish();
    }

    @Override
    public final int getLiveStatus() {
        return delegate.getLiveStatus();
    }

    @Override
    public final String getLiveIdentifier() {
        return delegate.getLiveIdentifier();
    }

    @Override
    public final LiveComponentProvider getLiveComponentProvider() {
        return DefaultLiveComponentProvider.INSTANCE;
    }

    @Override
    public final String getLiveRoomKey() {
        return delegate.getLiveRoomKey();
    }

    @Override
    public final boolean isLiveRoomPlaying() {
        return delegate.isLiveRoomPlaying();
    }

    /**
     * Guards twice so callers get a list instead of null. If INSTANCE is null, list stays null. If
     * INSTANCE returns null, the result is also _02td.INSTANCE. Only a non-null list from
     * getInteractUsers is passed back unchanged, so an empty list from the service stays empty
     * rather than being replaced.
     */
    @Override
    public final List<String> getInteractUsers() {
        InteractServiceDel del = InteractServiceDel.INSTANCE;
        List list = del != null ? del.getInteractUsers() : null;
        return list == null ? _02td.INSTANCE : list;
    }

    @Override
    public final Map<String, String> getLiveLogParams() {
        return delegate.getLiveLogParams();
    }

    /**
     * Reads the LiveBroadcastHostUseTTLH setting on each call rather than caching it, so a changed
     * setting is seen at once.
     */
    @Override
    public final boolean isHostUseTtlhEnabled() {
        return LiveBroadcastHostUseTTLH.getEnable();
    }

    @Override
    public final List<LiveRoomFeature> getLiveRoomFeatureList() {
        return delegate.getLiveRoomFeatureList();
    }

    @Override
    public final boolean isLiveGoLiveAllowed() {
        return delegate.isLiveGoLiveAllowed();
    }

    @Override
    public final String getLiveRoomUrl() {
        return delegate.getLiveRoomUrl();
    }

    @Override
    public final LiveBannerModel getLiveBannerModel() {
        return delegate.getLiveBannerModel();
    }

    @Override
    public final boolean isLiveRoomMuted() {
        return delegate.isLiveRoomMuted();
    }

    /**
     * getSmartDisplayManager and getLiveEnterRoomGuide both return the LivePreviewGuide type, but
     * they return different singletons: the CTA smart-display manager here and the enter-room
     * guide manager below.
     */
    @Override
    public final LivePreviewGuide getSmartDisplayManager() {
        return LivePreviewCTASmartDisplayManager.INSTANCE;
    }

    @Override
    public final void stopLivePreview() {
        delegate.stopLivePreview();
    }

    @Override
    public final LiveDrawerModel getLiveDrawerModel() {
        return delegate.getLiveDrawerModel();
    }

    @Override
    public final void onLiveEnterRoom() {
        delegate.onLiveEnterRoom();
    }

    @Override
    public final LiveUserInfo getLiveUserInfo() {
        return delegate.getLiveUserInfo();
    }

    @Override
    public final boolean isLiveFloatingShown() {
        return delegate.isLiveFloatingShown();
    }

    @Override
    public final LiveHostInfo getLiveHostInfo() {
        return delegate.getLiveHostInfo();
    }

    /**
     * createLiveCommentParser, createLiveGiftHelper and the other create methods build a fresh
     * default object per call, unlike the get methods that return shared INSTANCE singletons.
     */
    @Override
    public final LiveCommentParser createLiveCommentParser() {
        return new DefaultLiveCommentParser();
    }

    @Override
    public final LiveGiftHelper createLiveGiftHelper() {
        return new DefaultLiveGiftHelper();
    }

    @Override
    public final List<String> getLiveHashtags() {
        return delegate.getLiveHashtags();
    }

    /**
     * Turns a null title from delegate into "", so callers can use the result without a null
     * check. A non-null title, including an empty one, is returned as it is.
     */
    @Override
    public final String getLiveTitle() {
        String title = delegate.getLiveTitle();
        return title == null ? "" : title;
    }

    @Override
    public final boolean isLiveBeautyEnabled() {
        return delegate.isLiveBeautyEnabled();
    }

    @Override
    public final boolean isLiveLinkMicActive() {
        return delegate.isLiveLinkMicActive();
    }

    @Override
    public final LiveEnterConfig getLiveEnterConfig() {
        return DefaultLiveEnterConfig.INSTANCE;
    }

    /**
     * True only when business appears in the allow-list setting value. For example, with an allow
     * list holding "feed" and "inbox", "feed" gives true and "search" gives false. The setting is
     * read on each call, so list changes take effect immediately.
     */
    @Override
    public final boolean isLiveTabAllowed(String business) {
        return ArrayUtils.contains(business,
                LiveTabBusinessInterceptorAllowListSetting.INSTANCE.getValue());
    }

    @Override
    public final List<String> getLiveTopicList() {
        return delegate.getLiveTopicList();
    }

    @Override
    public final boolean isLiveCoverReady() {
        return delegate.isLiveCoverReady();
    }

    @Override
    public final LiveRoomManager getLiveRoomManager() {
        return DefaultLiveRoomManager.INSTANCE;
    }

    @Override
    public final boolean isLivePreviewEnabled() {
        return true;
    }

    @Override
    public final boolean isLiveStreaming() {
        return delegate.isLiveStreaming();
    }

    /**
     * Calls delegate.getLiveMuteConfig() and discards its result, then always returns the
     * DefaultLiveMuteConfig singleton. The delegate call therefore matters only for any side
     * effect it has.
     */
    @Override
    public final LiveMuteConfig getLiveMuteConfig() {
        delegate.getLiveMuteConfig();
        return DefaultLiveMuteConfig.INSTANCE;
    }

    @Override
    public final boolean isLiveReplayAvailable() {
        return delegate.isLiveReplayAvailable();
    }

    @Override
    public final boolean isLiveVisible() {
        return delegate.isLiveVisible();
    }

    @Override
    public final IInboxLiveService getInboxLiveService() {
        return delegate.getInboxLiveService();
    }

    @Override
    public final LiveGiftPanel getLiveGiftPanel() {
        return delegate.getLiveGiftPanel();
    }

    /**
     * Uses the same pattern as getLiveMuteConfig: delegate is called and its value dropped, and
     * the caller receives the DefaultLiveCommerceConfig singleton.
     */
    @Override
    public final LiveCommerceConfig getLiveCommerceConfig() {
        delegate.getLiveCommerceConfig();
        return DefaultLiveCommerceConfig.INSTANCE;
    }

    @Override
    public final boolean isLiveMessageEnabled() {
        return delegate.isLiveMessageEnabled();
    }

    @Override
    public final void onLiveBackground() {
        delegate.onLiveBackground();
    }

    /**
     * Clears the static LiveRoomCache.CACHE, which is shared process-wide and not owned by
     * delegate, so every user of that cache loses its entries, not just this wrapper.
     */
    @Override
    public final void clearLiveRoomCache() {
        LiveRoomCache.CACHE.clear();
    }

    /**
     * Returns the static CONTACTS list field itself, not a copy, so all callers of this method
     * share the same list object.
     */
    @Override
    public final List<IMContact> getLiveContacts() {
        return LiveContactStore.CONTACTS;
    }

    @Override
    public final LiveRoomMonitor getLiveRoomMonitor() {
        return delegate.getLiveRoomMonitor();
    }

    @Override
    public final LiveNoticeConfig getLiveNoticeConfig() {
        return DefaultLiveNoticeConfig.INSTANCE;
    }

    @Override
    public final LiveSearchProvider getLiveSearchProvider() {
        return DefaultLiveSearchProvider.INSTANCE;
    }

    @Override
    public final boolean isLiveChatEnabled() {
        return delegate.isLiveChatEnabled();
    }

    /**
     * No foreground handling happens here; the only statement is a getClass() call on delegate.
     */
    @Override
    public final void onLiveForeground() {
        delegate.getClass();
    }

    @Override
    public final boolean isLiveRoomBlocked() {
        return delegate.isLiveRoomBlocked();
    }

    @Override
    public final Map<String, Object> getLiveExtraParams() {
        return delegate.getLiveExtraParams();
    }

    @Override
    public final _02qa<? extends UIContentAssem> getLiveFragmentHolder() {
        return delegate.getLiveFragmentHolder();
    }

    /**
     * delegate.prepareLiveEntry() runs first, for its side effects; its result is not used, and
     * the caller always receives the DefaultLiveEntry singleton.
     */
    @Override
    public final LiveEntry prepareLiveEntry() {
        delegate.prepareLiveEntry();
        return DefaultLiveEntry.INSTANCE;
    }

    @Override
    public final LiveRoomLogger getLiveRoomLogger() {
        return delegate.getLiveRoomLogger();
    }

    @Override
    public final List<String> getLiveCategories() {
        return delegate.getLiveCategories();
    }

    @Override
    public final void refreshLiveRoom() {
        delegate.refreshLiveRoom();
    }

    @Override
    public final String getLiveRoomCover() {
        return delegate.getLiveRoomCover();
    }

    @Override
    public final void flushLiveEvents() {
        delegate.flushLiveEvents();
    }

    @Override
    public final LiveDeepLinkHandler getLiveDeepLinkHandler() {
        return DefaultLiveDeepLinkHandler.INSTANCE;
    }

    @Override
    public final boolean isLiveWindowFloating() {
        return delegate.isLiveWindowFloating();
    }

    /**
     * Ending a session through this wrapper does nothing, because delegate is only touched by
     * getClass().
     */
    @Override
    public final void onLiveSessionEnd() {
        delegate.getClass();
    }

    @Override
    public final boolean isLiveShareEnabled() {
        return delegate.isLiveShareEnabled();
    }

    @Override
    public final ILiveOuterService getLiveOuterService() {
        return delegate.getLiveOuterService();
    }

    @Override
    public final boolean isLivePlaybackEnabled() {
        return delegate.isLivePlaybackEnabled();
    }

    @Override
    public final LiveShortVideoHelper getLiveShortVideoHelper() {
        return delegate.getLiveShortVideoHelper();
    }

    /**
     * Loads the certificate through the static LiveCertManager with a fixed key and a null second
     * argument, without involving delegate. setLiveCertificate, by contrast, passes a
     * caller-supplied TokenCert to delegate.
     */
    @Override
    public final void initLiveCertificate() {
        LiveCertManager.load("cert", null);
    }

    /**
     * Reads the static LiveCompat.COMPATIBLE field on each call, so the result is whatever that
     * field holds at call time.
     */
    @Override
    public final boolean isLiveCompatible() {
        return LiveCompat.COMPATIBLE;
    }

    @Override
    public final Boolean getLiveStartTime() {
        return delegate.getLiveStartTime();
    }

    @Override
    public final void initLiveDesignManager() {
        Live.initDesignManager();
    }

    @Override
    public final boolean isLiveFollowEnabled() {
        return delegate.isLiveFollowEnabled();
    }

    /**
     * Unlike the other config getters, this builds a new DefaultLiveGlobalConfig each time, so two
     * calls never return the same instance.
     */
    @Override
    public final LiveGlobalConfig getLiveGlobalConfig() {
        return new DefaultLiveGlobalConfig();
    }

    @Override
    public final LivePreloadService getLivePreloadService() {
        return delegate.getLivePreloadService();
    }

    @Override
    public final ArrayList<LiveStorageItem> getStorageList() {
        return delegate.getStorageList();
    }

    @Override
    public final boolean isLiveStartedFromPush() {
        return delegate.isLiveStartedFromPush();
    }

    @Override
    public final void initLiveAnalytics() {
        LiveAnalytics.init();
    }

    /**
     * onLiveInit and onLiveExit, just below, are both limited to a getClass() call on delegate and
     * start or stop nothing.
     */
    @Override
    public final void onLiveInit() {
        delegate.getClass();
    }

    @Override
    public final LiveAudioRecorder createLiveAudioRecorder() {
        return new DefaultLiveAudioRecorder();
    }

    @Override
    public final void onLiveExit() {
        delegate.getClass();
    }

    /**
     * Despite the is prefix, this returns void and, like the other empty hooks, only calls
     * getClass() on delegate.
     */
    @Override
    public final void isBroadcastSmoothGoLive() {
        delegate.getClass();
    }

    /**
     * Asks the Live class directly instead of delegate. Compare with isTtLiveSdkInited, which uses
     * hasTTLiveSDKInitFinish.
     */
    @Override
    public final boolean isInitedLiveSDK() {
        return Live.isInitedLiveSDK();
    }

    @Override
    public final boolean isLiveSyncEnabled() {
        return delegate.isLiveSyncEnabled();
    }

    @Override
    public final LiveRoomLoader createLiveRoomLoader() {
        return new DefaultLiveRoomLoader();
    }

    @Override
    public final LiveAnchorProfile getLiveAnchorProfile() {
        return delegate.getLiveAnchorProfile();
    }

    @Override
    public final boolean isLiveChatVisible() {
        return delegate.isLiveChatVisible();
    }

    @Override
    public final LiveAppConfig getLiveAppConfig() {
        return DefaultLiveAppConfig.INSTANCE;
    }

    @Override
    public final LiveBroadcastHelper getLiveBroadcastHelper() {
        return delegate.getLiveBroadcastHelper();
    }

    @Override
    public final boolean isLiveSupported() {
        return true;
    }

    @Override
    public final LiveUserStatus getLiveUserStatus() {
        return delegate.getLiveUserStatus();
    }

    @Override
    public final void onLiveMinimize() {
        delegate.onLiveMinimize();
    }

    @Override
    public final String getLiveAnchorId() {
        return delegate.getLiveAnchorId();
    }

    @Override
    public final LiveBroadcastCallback getLiveBroadcastCallback() {
        return delegate.getLiveBroadcastCallback();
    }

    @Override
    public final void onLiveResume() {
        delegate.onLiveResume();
    }

    @Override
    public final boolean isLiveOnline() {
        return delegate.isLiveOnline();
    }

    @Override
    public final LiveRoomSession getLiveRoomSession() {
        return delegate.getLiveRoomSession();
    }

    @Override
    public final LiveCapabilityConfig getLiveCapabilityConfig() {
        return DefaultLiveCapabilityConfig.INSTANCE;
    }

    @Override
    public final void preloadLiveLibrary() {
        delegate.preloadLiveLibrary();
    }

    @Override
    public final LiveAudienceProvider getLiveAudienceProvider() {
        return DefaultLiveAudienceProvider.INSTANCE;
    }

    @Override
    public final LiveGiftPanelHelper createLiveGiftPanelHelper() {
        return new DefaultLiveGiftPanelHelper();
    }

    @Override
    public final LiveRoomStateManager getLiveRoomStateManager() {
        return DefaultLiveRoomStateManager.INSTANCE;
    }

    @Override
    public final LiveCoHostManager getLiveCoHostManager() {
        return DefaultLiveCoHostManager.INSTANCE;
    }

    @Override
    public final LiveRoomHelper getLiveRoomHelper() {
        return delegate.getLiveRoomHelper();
    }

    /**
     * Reads LiveOptimization.isEnabled() statically on each call; delegate plays no part.
     */
    @Override
    public final boolean isLiveOptimized() {
        return LiveOptimization.isEnabled();
    }

    @Override
    public final LiveManager startLiveManager() {
        return delegate.startLiveManager();
    }

    @Override
    public final LivePreviewGuide getLiveEnterRoomGuide() {
        return LivePreviewEnterRoomGuideManager.INSTANCE;
    }

    @Override
    public final LiveRoomDrawer getLiveRoomDrawer() {
        return delegate.getLiveRoomDrawer();
    }

    /**
     * Despite its name, this returns a new DefaultLiveRoomOptions (a LiveRoomOptions).
     * getLiveRoomConfig returns the DefaultLiveRoomConfig singleton, a different type, so the two
     * are not interchangeable.
     */
    @Override
    public final LiveRoomOptions createLiveRoomConfig() {
        return new DefaultLiveRoomOptions();
    }

    /**
     * The policy value comes from LiveRoomPolicy.resolve with a fixed true argument, so it does
     * not depend on any state in this wrapper or in delegate.
     */
    @Override
    public final int getLiveRoomPolicy() {
        return LiveRoomPolicy.resolve(true);
    }

    /**
     * Returns the LiveEventOuterService singleton directly. getLiveEventConfig returns a separate
     * DefaultLiveEventConfig singleton, and neither goes through delegate.
     */
    @Override
    public final ILiveEventOuterService getLiveEventService() {
        return LiveEventOuterService.INSTANCE;
    }

    @Override
    public final LiveRoomSummary getLiveRoomSummary() {
        return delegate.getLiveRoomSummary();
    }

    /**
     * Broadcast start is ignored here; the body does nothing beyond getClass() on delegate.
     */
    @Override
    public final void onLiveBroadcastStart() {
        delegate.getClass();
    }

    @Override
    public final JSONObject getLiveRoomExtra() {
        return delegate.getLiveRoomExtra();
    }

    @Override
    public final ILiveBDXBridgeService getLiveBdxBridge() {
        return DefaultLiveBdxBridgeService.INSTANCE;
    }

    @Override
    public final LiveRoomPrefetcher createLiveRoomPrefetch() {
        return new DefaultLiveRoomPrefetcher();
    }

    @Override
    public final LiveRoomShare getLiveRoomShare() {
        return DefaultLiveRoomShare.INSTANCE;
    }

    @Override
    public final boolean isLiveMultiRoom() {
        return true;
    }

    @Override
    public final LiveRoomProfile getLiveRoomProfile() {
        return delegate.getLiveRoomProfile();
    }

    @Override
    public final LiveRoomStore getLiveRoomStore() {
        return delegate.getLiveRoomStore();
    }

    @Override
    public final void bindLiveListener(LiveListener listener) {
        delegate.bindLiveListener(listener);
    }

    @Override
    public final LiveFeedCard getLiveFeedCard(boolean z) {
        return delegate.getLiveFeedCard(z);
    }

    @Override
    public final void updateLiveAwemes(List<Aweme> list) {
        delegate.updateLiveAwemes(list);
    }

    @Override
    public final Bitmap getLiveCoverBitmap(boolean z) {
        return delegate.getLiveCoverBitmap(z);
    }

    @Override
    public final void setLiveParams(Map<String, String> schemaParams) {
        delegate.setLiveParams(schemaParams);
    }

    @Override
    public final LivePlayHelper createLiveTask(LiveTaskParams params) {
        return delegate.createLiveTask(params);
    }

    /**
     * Parses with the static LiveUriHelper, the same helper that initLiveNetwork initialises,
     * rather than through delegate.
     */
    @Override
    public final String parseLiveUri(Uri uri) {
        return LiveUriHelper.parse(uri);
    }

    @Override
    public final void setLiveReferrer(String referral) {
        delegate.setLiveReferrer(referral);
    }

    @Override
    public final void updateLiveFeatures(Map<String, FeedStrategyPlatformFeatures> map) {
        delegate.updateLiveFeatures(map);
    }

    @Override
    public final void dispatchLiveEvent(LiveEventData event) {
        delegate.dispatchLiveEvent(event);
    }

    @Override
    public final void setLiveTag(String tag) {
        delegate.setLiveTag(tag);
    }

    @Override
    public final String getLiveRoomLabel(LiveRoomStruct room) {
        return delegate.getLiveRoomLabel(room);
    }

    @Override
    public final int getLiveIndex(Aweme aweme) {
        return delegate.getLiveIndex(aweme);
    }

    /**
     * The third resolveAttribute argument, true, follows attribute references down to the final
     * value, so an attribute that points to a bool resource still arrives as TYPE_INT_BOOLEAN. For
     * example, type TYPE_INT_BOOLEAN with data 1 gives false, and data 0 gives true. An integer
     * attribute holding 1 also gives true, because its type is not boolean.
     */
    @Override
    public final boolean isThemeFlagOff(Context context) {
        TypedValue value = TypedValuePool.obtain();
        context.getTheme().resolveAttribute(R.attr.ewr, value, true);
        // False only when the theme sets the attribute to boolean true.
        return !(value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0);
    }

    @Override
    public final void setLiveRoomIds(List<Long> list) {
        delegate.setLiveRoomIds(list);
    }

    @Override
    public final void updateLiveRoomId(long id) {
        delegate.updateLiveRoomId(id);
    }

    /**
     * Builds a new LiveHotReloadCepManager around the given config on each call, so every caller
     * gets its own manager bound to its own config.
     */
    @Override
    public final CepReloadManager createHotReloadCepManager(CepReloadConfig config) {
        return new LiveHotReloadCepManager(config);
    }

    @Override
    public final String mapLiveValue(String key) {
        return delegate.mapLiveValue(key);
    }

    @Override
    public final Room convertToRoom(LiveRoomStruct room) {
        return delegate.convertToRoom(room);
    }

    /**
     * Forwards the class token unchanged, so whatever delegate returns for clazz reaches the
     * caller typed as T with no extra check here.
     */
    @Override
    public final <T> T getService(Class<T> clazz) {
        return delegate.getService(clazz);
    }

    @Override
    public final void prepareLive(Context context) {
        delegate.prepareLive(context);
    }

    @Override
    public final void handleLiveId(long id) {
        delegate.handleLiveId(id);
    }

    @Override
    public final void hasLopBubbleForLog(int count) {
        delegate.hasLopBubbleForLog(count);
    }

    @Override
    public final void hasLopEnterBubbleForLog(int count) {
        delegate.hasLopEnterBubbleForLog(count);
    }

    @Override
    public final DialogFragment createLiveDialog(LiveDialogParams props) {
        return delegate.createLiveDialog(props);
    }

    /**
     * Returns true when business is NOT in the block-list setting and false when it is. For
     * example, with a block list of ["live"], "live" gives false and "feed" gives true. The
     * setting is read on every call.
     */
    @Override
    public final boolean isLiveTabBlocked(String business) {
        return !ArrayUtils.contains(business,
                LiveTabBusinessInterceptorBlockListSetting.INSTANCE.getValue());
    }

    @Override
    public final int getLiveRank(Aweme aweme) {
        return delegate.getLiveRank(aweme);
    }

    @Override
    public final void setLiveCertificate(TokenCert tokenCert) {
        delegate.setLiveCertificate(tokenCert);
    }

    @Override
    public final void setLiveTabs(List<ItemTab> tabs) {
        delegate.setLiveTabs(tabs);
    }

    @Override
    public final void setLiveExtra(JSONObject extra) {
        delegate.setLiveExtra(extra);
    }

    @Override
    public final DialogFragment createLiveDialogV2(LiveDialogParams props) {
        return delegate.createLiveDialogV2(props);
    }

    /**
     * Decided purely by runtime type. A null activity fails instanceof and yields false rather
     * than throwing.
     */
    @Override
    public final boolean isLivePlayActivity(Activity activity) {
        return activity instanceof LivePlayActivity;
    }

    @Override
    public final void preloadLiveHighlightVideo(List<LivePreloadHighlightVideoModel> list) {
        delegate.preloadLiveHighlightVideo(list);
    }

    @Override
    public final int getLiveRoomType(Aweme aweme) {
        return delegate.getLiveRoomType(aweme);
    }

    @Override
    public final void setLiveSource(String source) {
        delegate.setLiveSource(source);
    }

    @Override
    public final void registerSubSparkPlugin(SubSparkPlugin plugin) {
        delegate.registerSubSparkPlugin(plugin);
    }

    /**
     * Each MethodIDManager.enter result records whether that scope was opened, and exit is called
     * only for scopes that were actually entered. If only the outer id enters, exactly one exit
     * runs. The delegate call sits between the enters and the exits, so it runs inside both
     * scopes.
     */
    @Override
    public final void prepareLiveRoom(String value) {
        boolean outerEntered = MethodIDManager.enter(72000);
        boolean innerEntered = MethodIDManager.enter(196635);
        delegate.prepareLiveRoom(value);
        // Method-ID scopes are closed in reverse order of opening.
        if (innerEntered) {
            MethodIDManager.exit();
        }
        if (outerEntered) {
            MethodIDManager.exit();
        }
    }

    @Override
    public final void updateReferrerHostFromKeva(Context context) {
        delegate.updateReferrerHostFromKeva(context);
    }

    @Override
    public final void onLiveEvent(JSONObject event) {
        delegate.onLiveEvent(event);
    }

    @Override
    public final void setLiveStatesTags(Map<String, List<LiveRoomStatesTag>> map) {
        delegate.setLiveStatesTags(map);
    }

    @Override
    public final int getLiveFlag(Aweme aweme) {
        return delegate.getLiveFlag(aweme);
    }

    @Override
    public final void setLiveMetadata(Map<String, Map<String, String>> metadata) {
        delegate.setLiveMetadata(metadata);
    }

    @Override
    public final void setLiveMuted(boolean muted) {
        delegate.setLiveMuted(muted);
    }

    @Override
    public final void showLiveGuide(Context context) {
        delegate.showLiveGuide(context);
    }

    @Override
    public final void setLiveMeta(String key, String value) {
        delegate.setLiveMeta(key, value);
    }

    @Override
    public final void openLiveRoom(Context context, Aweme aweme) {
        delegate.openLiveRoom(context, aweme);
    }

    @Override
    public final void attachLiveView(ViewGroup folder, ActivityScope scope) {
        delegate.attachLiveView(folder, scope);
    }

    @Override
    public final void setLiveKeyValue(String key, String value) {
        delegate.setLiveKeyValue(key, value);
    }

    @Override
    public final void onLiveAction(int action, JSONObject params) {
        delegate.onLiveAction(action, params);
    }

    @Override
    public final void setLiveCovers(UrlModel urlModel, UrlModel urlModel2) {
        delegate.setLiveCovers(urlModel, urlModel2);
    }

    /**
     * Answered by the static EmptyExtras.get with the caller's target and key; delegate is not
     * consulted.
     */
    @Override
    public final Object getLiveConfigValue(Object target, String key) {
        return EmptyExtras.get(target, key);
    }

    /**
     * Not part of the interface. It is the primitive-long form that onLiveRoomUpdated unboxes
     * into, and it calls delegate.onLiveRoomUpdated, which has a different name from this method.
     */
    public final void onLiveRoomUpdate(long roomId, LiveRoomUpdateCallback callback) {
        delegate.onLiveRoomUpdated(roomId, callback);
    }

    /**
     * When InteractServiceDel.INSTANCE is null, the group users are dropped silently; the call
     * neither fails nor queues them for later.
     */
    @Override
    public final void setLiveGroupUsers(int type, List<Long> list) {
        InteractServiceDel del = InteractServiceDel.INSTANCE;
        if (del != null) {
            del.setLiveGroupUsers(type, list);
        }
    }

    /**
     * Uses the same null guard as setLiveGroupUsers: with no INSTANCE, the flag for the key is
     * silently not set.
     */
    @Override
    public final void setLiveFlagForKey(String key, boolean flag) {
        InteractServiceDel del = InteractServiceDel.INSTANCE;
        if (del != null) {
            del.setLiveFlagForKey(key, flag);
        }
    }

    @Override
    public final void openLiveSchema(Context context, JSONObject params) {
        delegate.openLiveSchema(context, params);
    }

    @Override
    public final void openLiveUrl(Context context, String url) {
        delegate.openLiveUrl(context, url);
    }

    /**
     * Unboxes l by passing it to onLiveRoomUpdate(long), so a null l throws NullPointerException
     * before delegate is reached.
     */
    @Override
    public final void onLiveRoomUpdated(Long l, LiveRoomUpdateCallback callback) {
        onLiveRoomUpdate(l, callback);
    }

    @Override
    public final LiveSession createLiveSession(String first, String second) {
        return delegate.createLiveSession(first, second);
    }

    @Override
    public final void setLiveSeats(long roomId, List list) {
        delegate.setLiveSeats(roomId, list);
    }

    /**
     * Creates a new DefaultLiveViewHolder bound to the given view and activity on each call; no
     * holder is reused.
     */
    @Override
    public final LiveViewHolder createLiveViewHolder(View view, HostActivity activity) {
        return new DefaultLiveViewHolder(view, activity);
    }

    @Override
    public final void setLiveFlags(boolean first, boolean second) {
        delegate.setLiveFlags(first, second);
    }

    @Override
    public final LivePlayHelper generateLivePlayHelper(LiveAssemCallbacks callbacks, LivePlayParams params) {
        return delegate.generateLivePlayHelper(callbacks, params);
    }

    /**
     * enabled is unboxed before forwarding, so a null Boolean throws NullPointerException instead
     * of being treated as false.
     */
    @Override
    public final void setLiveBroadcast(LoadType6 loadType6, Boolean enabled) {
        delegate.setLiveBroadcast(loadType6, enabled.booleanValue());
    }

    @Override
    public final void bindLiveView(HostActivity activity, Map map) {
        delegate.bindLiveView(activity, map);
    }

    @Override
    public final void restoreLiveState(Bundle bundle, Map map) {
        delegate.restoreLiveState(bundle, map);
    }

    @Override
    public final void setLiveStatus(int status, String message) {
        delegate.setLiveStatus(status, message);
    }

    /**
     * Passes function1 on unchanged; whether and when it is invoked with a SparkContext is decided
     * by delegate.
     */
    @Override
    public final void startLiveWithCallback(Context context, String url,
            Function1<? super SparkContext, Unit> function1) {
        delegate.startLiveWithCallback(context, url, function1);
    }

    @Override
    public final void openLiveFromActivity(Activity activity, int requestCode, Uri uri) {
        delegate.openLiveFromActivity(activity, requestCode, uri);
    }

    @Override
    public final void openLiveFromFragment(Fragment fragment, int requestCode, Uri uri) {
        delegate.openLiveFromFragment(fragment, requestCode, uri);
    }

    @Override
    public final void updateLiveState(long l, boolean z, boolean z2) {
        delegate.updateLiveState(l, z, z2);
    }

    @Override
    public final Object getLiveResult(String first, String second, String third) {
        return delegate.getLiveResult(first, second, third);
    }

    @Override
    public final void submitLiveRequest(String request, List list, LiveRequestCallback callback) {
        delegate.submitLiveRequest(request, list, callback);
    }

    @Override
    public final void jumpLiveSquareWithLogin(Context context, String str, String str2, SquareLoginCallback listener) {
        delegate.jumpLiveSquareWithLogin(context, str, str2, listener);
    }

    @Override
    public final void dispatchBroadcastSchema(String schema, String source, Map<String, String> map) {
        delegate.dispatchBroadcastSchema(schema, source, map);
    }

    @Override
    public final void onAppLogEvent(String event, JSONObject params, String category) {
        delegate.onAppLogEvent(event, params, category);
    }

    @Override
    public final void showCppUnlockGuideDialogV2(String str, String str2, Boolean bool, FragmentManager fragmentManager) {
        delegate.showCppUnlockGuideDialogV2(str, str2, bool, fragmentManager);
    }

    /**
     * position is unboxed to an int for delegate, so a null Integer throws NullPointerException.
     */
    @Override
    public final LiveItemView createLiveItemView(HostActivity activity, View view, String tag, Integer position) {
        return delegate.createLiveItemView(activity, view, tag, position.intValue());
    }

    /**
     * Not an interface method. It reorders its arguments to the delegate's order. For example,
     * setLiveRoomInfo(3, "a", "b", 42, "c", "d") becomes delegate.setLiveRoomDetail(42, "a", "b",
     * "c", "d", 3). The room id moves to the front and the type moves to the end.
     */
    public final void setLiveRoomInfo(int type, String first, String second, long roomId, String third, String fourth) {
        delegate.setLiveRoomDetail(roomId, first, second, third, fourth, type);
    }

    /**
     * Unboxes num and l, then calls setLiveRoomInfo. A call with (42L, "a", "b", "c", "d", 3)
     * round-trips to delegate.setLiveRoomDetail(42, "a", "b", "c", "d", 3), the same order it
     * arrived in. A null l or num throws NullPointerException first.
     */
    @Override
    public final void setLiveRoomDetail(Long l, String first, String second, String third, String fourth, Integer num) {
        setLiveRoomInfo(num.intValue(), first, second, l.longValue(), third, fourth);
    }

    @Override
    public final void openLiveWithOptions(Context context, boolean fromPush, String enterFrom, boolean z) {
        delegate.openLiveWithOptions(context, fromPush, enterFrom, z);
    }

    /**
     * Every argument, including the three-argument callback, goes to delegate unchanged; this
     * wrapper adds no handling of the callback's result.
     */
    @Override
    public final void startGoLiveForChatGroupWithPreview(Context context, String str, ArrayList<Long> arrayList, String str2, String str3, ViewModelStoreOwner viewModelStoreOwner, _02qe<? super Integer, ? super Boolean, ? super _02um<?>, Unit> callback) {
        delegate.startGoLiveForChatGroupWithPreview(context, str, arrayList, str2, str3, viewModelStoreOwner, callback);
    }

    @Override
    public final void startOneTapGoLiveForChatGroup(Context context, Function0<Unit> function0, String s, Bundle bundle, _02um<?> errorReporter) {
        delegate.startOneTapGoLiveForChatGroup(context, function0, s, bundle, errorReporter);
    }

    /**
     * Not an interface method. It moves roomId and type, which sit in the middle of its own list,
     * to the last two positions that delegate expects, while the eight strings keep their relative
     * order.
     */
    public final boolean startLiveGoLiveWithParams(String first, String second, String third, long roomId, String fourth, int type, String fifth, String sixth, String seventh, String eighth) {
        return delegate.startLiveGoLive(first, second, third, fourth, fifth, sixth, seventh, eighth, roomId, type);
    }

    /**
     * Unboxes l and num and goes through startLiveGoLiveWithParams. For example, strings s1 to s8
     * with 7L and 2 arrive at delegate.startLiveGoLive as (s1..s8, 7, 2), so the net order is
     * unchanged. A null l or num throws NullPointerException before delegate runs.
     */
    @Override
    public final boolean startLiveGoLive(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, Long l, Integer num) {
        return startLiveGoLiveWithParams(first, second, third, l.longValue(), fourth, num.intValue(), fifth, sixth, seventh, eighth);
    }
}
