/*
 * Static one-argument handlers that each take a holder instance and an incoming value, cast the
 * holder's target to the type that handler expects, and act on it. The handlers cover a guest's
 * role changes in a top-guest game, starting a vibe check and fetching its settings, the MVP card
 * queue, updates to backpack items, battle-info retry results, and report filtering. Most handlers
 * return Unit.INSTANCE. The predicate handlers return a yes/no result instead. No handler keeps
 * state of its own: all state lives in the target or in services fetched through locators. A
 * caller must set target to the matching type before a handler runs, or the cast throws
 * ClassCastException.
 */
package kotlin.jvm.internal;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils;
import app.ui.LambdaBase;
import app.ui.TripleCallback;
import app.ui.ListUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.Observable2;
import app.ui.Disposable2;
import app.ui.ResumeTarget;
import app.ui.ServiceLocator7;
import app.ui.ResourceUtils;
import app.ui.Logger13;
import app.ui.ServiceLocator9;
import app.ui.PersistentValue;
import app.ui.JsonUtils3;
import app.ui.SchedulerName;
import app.ui.RoomIdProvider;
import app.ui.GuideKeys;
import app.ui.ViewUtils4;
import app.ui.ResponseMapper;
import app.ui.Clock2;
import app.ui.ScopedLinkInjector;
import app.ui.ServiceLocator18;
import app.ui.BattleState;
import app.ui.CurrentUserProvider2;
import app.ui.ListStatus;
import app.ui.MatchReporter;
import app.ui.BattleInfoNotifier;
import app.ui.FeatureConfig4;
import app.ui.AnalyticsProvider;
import app.ui.ExecutorHolder;
import app.ui.PlayStatusEvent2;
import app.ui.SettingReporter;
import app.ui.GuideReporter;
import app.ui.HandlerCache;
import app.ui.CardQueueState;
import app.ui.BattleStateObserver;
import app.ui.GiftDataChannelSource;
import app.ui.BattleInfoValidator;
import app.ui.TopGuestGuestModel;
import app.ui.TopGuestTimer;
import app.ui.NetworkRequestWrapper;
import app.ui.BagHolder;
import app.ui.BagGiftItem;
import app.ui.GiftItem2;
import app.ui.BattleInfoScene;
import app.ui.MatchArmiesController;
import app.ui.ErrorReporter21;
import Y.ActionConsumer3;
import android.content.Context;
import android.os.SystemClock;
import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.feed.match.itemcard.MatchFeedItemViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.anchor.VibeCheckAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.anchor.VibeCheckAnchorWidget;
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsParams;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.gift.model.BackpackInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchItemUseGuideStrategySetting;
import com.bytedance.android.livesdk.pack.api.PackRetrofitApi;
import com.bytedance.android.livesdk.pack.viewmodel.BagListViewModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.lynx.tasm.TemplateData;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;
import webcast.data.BagItemPreUpdateInfo;
import webcast.data.multi_guest_play.TopGuestMetaContent;

/**
 * One instance wraps one target object, and each static method below receives that instance as its
 * first argument. This lets one class serve many callbacks whose targets have different types.
 */
public class AwS546S0100000_12_I1 extends LambdaBase implements Function1 {
    /**
     * Handlers read this field and cast it to their own expected type. A target of the wrong type
     * fails at that cast, and a null target fails at the first member access.
     */
    public Object target;

    /**
     * The incoming value is unboxed to a primitive boolean, so a null argument throws
     * NullPointerException before the guest model's role-change callback is reached.
     */
    public static final Object forwardRoleChange(AwS546S0100000_12_I1 callback, Object obj) {
        boolean booleanValue = (Boolean) obj;
        ((TopGuestGuestModel) callback.target).roleChangeCallback.invoke(booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Only the value 1 starts the vibe check, and any other number is ignored. The static start
     * type is set to "auto" before startVibeCheck runs, so it is already in place during that
     * call.
     */
    public static final Object handleAutoStart(AwS546S0100000_12_I1 callback, Object obj) {
        if (((Number) obj).intValue() == 1) {
            SettingReporter.startType = "auto";
            ((VibeCheckAnchorWidget) callback.target).startVibeCheck();
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the current user switching between audience (true) and guest (false). Becoming
     * audience always marks the guest timer inactive. When the feature config is also enabled, it
     * first reports the guest's end and drops the user's rank and ticket entries. Becoming a guest
     * always marks the timer active. With the config enabled, it then either connects the guest at
     * once or flags a pending reconnect.
     */
    public static final Object handleTopGuestRoleChange(AwS546S0100000_12_I1 callback, Object obj) {
        boolean zBooleanValue = (Boolean) obj;
        // The time is read once, so the log line and onGuestConnected see the same timestamp.
        long jCurrentTimeMillis = System.currentTimeMillis();
        ((TopGuestGuestModel) callback.target).getClass();
        Logger13.info("TopGuestGamePlayGuestModel",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("onRoleChange, isAudience: ").append(zBooleanValue)
                .append(", currentTime: ").append(jCurrentTimeMillis)));
        if (zBooleanValue) {
            FeatureConfig4 featureConfig4 = AnalyticsProvider.getConfig();
            if (featureConfig4 != null && featureConfig4.isEnabled()) {
                TopGuestGuestModel guestModel = (TopGuestGuestModel) callback.target;
                // The end reason is stored on the model before reportGuestEnd, which reads it back
                // from the model in the next step.
                guestModel.endReason = "guest_end";
                TopGuestTimer topGuestTimer = guestModel.guestTimer;
                TopGuestMetaContent topGuestMetaContent = guestModel.topGuestMeta;
                // The round index comes from the shared data holder when one is registered, or 0
                // otherwise. The +1 below makes it one-based: a stored index of 2 is reported as
                // round 3, and a missing holder is reported as round 1.
                Object objHolder = ScopedLinkInjector.INSTANCE.get3("MULTI_GUEST_DATA_HOLDER");
                int roundIndex;
                if (objHolder instanceof MultiGuestDataHolder) {
                    roundIndex = ((MultiGuestDataHolder) objHolder).roundIndex;
                } else {
                    roundIndex = 0;
                }
                // The rank and ticket entries are removed only after the end report, so the report
                // runs before the user's entries disappear. The removal keys are boxed as Long to
                // match the map keys.
                topGuestTimer.reportGuestEnd(topGuestMetaContent, roundIndex + 1, guestModel.endReason);
                ((TopGuestGuestModel) callback.target).topRankMap.remove(Long.valueOf(CurrentUserProvider2.getUserId()));
                ((TopGuestGuestModel) callback.target).ticketMap.remove(Long.valueOf(CurrentUserProvider2.getUserId()));
            }
            ((TopGuestGuestModel) callback.target).guestTimer.guestActive = false;
        } else {
            ((TopGuestGuestModel) callback.target).guestTimer.guestActive = true;
            // With the config disabled, a new guest only has its timer activated. No connect call
            // is made and no reconnect is flagged.
            FeatureConfig4 featureConfig42 = AnalyticsProvider.getConfig();
            if (featureConfig42 != null && featureConfig42.isEnabled()) {
                // Both the ticket map and the rank map must already hold an entry for the current
                // user. If either is missing, only reconnectPending is set and onGuestConnected is
                // not called.
                if (((TopGuestGuestModel) callback.target).ticketMap.get(CurrentUserProvider2.getUserId()) != null && ((TopGuestGuestModel) callback.target).topRankMap.get(CurrentUserProvider2.getUserId()) != null) {
                    ((TopGuestGuestModel) callback.target).onGuestConnected(jCurrentTimeMillis);
                } else {
                    ((TopGuestGuestModel) callback.target).reconnectPending = true;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns whether target equals the first element of the pair. Intrinsics.areEqual treats two
     * nulls as equal, so a null target matches a pair whose first element is null.
     */
    public static final Object matchesFirst(AwS546S0100000_12_I1 callback, Object obj) {
        Pair pair = (Pair) obj;
        return Intrinsics.areEqual(callback.target, pair.getFirst());
    }

    /**
     * Maps a fraction onto the range 80 to 100 for the target callback. For example, 0.0 gives 80,
     * 0.5 gives 90 and 1.0 gives 100. The int cast truncates, so 0.33 gives 86.6, which becomes
     * 86. Inputs outside 0 to 1 give results outside that range.
     */
    public static final Object forwardScaledProgress(AwS546S0100000_12_I1 callback, Object obj) {
        float fFloatValue = ((Number) obj).floatValue();
        ((Function1) callback.target).invoke((int) (80 + fFloatValue * 20));
        return Unit.INSTANCE;
    }

    /**
     * Returns true when the set held in target lacks the value. The set's own contains decides
     * equality.
     */
    public static final Object isOutsideSet(AwS546S0100000_12_I1 callback, Object obj) {
        return !((Set) callback.target).contains(obj);
    }

    /**
     * Behaves the same as isOutsideSet: it returns true only when the target set does not contain
     * the value.
     */
    public static final Object isAbsentFromSet(AwS546S0100000_12_I1 callback, Object obj) {
        return !((Set) callback.target).contains(obj);
    }

    /**
     * The start time comes from elapsedRealtime, a monotonic clock that does not move when the
     * wall clock changes. mvpEnded is cleared so that a later end event applies to this run.
     */
    public static final Object onMvpStart(AwS546S0100000_12_I1 callback, Object obj) {
        CardQueueState cardQueueState = (CardQueueState) callback.target;
        cardQueueState.getClass();
        cardQueueState.startTime = SystemClock.elapsedRealtime();
        cardQueueState.mvpEnded = false;
        return Unit.INSTANCE;
    }

    /**
     * The ended flag is set even when no MVP data has arrived. The queue is finished with reason
     * "mvp_end" only once data is present.
     */
    public static final Object onMvpEnd(AwS546S0100000_12_I1 callback, Object obj) {
        CardQueueState cardQueueState = (CardQueueState) callback.target;
        cardQueueState.mvpEnded = true;
        if (cardQueueState.mvpData != null) {
            cardQueueState.finish("mvp_end");
        }
        return Unit.INSTANCE;
    }

    /**
     * The pending flag is cleared before the show attempt, so a repeated call does nothing. If
     * data is still missing at that moment, the deferred show is dropped rather than kept.
     */
    public static final Object showPendingMvp(AwS546S0100000_12_I1 callback, Object obj) {
        CardQueueState cardQueueState = (CardQueueState) callback.target;
        if (cardQueueState.pendingShow) {
            cardQueueState.pendingShow = false;
            if (cardQueueState.mvpData != null) {
                cardQueueState.show();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only MATCH_START, compared by reference with ==, triggers the reset. Any other state leaves
     * the queue untouched.
     */
    public static final Object resetOnMatchStart(AwS546S0100000_12_I1 callback, Object obj) {
        final CardQueueState cardQueueState = (CardQueueState) callback.target;
        cardQueueState.getClass();
        if (obj == BattleState.MATCH_START) {
            cardQueueState.mvpEnded = false;
            cardQueueState.startTime = 0L;
            // Clearing the data and the pending flag here means a late end or show event cannot
            // act on the previous match's MVP.
            cardQueueState.mvpData = null;
            cardQueueState.pendingShow = false;
            cardQueueState.reset();
            // HandlerCache.ENTRIES is static, so clearing it affects every user of that cache, not
            // just this queue.
            HandlerCache.ENTRIES.clear();
        }
        return Unit.INSTANCE;
    }

    public static final Object forwardBattleState(AwS546S0100000_12_I1 callback, Object obj) {
        BattleState battleState = (BattleState) obj;
        ((BattleStateObserver) callback.target).onStateChanged(battleState);
        return Unit.INSTANCE;
    }

    /**
     * isRoundRunning acts as a guard: it is set to true before the status check, so any later call
     * returns at once. This holds even when this call ends up skipping the request because play is
     * active.
     */
    public static final Object requestVibeCheckSettings(AwS546S0100000_12_I1 callback, Object obj) {
        VibeCheckAnchorViewModel vibeCheckAnchorViewModel = ((VibeCheckAnchorWidget) callback.target).vibeCheckAnchorViewModel;
        if (vibeCheckAnchorViewModel != null && !vibeCheckAnchorViewModel.isRoundRunning) {
            vibeCheckAnchorViewModel.isRoundRunning = true;
            // A null play status is treated like an idle one, so the settings are still fetched.
            PlayStatusEvent2 value = vibeCheckAnchorViewModel.playStatus.getValue();
            int i;
            // Statuses 0, 1 and 6 mean no play is running, so the settings may be fetched
            if (value != null && (i = value.status) != 0 && i != 1 && i != 6) {
                Logger13.info("VibeCheckAnchorViewModel",
                        StringBuilderUtils.release(StringBuilderUtils.acquire().append("requestGetUserPlaySettings skipped: play is active, status=")
                        .append(i)));
            } else {
                // The getClass and getInstance results are discarded. The API instance comes from
                // the static create call.
                vibeCheckAnchorViewModel.vibeCheckModel.getClass();
                ServiceLocator9.getInstance();
                IMultiGuestPlayApi iMultiGuestPlayApi = (IMultiGuestPlayApi) ServiceLocator9.create(IMultiGuestPlayApi.class);
                GetUserPlaySettingsParams getUserPlaySettingsParams = new GetUserPlaySettingsParams();
                // Only these three setting keys are requested. The response is mapped and handed
                // to ActionConsumer3 with code 140, and errors go to the shared error consumer.
                getUserPlaySettingsParams.settingKeys = ListUtils.listOf(new String[]{"vibing_show_chating_duration", "vibing_show_gift_voting", "vibing_show_suggest_layout"});
                Disposable2 disposable2 = NetworkRequestWrapper.wrap(NetworkRequestWrapper.withMonitor(iMultiGuestPlayApi.getUserPlaySettings(getUserPlaySettingsParams), "VibeCheckAnchorModel", "getUserPlaySettings")).compose(new ResponseMapper<>()).subscribe(new ActionConsumer3(vibeCheckAnchorViewModel, 140), ExecutorHolder.ERROR_CONSUMER);
                // The subscription is stored in the model's disposables, so disposing that
                // collection cancels a request still in flight.
                vibeCheckAnchorViewModel.vibeCheckModel.disposables.add(disposable2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Records that the virtual-ticket tip was shown in the current room, using a separate
     * persisted map for the anchor and the audience role. It then reports "first_show" and opens
     * the learn-more popup.
     */
    public static final Object openVirtualTicketLearnMore(AwS546S0100000_12_I1 callback, Object obj) {
        Context context = (Context) obj;
        BattleStateObserver battleStateObserver = (BattleStateObserver) callback.target;
        PersistentValue tipShown;
        if (battleStateObserver.isAnchor) {
            tipShown = GuideKeys.VIRTUAL_TICKET_TIP_ANCHOR;
        } else {
            tipShown = GuideKeys.VIRTUAL_TICKET_TIP_AUDIENCE;
        }
        Integer shownCount = (Integer) ((Map) tipShown.getValue()).get(RoomIdProvider.getRoomId());
        // The count is written only when it is missing or not positive, and it is set to 1. An
        // existing positive count is left unchanged. The map is copied into a new HashMap and set
        // back, so the persisted value is replaced, not edited in place.
        if (shownCount == null || shownCount.intValue() <= 0) {
            HashMap map = new HashMap<>((Map) tipShown.getValue());
            map.put(RoomIdProvider.getRoomId(), 1);
            tipShown.setValue(map);
        }
        GuideReporter.report(null, null, "first_show");
        String str = battleStateObserver.isAnchor ? "anchor" : "audience";
        // The role query parameter is "anchor" or "audience", taken from isAnchor, and type is
        // always "learn-more".
        String string = UriProtector.parse("aweme://roma_redirect/?spark_page=treasure_box_guide_virtual").buildUpon()
                .appendQueryParameter("type", "learn-more").appendQueryParameter("role", str).build().toString();
        // When no context is passed, the application context is used. If that is also null, the
        // method only logs an error and no popup opens.
        if (context == null) {
            context = ResourceUtils.getContext();
        }
        if (context == null) {
            Logger13.error("VirtualTicketNewFeatureTip", "openLynxLearnMorePopup: no context");
        } else {
            Object result;
            // Any Throwable from the service lookup or from openPopup is caught and wrapped in
            // ResultFailure. exceptionOrNull then returns it for logging, so a failure never
            // reaches the caller.
            try {
                result = ServiceLocator7.getService(IHybridContainerService.class).openPopup(context, string, null);
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            Throwable error = Result2.exceptionOrNull_impl(result);
            if (error != null) {
                Logger13.error("VirtualTicketNewFeatureTip", "openLynxLearnMorePopup failed", error);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A non-null JSON string is turned into a map and wrapped under the key "prefetch_data" as
     * Lynx TemplateData. The waiting target is resumed with that data. A null string resumes the
     * target with null. The constructor_impl results are discarded.
     */
    public static final Object resumeWithPrefetchData(AwS546S0100000_12_I1 callback, Object obj) {
        String str = (String) obj;
        if (str != null) {
            ResumeTarget resumeTarget = (ResumeTarget) callback.target;
            HashMap prefetchData = JsonUtils3.toMap(str);
            TemplateData templateData = TemplateData.fromMap(MapUtils.mapOf(new Pair<>("prefetch_data", prefetchData)));
            Result2.constructor_impl(templateData);
            resumeTarget.resumeWith(templateData);
        } else {
            ResumeTarget resumeTarget2 = (ResumeTarget) callback.target;
            Result2.constructor_impl(null);
            resumeTarget2.resumeWith(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls the incoming callback with two empty strings and the list held in target.
     */
    public static final Object invokeWithList(AwS546S0100000_12_I1 callback, Object obj) {
        ((TripleCallback) obj).invoke("", "", (List) callback.target);
        return Unit.INSTANCE;
    }

    /**
     * Applies one backpack update to the bag list. Nothing happens when either the view model or
     * the update is null. An update with item id 0 reselects the pending item. Any other id
     * rebuilds the list with that item's count and expiry updated, or drops the item when its
     * count reaches 0.
     */
    public static final Object updateBackpackItem(AwS546S0100000_12_I1 callback, Object obj) {
        BackpackInfo backpackInfo = (BackpackInfo) obj;
        BagListViewModel bagListViewModel = ((BagHolder) callback.target).getViewModel();
        if (bagListViewModel != null && backpackInfo != null) {
            // An item id of 0 means the pending item has to be selected again
            if (backpackInfo.itemId == 0L) {
                List value = bagListViewModel.itemList.getValue();
                GiftItem2 match;
                if (value != null) {
                    Iterator iterator = value.iterator();
                    // This loop finds the first item whose bag item id equals the pending item's
                    // id. A non-bag item, or an item without data, has a null id. So when the
                    // pending item is null or has no data, the first such item matches, it is not
                    // a BagGiftItem, and nothing is selected.
                    while (true) {
                        Object next;
                        if (iterator.hasNext()) {
                            next = iterator.next();
                            GiftItem2 giftItem2 = (GiftItem2) next;
                            GiftDataChannelSource itemData;
                            Long itemId;
                            if (giftItem2 instanceof BagGiftItem && (itemData = (GiftDataChannelSource) giftItem2.data) != null) {
                                itemId = itemData.itemId;
                            } else {
                                itemId = null;
                            }
                            GiftItem2 pendingItem = bagListViewModel.pendingItem;
                            GiftDataChannelSource pendingData;
                            Long pendingId;
                            if (pendingItem != null && (pendingData = (GiftDataChannelSource) pendingItem.data) != null) {
                                pendingId = pendingData.itemId;
                            } else {
                                pendingId = null;
                            }
                            // When the ids differ, the loop continues. When they are equal,
                            // control falls through to the break below, and match holds that item.
                            if (!Intrinsics.areEqual(itemId, pendingId)) {
                                continue;
                            }
                        } else {
                            // When the list is exhausted without a match, match becomes null and
                            // the selection is left alone.
                            next = null;
                        }
                        match = (GiftItem2) next;
                        break;
                    }
                } else {
                    match = null;
                }
                if (match instanceof BagGiftItem) {
                    BagGiftItem bagGiftItem = (BagGiftItem) match;
                    bagListViewModel.selectItem(bagGiftItem, false, true);
                    // The pending item is cleared only after a successful reselect. When no bag
                    // item matched, it stays set.
                    bagListViewModel.pendingItem = null;
                }
            } else {
                // In this branch the pending item is always dropped, whether or not the updated
                // item is found.
                bagListViewModel.pendingItem = null;
                List value2 = bagListViewModel.itemList.getValue();
                LinkedList linkedList = new LinkedList<>();
                if (value2 != null) {
                    for (GiftItem2 giftItem23 : (List<GiftItem2>) value2) {
                        // Non-bag entries are copied over unchanged. Bag entries whose data is
                        // null are silently left out of the rebuilt list.
                        if (!(giftItem23 instanceof BagGiftItem)) {
                            linkedList.add(giftItem23);
                            continue;
                        }
                        GiftDataChannelSource itemData = (GiftDataChannelSource) giftItem23.data;
                        if (itemData != null) {
                            // An item counts as the updated one only when its id, type and
                            // available flag all equal those in the update. Other bag items are
                            // re-wrapped without changes.
                            if (itemData.itemId == backpackInfo.itemId && itemData.itemType == backpackInfo.itemType
                                    && itemData.available == backpackInfo.available) {
                                long j = backpackInfo.count;
                                if (j == 0L) {
                                    // Used up: drop the entry and clear the selection if it pointed to it
                                    Object selected = bagListViewModel.selectedItem.getValue();
                                    if (selected instanceof BagGiftItem && ((BagGiftItem) selected).isSameItem((BagGiftItem) giftItem23)) {
                                        // The selection is saved in lastSelectedItem before it is
                                        // cleared, so it is not lost when the selected item is
                                        // used up.
                                        bagListViewModel.lastSelectedItem.setValue(bagListViewModel.selectedItem.getValue());
                                        bagListViewModel.selectedItem.setValue(null);
                                    }
                                    continue;
                                }
                                itemData.count = j;
                                BagItemPreUpdateInfo bagItemPreUpdateInfo = backpackInfo.preUpdateInfo;
                                // Without pre-update info, the previous count is taken as one less
                                // than the new count. For example, a count of 5 gives a preCount
                                // of 4.
                                itemData.preCount = bagItemPreUpdateInfo != null ? bagItemPreUpdateInfo.count : j - 1L;
                                itemData.minExpireAt = backpackInfo.minExpireAt;
                                BagItemPreUpdateInfo bagItemPreUpdateInfo2 = backpackInfo.preUpdateInfo;
                                // The previous expiry stays null when the update carries no
                                // pre-update info.
                                itemData.preMinExpireAt = bagItemPreUpdateInfo2 != null ? Long.valueOf(bagItemPreUpdateInfo2.minExpireAt) : null;
                                Long l = backpackInfo.minExpireAt;
                                // The expiry text is worked out from the current clock and the new
                                // minimum expiry time at the moment of this update.
                                itemData.expireText = BagListViewModel.formatExpire(BagListViewModel.remainingTime(Clock2.now(), l));
                                itemData.isPlaceholder = false;
                                itemData.updated = true;
                            }
                            // The data object is changed in place, but each kept bag item gets a
                            // new BagGiftItem wrapper carrying over its position and source. This
                            // means the posted list holds new item objects.
                            GiftItem2 bagGiftItem = new BagGiftItem(itemData);
                            bagGiftItem.position = giftItem23.position;
                            bagGiftItem.source = giftItem23.source;
                            linkedList.add(bagGiftItem);
                        }
                    }
                }
                // An empty result sets the EMPTY status before the list is posted. A non-empty
                // result leaves the current status as it is.
                if (linkedList.isEmpty()) {
                    bagListViewModel.listStatus.setValue(ListStatus.EMPTY);
                }
                bagListViewModel.itemList.setValue(linkedList);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only a false input acts. The guide request is sent only when the bag list is READY and the
     * strategy guide setting is off.
     */
    public static final Object triggerItemUseGuide(AwS546S0100000_12_I1 callback, Object obj) {
        if (!(Boolean) obj) {
            BagListViewModel bagListViewModel = ((BagHolder) callback.target).getViewModel();
            if (bagListViewModel != null) {
                DataChannel dataChannel = ((BagHolder) callback.target).dataChannel;
                boolean zEnableStrategyGuide = MatchItemUseGuideStrategySetting.INSTANCE.enableStrategyGuide();
                if (bagListViewModel.listStatus.getValue() == ListStatus.READY && !zEnableStrategyGuide) {
                    IInteractService iInteractService = ServiceLocator7.getService(IInteractService.class);
                    ServiceLocator9.getInstance();
                    PackRetrofitApi packRetrofitApi = (PackRetrofitApi) ServiceLocator9.create(PackRetrofitApi.class);
                    long channelId = iInteractService.getChannelId();
                    long battleId = iInteractService.getBattleId();
                    Room room = ViewUtils4.getRoom(dataChannel);
                    Observable2 observable2TriggerGuideRequest = packRetrofitApi.triggerGuideRequest(channelId, battleId,
                            room != null ? room.getOwnerUserId() : 0L, 1);
                    if (observable2TriggerGuideRequest != null) {
                        // A null observable skips the request. Otherwise the response is mapped
                        // and subscribed without handlers, and the subscription is stored so the
                        // view model can dispose it.
                        Disposable2 disposable2 = observable2TriggerGuideRequest.map(new ResponseMapper<>()).subscribe();
                        bagListViewModel.disposables.add(disposable2);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the value unchanged to the function held in target.
     */
    public static final Object forwardToCallback(AwS546S0100000_12_I1 callback, Object obj) {
        ((Function1) callback.target).invoke(obj);
        return Unit.INSTANCE;
    }

    /**
     * Logs the failure, then picks one reporting path by the number of linked users. More than two
     * goes to the armies error report, and otherwise it goes to the battle-info notifier with
     * "armies_fall_back". The throwable is passed to ErrorReporter21 in both cases.
     */
    public static final Object onArmiesFallbackFailed(AwS546S0100000_12_I1 callback, Object obj) {
        Throwable th = (Throwable) obj;
        Logger13.error("MatchArmiesMessageIdentifier",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("requestBattleInfo").append(": Armies message fallback identify failed")));
        ((MatchArmiesController) callback.target).getClass();
        if (ServiceLocator18.get().getLinkedUsers(true).size() > 2) {
            MatchReporter.INSTANCE.reportArmiesError(th);
        } else {
            BattleInfoNotifier.reportError("armies_fall_back", th);
        }
        ErrorReporter21.report(th);
        return Unit.INSTANCE;
    }

    /**
     * The battle info is read from the response's data field and logged. Only a response that
     * passes BattleInfoValidator is passed to the target with the open-expire scene type. An
     * invalid response is only logged.
     */
    public static final Object onOpenExpireBattleInfo(AwS546S0100000_12_I1 callback, Object obj) {
        BattleInfoResponse battleInfoResponse = (BattleInfoResponse) ((BaseResponse) obj).data;
        Logger13.info("MatchBattleInfoIdentifier",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("requestBattleInfo").append(": Retry battle info, battleInfo = ")
                .append(battleInfoResponse)));
        if (BattleInfoValidator.isValid(battleInfoResponse)) {
            Logger13.info("MatchBattleInfoIdentifier",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("requestBattleInfo").append(": Retry battle info identify success")));
            ((Function2) callback.target).invoke(battleInfoResponse, BattleInfoScene.BATTLE_INFO_SCENE_OPEN_EXPIRE.getType());
        } else {
            Logger13.info("MatchBattleInfoIdentifier",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("requestBattleInfo").append(": Retry battle info identify failed")));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as onOpenExpireBattleInfo. It differs only in its log tag and in passing the
     * SEI-fallback scene type.
     */
    public static final Object onSeiFallbackBattleInfo(AwS546S0100000_12_I1 callback, Object obj) {
        BattleInfoResponse battleInfoResponse = (BattleInfoResponse) ((BaseResponse) obj).data;
        Logger13.info("MatchSeiIdentifier",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("requestBattleInfo").append(": Retry battle info, battleInfo = ")
                .append(battleInfoResponse)));
        if (BattleInfoValidator.isValid(battleInfoResponse)) {
            Logger13.info("MatchSeiIdentifier",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("requestBattleInfo").append(": Retry battle info identify success")));
            ((Function2) callback.target).invoke(battleInfoResponse, BattleInfoScene.BATTLE_INFO_SCENE_SEI_FALLBACK.getType());
        } else {
            Logger13.info("MatchSeiIdentifier",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("requestBattleInfo").append(": Retry battle info identify failed")));
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the new state at debug level and stores it on the feed item view model. Nothing else
     * reacts here.
     */
    public static final Object updateFeedBattleState(AwS546S0100000_12_I1 callback, Object obj) {
        BattleState battleState = (BattleState) obj;
        Logger13.debug("MatchFeedItemViewModel", StringBuilderUtils.release(StringBuilderUtils.acquire().append("current State = ").append(battleState)));
        ((MatchFeedItemViewModel) callback.target).battleState = battleState;
        return Unit.INSTANCE;
    }

    /**
     * Decides whether a JSON report passes the session's isolation strategy. An empty isolate key
     * lets every report through.
     */
    public static final Object shouldReport(AwS546S0100000_12_I1 callback, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        String strIsolateKey = ((SchedulerName) callback.target).container.session.config.isolationStrategy.isolateKey();
        if (strIsolateKey.length() == 0) {
            return Boolean.TRUE;
        }
        // optString returns a default string rather than throwing when the key is missing. The
        // strategy then decides using that key and value.
        String strOptString = jSONObject.optString(strIsolateKey);
        return ((SchedulerName) callback.target).container.session.config.isolationStrategy.allowIsolateReport(strIsolateKey, strOptString);
    }
}
