/*
 * Holds two captured objects and a set of static handlers. Each handler takes the instance and one
 * argument, casts them to concrete types, acts on live-broadcast UI or reporting state, and
 * returns Unit.INSTANCE. What capturedFirst and capturedSecond hold differs from handler to
 * handler, so the casts in a handler must match what its caller stored there. The handlers do not
 * call one another. They share state only through static stores such as PushStreamQualityCache,
 * FlagStore and BannerSettings2, and through fields of the captured presenters and widgets.
 */
package kotlin.jvm.internal;
import app.AdminGuideLauncher;
import app.ui.AiRemixState;
import app.ui.AigcTaskModel;
import app.ui.AIRemixConversationService;
import app.ui.AiRemixDraftBoxEntranceViewHolder;
import app.ui.AnalyticsSink2;
import app.ui.ApiProvider;
import app.ui.ApiProviderHolder;
import app.ui.BannerSettings2;
import app.ui.BroadcastDialogPage;
import app.ui.BroadcastPresenter;
import app.ui.BubbleBuilder;
import app.BubbleCallbacks;
import app.BubbleDefaults;
import app.ui.BubbleTask;
import app.ui.ButtonHolder;
import app.ui.ClickTracker13;
import app.ui.CoverInfo2;
import app.CoroutineLauncher;
import app.ui.DialogBuilder5;
import app.ui.Disposable3;
import app.ui.DraftBoxReporter;
import app.ui.EnterTimeHolder;
import app.EntryView;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.EventReporter11;
import app.ExpandState;
import app.ui.FeatureFlagSetting;
import app.ui.FlagStore;
import app.ui.GuideType;
import app.ImageUrlExtractor;
import app.ui.IoScheduler;
import app.KProperty;
import app.LambdaBase;
import app.LazyValue;
import app.ListRemoveCoroutine;
import app.ui.ListUtils3;
import app.ui.LiveModeExtractor;
import app.ui.LiveModeResolver;
import app.ui.LiveModeUtils;
import app.ui.Logger13;
import app.ui.ManagedDialog;
import app.ui.MessageInfo;
import app.ui.NoticeModel;
import app.ui.PartnershipEntrancePresenter;
import app.ui.PinCardPresenter;
import app.ui.PreviewShowTask;
import app.ui.PropSaleInfo;
import app.ui.PushStreamQualityCache;
import app.RedDotType;
import app.ui.RequestConfig;
import app.ui.RequestPriority;
import app.Result2;
import app.ResultFailure;
import app.ResourceUtils;
import app.ui.ServiceLocator7;
import app.ui.StatusUtils;
import app.StringBuilderUtils;
import app.ui.TooltipManager;
import app.ui.ValueHolder5;
import app.ui.ViewUtils4;

import Y.CallbackDispatcher5;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.broadcast.model.NewAnchorIncentiveBannerData;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter;
import com.bytedance.android.livesdk.broadcast.LiveCoverControllerChannel;
import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorApi;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewNotLOPNewCreatorWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionCoverTitleWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSeeMoreDetailWidget;
import com.bytedance.android.livesdk.comp.api.gamecommon.IGamecommonService;
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.dataChannel.PreviewRevisionCoverChangeChannel;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.game.model.BriefCreatorCode;
import com.bytedance.android.livesdk.game.model.BriefGameTask;
import com.bytedance.android.livesdk.game.model.PartnershipTask;
import com.bytedance.android.livesdk.livesetting.broadcast.SecondPageCodeCacheABSetting;
import com.bytedance.android.livesdk.model.Creator;
import com.bytedance.android.livesdk.model.Hashtag;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.widget.Widget;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.live.toplives.notifications.LiveNotificationItem;
import com.ss.android.ugc.aweme.live.toplives.notifications.vm.LiveNotificationListViewModel;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import webcast.api.feed.NoticeItem;
import webcast.api.partnership.AnchorRoomInfoResponse;
import webcast.api.room.EntranceConditionsPopup;

/**
 * Each static handler receives the instance explicitly as capture and reads the two slots through
 * it. The slot types are fixed only by the casts inside that handler, so a wrong pairing fails
 * with ClassCastException at the first cast.
 */
public class AwS382S0200000_17_I1 extends LambdaBase implements Function1 {

    /**
     * Depending on the handler, this slot is cast to a Room, DataChannel, presenter, adapter,
     * notification item or widget. No handler shown reassigns it.
     */
    public Object capturedFirst;
    /**
     * Second captured value, cast per handler. Several handlers read it as a nullable View or
     * DataChannel and null-check it before use.
     */
    public Object capturedSecond;

    /**
     * Reports a room resume only when the creator's roomContinue is 2, and only once, guarded by
     * the static roomResumed flag. A null creator or any other value reports a failure, and that
     * path is not guarded by the flag, so it runs on every call. Example: roomContinue 2 with
     * roomResumed false marks the reporter, sets resumeState to 2, sends the event and sets the
     * flag; a second identical call does nothing.
     */
    public static final Object resumeRoomOnCreator(AwS382S0200000_17_I1 capture, Object arg) {
        AnalyticsSink2 reporter = (AnalyticsSink2) arg;
        Creator creator = ((Room) capture.capturedFirst).creator;
        if (creator != null && creator.roomContinue == 2) {
            if (!PushStreamQualityCache.roomResumed) {
                reporter.markResumed();
                PushStreamQualityCache.resumeState = 2;
                reporter.sendEvent("system_event_resume_room_succeeded", "");
                // The flag is set only after the event is sent, so if sendEvent throws, the flag
                // stays false and the next call tries again.
                PushStreamQualityCache.roomResumed = true;
            }
        } else {
            reporter.onResumeFailed();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a new ExpandState instead of changing the argument. The first slot becomes a fresh
     * holder of Unit, the expanded-flag holder is the same reference as in the old state, and the
     * third argument is true. The captured values are not read.
     */
    public static final Object buildExpandState(AwS382S0200000_17_I1 capture, Object arg) {
        ExpandState state = (ExpandState) arg;
        ValueHolder5 unitMarker = new ValueHolder5<>(Unit.INSTANCE);
        ValueHolder5<Boolean> flag = state.expandedFlag;
        return new ExpandState(unitMarker, flag, true);
    }

    /**
     * Reports a "click" action with value "got_it" for the captured entrance-conditions popup on
     * the captured channel. The argument is ignored.
     */
    public static final Object reportGotItClick(AwS382S0200000_17_I1 capture, Object arg) {
        EnterTimeHolder.reportEntranceAction(
                (DataChannel) capture.capturedFirst,
                (EntranceConditionsPopup) capture.capturedSecond,
                "click", "got_it", null);
        return Unit.INSTANCE;
    }

    /**
     * The argument is unboxed from Boolean, so a null argument throws NullPointerException. The
     * bubble is shown only when the argument is true, the presenter reports cohost enabled, and
     * the static cohost bubble flag is set; if any check fails, nothing happens.
     */
    public static final Object showCohostEntranceBubble(AwS382S0200000_17_I1 capture, Object arg) {
        if ((Boolean) arg && ((BroadcastPresenter) capture.capturedFirst).isCohostEnabled()) {
            BroadcastPresenter presenter = (BroadcastPresenter) capture.capturedFirst;
            View anchor = ((ButtonHolder) capture.capturedSecond).getContentView();
            if (FlagStore.cohostBubbleFlag.get().booleanValue()) {
                TooltipManager manager = TooltipManager.instance;
                // The bubble is anchored to the button's content view and uses the shared default
                // style and callbacks. The onShow task is given the presenter.
                BubbleBuilder bubble = new BubbleBuilder(anchor);
                bubble.setText(2131857077);
                bubble.gravity = 48;
                // Display time in milliseconds. With autoDismiss set, the bubble closes by itself
                // after about five seconds.
                bubble.durationMs = 5000L;
                bubble.autoDismiss = true;
                bubble.onShow = new PreviewShowTask(presenter, 4);
                bubble.style = BubbleDefaults.DEFAULT_STYLE;
                bubble.position = BubbleCallbacks.instance;
                BubbleTask task = new BubbleTask(bubble);
                // The tooltip manager receives the guide type and the presenter's hideCallback
                // together with the task, so the presenter can be notified when the bubble is
                // hidden.
                manager.show(task, GuideType.ANCHOR_COHOST_ENTRANCE_MOVED_DURING_MULTIGUEST,
                        presenter.hideCallback);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies a partnership response into the captured presenter in a fixed order: target URL,
     * click id, first game task, optional pin card, then creator-code markers. The show event,
     * with parameters built from the presenter, is sent last, after all of these fields have been
     * written.
     */
    public static final Object applyPartnershipInfo(AwS382S0200000_17_I1 capture, Object arg) {
        AnchorRoomInfoResponse.ResponseData response = (AnchorRoomInfoResponse.ResponseData) arg;
        PartnershipEntrancePresenter presenter = (PartnershipEntrancePresenter) capture.capturedFirst;
        AnchorRoomInfoResponse.PartnershipInfo partnership = response.partnershipInfo;

        String targetUrl = "";
        // The assignment inside the condition reads jumpSchema, and it runs only when partnership
        // is non-null. Example: a null partnership gives "", a null jumpSchema gives "", and any
        // other schema is kept as is.
        if (partnership != null && (targetUrl = partnership.jumpSchema) == null) {
            targetUrl = "";
        }
        presenter.targetUrl = targetUrl;

        String clickId = "";
        if (partnership != null) {
            long rawClickId = partnership.cpsClickId;
            // A click id of 0 is treated as absent and leaves the empty string. Example: 12345
            // becomes "12345".
            if (rawClickId != 0L) {
                clickId = String.valueOf(rawClickId);
                if (clickId == null) {
                    clickId = "";
                }
            }
        }
        presenter.clickId = clickId;

        ((PartnershipEntrancePresenter) capture.capturedFirst).gameTask =
                ListUtils3.first(response.gameTasks);

        PartnershipEntrancePresenter showCard = (PartnershipEntrancePresenter) capture.capturedFirst;
        ButtonHolder host = showCard.widgetHost;
        if (host != null) {
            Context context = host.getContext();
            if (context != null) {
                BriefGameTask gameTask = showCard.gameTask;
                if (gameTask != null) {
                    PartnershipTask task = gameTask.task;
                    // The pin card is shown only for task mode 40. It also needs a host, a
                    // context, a task, prop sale info and a pin-card presenter; if any of these is
                    // null, the card is skipped silently.
                    if (task != null && task.taskMode == 40) {
                        PropSaleInfo propSaleInfo = showCard.buildPropSaleInfo();
                        if (propSaleInfo != null) {
                            PinCardPresenter pinCard = showCard.pinCardPresenter();
                            if (pinCard != null) {
                                pinCard.showCard(context, propSaleInfo);
                            }
                        }
                    }
                }
            }
        }

        // first task that carries a creator code
        BriefGameTask creatorTask = null;
        // gameTasks is dereferenced directly, so it must be non-null here. The scan stops at the
        // first task that has any creator code, even if that code's activityId is empty; later
        // tasks are not consulted.
        Iterator<BriefGameTask> taskIterator = response.gameTasks.iterator();
        while (taskIterator.hasNext()) {
            BriefGameTask candidate = taskIterator.next();
            if (candidate.creatorCode != null) {
                creatorTask = candidate;
                break;
            }
        }
        String creatorActivityId = null;
        if (creatorTask != null) {
            BriefCreatorCode creatorCode = creatorTask.creatorCode;
            if (creatorCode != null) {
                creatorActivityId = creatorCode.activityId;
            }
        }
        // isCreatorCode becomes 1 only if the chosen task's activityId is non-empty. Example:
        // tasks [A with activityId "", B with "x"] pick A, so the markers are cleared to 0 and "".
        if (creatorActivityId == null || creatorActivityId.length() == 0) {
            PartnershipEntrancePresenter clear = (PartnershipEntrancePresenter) capture.capturedFirst;
            clear.isCreatorCode = 0;
            clear.creatorCodeType = "";
        } else {
            PartnershipEntrancePresenter mark = (PartnershipEntrancePresenter) capture.capturedFirst;
            mark.isCreatorCode = 1;
            String type = "";
            if (creatorTask != null) {
                BriefCreatorCode creatorCode = creatorTask.creatorCode;
                if (creatorCode != null) {
                    Integer rewardType = creatorCode.rewardType;
                    if (rewardType != null) {
                        // Maps the reward type: 0 or 1 gives "non", 2 gives "benefit", 3 gives
                        // "discount". A null or any other value leaves "" while isCreatorCode
                        // stays 1.
                        if (rewardType.intValue() == 0 || rewardType.intValue() == 1) {
                            type = "non";
                        } else if (rewardType.intValue() == 2) {
                            type = "benefit";
                        } else if (rewardType.intValue() == 3) {
                            type = "discount";
                        }
                    }
                }
            }
            mark.creatorCodeType = type;
        }

        // Sent on every call, including when no pin card was shown and no creator code was found.
        EventBuilder3 event = EventFactory.create("livesdk_gamepad_btn_show");
        event.withChannel((DataChannel) capture.capturedSecond);
        event.withParams(((PartnershipEntrancePresenter) capture.capturedFirst).buildEventParams());
        event.send();
        return Unit.INSTANCE;
    }

    /**
     * Acts only on a true argument, and a null argument throws NullPointerException on unboxing.
     * It writes false under FeatureFlagSetting in the channel, hides the captured button and
     * reports the current time in milliseconds. A false argument changes nothing.
     */
    public static final Object hidePartnershipEntrance(AwS382S0200000_17_I1 capture, Object arg) {
        if ((Boolean) arg) {
            ((DataChannel) capture.capturedFirst).update(FeatureFlagSetting.class, Boolean.FALSE);
            ((ButtonHolder) capture.capturedSecond).setVisibility(8);
            EventReporter11.report("gamePartnershipPunished", null, System.currentTimeMillis(), false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Finds the position of the first notice whose id equals the captured item's id, removes that
     * position from the view model, and launches a coroutine with the list, the index and the view
     * model. The "delete" click is tracked whether or not a match was found.
     */
    public static final Object removeNoticeItem(AwS382S0200000_17_I1 capture, Object arg) {
        AssemVMLazy assemVMLazy = ((LiveNotificationItem) capture.capturedFirst).viewModelLazy;
        KProperty<Object>[] KPropertyArray = LiveNotificationItem.delegatedProperties;
        LiveNotificationListViewModel viewModel = (LiveNotificationListViewModel) assemVMLazy.getValue();
        long noticeId = ((NoticeItem) capture.capturedSecond).noticeId;
        // A null list skips the search entirely. Example: ids [5, 9, 7] with target 9 stop at i =
        // 1.
        List<NoticeModel> all = viewModel.listGetAll();
        if (all != null) {
            int i = 0;
            for (NoticeModel noticeModel : all) {
                if (noticeModel.notice.noticeId == noticeId) {
                    if (i >= 0) {
                        List<NoticeModel> all2 = viewModel.listGetAll();
                        // The index is checked against a second read of the list. If that list is
                        // null or shorter, removal and the coroutine are both skipped.
                        if (all2 != null && i < all2.size()) {
                            viewModel.listRemoveItemAt(i);
                            // The coroutine receives the list as read before listRemoveItemAt,
                            // along with the removed index.
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                                    new ListRemoveCoroutine(all2, i, viewModel, null), 3);
                        }
                    }
                    break;
                }
                i++;
            }
        }
        ClickTracker13.track(
                "delete", null,
                ((LiveNotificationItem) capture.capturedFirst).getDisplayPosition(),
                ((LiveNotificationItem) capture.capturedFirst).noticeItem,
                null);
        return Unit.INSTANCE;
    }

    /**
     * Logs the size and first element of the updated message list, then reports it to the
     * draft-box reporter. If the first element is null or the list is empty, it reports false
     * without scanning.
     */
    public static final Object reportMessageUpdate(AwS382S0200000_17_I1 capture, Object arg) {
        List<?> messages = (List<?>) arg;
        int size = messages.size();
        Object first = ListUtils3.first(messages);
        String tag;
        // ListUtils3.first gives null here for an empty list, and the null-first branch then
        // reports size 0 with false.
        if (first == null) {
            ((AiRemixDraftBoxEntranceViewHolder) capture.capturedFirst)
                    .log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                            .append("onMessageUpdate: size = ").append(size)
                            .append(", first = null")));
            tag = "message";
            DraftBoxReporter.report(size, tag, "message", false);
        } else {
            ((AiRemixDraftBoxEntranceViewHolder) capture.capturedFirst)
                    .log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                            .append("onMessageUpdate: size = ").append(size)
                            .append(", first = ").append(first)));
            // The captured conversation service is used to look up message info for each model in
            // the list.
            AIRemixConversationService source = (AIRemixConversationService) capture.capturedSecond;
            boolean addedByCreator = false;
            if (!messages.isEmpty()) {
                Iterator<?> iterator = messages.iterator();
                while (iterator.hasNext()) {
                    // Every element is cast to AigcTaskModel, so a list holding other types throws
                    // ClassCastException. The scan stops at the first element whose message info
                    // has an active state.
                    AigcTaskModel model = (AigcTaskModel) iterator.next();
                    MessageInfo info = source.findMessageInfo(model);
                    if (info != null) {
                        AiRemixState state = info.aiRemixState;
                        if (state != null && StatusUtils.isActive(state)) {
                            addedByCreator = true;
                            break;
                        }
                    }
                }
            }
            tag = "message";
            // The flag from the scan is passed to the report. Only a true flag also triggers the
            // async report, with the same "message" tag.
            DraftBoxReporter.report(size, tag, "message", addedByCreator);
            if (addedByCreator) {
                ((AiRemixDraftBoxEntranceViewHolder) capture.capturedFirst).reportAsync(tag);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a click on the moderator guide icon. It sends the click event with the hashtag id
     * and red-dot state, clears the red dot, hides the dot view, resets the game-common service,
     * opens the guide and publishes the dialog page.
     */
    public static final Object showModeratorGuide(AwS382S0200000_17_I1 capture, Object arg) {
        EventBuilder3 event = EventFactory.create("livesdk_moderator_settings_guide_icon");
        event.withChannel(((LiveAdminSettingGuideAdapter) capture.capturedFirst).dataChannel);
        event.withAction("click");

        // Stays 0 when the channel, room, hashtag or id is missing. A present id must be a Number
        // or the cast throws.
        long hashtagId = 0L;
        DataChannel dataChannel = ((LiveAdminSettingGuideAdapter) capture.capturedFirst).dataChannel;
        if (dataChannel != null) {
            Room room = (Room) dataChannel.get(RoomChannel.class);
            if (room != null) {
                Hashtag hashtag = room.hashtag;
                if (hashtag != null) {
                    Object rawId = hashtag.id;
                    if (rawId != null) {
                        hashtagId = ((Number) rawId).longValue();
                    }
                }
            }
        }
        event.put(hashtagId, "choose_hashtag_id");

        RedDotType dotType = RedDotType.RED_DOT_AUDIENCE_MODERATOR_GUIDE_TIPS;
        // The red dot is read before it is cleared below, so the event records the state the user
        // saw when clicking.
        event.put(RedDotExtensionKt.hasRedDot(dotType) ? "1" : "0", "has_red_dot");
        event.send();

        RedDotExtensionKt.clearRedDot(dotType);

        // The dot view is optional. A null view skips hiding, but the rest of the flow continues.
        View dotView = (View) capture.capturedSecond;
        if (dotView != null) {
            ViewUtils4.setVisible(dotView, false);
        }

        Object service = ServiceLocator7.get(IGamecommonService.class);
        ((IGamecommonService) service).resetGameCommon();

        // The adapter's view must be non-null here; unlike dataChannel, it is not null-checked.
        Context context = ((LiveAdminSettingGuideAdapter) capture.capturedFirst).view.getContext();
        AdminGuideLauncher.show(context, ((LiveAdminSettingGuideAdapter) capture.capturedFirst).dataChannel);

        // The page is published only when a channel exists. A null channel still opens the guide
        // but records no page.
        DataChannel dataChannel2 = ((LiveAdminSettingGuideAdapter) capture.capturedFirst).dataChannel;
        if (dataChannel2 != null) {
            BroadcastDialogPage page = BroadcastDialogPage.GAME_MODERATOR_GUIDE;
            page.next();
            dataChannel2.put(BroadcastDialogPageChannel.class, page);
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the live studio entry for the anchor, reports the "monitor" button, shows an access
     * dialog, and starts a fresh monitor request whose handle is kept on the widget.
     */
    public static final Object openLiveStudioMonitor(AwS382S0200000_17_I1 capture, Object arg) {
        LiveModeResolver.open(((EntryView) capture.capturedFirst).getContext(), "LIVE_STUDIO",
                ((PreviewSeeMoreDetailWidget) capture.capturedSecond).getAnchorId());
        ((PreviewSeeMoreDetailWidget) capture.capturedSecond).reportButtonEvent("monitor", true);
        PreviewSeeMoreDetailWidget accessGate = (PreviewSeeMoreDetailWidget) capture.capturedSecond;
        // The dialog is built only on the first call and cached in accessState. Later calls show
        // the same dialog.
        if (accessGate.accessState == null) {
            DialogBuilder5 builder5 = new DialogBuilder5(((EntryView) capture.capturedFirst).getContext());
            Object title = ResourceUtils.getString(2131855306);
            builder5.title = (String) title;
            accessGate.accessState = builder5.build();
        }
        ManagedDialog dialog = ((PreviewSeeMoreDetailWidget) capture.capturedSecond).accessState;
        if (dialog != null) {
            ViewUtils4.showDialog(dialog);
        }

        // drop the previous monitor request before starting a new one
        Disposable3 disposable = ((PreviewSeeMoreDetailWidget) capture.capturedSecond).pendingRequest;
        // Disposing an unfinished earlier request before replacing pendingRequest means at most
        // one monitor request is tracked at a time.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        PreviewSeeMoreDetailWidget request = (PreviewSeeMoreDetailWidget) capture.capturedSecond;
        LazyValue<ApiProvider> provider = ApiProvider.lazyApi;
        ApiProvider apiProvider = ApiProviderHolder.getInstance();
        PreviewSeeMoreDetailWidget callbackTarget;
        // The request runs on the IO scheduler and times out after 10 seconds. Both callback
        // dispatchers target the same widget and differ only in their code. The returned handle is
        // stored so the next call can cancel it.
        request.pendingRequest = (Disposable3) apiProvider.getService(LiveStudioMonitorApi.class).enterMonitor(1)
                .withRequestConfig(RequestConfig.create(
                        "broadcast_preview_seemore_fetch", 0,
                        RequestPriority.NORMAL, true))
                .subscribeOn(IoScheduler.io())
                .timeout(10L, TimeUnit.SECONDS)
                .subscribe(
                        new CallbackDispatcher5(callbackTarget = (PreviewSeeMoreDetailWidget) capture.capturedSecond, 0x84),
                        new CallbackDispatcher5(callbackTarget, 0x85));
        return Unit.INSTANCE;
    }

    /**
     * Sends the click event before the try block, so the click is reported even if navigation
     * fails.
     */
    public static final Object handleBannerClick(AwS382S0200000_17_I1 capture, Object arg) {
        ((PreviewNotLOPNewCreatorWidget) capture.capturedFirst).sendCustomEvent(
                "livesdk_banner_click",
                ((NewAnchorIncentiveBannerData) capture.capturedSecond).metricsMap);

        Widget widget = (PreviewNotLOPNewCreatorWidget) capture.capturedFirst;
        NewAnchorIncentiveBannerData banner = (NewAnchorIncentiveBannerData) capture.capturedSecond;
        try {
            Object actionService = ServiceLocator7.get(IActionHandlerService.class);
            Context context = widget.context;
            // Adds enter_from, live_type and enable_code_cache to the banner URL.
            // enable_code_cache is "1" when the code-cache experiment matches and "0" otherwise.
            Uri navigationUri = UriProtector.parse(banner.url).buildUpon()
                    .appendQueryParameter("enter_from", "live_take_page")
                    .appendQueryParameter("live_type", "video_live")
                    .appendQueryParameter("enable_code_cache",
                            SecondPageCodeCacheABSetting.INSTANCE.isMatch() ? "1" : "0")
                    .build();
            // The handler receives the URI as a string along with the widget's context.
            Object handleResult = ((IActionHandlerService) actionService).handle(
                    context, navigationUri.toString());
            Result2.constructor_impl(handleResult);
        } catch (Throwable error) {
            // Any Throwable, such as a bad or null banner URL or a handler error, is caught and
            // wrapped. The wrapped result is discarded, so a click never throws out of this
            // handler.
            Result2.constructor_impl(new ResultFailure(error));
        }
        return Unit.INSTANCE;
    }

    /**
     * Hides the widget first, then sends the close event with the banner's metrics map.
     */
    public static final Object closeBanner(AwS382S0200000_17_I1 capture, Object arg) {
        ((PreviewNotLOPNewCreatorWidget) capture.capturedFirst).hide();
        ((PreviewNotLOPNewCreatorWidget) capture.capturedFirst).sendCustomEvent(
                "livesdk_banner_close",
                ((NewAnchorIncentiveBannerData) capture.capturedSecond).metricsMap);

        // Stores false for the banner's subType in the banner store. Other subTypes keep their
        // entries.
        BannerSettings2.bannerStore.get().put(((NewAnchorIncentiveBannerData) capture.capturedSecond).subType,
                Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Saves the new room info on the widget, then picks which cover to apply. Voice mode uses the
     * voice cover fields and returns early.
     */
    public static final Object onRoomCreateInfoChanged(AwS382S0200000_17_I1 capture, Object arg) {
        RoomCreateInfo info = (RoomCreateInfo) arg;
        PreviewRevisionCoverTitleWidget widget = (PreviewRevisionCoverTitleWidget) capture.capturedFirst;
        widget.roomInfo = info;

        // Stays false when there is no channel or no live mode, so those cases fall through to the
        // regular cover.
        boolean isVoice = false;
        DataChannel channel = widget.dataChannel;
        if (channel != null) {
            LiveMode mode = (LiveMode) channel.get(LiveModeChannel.class);
            if (mode != null && LiveModeUtils.isVoiceMode(mode)) {
                isVoice = true;
            }
        }

        if (isVoice) {
            Logger13.log("PreviewRevisionCoverTitleWidget", "isLiveVoice, use voice cover");
            ((PreviewRevisionCoverTitleWidget) capture.capturedFirst)
                    .applyCover((CoverInfo2) capture.capturedSecond,
                            info.voiceCoverAuditStatus, info.voiceCover, info.useAvatarAsVoiceCover);
            return Unit.INSTANCE;
        }

        Object channelInfo = ((PreviewRevisionCoverTitleWidget) capture.capturedFirst).dataChannel
                .get(PreviewRevisionCoverChangeChannel.class);
        // A pair with a non-null first element means a cover arrived through the change channel.
        // In that case the regular cover is applied only outside video mode. Example: mode VIDEO
        // with such a pair applies no cover here, and a null pair applies the regular cover.
        if (channelInfo != null && ((Pair<?, ?>) channelInfo).getFirst() != null) {
            DataChannel ch = ((PreviewRevisionCoverTitleWidget) capture.capturedFirst).dataChannel;
            Object currentMode = null;
            if (ch != null) {
                currentMode = LiveModeExtractor.extractMode(ch);
            }
            // in video mode the cover from the change channel is kept
            if (currentMode != LiveMode.VIDEO) {
                Logger13.log("PreviewRevisionCoverTitleWidget", "not isLiveVoice, use cover");
                ((PreviewRevisionCoverTitleWidget) capture.capturedFirst)
                        .applyCover((CoverInfo2) capture.capturedSecond,
                                (int) info.mCoverAuditStatus, info.mCover, info.useAvatarAsCover);
            }
        } else {
            Logger13.log("PreviewRevisionCoverTitleWidget", "not isLiveVoice, use cover");
            ((PreviewRevisionCoverTitleWidget) capture.capturedFirst)
                    .applyCover((CoverInfo2) capture.capturedSecond,
                            (int) info.mCoverAuditStatus, info.mCover, info.useAvatarAsCover);
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies a cover that arrived as a pair, but only in video mode and only when the pair's
     * first element is non-null. Any other pair, or a missing channel or mode, is ignored.
     */
    public static Object onCoverChannelChanged(AwS382S0200000_17_I1 capture, Object arg) {
        Pair<?, ?> coverPair = (Pair<?, ?>) arg;
        DataChannel channel = ((PreviewRevisionCoverTitleWidget) capture.capturedFirst).dataChannel;
        if (channel != null) {
            LiveMode mode = (LiveMode) channel.get(LiveModeChannel.class);
            if (mode != null && LiveModeUtils.isVideo(mode)
                    && coverPair.getFirst() != null) {
                ImageModel image = new ImageModel();
                // The pair's first element becomes the image URI. Its second element must be a
                // Collection, which is added to the image's URL list.
                image.mUri = (String) coverPair.getFirst();
                ImageUrlExtractor.extract(image).addAll((Collection) coverPair.getSecond());

                Logger13.log("PreviewRevisionCoverTitleWidget", "isVideo, use Channel change cover");
                ((PreviewRevisionCoverTitleWidget) capture.capturedFirst)
                        .applyCover((CoverInfo2) capture.capturedSecond, 1, image, false);

                DataChannel chan = ((PreviewRevisionCoverTitleWidget) capture.capturedFirst).dataChannel;
                if (chan != null) {
                    // Publishes the updated cover info to the cover controller channel, but only
                    // after the cover has been applied.
                    chan.put(LiveCoverControllerChannel.class,
                            (CoverInfo2) capture.capturedSecond);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
