/*
 * Implements a one-argument function whose behaviour is picked by the int tag given at
 * construction: invoke switches on it and hands the instance and argument to one of twelve static
 * bodies. Each constructor stores five objects in captured0 to captured4, and the matching body
 * casts those slots back to the same types, so the tag and the constructor used must belong
 * together or a cast fails with ClassCastException. The bodies report gift panel shows and swap
 * gift items, handle multi-guest invite results, log link state failures, draw gradient waves on a
 * canvas, react to touches, apply template choices, block a user and observe donor list data.
 * Apart from the captured objects, the bodies only share static singletons and caches of other
 * classes.
 */
package kotlin.jvm.internal;

import X._012s;
import X._01ZA;
import X._02AT;
import X._02Fj;
import X._03W0;

import app.ui.ActivityItem;
import app.ui.AiGroupShotActions;
import app.AiGroupShotSource;
import app.AiGroupShotTracker;
import app.ui.AnalyticsReporter5;
import app.AnchorEventReporter;
import app.ui.AnchorGiftItem;
import app.ui.AnchorPanelConfig;
import app.ui.AnchorPanelState;
import app.ui.AnchorSettingsReporter;
import app.ui.AnimatedView;
import app.ui.AudioSettings;
import app.ui.AutoPickSheetScope;
import app.ui.AvatarUserItem;
import app.CanvasHolder;
import app.CanvasTarget;
import app.CellIndex;
import app.ui.CellViewModelState;
import app.ui.ClickTimer;
import app.ui.Clock2;
import app.CollectionUtils;
import app.CoroutineLauncher;
import app.DrawTarget;
import app.ErrorJsonWriter;
import app.ui.EventTracker2;
import app.FeatureFlags;
import app.FeedState;
import app.ui.FragmentUtils3;
import app.ui.FriendBannerData;
import app.ui.FriendBannerTracker;
import app.ui.GiftConfig2;
import app.ui.GiftItemSearchKt;
import app.GiftPanelEvent;
import app.ui.GiftPanelKey;
import app.GiftPanelLogger;
import app.ui.GiftPanelShowLog;
import app.ui.GiftPanelState;
import app.ui.GiftPanelState4;
import app.GroupShotContent;
import app.ui.GsonHolder3;
import app.ui.GuideInviteEntry;
import app.HostActivity;
import app.InviteCache;
import app.ui.InviteEvent3;
import app.ui.InvitePresenter;
import app.ui.InviteResultUtil;
import app.ui.ItemList4;
import app.LambdaBase;
import app.LazyValue;
import app.LinkStateLogger;
import app.ui.LinkStateManager;
import app.ui.ListCopyUtils;
import app.ui.ListItem2;
import app.ListUtils;
import app.ui.ListUtils3;
import app.ui.LiveEventReporter;
import app.MapUtils;
import app.ui.MathUtils2;
import app.ui.MultiGuestInviteRoutingCapability;
import app.ui.MultiGuestRelationQuery;
import app.ObserverHandle;
import app.ui.ParamBuilder;
import app.ui.ParamMap2;
import app.ui.PendingResult;
import app.ResourceUtils;
import app.ui.SettingsProvider3;
import app.ui.TimeFormatter2;
import app.ToastBuilder;
import app.ui.ToastUtils;
import app.ui.UserIdentityFactory;
import app.ui.UserNameFormatter2;
import app.WaveBuffers;
import app.WaveProgress;
import app.WaveRenderer;
import app.WaveSpec;
import app.WaveStyle;

import adapters.PairObserver;
import adapters.ValueObserver;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.Size;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSlardarMonitorOptSetting;
import com.bytedance.android.livesdk.model.message.linkcore.InviteResponse;
import com.bytedance.android.livesdk.model.message.linkcore.Player;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.IMAiGroupShotConfig;
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.donorlist.DonorListPageFragment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService;
import com.ss.android.ugc.aweme.profile.IProfileService;
import com.ss.android.ugc.aweme.relation.ffp.nearby.ui.UserMatchedAssem;
import com.ss.android.ugc.aweme.templateselect.TemplateSelectionPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import alrelin.linkmic.controller.ChangeStateReq;
import alrelin.linkmic.controller.InviteResultInfo;

/**
 * Each constructor passes arity 1 to LambdaBase, matching the single-argument invoke below.
 */
public class AwS39S0500000_18_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and never reassigned, so one instance always runs the same body.
     */
    public final int tag;
    /**
     * The five captured slots are untyped; their meaning depends entirely on which constructor
     * filled them.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;
    public Object captured3;
    public Object captured4;

    /**
     * Runs the show report at most once for the captured _01ZA flag: the first call with the flag
     * false takes a timestamp, calls beginFrame, sets the flag and reports; later calls only call
     * beginFrame on the view.
     */
    public static final Object invokeStep0(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        AnimatedView animatedView = (AnimatedView) invoke$arg;
        long frameTime = 0;
        // frameTime is only sampled while the flag is still false, which is exactly the pass that
        // reports, so the 0 default never reaches the report.
        if(!((Boolean) ((_01ZA) continuation.captured0).getValue()).booleanValue()) {
            frameTime = Clock2.now();
        }
        animatedView.beginFrame();
        // The flag is set before any reporting work, so a call made while the report below is
        // running sees true and skips a second report.
        if(!(Boolean) ((_01ZA) continuation.captured0).getValue()) {
            ((_01ZA) continuation.captured0).setValue(Boolean.TRUE);
            GiftPanelState4 giftPanelState4 = (GiftPanelState4) continuation.captured1;
            GiftPanelState giftPanelState = (GiftPanelState) continuation.captured2;
            GiftPanelKey giftPanelKey = (GiftPanelKey) continuation.captured3;
            _03W0 coroutineScope = (_03W0) continuation.captured4;
            long reportTime = System.currentTimeMillis();
            // The merged list joins a copy of the groups with the items; the position search below
            // walks it by casting it to ArrayList.
            List mergedItems = ListUtils3.mergeGroups(ListUtils.copyOf(giftPanelState4.groups), giftPanelState4.items);
            int spanSize = giftPanelState.getCurrentIndex();
            // If the focused index resolves to a cell, its index closes the range; otherwise the
            // range collapses to the current index, for example [4, 4] when the current index is
            // 4.
            CellIndex selectedIndex = ListUtils3.findSelectedIndex(giftPanelState.getSelectionState().getFocusedIndex());
            int focusedIndex;
            if(selectedIndex != null) {
                focusedIndex = selectedIndex.getIndex();
            }
            else {
                focusedIndex = giftPanelState.getCurrentIndex();
            }
            // With no matching gift, visible stays false and giftId stays null in the report.
            AnchorGiftItem item = GiftItemSearchKt.findGiftMatching(giftPanelState4);
            Long giftId = null;
            boolean visible = false;
            if(item != null) {
                visible = true;
                // Items already flagged as shown skip the position search and are reported
                // visible.
                if(!item.alreadyShown) {
                    // position of the gift in the merged list, -1 when it is absent
                    Iterator iterator = ((ArrayList) mergedItems).iterator();
                    // Linear search by giftId over AnchorGiftItem entries only; other list entries
                    // just advance the offset. For example, merged list [group, gift 7, gift 9]
                    // and gift 9 gives offset 2.
                    int offset = 0;
                    while(true) {
                        if(iterator.hasNext()) {
                            ListItem2 listItem = (ListItem2) iterator.next();
                            if(!(listItem instanceof AnchorGiftItem) || ((AnchorGiftItem) listItem).giftId != item.giftId) {
                                ++offset;
                                continue;
                            }
                        }
                        else {
                            offset = -1;
                        }
                        break;
                    }
                    // a gift outside the visible range is scrolled to and not reported as visible
                    if(offset >= 0 && (offset < spanSize || offset > focusedIndex)) {
                        // With spanSize 3 and focusedIndex 8, an offset of 2 or 10 launches
                        // GiftPanelShowLog with that offset and logs "call", while an offset of 5
                        // keeps visible true; an offset of -1 never reaches here.
                        CoroutineLauncher.launch(coroutineScope, null, null, new GiftPanelShowLog(giftPanelState, offset, null), 3);
                        GiftPanelLogger.log(giftPanelState4, giftPanelState, giftPanelKey, "call");
                        visible = false;
                    }
                }
            }
            AnchorPanelConfig anchorPanelConfig = giftPanelKey.extra.config;
            String panelName = giftPanelKey.name;
            if(item != null) {
                giftId = item.giftId;
            }
            long sourceId = giftPanelKey.sourceId;
            AnchorPanelState anchorPanelState = giftPanelKey.panelState;
            // amount falls back to 0 when the key carries no panel state, and the multi-page flag
            // is then false.
            long amount = anchorPanelState == null ? 0L : anchorPanelState.amount;
            long enterTimeSeconds = giftPanelKey.enterTimeSeconds;
            // Duration is frameTime minus the enter time scaled from seconds by 1000, so
            // enterTimeSeconds 100 and frameTime 100500 give 500. reportTime comes from
            // System.currentTimeMillis, taken separately from frameTime.
            anchorPanelConfig.report(panelName, spanSize, focusedIndex, mergedItems, visible, giftId, sourceId, amount, frameTime - enterTimeSeconds * 1000, anchorPanelState != null && anchorPanelState.pageCount > 1, reportTime, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the given cell state whose gift list has the captured new item in place of
     * every item sharing the old item's giftId, with order and all other items kept, and
     * FE_UPDATE_ITEM_EVENT as the event.
     */
    public static final Object invokeStep1(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        CellViewModelState cellViewModelState = (CellViewModelState) invoke$arg;
        GiftAnchorPanelGiftPageCenterViewModel giftAnchorPanelGiftPageCenterViewModel = (GiftAnchorPanelGiftPageCenterViewModel) continuation.captured0;
        GiftPanelState4 giftPanelState4 = (GiftPanelState4) continuation.captured1;
        AnchorGiftItem giftItem = (AnchorGiftItem) continuation.captured2;
        AnchorGiftItem giftItem1 = (AnchorGiftItem) continuation.captured3;
        ActivityItem activityItem = (ActivityItem) continuation.captured4;
        GiftPanelEvent event = GiftPanelEvent.FE_UPDATE_ITEM_EVENT;
        // getClass here only dereferences the view model, throwing NullPointerException early if
        // it is null.
        giftAnchorPanelGiftPageCenterViewModel.getClass();
        List items = new ArrayList(CollectionUtils.mapSize(giftPanelState4.items, 10));
        Iterator it = giftPanelState4.items.iterator();
        while(it.hasNext()) {
            AnchorGiftItem current = (AnchorGiftItem) it.next();
            // Matching is by giftId, so duplicates are all replaced: ids [1, 2, 2] with old id 2
            // become [1, new, new]. If no id matches, the list is an unchanged copy.
            items.add(current.giftId == giftItem.giftId ? giftItem1 : current);
        }
        return CellViewModelState.copy(cellViewModelState, null, new GiftPanelState4(activityItem, ListCopyUtils.toItemList(items), event), false, 13);
    }

    /**
     * Handles the result of inviting one guest. On success it calls onResult(true), caches the
     * formatted user name, then either forwards the user id to onInviteSent (invite type 4 with
     * routing enabled) or shows a toast and reports analytics. On failure it calls
     * onResult(false), reports the error to the routing capability, clears the invited mark and,
     * on the routing path, calls onInviteError. Both branches may send monitor events, and
     * captured4 runs last in either case.
     */
    public static final Object invokeStep10(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        InviteEvent3 inviteEvent3 = (InviteEvent3) invoke$arg;
        MultiGuestInviteRoutingCapability multiGuestInviteRoutingCapability = (MultiGuestInviteRoutingCapability) continuation.captured0;
        InvitePresenter invitePresenter = (InvitePresenter) continuation.captured1;
        LinkPlayerInfo linkPlayerInfo = (LinkPlayerInfo) continuation.captured2;
        GuideInviteEntry guideInviteEntry = (GuideInviteEntry) continuation.captured3;
        int scene = guideInviteEntry.scene;
        // Dereferences the capability before any callback runs, so a null capability fails before
        // onResult is called.
        multiGuestInviteRoutingCapability.getClass();
        // userId is read once and reused for the cache, callbacks, monitoring and analytics in
        // both branches.
        long userId = linkPlayerInfo.mUser.getId();
        if(InviteResultUtil.isSucceeded(inviteEvent3)) {
            Function1 onResult = guideInviteEntry.onResult;
            if(onResult != null) {
                onResult.invoke(Boolean.valueOf(true));
            }
            InviteCache.invitedUsers.put(userId, UserNameFormatter2.format(linkPlayerInfo.mUser));
            // The routing path (invite type 4 with routing enabled) skips the toast here and the
            // analytics report below, whose condition is this one negated.
            if(guideInviteEntry.inviteType == 4 && FeatureFlags.isRoutingEnabled()) {
                Function1 onInviteSent = guideInviteEntry.onInviteSent;
                if(onInviteSent != null) {
                    onInviteSent.invoke(userId);
                }
            }
            else {
                ToastUtils.show(ResourceUtils.getString(2131844062));
            }
            if(MultiGuestSlardarMonitorOptSetting.INSTANCE.isEnable()) {
                JSONObject monitorParams = new JSONObject();
                LiveEventReporter.putLong(userId, "guest_user_id", monitorParams);
                // Cost is elapsed time since the static invite start: a start of 1000 and a
                // current time of 1350 give 350.
                long cost = System.currentTimeMillis() - AnchorSettingsReporter.inviteStartTime;
                LiveEventReporter.putLong(cost, "cost", monitorParams);
                LiveEventReporter.putString("guest_linkmic_id", "", monitorParams);
                AnchorSettingsReporter anchorSettingsReporter = AnchorSettingsReporter.INSTANCE;
                AnchorSettingsReporter.appendGuest(userId, "", monitorParams);
                // Subtracting cost from the server time gives a server-side timestamp for when the
                // invite started, under the assumption that both clocks tick in the same unit.
                LiveEventReporter.putLong(TimeFormatter2.serverTime() - cost, "invite_service_timestamp", monitorParams);
                // Status 0 marks success here; the failure branch below sends status 1 under a
                // different event name.
                anchorSettingsReporter.monitor(0, "invite_succeed", monitorParams, true);
                JSONObject commonParams = new JSONObject();
                anchorSettingsReporter.appendCommon(commonParams, true);
                LiveEventReporter.putString("record_id", "", commonParams);
                LiveEventReporter.putString("live_type", AnchorSettingsReporter.getLiveType(), commonParams);
                AnchorEventReporter anchorEventReporter = AnchorSettingsReporter.getEventReporter();
                anchorEventReporter.attach(commonParams);
                // The same cost also goes out as the duration entry of the event report.
                anchorEventReporter.report("", "invite_succeed", monitorParams, MapUtils.mapOf(new Pair("duration", cost)));
            }
            if(guideInviteEntry.inviteType != 4 || !FeatureFlags.isRoutingEnabled()) {
                List relationList = MultiGuestRelationQuery.getRelationList(userId);
                List relationIds = MultiGuestRelationQuery.getRelationIds(userId);
                LazyValue<AudioSettings> audioSettingsLazy = AudioSettings.LAZY;
                SettingsProvider3.get().getClass();
                GiftConfig2 giftConfig = AudioSettings.currentConfig();
                String enterFrom = guideInviteEntry.enterFrom;
                Gson gson = GsonHolder3.GSON;
                // Relation ids and relation list are sent as JSON strings, and the list size is
                // sent separately as a count.
                String relationIdsJson = GsonProtectorUtils.toJson(gson, relationIds);
                String relationListJson = GsonProtectorUtils.toJson(gson, relationList);
                int relationCount = relationList.size();
                // The follow status is narrowed to int by the cast before it is reported.
                int followStatus = (int) linkPlayerInfo.mUser.getFollowInfo().getFollowStatus();
                InviteResponse inviteResponse = inviteEvent3.response;
                // When the event carries no response, a null result list is passed, so the outcome
                // then depends on containsUser's own handling of null.
                boolean containsUser = UserIdentityFactory.containsUser(userId, (inviteResponse == null ? null : inviteResponse.inviteResultList), true);
                MultiGuestDataHolder multiGuestDataHolder = multiGuestInviteRoutingCapability.getDataHolder();
                String channelId = (multiGuestDataHolder == null ? null : multiGuestDataHolder.getChannelId());
                // Extra parameters from the entry are added first, followed by the ones built from
                // the user id and invite event.
                ParamMap2<String, String> paramMap = new ParamMap2<>();
                Map<String, String> entryParams = guideInviteEntry.extraParams;
                if(entryParams != null) {
                    paramMap.putAll(entryParams);
                }
                paramMap.putAll(UserIdentityFactory.buildParams(userId, inviteEvent3));
                AnalyticsReporter5.reportInvite(userId, giftConfig, enterFrom, relationIdsJson, relationListJson, relationCount, followStatus, containsUser, scene, channelId, false, false, "0", false, MapUtils.toMap(paramMap), guideInviteEntry.source, false);
            }
        }
        else {
            Function1 onResult = guideInviteEntry.onResult;
            if(onResult != null) {
                onResult.invoke(Boolean.valueOf(false));
            }
            // An error code on the event wins; only when it is missing is one derived from the
            // event, and a null result is passed on as a null Long.
            Number errorCode = inviteEvent3.errorCode;
            if(errorCode == null) {
                errorCode = InviteResultUtil.errorCodeOf(inviteEvent3);
            }
            String errorMessage = InviteResultUtil.errorMessageOf(inviteEvent3);
            multiGuestInviteRoutingCapability.onInviteFailed(invitePresenter, inviteEvent3, linkPlayerInfo, (errorCode != null ? Long.valueOf(errorCode.longValue()) : null), errorMessage);
            // Clears this user's invited mark in InviteCache when the invite fails.
            InviteCache.setInvited(userId, false);
            if(guideInviteEntry.inviteType == 4 && FeatureFlags.isRoutingEnabled()) {
                Function2 onInviteError = guideInviteEntry.onInviteError;
                if(onInviteError != null) {
                    onInviteError.invoke(userId, inviteEvent3.error);
                }
            }
            // The throwable is written into the failure monitor payload together with the elapsed
            // cost.
            Throwable error = inviteEvent3.error;
            if(MultiGuestSlardarMonitorOptSetting.INSTANCE.isEnable()) {
                JSONObject failureParams = new JSONObject();
                LiveEventReporter.putLong(userId, "guest_user_id", failureParams);
                LiveEventReporter.putLong(System.currentTimeMillis() - AnchorSettingsReporter.inviteStartTime, "cost", failureParams);
                AnchorSettingsReporter anchorSettingsReporter = AnchorSettingsReporter.INSTANCE;
                ErrorJsonWriter.putError(error, failureParams);
                anchorSettingsReporter.monitor(1, "invite_failed", failureParams, true);
            }
        }
        // onFinished is optional and receives the raw event after either branch has finished.
        Function1 onFinished = (Function1) continuation.captured4;
        if(onFinished != null) {
            onFinished.invoke(inviteEvent3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds list content from the captured ItemList4 and four callbacks: passes the item count, a
     * key lambda and a content-type lambda both built over the same list, and a _02AT wrapping
     * GroupShotContent, to the scope's LIZJ.
     */
    public static final Object invokeStep11(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        _012s listScope = (_012s) invoke$arg;
        // ItemList4 is used directly as a java.util.List, so its size sets the item count.
        List itemList = (ItemList4) continuation.captured0;
        AFwS182S0000000_18_I1 keyFactory = AFwS182S0000000_18_I1.get$arr$(481);
        Function1 function10 = (Function1) continuation.captured1;
        Function1 function11 = (Function1) continuation.captured2;
        Function1 function12 = (Function1) continuation.captured3;
        Function1 function13 = (Function1) continuation.captured4;
        AFwS182S0000000_18_I1 contentTypeFactory = AFwS182S0000000_18_I1.get$arr$(482);
        int itemCount = itemList.size();
        // Both lambdas capture the same list as the content, so keys and content types line up
        // with the items by index.
        AwS378S0200000_13_I1 keyLambda = new AwS378S0200000_13_I1(keyFactory, itemList, 129);
        AwS378S0200000_13_I1 contentTypeLambda = new AwS378S0200000_13_I1(contentTypeFactory, itemList, 130);
        GroupShotContent groupShotContent = new GroupShotContent(itemList, function10, function11, function12, function13);
        listScope.LIZJ(itemCount, keyLambda, contentTypeLambda, new _02AT(true, -632812321, groupShotContent));
        return Unit.INSTANCE;
    }

    /**
     * Starts observing donors on the list view model and the summary on the page view model, both
     * bound to the captured LifecycleOwner, and returns an ObserverHandle holding the fragment and
     * both observers.
     */
    public static final Object invokeStep2(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        DonorListPageFragment donorListPageFragment = (DonorListPageFragment) continuation.captured0;
        // The single-value observer writes into the _01ZA from captured2.
        ValueObserver valueObserver = new ValueObserver((_01ZA) continuation.captured2, 35);
        donorListPageFragment.listViewModel().donors.observe((LifecycleOwner) continuation.captured1, valueObserver);
        // The pair observer gets captured4 first and captured3 second, in the order its
        // constructor expects.
        PairObserver pairObserver = new PairObserver((_01ZA) continuation.captured4, (_01ZA) continuation.captured3, 1);
        ((DonorListPageFragment) continuation.captured0).pageViewModel().summary.observe((LifecycleOwner) continuation.captured1, pairObserver);
        return new ObserverHandle((DonorListPageFragment) continuation.captured0, valueObserver, pairObserver);
    }

    /**
     * Failure handler for a link state change: logs at level 3 with details of the manager,
     * request, feed state and throwable, reports false to the optional callback, then records the
     * failure by state type.
     */
    public static final Object invokeStep3(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        Throwable throwable = (Throwable) invoke$arg;
        LinkStateManager linkStateManager = (LinkStateManager) continuation.captured0;
        linkStateManager.logger.log(3, new AwS98S0400000_18_I1(linkStateManager, (ChangeStateReq) continuation.captured2, (FeedState) continuation.captured4, throwable, 12));
        Function1 callback = (Function1) continuation.captured1;
        if(callback != null) {
            callback.invoke(Boolean.valueOf(false));
        }
        int stateType = ((ChangeStateReq) continuation.captured2).stateType;
        BaseResponse baseResponse = (PendingResult) continuation.captured3;
        // When no pending result was captured, 0 stands in for its status code; PendingResult is
        // used here as a BaseResponse.
        LinkStateLogger.logFailure(stateType, 0, (baseResponse == null ? 0 : baseResponse.statusCode), throwable);
        return Unit.INSTANCE;
    }

    // draws one gradient-filled wave path per wave spec
    public static final Object invokeStep4(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        // Draws nothing until the click timer has a non-zero start time.
        _02Fj drawScope = (_02Fj) invoke$arg;
        ClickTimer clickTimer = (ClickTimer) continuation.captured0;
        int[] palette = WaveRenderer.PALETTE;
        if(clickTimer.getStartTime() != 0L) {
            Path path = (Path) continuation.captured1;
            List paints = (List) continuation.captured2;
            WaveBuffers waveBuffers = (WaveBuffers) continuation.captured3;
            WaveProgress waveProgress = (WaveProgress) continuation.captured4;
            DrawTarget drawTarget = drawScope.LJLIIL().LIZ();
            Canvas emptyCanvas = CanvasHolder.EMPTY_CANVAS;
            Canvas canvas = ((CanvasTarget) drawTarget).canvas;
            float progress = waveProgress.progress;
            float time = waveProgress.time;
            long size = drawScope.LIZIZ();
            // The draw size arrives packed in a long: the high 32 bits hold the width and the low
            // 32 bits the height, each as raw float bits.
            float width = Float.intBitsToFloat(((int) (size >>> 0x20)));
            float height = Float.intBitsToFloat(((int) (size & 0xFFFFFFFFL)));
            // A zero or negative width or height skips drawing entirely.
            if(!(width <= 0.0f) && !(height <= 0.0f)) {
                // All insets scale with width over 390: a width of 780 gives scale 2, topInset 80,
                // waveHeight 264 and bottomInset 158.
                float scale = width / 390.0f;
                float topInset = scale * 40.0f;
                float waveHeight = scale * 132.0f;
                float bottomInset = scale * 79.0f;
                // After clamping to [0, 1], a progress of 1 gives heightBoost 1.4, frequencyScale
                // about 0.204 and alphaBoost 1.8; a progress of 0 gives 1, 0.17 and 1.
                float clampedProgress = MathUtils2.clamp(progress, 0.0f, 1.0f);
                float heightBoost = 0.39999998f * clampedProgress + 1.0f;
                float frequencyScale = (0.20000005f * clampedProgress + 1.0f) * 0.17f;
                float alphaBoost = 0.79999995f * clampedProgress + 1.0f;
                int active = clampedProgress > 0.0f ? 1 : 0;
                // min(1.0, 1.08) is 1.0, so no wave alpha ever exceeds 1.
                float maxAlpha = Math.min(1.0f, 1.08f);
                float alphaScale = 0.6f;
                if(active != 0) {
                    // With progress 0.5, alphaScale is 1.4 × 0.6 = 0.84; with progress 1 it is
                    // 1.08, capped to 1.0; with progress 0 it stays 0.6.
                    alphaScale = Math.min(maxAlpha, Math.max(0.6f, alphaBoost * 0.6f));
                }
                int index = 0;
                for(Object element: WaveRenderer.SPECS) {
                    int nextIndex = index + 1;
                    if(index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    WaveSpec waveSpec = (WaveSpec) element;
                    // Paints are taken by the same index as the specs, so each spec draws with its
                    // own paint and the paints list must cover every spec.
                    Paint paint = (Paint) ListProtector.get(paints, index);
                    // One Path is reused for every spec, so it is reset before each wave is built.
                    path.reset();
                    // The pulse swings between 0.8 and 1.0 over time, with each spec's speed and
                    // phase setting its timing.
                    float pulse = (float) Math.sin(waveSpec.speed * time * 2.22f + waveSpec.phase) * 0.1f + 0.9f;
                    float alpha = Math.min(waveSpec.amplitude * alphaScale * pulse, maxAlpha);
                    // For a center of 0.5 the stops are 0.12, 0.37, 0.63 and 0.88; for a center of
                    // 0.2 the first clamps to 0, giving 0, 0.07, 0.33 and 0.58.
                    float stop1 = MathUtils2.clamp(waveSpec.center - 0.38f, 0.0f, 1.0f);
                    float stop2 = MathUtils2.clamp(waveSpec.center - 0.13f, 0.0f, 1.0f);
                    float stop3 = MathUtils2.clamp(waveSpec.center + 0.13f, 0.0f, 1.0f);
                    float stop4 = MathUtils2.clamp(waveSpec.center + 0.38f, 0.0f, 1.0f);
                    // The color and stop arrays come from WaveBuffers and are overwritten for each
                    // spec; both need nine slots because LinearGradient requires equal lengths.
                    int[] colors = waveBuffers.colors;
                    int transparent = WaveRenderer.withAlpha(0.0f, waveSpec.color);
                    // Alpha rises and falls symmetrically across the gradient: 0, 0, 0.22, 0.62,
                    // 1, 0.62, 0.22, 0, 0 times the wave alpha.
                    colors[0] = transparent;
                    colors[1] = transparent;
                    int color = waveSpec.color;
                    float lowAlpha = alpha * 0.22f;
                    colors[2] = WaveRenderer.withAlpha(lowAlpha, color);
                    int color1 = waveSpec.color;
                    float midAlpha = alpha * 0.62f;
                    colors[3] = WaveRenderer.withAlpha(midAlpha, color1);
                    colors[4] = WaveRenderer.withAlpha(alpha, waveSpec.color);
                    colors[5] = WaveRenderer.withAlpha(midAlpha, waveSpec.color);
                    colors[6] = WaveRenderer.withAlpha(lowAlpha, waveSpec.color);
                    colors[7] = transparent;
                    colors[8] = transparent;
                    float[] stops = waveBuffers.stops;
                    stops[0] = 0.0f;
                    stops[1] = stop1;
                    // Extra stops halfway between the clamped pairs smooth the fade; for a center
                    // within [0, 1] the stops stay in non-decreasing order, as the gradient
                    // positions expect.
                    stops[2] = (stop1 + stop2) / 2.0f;
                    stops[3] = stop2;
                    stops[4] = waveSpec.center;
                    stops[5] = stop3;
                    stops[6] = (stop3 + stop4) / 2.0f;
                    stops[7] = stop4;
                    stops[8] = 1.0f;
                    // The gradient runs horizontally across the full width, and CLAMP keeps the
                    // end colors beyond it.
                    paint.setShader(new LinearGradient(0.0f, 0.0f, width, 0.0f, colors, stops, Shader.TileMode.CLAMP));
                    // The path starts and ends at a baseline below the bottom edge and 50 × scale
                    // outside each side, so the filled shape covers the area beneath the wave with
                    // no visible edges.
                    float baseline = 150.0f * scale + height + bottomInset;
                    path.moveTo(-50.0f * scale, baseline);
                    float[] xs = waveBuffers.xs;
                    float[] ys = waveBuffers.ys;
                    // 97 samples span fraction 0 to 1 in steps of 1/96, and angle goes from 0 to
                    // π.
                    for(int point = 0; point < 97; ++point) {
                        float fraction = ((float) point) / 96;
                        float phase = waveSpec.speed * time * 2.22f + waveSpec.phase;
                        float frequency = waveSpec.frequency * frequencyScale;
                        float angle = fraction * 3.1415927f;
                        // Three sine and cosine terms weighted 0.42, 0.22 and 0.12 keep the noise
                        // within ±0.76, so noise × 0.32 + 0.74 stays inside about [0.50, 0.98] and
                        // the 0.28 and 1.08 clamp bounds are not reached.
                        float noise = ((float) Math.sin(angle * 2.0f * frequency + phase)) * 0.42f
                                + ((float) Math.cos(0.74f * phase + 2.4f * angle * frequency)) * 0.22f
                                + ((float) Math.sin(phase * 1.2f + 1.2f * angle)) * 0.12f;
                        // The envelope is 0.88 at both ends and 1.0 in the middle, so the wave
                        // stands slightly higher at the center.
                        float envelope = ((float) Math.sin(angle)) * 0.12f + 0.88f;
                        // Example with height 800, scale 2, heightBoost 1, envelope 1 and a factor
                        // of 0.74: y = 800 − 80 − 0.71 × 264 × 0.74 + 158 ≈ 739.3.
                        float y = height - topInset
                                - 0.71f * waveHeight * heightBoost * MathUtils2.clamp(noise * 0.32f + 0.74f, 0.28f, 1.08f) * envelope + bottomInset;
                        xs[point] = fraction * width;
                        ys[point] = y;
                    }
                    // Joins the baseline to the first sample with a straight line before the curve
                    // begins.
                    path.lineTo(xs[0], ys[0]);
                    int point = 1;
                    do {
                        int previous = point - 1;
                        float controlX = xs[previous];
                        float controlY = ys[previous];
                        // Each segment uses the previous sample as its control point and ends at
                        // the midpoint to the next sample, which gives a smooth curve through the
                        // midpoints.
                        path.quadTo(controlX, controlY, (xs[point] + controlX) / 2.0f, (ys[point] + controlY) / 2.0f);
                    }
                    while(++point < 97);
                    // The midpoint curve stops half a step short of the last sample, so a straight
                    // line finishes it.
                    path.lineTo(xs[96], ys[96]);
                    // Closing back along the baseline turns the curve into a filled region drawn
                    // with this spec's gradient paint.
                    path.lineTo(50.0f * scale + width, baseline);
                    path.close();
                    canvas.drawPath(path, paint);
                    index = nextIndex;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a single wave through WaveRenderer.drawWave, only once the click timer has started,
     * clipped to the draw size.
     */
    public static final Object invokeStep5(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        _02Fj drawScope = (_02Fj) invoke$arg;
        ClickTimer clickTimer = (ClickTimer) continuation.captured0;
        int[] palette = WaveRenderer.PALETTE;
        if(clickTimer.getStartTime() != 0L) {
            Path path = (Path) continuation.captured1;
            Paint paint = (Paint) continuation.captured2;
            WaveStyle waveStyle = (WaveStyle) continuation.captured3;
            WaveProgress waveProgress = (WaveProgress) continuation.captured4;
            DrawTarget drawTarget = drawScope.LJLIIL().LIZ();
            Canvas emptyCanvas = CanvasHolder.EMPTY_CANVAS;
            Canvas canvas = ((CanvasTarget) drawTarget).canvas;
            // Saves the canvas so the clip can be undone; restoreToCount in finally removes it
            // even if drawWave throws.
            int saveCount = canvas.save();
            try {
                // The clip rectangle uses the same packing as the size passed to drawWave: the
                // high 32 bits hold the width float and the low 32 bits the height float.
                canvas.clipRect(0.0f, 0.0f, Float.intBitsToFloat(((int) (drawScope.LIZIZ() >>> 0x20))), Float.intBitsToFloat(((int) (drawScope.LIZIZ() & 0xFFFFFFFFL))));
                WaveRenderer.drawWave(canvas, path, paint, waveStyle, waveProgress.progress, waveProgress.time, drawScope.LIZIZ());
            }
            finally {
                canvas.restoreToCount(saveCount);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * On success it runs the optional onSuccess, then for each accepted result marks the uid in
     * the dialog's invite tracker when the action type is 1, and passes the first player in the
     * list with a matching uid to onPlayerInvited. captured1 then always receives the success flag
     * and is called without a null check, so it must be non-null.
     */
    public static final Object invokeStep6(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        InviteEvent3 inviteEvent3 = (InviteEvent3) invoke$arg;
        if(inviteEvent3.success) {
            Function0 onSuccess = (Function0) continuation.captured0;
            if(onSuccess != null) {
                onSuccess.invoke();
            }
            InviteResponse inviteResponse = inviteEvent3.response;
            // A missing response or result list skips the per-player work but still reaches the
            // final success callback.
            if(inviteResponse != null) {
                List<InviteResultInfo> inviteResultList = inviteResponse.inviteResultList;
                if(inviteResultList != null) {
                    List players = (List) continuation.captured2;
                    MultiLiveAsAnchorListDialogV2 dialog = (MultiLiveAsAnchorListDialogV2) continuation.captured3;
                    Function2 onPlayerInvited = (Function2) continuation.captured4;
                    for(InviteResultInfo inviteResultInfo: inviteResultList) {
                        if(InviteResultUtil.isAccepted(inviteResultInfo)) {
                            if(inviteResultInfo.actionType == 1) {
                                Player player = inviteResultInfo.player;
                                if(player != null) {
                                    long uid = player.uid;
                                    dialog.getInviteTracker().markInvited(uid);
                                }
                            }
                            // hand the first matching player to the callback
                            for(Object candidate: players) {
                                LinkPlayerInfo linkPlayerInfo = (LinkPlayerInfo) candidate;
                                Player player = inviteResultInfo.player;
                                if(player != null && linkPlayerInfo.mUser.getId() == player.uid) {
                                    if(candidate != null && onPlayerInvited != null) {
                                        onPlayerInvited.invoke(candidate, inviteEvent3);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        ((Function1) continuation.captured1).invoke(inviteEvent3.success);
        return Unit.INSTANCE;
    }

    /**
     * On a down action (action 0) it reports the sheet's touch coordinates, then says whether the
     * touch falls above the content area. It returns false for every event.
     */
    public static final Object invokeStep7(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        MotionEvent motionEvent = (MotionEvent) invoke$arg;
        if(motionEvent.getAction() == 0) {
            ((Function2) continuation.captured0).invoke(((AutoPickSheetScope) continuation.captured1).getTouchX(), ((AutoPickSheetScope) continuation.captured1).getTouchY());
            // The threshold is container height minus content height: 2000 and 600 give 1400, so a
            // touch at y 1500 reports false and one at y 1200 reports true.
            int threshold = ((Size) ((_01ZA) continuation.captured3).getValue()).getHeight() - ((Size) ((_01ZA) continuation.captured4).getValue()).getHeight();
            Function1 function1 = (Function1) continuation.captured2;
            if(motionEvent.getY() > threshold) {
                function1.invoke(Boolean.valueOf(false));
            }
            else {
                function1.invoke(Boolean.valueOf(true));
            }
        }
        return Boolean.valueOf(false);
    }

    /**
     * Receives the chosen template string, records a template click with the CREATE_GROUP source,
     * and passes the action's click handler a copy of the config whose template is marked selected
     * with that string.
     */
    public static final Object invokeStep8(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        String s = (String) invoke$arg;
        IEventTrackingService trackingService = AiGroupShotTracker.trackingService;
        IMAiGroupShotConfig.TemplateConfig.Selecting selecting = (IMAiGroupShotConfig.TemplateConfig.Selecting) continuation.captured0;
        AiGroupShotTracker.trackTemplateClick(selecting.enterFrom, ((IMAiGroupShotConfig) continuation.captured1).entry, selecting.chatType, AiGroupShotSource.CREATE_GROUP);
        AiGroupShotActions aiGroupShotActions = AiGroupShotActions.INSTANCE;
        // The captured bottom action must be the Visible variant; any other variant fails this
        // cast before handleClick runs.
        IMAiGroupShotConfig.CustomClick onClick = ((IMAiGroupShotConfig.TemplateConfig.Selecting.CustomBottomAction.Visible) (IMAiGroupShotConfig.TemplateConfig.Selecting.CustomBottomAction) continuation.captured2).onClick;
        HostActivity hostActivity = (HostActivity) continuation.captured3;
        Fragment fragment = (Fragment) continuation.captured4;
        // The copy leaves the captured config untouched and only the copy goes to the click
        // handler.
        IMAiGroupShotConfig config = IMAiGroupShotConfig.copy((IMAiGroupShotConfig) continuation.captured1,
                new IMAiGroupShotConfig.TemplateConfig.Selected(s), null, 5);
        aiGroupShotActions.getClass();
        AiGroupShotActions.handleClick(onClick, hostActivity, fragment, config);
        return Unit.INSTANCE;
    }

    /**
     * Blocks the banner's user through the profile service using uid and secUid, passes the uid to
     * the captured callback, logs a "block" event with enter_from and a banner action, and then
     * shows a toast.
     */
    public static final Object invokeStep9(AwS39S0500000_18_I1 continuation, Object invoke$arg) {
        ServiceManager.get().getService(IProfileService.class).blockUser(((UserMatchedAssem) continuation.captured0).getContext_2(), ((LifecycleOwner) continuation.captured1), ((AvatarUserItem) continuation.captured2).user.getUid(), ((AvatarUserItem) continuation.captured2).user.getSecUid(), 1, 0);
        ((Function1) continuation.captured3).invoke(((AvatarUserItem) continuation.captured2).user.getUid());
        FriendBannerTracker friendBannerTracker = FriendBannerTracker.INSTANCE;
        String enterFrom = ((FriendBannerData) continuation.captured4).enterFrom;
        friendBannerTracker.getClass();
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("enter_from", enterFrom);
        EventTracker2.onEvent("block", paramBuilder.params);
        FriendBannerTracker.logAction(((FriendBannerData) continuation.captured4).banner, "block");
        // The toast is skipped when no host activity is found; blocking and logging have already
        // run by then.
        HostActivity hostActivity = FragmentUtils3.findActivity((UserMatchedAssem) continuation.captured0);
        if(hostActivity != null) {
            ToastBuilder toastBuilder = new ToastBuilder(hostActivity);
            toastBuilder.setText(2131826687);
            toastBuilder.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the slots in the order invokeStep0 casts them: shown flag, panel item state, panel
     * state, panel key, coroutine scope.
     */
    public AwS39S0500000_18_I1(_01ZA shownState, GiftPanelState4 giftPanelState4, GiftPanelState giftPanelState, GiftPanelKey giftPanelKey, _03W0 coroutineScope, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = shownState;
        this.captured1 = giftPanelState4;
        this.captured2 = giftPanelState;
        this.captured3 = giftPanelKey;
        this.captured4 = coroutineScope;
    }

    /**
     * Fills the slots in the order invokeStep5 casts them: timer, path, single paint, wave style,
     * progress.
     */
    public AwS39S0500000_18_I1(ClickTimer clickTimer, Path path, Paint paint, WaveStyle waveStyle, WaveProgress waveProgress, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = clickTimer;
        this.captured1 = path;
        this.captured2 = paint;
        this.captured3 = waveStyle;
        this.captured4 = waveProgress;
    }

    /**
     * Fills the slots in the order invokeStep4 casts them; the paints list is indexed in parallel
     * with the wave specs.
     */
    public AwS39S0500000_18_I1(ClickTimer clickTimer, Path path, List paints, WaveBuffers waveBuffers, WaveProgress waveProgress, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = clickTimer;
        this.captured1 = path;
        this.captured2 = paints;
        this.captured3 = waveBuffers;
        this.captured4 = waveProgress;
    }

    /**
     * Fills the slots in the order invokeStep10 casts them; onFinished may be null.
     */
    public AwS39S0500000_18_I1(MultiGuestInviteRoutingCapability routingCapability, InvitePresenter invitePresenter, LinkPlayerInfo linkPlayerInfo, GuideInviteEntry guideInviteEntry, Function1 onFinished, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = routingCapability;
        this.captured1 = invitePresenter;
        this.captured2 = linkPlayerInfo;
        this.captured3 = guideInviteEntry;
        this.captured4 = onFinished;
    }

    /**
     * Fills the slots in the order invokeStep3 casts them; callback and pendingResult may be null.
     */
    public AwS39S0500000_18_I1(LinkStateManager linkStateManager, Function1 callback, ChangeStateReq request, PendingResult pendingResult, FeedState feedState, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = linkStateManager;
        this.captured1 = callback;
        this.captured2 = request;
        this.captured3 = pendingResult;
        this.captured4 = feedState;
    }

    /**
     * Fills the slots in the order invokeStep11 casts them: the item list, then the four callbacks
     * handed to GroupShotContent.
     */
    public AwS39S0500000_18_I1(ItemList4 itemList, Function1 function, Function1 function1, Function1 function2,
            Function1 function3, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = itemList;
        this.captured1 = function;
        this.captured2 = function1;
        this.captured3 = function2;
        this.captured4 = function3;
    }

    /**
     * Fills the slots in the order invokeStep1 casts them; items with oldItem's giftId are swapped
     * for newItem.
     */
    public AwS39S0500000_18_I1(GiftAnchorPanelGiftPageCenterViewModel viewModel, GiftPanelState4 giftPanelState4, AnchorGiftItem oldItem, AnchorGiftItem newItem, ActivityItem activityItem,
            int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = viewModel;
        this.captured1 = giftPanelState4;
        this.captured2 = oldItem;
        this.captured3 = newItem;
        this.captured4 = activityItem;
    }

    /**
     * Fills the slots in the order invokeStep8 casts them; the panel is stored as the Fragment
     * that handleClick receives.
     */
    public AwS39S0500000_18_I1(IMAiGroupShotConfig.TemplateConfig.Selecting selecting, IMAiGroupShotConfig config,
            IMAiGroupShotConfig.TemplateConfig.Selecting.CustomBottomAction action, HostActivity hostActivity,
            TemplateSelectionPanel panel, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = selecting;
        this.captured1 = config;
        this.captured2 = action;
        this.captured3 = hostActivity;
        this.captured4 = panel;
    }

    /**
     * Fills the slots in the order invokeStep2 casts them: fragment, lifecycle owner, then the
     * three _01ZA holders.
     */
    public AwS39S0500000_18_I1(DonorListPageFragment fragment, LifecycleOwner owner, _01ZA listState, _01ZA secondState, _01ZA firstState,
            int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = fragment;
        this.captured1 = owner;
        this.captured2 = listState;
        this.captured3 = secondState;
        this.captured4 = firstState;
    }

    /**
     * Fills the slots in the order invokeStep9 casts them; onBlocked is later invoked as a
     * Function1 with the blocked uid.
     */
    public AwS39S0500000_18_I1(UserMatchedAssem assem, LifecycleOwner owner, AvatarUserItem userItem, AwS111S1100000_15_I1 onBlocked, FriendBannerData bannerData,
            int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = assem;
        this.captured1 = owner;
        this.captured2 = userItem;
        this.captured3 = onBlocked;
        this.captured4 = bannerData;
    }

    /**
     * Fills the slots in the order invokeStep7 casts them; containerSize and contentSize must hold
     * Size values.
     */
    public AwS39S0500000_18_I1(Function2 onTouchDown, AutoPickSheetScope sheetScope, Function1 onTouchArea, _01ZA containerSize, _01ZA contentSize, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = onTouchDown;
        this.captured1 = sheetScope;
        this.captured2 = onTouchArea;
        this.captured3 = containerSize;
        this.captured4 = contentSize;
    }

    /**
     * Fills the slots in the order invokeStep6 casts them; onSuccess is invoked as a Function0 and
     * onPlayerInvited as a Function2.
     */
    public AwS39S0500000_18_I1(AwS414S0200000_18_I1 onSuccess, Function1 onResult, List players, MultiLiveAsAnchorListDialogV2 dialog,
            AwS583S0100000_18_I1 onPlayerInvited, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = onSuccess;
        this.captured1 = onResult;
        this.captured2 = players;
        this.captured3 = dialog;
        this.captured4 = onPlayerInvited;
    }

    /**
     * Returns Unit for most tags, a CellViewModelState for tag 1, an ObserverHandle for tag 2 and
     * a Boolean for tag 7.
     */
    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg1) {
        // each tag selects the body of one merged lambda
        switch(this.tag) {
            case 0: {
                return AwS39S0500000_18_I1.invokeStep0(this, arg1);
            }
            case 1: {
                return AwS39S0500000_18_I1.invokeStep1(this, arg1);
            }
            case 2: {
                return AwS39S0500000_18_I1.invokeStep2(this, arg1);
            }
            case 3: {
                return AwS39S0500000_18_I1.invokeStep3(this, arg1);
            }
            case 4: {
                return AwS39S0500000_18_I1.invokeStep4(this, arg1);
            }
            case 5: {
                return AwS39S0500000_18_I1.invokeStep5(this, arg1);
            }
            case 6: {
                return AwS39S0500000_18_I1.invokeStep6(this, arg1);
            }
            case 7: {
                return AwS39S0500000_18_I1.invokeStep7(this, arg1);
            }
            case 8: {
                return AwS39S0500000_18_I1.invokeStep8(this, arg1);
            }
            case 9: {
                return AwS39S0500000_18_I1.invokeStep9(this, arg1);
            }
            case 10: {
                return AwS39S0500000_18_I1.invokeStep10(this, arg1);
            }
            case 11: {
                return AwS39S0500000_18_I1.invokeStep11(this, arg1);
            }
            // A tag outside 0 to 11 runs nothing and returns null instead of throwing.
            default: {
                return null;
            }
        }
    }
}
