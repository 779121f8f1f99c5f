/*
 * Collects static callbacks for a two-capture Function1 lambda. Each callback reads capturedFirst
 * and capturedSecond, casts them to the types it expects and acts on the single input argument.
 * The work covers AIGC generation state, dialog buttons, try-mode guide bubbles, navigation
 * titles, preview-setting row registration, the donation entry, the manager cues switch, a
 * layout-guide red dot, accompaniment downloads, and background music playback and download start.
 * updateGenerationState returns a new AigcTaskState2; every other callback returns Unit.INSTANCE.
 * The captures are typed Object, so a callback given captures of the wrong types throws
 * ClassCastException at its first cast.
 */
package kotlin.jvm.internal;
import X._02td;
import X._03RI;
import app.ui.ValueHolder2;
import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.IoScheduler;
import app.ui.ServiceLocator7;
import app.ui.Logger13;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.ViewUtils4;
import app.ui.RequestConfig;
import app.ui.RequestPriority;
import app.ui.ApiProvider;
import app.ui.ApiProviderHolder;
import app.ui.TooltipManager;
import app.ui.RedDotType;
import app.ui.DataChannelProvider;
import app.ui.ItemHost;
import app.ui.GuideType;
import app.ui.BubbleBuilder;
import app.ui.BubbleTask;
import app.ui.DialogBuilder4;
import app.ui.NavAction;
import app.ui.FlagNode;
import app.ui.AigcGenerationData;
import app.ui.InitNpgRowAction;
import app.ui.InitNojRowAction;
import app.ui.InitNpRowAction;
import app.ui.InitNpcRowAction;
import app.ui.InitNnnRowAction;
import app.ui.InitNorRowAction;
import app.ui.InitNp8RowAction;
import app.ui.InitNosRowAction;
import app.ui.InitNnpRowAction;
import app.ui.InitNphRowAction;
import app.ui.InitNnuRowAction;
import app.ui.InitNooRowAction;
import app.ui.InitNp2RowAction;
import app.ui.InitNoqRowAction;
import app.ui.InitNnrRowAction;
import app.ui.InitNnwRowAction;
import app.ui.InitAIReplyAction;
import app.ui.InitInGameRankAction;
import app.ui.InitModeratorViewAction;
import app.ui.InitCommentViewAction;
import app.ui.InitMarkedViewerAction;
import app.ui.InitGroupManageSettingViewAction;
import app.ui.InitLiveRecordingsSettingsAction;
import app.ui.InitSmbOneStopShopViewAction;
import app.ui.InitCommercialContentToggleAction;
import app.ui.SettingsRegistrar;
import app.ui.InitAutoCoverRef;
import app.ui.DraftBoxNavPresenter;
import app.ui.ViewAccessibility;
import app.ui.EffectLoadCallback;
import app.ui.BgmEventReporter;
import app.ui.BgmPlayerState;
import app.ui.BgmDownloadManager;
import app.ui.TooltipDismissListener2;
import app.ui.AigcTaskState2;
import app.ui.BgmPlayingFlag;
import app.ui.TooltipBuilder;
import app.ui.Tooltip;
import app.ui.TooltipType;
import app.ui.TooltipQueue;
import app.ui.PlaySongBlock;
import app.ui.BgmPanelWidget;
import app.ui.AccompanimentDownloadResult;
import app.ui.AccompanimentLoader;
import app.ui.DonationClickListener;
import Y.AdminSettingsConsumer;
import android.content.Context;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.live.effect.music.BGMPlaylistViewModel;
import com.bytedance.android.live.effect.music.entity.Accompaniment;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.api.BroadcastRoomApi;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheet;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;
import com.bytedance.android.livesdk.dataChannel.BGMDismissVolumeBarEvent;
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceConfigSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alrelin.api.anchor.ReminderWordUpdateStatusRequest;
import webcast.data.AnchorReminderWordStatus;
import webcast.data.MusicSong;

/**
 * The two fields are public and are read each time a callback runs, not when the lambda is built.
 * A value assigned after construction is therefore the one the callbacks see.
 */
public class CapturingLambda3 extends LambdaBase implements Function1 {
    /**
     * Every callback reads this first. Its expected type depends on the callback, for example
     * AigcGenerationData, Context, View, PreviewSettingsConfigBridge or MusicSong.
     */
    public Object capturedFirst;
    public Object capturedSecond;

    /**
     * Copies the incoming AigcTaskState2 using the AigcGenerationData in capturedFirst. Each field
     * is wrapped in a ValueHolder2, and a null field is replaced by a default: 0 for status,
     * progress and quota, an empty string for prompt and message, false for loading, selected and
     * failed, true for enabled, and _02td.INSTANCE for results. completed is true only when it
     * equals Boolean.TRUE, so null becomes false. Example: data with progress null and enabled
     * null yields progress 0 and enabled true.
     */
    public static final Object updateGenerationState(CapturingLambda3 captured, Object input) {
        AigcTaskState2 state = (AigcTaskState2) input;
        Integer status;
        ValueHolder2 statusHolder = new ValueHolder2<>((status = ((AigcGenerationData) captured.capturedFirst).status) != null ? status.intValue() : 0);
        AigcGenerationData data;
        String prompt;
        ValueHolder2 promptHolder = new ValueHolder2<>((prompt = (data = (AigcGenerationData) captured.capturedFirst).prompt) == null ? "" : prompt);
        Boolean loading;
        ValueHolder2 loadingHolder = new ValueHolder2<>((loading = data.loading) != null ? loading.booleanValue() : false);
        Integer progress;
        ValueHolder2 progressHolder = new ValueHolder2<>((progress = ((AigcGenerationData) captured.capturedFirst).progress) != null ? progress.intValue() : 0);
        Integer quota;
        ValueHolder2 quotaHolder = new ValueHolder2<>((quota = ((AigcGenerationData) captured.capturedFirst).quota) != null ? quota.intValue() : 0);
        Boolean selected;
        ValueHolder2 selectedHolder = new ValueHolder2<>((selected = ((AigcGenerationData) captured.capturedFirst).selected) != null ? selected.booleanValue() : false);
        AigcGenerationData resultsData;
        List results;
        ValueHolder2 resultsHolder = new ValueHolder2<>((results = (resultsData = (AigcGenerationData) captured.capturedFirst).results) == null ? _02td.INSTANCE : results);
        Boolean enabled;
        ValueHolder2 enabledHolder = new ValueHolder2<>((enabled = resultsData.enabled) != null ? enabled.booleanValue() : true);
        AigcGenerationData messageData;
        String message;
        ValueHolder2 messageHolder = new ValueHolder2<>((message = (messageData = (AigcGenerationData) captured.capturedFirst).message) != null ? message : "");
        Boolean failed;
        ValueHolder2 failedHolder = new ValueHolder2<>((failed = messageData.failed) != null ? failed.booleanValue() : false);
        ValueHolder2 completedHolder = new ValueHolder2<>(Intrinsics.areEqual(((AigcGenerationData) captured.capturedFirst).completed, Boolean.TRUE));
        AIGCGenerationComponent component = (AIGCGenerationComponent) captured.capturedSecond;
        AigcGenerationData currentData = (AigcGenerationData) captured.capturedFirst;
        // generationJob may be null. A missing job and an inactive job both give jobActive false;
        // only a non-null job whose isActive() is true gives true. That flag and the current data
        // decide the transition argument through shouldAllowTransition.
        _03RI job = component.generationJob;
        boolean jobActive;
        if (job != null) {
            boolean active = job.isActive();
            jobActive = true;
            if (!active) {
                jobActive = false;
            }
        } else {
            jobActive = false;
        }
        // The mask 214784 marks the arguments that keep their current value.
        return AigcTaskState2.copyWith(state, statusHolder, promptHolder, loadingHolder, selectedHolder, failedHolder, resultsHolder, progressHolder, quotaHolder, null, null, null, enabledHolder, messageHolder, completedHolder, false,
                component.shouldAllowTransition(currentData, jobActive), null, null, 214784);
    }

    /**
     * Adds one button to the DialogBuilder4 input. The label is a string resolved from the Context
     * in capturedFirst, and the action is an ActionLambda9 wrapping the Function0 in
     * capturedSecond. The input itself is never returned.
     */
    public static final Object addDialogButton(CapturingLambda3 captured, Object input) {
        ((DialogBuilder4) input)
                .addButton(0, ((Context) captured.capturedFirst).getString(online.lihon.tiktok.R.string.klx),
                new ActionLambda9((Function0) captured.capturedSecond, 696));
        return Unit.INSTANCE;
    }

    /**
     * Shows the try-mode guide anchored at the view of the ItemHost in capturedSecond. The
     * EffectLoadCallback in capturedFirst supplies the dismiss and click handlers and the data
     * channel.
     */
    public static final Object showTryModeGuide(CapturingLambda3 captured, Object input) {
        EffectLoadCallback callback = (EffectLoadCallback) captured.capturedFirst;
        View view = ((ItemHost) captured.capturedSecond).getView();
        // getClass() throws NullPointerException when the callback is null, so a missing
        // capturedFirst fails here before the view check runs.
        callback.getClass();
        // The guide is only shown while the anchor view is visible and focused.
        if (view != null && view.getVisibility() == 0 && view.hasWindowFocus()) {
            EffectLoadCallback guideCallback = (EffectLoadCallback) captured.capturedFirst;
            View anchorView = ((ItemHost) captured.capturedSecond).getView();
            guideCallback.getClass();
            // A setting chooses between two presentations. One is a BubbleTask queued through
            // TooltipManager; the other is a Tooltip shown through TooltipQueue. Both use the same
            // text resource, the same show duration from TryModeGuidanceConfigSetting, and
            // auto-dismiss.
            boolean v2NormalBubble = TryModeGuidanceSetting.INSTANCE.isV2NormalBubble();
            // Stays null, so when the callback has no dataChannel, null is what reaches the queue
            // in either branch.
            DataChannel channel = null;
            if (v2NormalBubble) {
                TooltipManager tooltipManager = TooltipManager.INSTANCE;
                BubbleBuilder bubbleBuilder = new BubbleBuilder(anchorView);
                bubbleBuilder.setText(2131857512);
                bubbleBuilder.gravity = 48;
                bubbleBuilder.duration = TryModeGuidanceConfigSetting.INSTANCE.guidanceShowDuration();
                bubbleBuilder.autoDismiss = true;
                // The bubble branch builds its dismiss listener with 3 and the tooltip branch with
                // 4. A change to one branch's listener does not carry over to the other.
                bubbleBuilder.onDismiss = new TooltipDismissListener2(guideCallback, 3);
                BubbleTask bubbleTask = new BubbleTask(bubbleBuilder);
                GuideType guideType = GuideType.ANCHOR_TRY_MODE_ENHANCE_GUIDE;
                DataChannel callbackChannel = guideCallback.dataChannel;
                tooltipManager.enqueue(bubbleTask, guideType, callbackChannel != null ? callbackChannel : channel);
            } else {
                TooltipBuilder tooltipBuilder = new TooltipBuilder(anchorView);
                tooltipBuilder.setText(2131857512);
                tooltipBuilder.setBackgroundAttr(online.lihon.tiktok.R.attr.e0i);
                tooltipBuilder.clickable = true;
                // Only the tooltip branch is clickable and has an onClick action. The bubble
                // branch has no click handler.
                tooltipBuilder.onClick = new BoardEntranceAction(guideCallback, 17);
                tooltipBuilder.onDismiss = new TooltipDismissListener2(guideCallback, 4);
                tooltipBuilder.gravity = 48;
                tooltipBuilder.duration = TryModeGuidanceConfigSetting.INSTANCE.guidanceShowDuration();
                tooltipBuilder.autoDismiss = true;
                Tooltip tooltip = tooltipBuilder.build();
                TooltipType tooltipType = TooltipType.ANCHOR_TRY_MODE_ENHANCE_GUIDE;
                DataChannel callbackChannel = guideCallback.dataChannel;
                TooltipQueue.show(tooltip, tooltipType, callbackChannel != null ? callbackChannel : channel);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets a title only when the input is a FlagNode; any other NavAction is left untouched. The
     * string resource depends on editMode of the DraftBoxNavPresenter in capturedSecond, with one
     * title for edit mode and another otherwise.
     */
    public static final Object updateNavTitle(CapturingLambda3 captured, Object input) {
        NavAction action = (NavAction) input;
        if (action instanceof FlagNode) {
            FlagNode node = (FlagNode) action;
            if (node != null) {
                node.title = ((Context) captured.capturedFirst).getString(((DraftBoxNavPresenter) captured.capturedSecond).editMode ? 2131827302 : 2131827303);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers six rows with the SettingsRegistrar input. Each row is keyed by a view id and
     * initialised from the PreviewSettingsConfigBridge in capturedFirst. The third argument is a
     * click action, a ListProvider entry or null. Across this file, calls passing null use 28 as
     * the last argument and the rest use 24.
     */
    public static final Object registerContentSettingRows(CapturingLambda3 captured, Object input) {
        SettingsRegistrar registrar = (SettingsRegistrar) input;
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nop, new InitLiveRecordingsSettingsAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 477), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.npb, new InitSmbOneStopShopViewAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 483), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nnr, new InitNnrRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                ListProvider.get(215), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nnw, new InitNnwRowAction((PreviewSettingsConfigBridge) captured.capturedFirst), null, 28);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nnp, new InitNnpRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                ListProvider.get(212), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.no1, new InitCommercialContentToggleAction((PreviewSettingsConfigBridge) captured.capturedFirst), null, 28);
        return Unit.INSTANCE;
    }

    /**
     * Registers a single row whose action is a BoardEntranceAction over the DataChannel in
     * capturedSecond.
     */
    public static final Object registerAutoCoverRow(CapturingLambda3 captured, Object input) {
        SettingsRegistrar.register((SettingsRegistrar) input, online.lihon.tiktok.R.id.nnv, new InitAutoCoverRef((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 460), 24);
        return Unit.INSTANCE;
    }

    /**
     * Registers eight rows. The first row's action is a DraftLoadCallback, which receives both
     * captures, the bridge and the DataChannel. The other registration callbacks pass only one
     * capture to each action.
     */
    public static final Object registerInteractionSettingRows(CapturingLambda3 captured, Object input) {
        SettingsRegistrar registrar = (SettingsRegistrar) input;
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.noj, new InitNojRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new DraftLoadCallback((PreviewSettingsConfigBridge) captured.capturedFirst, (DataChannel) captured.capturedSecond, 53), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.noi, new InitInGameRankAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 458), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.not, new InitMarkedViewerAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                ListProvider.get(213), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nou, new InitModeratorViewAction((PreviewSettingsConfigBridge) captured.capturedFirst), null, 28);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nod, new InitGroupManageSettingViewAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 463), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nnq, new InitAIReplyAction((PreviewSettingsConfigBridge) captured.capturedFirst), null, 28);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nos, new InitNosRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 482), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nnz, new InitCommentViewAction((PreviewSettingsConfigBridge) captured.capturedFirst), null, 28);
        return Unit.INSTANCE;
    }

    /**
     * Registers six rows. The nnn row's action is an ObserverLambda over the DataChannel rather
     * than a BoardEntranceAction.
     */
    public static final Object registerExtraSettingRows(CapturingLambda3 captured, Object input) {
        SettingsRegistrar registrar = (SettingsRegistrar) input;
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nor, new InitNorRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 476), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.np8, new InitNp8RowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 479), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nnn, new InitNnnRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new ObserverLambda((DataChannel) captured.capturedSecond, 115), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.np_, new InitNpRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                ListProvider.get(216), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.npc, new InitNpcRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 474), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.npg, new InitNpgRowAction((PreviewSettingsConfigBridge) captured.capturedFirst), null, 28);
        return Unit.INSTANCE;
    }

    /**
     * The Boolean input is unboxed but its value is not used, so true and false behave the same,
     * and a null input throws NullPointerException. The sheet in capturedSecond collapses only
     * when the root view in capturedFirst exists and holds a visible child with id xma.
     */
    public static final Object collapseSheetIfVisible(CapturingLambda3 captured, Object input) {
        ((Boolean) input).booleanValue();
        View rootView = (View) captured.capturedFirst;
        if (rootView != null) {
            View view = rootView.findViewById(online.lihon.tiktok.R.id.xma);
            if (view != null && ViewUtils4.isVisible(view)) {
                ((BasePreviewSettingMainFragmentSheet) captured.capturedSecond).setExpanded(false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets up the donation entry for the room described by the RoomCreateInfo input. The view in
     * capturedSecond may be null, in which case only the show event is sent.
     */
    public static final Object showDonationEntry(CapturingLambda3 captured, Object input) {
        RoomCreateInfo info = (RoomCreateInfo) input;
        BasePreviewSettingMainFragmentSheetInitializer initializer = (BasePreviewSettingMainFragmentSheetInitializer) captured.capturedFirst;
        View donationView = (View) captured.capturedSecond;
        initializer.getClass();
        String provider;
        // The provider label is "percent" when the host setting enables the percent service and
        // "tiltify" otherwise. The same label goes into the event and into the click listener.
        if (ServiceLocator7.getService(IHostSetting.class).enableDonationPercentService()) {
            provider = "percent";
        } else {
            provider = "tiltify";
        }
        if (donationView != null) {
            // Android visibility 0 shows the entry and 8 hides it without reserving space. The
            // decision comes from canShowDonation() on the input.
            ViewUtils.setVisibility(info.canShowDonation() ? 0 : 8, donationView);
        }
        // This event is sent whether the entry ends up shown, hidden or absent. The provider is
        // recorded under the powered_by key.
        EventBuilder3 event = EventFactory.create("livesdk_anchor_donation_show");
        event.setDataChannel(initializer.dataChannel);
        event.setPage("live_take_page");
        event.put(provider, "powered_by");
        event.send();
        if (donationView != null) {
            ViewUtils.setOnClickListener(new DonationClickListener(info, initializer, provider), donationView);
            ViewAccessibility.configure(donationView, ArrayLookupC.get(22));
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers five rows. Each uses a BoardEntranceAction over the DataChannel in capturedSecond
     * and 24 as its last argument.
     */
    public static final Object registerMoreSettingRows(CapturingLambda3 captured, Object input) {
        SettingsRegistrar registrar = (SettingsRegistrar) input;
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.noo, new InitNooRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 469), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.np2, new InitNp2RowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 471), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nnu, new InitNnuRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 473), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.nph, new InitNphRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 475), 24);
        SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.noq, new InitNoqRowAction((PreviewSettingsConfigBridge) captured.capturedFirst),
                new BoardEntranceAction((DataChannel) captured.capturedSecond, 467), 24);
        return Unit.INSTANCE;
    }

    /**
     * Handles a tap on the manager cues switch. The switch's current isChecked() value is taken as
     * the old state, and its negation is logged and sent to the server. Example: checked true
     * gives enable false, so action_type and request.status are both 0.
     */
    public static final Object toggleManagerCues(CapturingLambda3 captured, Object input) {
        boolean checked = ((BasePreviewSettingMainFragment) captured.capturedFirst).getCuesSwitch().isChecked();
        EventBuilder3 event = EventFactory.create("livesdk_anchor_manager_cues_switch_click");
        event.setDataChannel(DataChannelProvider.of((BasePreviewSettingMainFragment) captured.capturedFirst));
        event.put("live_take_setting", "event_page");
        boolean enable = !checked;
        event.put(ViewUtils4.isTrue(enable) ? 1 : 0, "action_type");
        event.send();
        LazyValue<ApiProvider> lazyProvider = ApiProvider.lazyInstance;
        BroadcastRoomApi api = ApiProviderHolder.getInstance().getBroadcastRoomApi();
        ReminderWordUpdateStatusRequest request = new ReminderWordUpdateStatusRequest();
        request.scene = ((AnchorReminderWordStatus) captured.capturedSecond).scene;
        request.status = ViewUtils4.isTrue(enable) ? 1 : 0;
        // The call chain applies a RequestConfig and the IoScheduler, then subscribes with an
        // AdminSettingsConsumer. That consumer receives the fragment, the AnchorReminderWordStatus
        // and the original checked value, not the negated one.
        api.updateReminderWordStatus(request)
                .LJLI(RequestConfig.create("base_preview_setting_main_fragment", 0, RequestPriority.NORMAL, true)).LJJJZ(IoScheduler.scheduler())
                .LJJLL(new AdminSettingsConsumer((BasePreviewSettingMainFragment) captured.capturedFirst, (AnchorReminderWordStatus) captured.capturedSecond,
                checked, 3));
        return Unit.INSTANCE;
    }

    /**
     * Binds the layout-setting guide red dot to the view in capturedSecond, tied to the
     * initializer's lifecycle owner. This happens only when the input is true; false does nothing,
     * and null throws on unboxing.
     */
    public static final Object showLayoutGuideRedDot(CapturingLambda3 captured, Object input) {
        if ((Boolean) input) {
            RedDotType type = RedDotType.MG_PREVIEW_LIVE_LAYOUT_SETTING_GUIDE;
            LifecycleOwner owner = ((BasePreviewSettingMainFragmentSheetInitializer) captured.capturedFirst).lifecycleOwner;
            RedDotExtensionKt.bindRedDot((View) captured.capturedSecond, owner, null, type, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes true to tryShowGuide on the captured host; the input is not read.
     */
    public static final Object showGuideForHost(CapturingLambda3 captured, Object input) {
        ((EffectLoadCallback) captured.capturedFirst).tryShowGuide((ItemHost) captured.capturedSecond, true);
        return Unit.INSTANCE;
    }

    /**
     * A null DownloadInfo or a null loader does nothing. Otherwise an AccompanimentDownloadResult
     * is built from the info and the accompaniment, and its reference is not kept, so any effect
     * comes from its constructor.
     */
    public static final Object handleAccompanimentDownload(CapturingLambda3 captured, Object input) {
        DownloadInfo info = (DownloadInfo) input;
        if (info != null) {
            AccompanimentLoader loader = (AccompanimentLoader) captured.capturedFirst;
            Accompaniment accompaniment = (Accompaniment) captured.capturedSecond;
            if (loader != null) {
                new AccompanimentDownloadResult(info, accompaniment);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Plays the MusicSong in capturedSecond through the BgmPanelWidget in capturedFirst. The
     * global playing flag is cleared and playRequested is set before anything else. The volume bar
     * dismissal is sent only when the widget has a data channel.
     */
    public static final Object playSong(CapturingLambda3 captured, Object input) {
        DataChannelGlobal.instance.putValue(BgmPlayingFlag.class, Boolean.FALSE);
        BgmPlayerState.playRequested = true;
        DataChannel channel = ((BgmPanelWidget) captured.capturedFirst).dataChannel;
        if (channel != null) {
            channel.notifyEvent(BGMDismissVolumeBarEvent.class);
        }
        BgmPanelWidget widget = (BgmPanelWidget) captured.capturedFirst;
        BGMPlaylistViewModel model = widget.playlistViewModel;
        MusicSong song;
        // Launches PlaySongBlock on the widget scope unless the song is already current. A missing
        // view model, no current song or a different id all launch it. Example: current id 7 and
        // captured id 7 skips the launch; 7 against 9 launches.
        if (model == null || (song = model.playerState.currentSong) == null || song.id != ((MusicSong) captured.capturedSecond).id) {
            ViewUtils4.launch(widget.scope, null, new PlaySongBlock(widget, (MusicSong) captured.capturedSecond, null), 3);
        }
        // Reported in every case, including a repeat tap on the song already playing.
        BgmEventReporter.report(((BgmPanelWidget) captured.capturedFirst).dataChannel, "normal", "play");
        return Unit.INSTANCE;
    }

    /**
     * Logs the song id, then adds the song to downloadingSongs before notifying the listener, so
     * the listener would find the song already in that collection.
     */
    public static final Object onDownloadStart(CapturingLambda3 captured, Object input) {
        Logger13.info("BGMDownloadManager",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("FileDownload-onStart, songId: ").append(((MusicSong) captured.capturedFirst).id)));
        ((BgmDownloadManager) captured.capturedSecond).downloadingSongs.add((MusicSong) captured.capturedFirst);
        ((BgmDownloadManager) captured.capturedSecond).listener.onDownloadStart((MusicSong) captured.capturedFirst);
        return Unit.INSTANCE;
    }
}
