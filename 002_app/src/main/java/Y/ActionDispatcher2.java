/*
 * Routes each value passed to accept to one of thirty static handlers, picked by the kind fixed at
 * construction. Each handler treats owner as the one type it expects, such as a music tab view, a
 * dialog, a timer controller or a callback, and then changes that object or calls into it. Every
 * handler wraps its work in a TraceLogger.begin/end pair with matching labels. The handlers share
 * no state with each other; all state they touch lives on the owner or in global singletons. Most
 * of the logic sits in three handlers: the recent-music list loader, the gift performance sampler
 * and the showdown countdown tick.
 */
package Y;

import shared.AlignMode;
import shared.AnchorController;
import shared.AnimationFactory;
import shared.AnimationPriority;
import shared.AnimationType;
import shared.AssetBatchLoader;
import app.ui.AvatarLogger2;
import app.ui.BackgroundExecutor;
import shared.BadgeLoadCallback;
import app.ui.BcToggleState;
import shared.BoardChildView;
import app.ui.BoardItem2;
import app.ui.BoardType;
import app.ui.CloseRoomEvent;
import shared.CollectionUtils;
import shared.Consumer2;
import shared.ContentTypeCompanion;
import app.ui.DialogUtils;
import app.ui.DurationController;
import app.ui.EmojiDataAdapter;
import app.ui.EventType6;
import shared.ExceptionReporter;
import shared.GeniusHolder;
import app.ui.GeniusItem;
import shared.GeniusItemFactory;
import shared.GeniusModel;
import app.ui.GiftAssetsManager;
import shared.HostRole;
import app.ui.KeyboardStatusEvent;
import shared.KycCameraManager;
import shared.LabelGeniusView;
import app.ui.LoadMoreHelper;
import app.ui.Logger13;
import shared.LottieAnimationHolder;
import shared.LottieBitmapItem;
import shared.LottieRenderConfig;
import app.ui.MainThreadExecutor10;
import shared.MonitorEvent;
import shared.MonitorExtraProvider;
import app.ui.MonitorReporter5;
import shared.MusicCollectionManager;
import shared.MusicTabHost;
import app.ui.ParentComponent;
import shared.PerformanceDataProvider;
import shared.PerformanceMonitor;
import app.ui.PopupController4;
import shared.PrefetchCallback;
import app.ui.QueueAction;
import app.ui.QueueListener2;
import shared.RankListPrefetch;
import app.ui.RecentMusicTabView;
import shared.ResourceKeyFactory;
import shared.ResourceUtils;
import shared.ResourceWrapper;
import shared.SectionHeader;
import app.ui.ServiceLocator7;
import shared.ServiceRegistry;
import shared.StreamInfoProvider;
import shared.StringBuilderUtils;
import shared.TabComponent;
import app.ui.ToastUtils;
import app.ui.ToggleListener3;
import shared.TraceLogger;
import app.ui.UserIdHolder;
import shared.ViewUtils;
import shared.ZipResource;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.kyc.KYCCameraActivity;
import com.bytedance.android.live.liveinteract.multimatch.clientai.CoHostFriendNoticeService;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.rank.impl.list.RankListDialog;
import com.bytedance.android.live.rank.impl.list.viewmodel.OfflineRankRootViewModel;
import com.bytedance.android.live.slot.model.ECBcToggleChannel;
import com.bytedance.android.livesdk.adminsetting.LiveCommercialContentToggleFragmentSheet;
import com.bytedance.android.livesdk.chatroom.model.QueryCommercialContentToggleResponse;
import com.bytedance.android.livesdk.gift.base.platform.business.effect.LiveGiftEffectWidget;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3ShowdownAnimationPerformanceOptSetting;
import com.bytedance.android.livesdkapi.depend.model.live.CommercialContentToggle;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.share.linkshare.model.DspMusicListResponse;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import webcast.data.multi_guest_play.GuestShowdownConfig;
import webcast.data.multi_guest_play.GuestShowdownContent;

/**
 * Consumer whose {@link #kind} selects which callback handles the value;
 * {@link #owner} is the object that callback works on.
 */
public class ActionDispatcher2 implements Consumer2 {

    /**
     * The K_ constants are the only valid values of kind, and they cover 0 through 29 with no gaps
     * or repeats. Each one maps to exactly one handler in accept; any other kind reaches the
     * default case, so the value is dropped with no error.
     */
    private static final int K_BADGE_LOAD_FAILED = 27;
    private static final int K_BOARD_ICON_LOADED = 3;
    private static final int K_CANCEL_CLICK = 18;
    private static final int K_CLOSE_ROOM = 6;
    private static final int K_COMMERCIAL_TOGGLE_INFO = 16;
    private static final int K_CONFIRM_ACTION = 19;
    private static final int K_FETCH_MUSIC_RESPONSE = 15;
    private static final int K_GIFT_EFFECT_INIT = 9;
    private static final int K_GIFT_STICKER_QUEUE_INIT = 1;
    private static final int K_IAQ_VERIFY_UPLOAD = 2;
    private static final int K_KEYBOARD_STATUS_CHANGED = 4;
    private static final int K_KYC_EMPTY = 14;
    private static final int K_KYC_RESULTS = 13;
    private static final int K_PLAY_TIMER_TICK = 20;
    private static final int K_PREFETCH_ERROR = 29;
    private static final int K_PREFETCH_SUCCESS = 28;
    private static final int K_RANK_LIST_DISMISS = 5;
    private static final int K_RECENT_MUSIC_LIST_LOADED = 0;
    private static final int K_REQUEST_DATA_ERROR = 7;
    private static final int K_ROLLING_TICK = 17;
    private static final int K_SCREEN_SHOT_FAILURE = 24;
    private static final int K_SHOWDOWN_TIMER_ERROR = 26;
    private static final int K_SHOWDOWN_TIMER_TICK = 25;
    private static final int K_START_CHECK_LINKMIC = 12;
    private static final int K_STICKER_QUEUE_RENDER_INIT = 10;
    private static final int K_STRATEGY_TASK_RESULT = 11;
    private static final int K_TIME_ADD_ERROR = 21;
    private static final int K_TIME_ADD_FAILURE = 23;
    private static final int K_TIME_ADD_RESULT = 22;
    private static final int K_UPDATE_TOGGLE_RETRY = 8;

    /**
     * Fixed at construction and read on every accept call, so one instance always runs the same
     * handler.
     */
    public final int kind;
    /**
     * Not final, and never checked against kind. Each handler casts it to its own expected type,
     * so a mismatched owner/kind pair only fails with ClassCastException when the first value
     * arrives, not when the dispatcher is built.
     */
    public Object owner;

    /**
     * No validation: an unknown kind or a null owner is accepted here and only shows up when
     * accept runs.
     */
    public ActionDispatcher2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Expects a List of MusicModel. It toggles the empty tip, hides the loading and empty states,
     * marks each model collected or not, optionally regroups the list by play limit, then hands it
     * to the adapter and updates the load-more footer.
     */
    public static final void onRecentMusicListLoaded(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("RecentMusicTabViewV2@fd88.getRecentMusicList$1$1");
        List it = (List) rawArgument;
        // A null argument throws NullPointerException here, before any view is touched.
        if (it.isEmpty()) {
            TuxTextView tipView = ((RecentMusicTabView) d.owner).tipView;
            // 0 is View.VISIBLE, so the tip shows when the loaded list is empty.
            ViewUtils.setVisibility(tipView, 0);
        } else {
            TuxTextView tipView = ((RecentMusicTabView) d.owner).tipView;
            // 4 is View.INVISIBLE: the tip is hidden but keeps its layout space, unlike GONE.
            ViewUtils.setVisibility(tipView, 4);
        }

        ((RecentMusicTabView) d.owner).setLoadingVisible(false);
        ((RecentMusicTabView) d.owner).setEmptyVisible(false);
        // Copies the list so that the regrouping below can replace data without touching the
        // caller's list. The MusicModel objects are not copied, so the setCollectionType calls
        // below change the caller's models too.
        ArrayList data = new ArrayList(it);
        MusicTabHost host = (RecentMusicTabView) d.owner;

        // Marking only runs when there is data and the global collection manager is enabled;
        // otherwise each model keeps whatever collection type it already had.
        if (!data.isEmpty()) {
            MusicCollectionManager collectionManager = MusicCollectionManager.INSTANCE;
            if (collectionManager.enabled) {
                // Two sources decide what counts as collected: with the components' flag on, a
                // per-component toggle listener is asked; with it off, the manager's global
                // collectedMusic list is used.
                if (host.getComponents().enabledFlag.enabled) {
                    // first component that is a ParentComponent, if any
                    ParentComponent parent = null;
                    Iterator<TabComponent> componentIterator =
                            host.getComponents().componentList.iterator();
                    while (componentIterator.hasNext()) {
                        TabComponent component = componentIterator.next();
                        if (component instanceof ParentComponent) {
                            parent = (ParentComponent) component;
                            break;
                        }
                    }

                    Iterator musicIterator = data.iterator();

                    while (musicIterator.hasNext()) {
                        MusicModel model = (MusicModel) musicIterator.next();
                        if (parent != null) {
                            String musicId = model.getMusicId();
                            ToggleListener3 toggleListener = parent
                                    .getServiceContainer().buildFlag;
                            // A null listener is treated like "not collected", so the model falls
                            // through to NOT_COLLECTED.
                            if (toggleListener != null
                                    && toggleListener.isCollected(musicId)) {
                                model.setCollectionType(
                                        MusicModel.CollectionType.COLLECTED);
                                // Skips the fallback assignment below; without the continue, a
                                // model just marked COLLECTED would be overwritten with
                                // NOT_COLLECTED.
                                continue;
                            }
                        }

                        model.setCollectionType(
                                MusicModel.CollectionType.NOT_COLLECTED);
                    }
                } else {
                    // Iterating a CopyOnWriteArrayList reads a snapshot, so collected songs added
                    // or removed during this loop neither throw nor show up until the next load.
                    CopyOnWriteArrayList<MusicModel> collectedMusic = collectionManager.collectedMusic;
                    ArrayList musicIdList = new ArrayList(CollectionUtils.capacityOf(
                            collectedMusic, 10));
                    // Builds a plain list of ids from the snapshot, so the per-model check below
                    // compares ids rather than model objects.
                    for (MusicModel collected : collectedMusic) {
                        musicIdList.add(collected.getMusicId());
                    }
                    Iterator musicIterator = data.iterator();

                    while (musicIterator.hasNext()) {
                        MusicModel model = (MusicModel) musicIterator.next();
                        // contains is a linear scan, so marking costs recent × collected
                        // comparisons; for example, 20 recent songs against 50 collected ids is at
                        // most 1000 string compares.
                        if (musicIdList.contains(model.getMusicId())) {
                            model.setCollectionType(
                                    MusicModel.CollectionType.COLLECTED);
                        } else {
                            model.setCollectionType(
                                    MusicModel.CollectionType.NOT_COLLECTED);
                        }
                    }
                }
            }
        }

        host = (RecentMusicTabView) d.owner;
        // When splitting is enabled, the list is regrouped as unlimited songs, then a section
        // header, then limited songs, and order within each group is kept. Example: [A limited, B
        // unlimited, C limited] becomes [B, header(title, true), A, C]; all-unlimited input gets
        // no header, and all-limited input becomes [header(title, false), A, C].
        if (host.isSplitEnabled()) {
            ArrayList unlimitedTimesMusicList = new ArrayList();
            ArrayList limitedTimesMusicList = new ArrayList();
            Iterator musicIterator = data.iterator();

            while (musicIterator.hasNext()) {
                MusicModel model = (MusicModel) musicIterator.next();
                if (model.isUnlimitedMusic()) {
                    unlimitedTimesMusicList.add(model);
                } else {
                    limitedTimesMusicList.add(model);
                }
            }

            // data now holds a mix of MusicModel and SectionHeader, so the adapter must accept
            // both item types.
            data = new ArrayList();
            data.addAll(unlimitedTimesMusicList);
            if (!limitedTimesMusicList.isEmpty()) {
                // Title text comes from a string resource read through the host components'
                // context.
                String title = host.getComponents().context.getString(2131838743);
                // Passed to the header so it knows whether unlimited items sit above it; it is
                // false when the header is the first row.
                boolean hasUnlimited = !unlimitedTimesMusicList.isEmpty();
                data.add(new SectionHeader(title, hasUnlimited));
                data.addAll(limitedTimesMusicList);
            }
        }

        // The adapter may not exist yet. In that case the list is dropped for this load, but the
        // load-more footer below is still updated.
        EmojiDataAdapter adapter = ((RecentMusicTabView) d.owner).adapter;
        if (adapter != null) {
            adapter.setData(data);
        }

        LoadMoreHelper loadMoreHelper = ((RecentMusicTabView) d.owner).loadMoreHelper;
        // The footer state comes only from loadMoreHelper.hasMore, not from whether this page was
        // empty.
        if (loadMoreHelper.hasMore) {
            loadMoreHelper.showLoadingMore();
        } else {
            loadMoreHelper.showNoMoreData();
        }

        TraceLogger.end("RecentMusicTabViewV2@fd88.getRecentMusicList$1$1");
    }

    /**
     * Only records a trace section; the value and the owner are not used.
     */
    public static final void onGiftStickerQueueInit(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("GiftStickerMessageQueue@d013.<init>$2");
        TraceLogger.end("GiftStickerMessageQueue@d013.<init>$2");
    }

    /**
     * Only records a trace section, like the gift sticker handler; the value and the owner are not
     * used.
     */
    public static final void onStickerQueueRenderInit(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("StickerMessageQueueRender@15fb.<init>$2");
        TraceLogger.end("StickerMessageQueueRender@15fb.<init>$2");
    }

    /**
     * The incoming value is ignored: any emission tells the service to handle its task result.
     */
    public static final void onStrategyTaskResult(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin(
                "CoHostFriendNoticeService@7274.createStrategyExecutionCallback$1$onTaskResult$1");
        ((CoHostFriendNoticeService) d.owner).handleTaskResult();
        TraceLogger.end(
                "CoHostFriendNoticeService@7274.createStrategyExecutionCallback$1$onTaskResult$1");
    }

    /**
     * Ignores the emitted value and always starts the link-mic room check with null, true and
     * false as the fixed arguments.
     */
    public static final void onStartCheckLinkmic(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin(
                "LinkMicFeedCoverViewManager@d149.startCheckLinkmicRoom$1$1");
        ((UserIdHolder) d.owner).checkLinkMicRoom(null, true, false);
        TraceLogger.end(
                "LinkMicFeedCoverViewManager@d149.startCheckLinkmicRoom$1$1");
    }

    /**
     * Success path: the emitted list is passed on with the flag true. It pairs with onKycEmpty,
     * which reports the same owner with an empty list and false.
     */
    public static final void onKycResults(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("KYCCameraActivity@7f9f.handleKycResults$disposable$2");
        List it = (List) rawArgument;
        ((KYCCameraActivity) d.owner).onKycResults(it, true);
        TraceLogger.end("KYCCameraActivity@7f9f.handleKycResults$disposable$2");
    }

    /**
     * Fallback path: the value is ignored and a fresh empty list is reported with the flag false,
     * so the activity can tell this from a real empty result.
     */
    public static final void onKycEmpty(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("KYCCameraActivity@7f9f.handleKycResults$disposable$3");
        ((KYCCameraActivity) d.owner).onKycResults(new ArrayList(), false);
        TraceLogger.end("KYCCameraActivity@7f9f.handleKycResults$disposable$3");
    }

    /**
     * Converts the numeric content type into contentType before the callback runs, so the receiver
     * sees both fields filled in.
     */
    public static final void onFetchMusicResponse(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("LinkShareDataSource@b0f4.fetchMusic$1$1");
        DspMusicListResponse it = (DspMusicListResponse) rawArgument;
        it.contentType = ContentTypeCompanion.fromTypeInt(it.contentTypeInt);
        ((Function2) d.owner).invoke(it, null);
        TraceLogger.end("LinkShareDataSource@b0f4.fetchMusic$1$1");
    }

    /**
     * Applies the server's toggle values to the sheet's three switches, enforces their rules,
     * copies the values into the shared toggle state, posts it and refreshes the sheet.
     */
    public static final void onCommercialToggleInfo(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("LiveCommercialContentToggleFragmentSheet@5f51.getToggleInfo$1");
        BaseResponse res = (BaseResponse) rawArgument;
        // A null response or null data leaves the sheet, its switches and the shared state
        // unchanged.
        if (res != null) {
            QueryCommercialContentToggleResponse.Data data = (QueryCommercialContentToggleResponse.Data) res.data;
            if (data != null) {
                LiveCommercialContentToggleFragmentSheet sheet =
                        (LiveCommercialContentToggleFragmentSheet) d.owner;
                // The server's three flags are copied onto the switches first; the rule below may
                // then override the master switch.
                sheet.getCommercialToggleView().setChecked(data.openCommercialContentToggle);
                sheet.getPromoteMyselfView().setChecked(data.promoteMyself);
                sheet.getPromoteThirdPartyView().setChecked(data.promoteThirdParty);
                // The master switch cannot stay on with neither promotion option on. Example:
                // open=true, myself=false, thirdParty=false leaves the master unchecked on screen,
                // although the model update below still stores open=true.
                if (!data.promoteMyself && !data.promoteThirdParty) {
                    sheet.getCommercialToggleView().setChecked(false);
                }

                // All three switches are enabled only while the master is unchecked; once it is
                // checked, all three lock. The master's checked state does not change between
                // these three lines, so they all read the same value.
                sheet.getCommercialToggleView().setEnabled(!sheet.getCommercialToggleView().isChecked());
                sheet.getPromoteMyselfView().setEnabled(!sheet.getCommercialToggleView().isChecked());
                sheet.getPromoteThirdPartyView().setEnabled(!sheet.getCommercialToggleView().isChecked());
                // Hands the final on-screen master state to the sheet, which may differ from the
                // server flag because of the override above.
                sheet.applyToggleChecked(sheet.getCommercialToggleView().isChecked());
                // Without a toggle state there is no model update and nothing is posted, but the
                // views are still refreshed below.
                BcToggleState toggleState = sheet.bcToggleState;
                if (toggleState != null) {
                    CommercialContentToggle toggle = toggleState.commercialToggle;
                    if (toggle != null) {
                        // Stores the raw server flags, not the on-screen states adjusted above.
                        toggle.openCommercialContentToggle = data.openCommercialContentToggle;
                        toggle.promoteMyself = data.promoteMyself;
                        toggle.promoteThirdParty = data.promoteThirdParty;
                    }

                    // Broadcasts the whole state object on the ECBcToggleChannel, even when its
                    // commercialToggle is null and so was not updated.
                    DataChannelGlobal.INSTANCE.post(ECBcToggleChannel.class, toggleState);
                }

                // Views are refreshed before the sheet's state.
                sheet.refreshViews();
                sheet.refreshState();
            }
        }

        TraceLogger.end("LiveCommercialContentToggleFragmentSheet@5f51.getToggleInfo$1");
    }

    /**
     * Each tick shows the item at (counter + 1) modulo the list size, so the view cycles through
     * the items.
     */
    public static final void onRollingTick(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("BoardChildViewNew@e50f.startRolling$1");
        Long counter = (Long) rawArgument;
        BoardChildView boardView = (BoardChildView) d.owner;
        // Example with three items: counter 0 shows index 1, 1 shows 2, 2 shows 0, 3 shows 1.
        // itemList must be non-empty, because size 0 makes the % throw ArithmeticException.
        boardView.showItem(
                ListProtector.get(
                        boardView.itemList,
                        (int) ((counter + 1L)
                                % ((BoardChildView) d.owner).itemList.size())));
        TraceLogger.end("BoardChildViewNew@e50f.startRolling$1");
    }

    /**
     * Cancel and confirm handle the same way: the value is ignored, and the popup is dismissed
     * directly and then through DialogUtils.dismissSafely.
     */
    public static final void onCancelClick(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("AmplifyNotifyDialog@7e20.onCancelClick$completable$2");
        PopupController4 dialog = (PopupController4) d.owner;
        dialog.dismiss();
        DialogUtils.dismissSafely(dialog);
        TraceLogger.end("AmplifyNotifyDialog@7e20.onCancelClick$completable$2");
    }

    /**
     * Same steps as onCancelClick; the two kinds exist so that each completable gets its own trace
     * label.
     */
    public static final void onConfirmAction(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("AmplifyNotifyDialog@7e20.onConfirmAction$completable$2");
        PopupController4 dialog = (PopupController4) d.owner;
        dialog.dismiss();
        DialogUtils.dismissSafely(dialog);
        TraceLogger.end("AmplifyNotifyDialog@7e20.onConfirmAction$completable$2");
    }

    /**
     * Ignores the upload result and hands a UiRunnable (kind 20) bound to the manager to
     * ViewUtils.post, together with the manager's root view.
     */
    public static final void onIaqVerifyUpload(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("KYCCameraManager@32ab.upLoadIaqVerify$disposable$3");
        KycCameraManager manager = (KycCameraManager) d.owner;
        ViewUtils.post(manager.rootView, new UiRunnable(manager, 20));
        TraceLogger.end("KYCCameraManager@32ab.upLoadIaqVerify$disposable$3");
    }

    /**
     * Takes one performance sample: CPU, memory and stream figures become three JSON strings under
     * the keys cpu, pss and stream. Extra parameters are merged in, and the event is submitted to
     * the IO executor, so reporting never runs on this thread.
     */
    public static final void onPlayTimerTick(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("PerformanceMonitor@d000.startPlayTimer$1");
        PerformanceMonitor monitor = (PerformanceMonitor) d.owner;
        HashMap eventParams = new HashMap();
        // Read once up front; in preview mode the stream section below is skipped.
        boolean roomPreview = MainThreadExecutor10.isPreview();
        // Times only the CPU query. Example: clock 1000 before and 1012 after gives cost 12 ms,
        // stored next to the CPU figure.
        long cpuStart = MainThreadExecutor10.getClock().currentTimeMillis();
        Map cpuInfo = PerformanceDataProvider.getCpuInfo(
                "gift_effect_performance_monitor");
        long cpuCost = MainThreadExecutor10.getClock().currentTimeMillis() - cpuStart;
        JSONObject jsonObject = new JSONObject();
        try {
            if (cpuInfo != null) {
                // From API 26 (Android 8.0) cpu_speed is reported, and below it cpu_rate; only one
                // of the two keys is ever present.
                if (Build.VERSION.SDK_INT >= 26) {
                    jsonObject.put("cpu_speed", cpuInfo.get("cpu_speed"));
                } else {
                    jsonObject.put("cpu_rate", cpuInfo.get("cpu_rate"));
                }
            }

            // cost is written even when cpuInfo is null, so the sample always records the query
            // time.
            jsonObject.put("cost", cpuCost);
        } catch (Exception e) {
        }

        eventParams.put(
                "cpu",
                ViewUtils.toJsonString(jsonObject));
        // The same two variables are reused to time the memory query separately; the CPU cost has
        // already been written into jsonObject.
        cpuStart = MainThreadExecutor10.getClock().currentTimeMillis();
        Map memInfo = PerformanceDataProvider.getMemInfo(
                "gift_effect_performance_monitor");
        cpuCost = MainThreadExecutor10.getClock().currentTimeMillis() - cpuStart;
        JSONObject memJson = new JSONObject();

        try {
            // The source keys carry a mem_ prefix and are renamed without it. A null map leaves
            // only cost in the pss object.
            if (memInfo != null) {
                memJson.put("java_total", memInfo.get("mem_java_total"));
                memJson.put("java_free", memInfo.get("mem_java_free"));
                memJson.put("java_used", memInfo.get("mem_java_used"));
                memJson.put("pss_dalvik", memInfo.get("mem_pss_dalvik"));
                memJson.put("pss_native", memInfo.get("mem_pss_native"));
                memJson.put("pss_total", memInfo.get("mem_pss_total"));
                memJson.put("graphics", memInfo.get("mem_graphics"));
                memJson.put("vmsize", memInfo.get("mem_vmsize"));
            }

            // Any JSONException in these blocks is swallowed, so the fields put before the failure
            // are still reported.
            memJson.put("cost", cpuCost);
        } catch (Exception e) {
        }

        eventParams.put(
                "pss",
                ViewUtils.toJsonString(memJson));
        JSONObject streamJson = new JSONObject();
        // In preview mode streamJson stays empty but is still added under "stream".
        if (!roomPreview) {
            try {
                StreamInfoProvider provider = ServiceRegistry.getService(StreamInfoProvider.class);
                if (provider != null) {
                    JSONObject streamInfo = provider.getStreamInfo();
                    if (streamInfo != null) {
                        // Lookup keys end with a colon. A missing key yields -1.0, -1 or an empty
                        // string rather than an exception, so these defaults mark absent values.
                        double renderFps = streamInfo.optDouble("render_fps:", -1.0);
                        streamJson.put("preview_fps", renderFps);
                        double realFps = streamInfo.optDouble("push_client_fps:", -1.0);
                        streamJson.put("real_fps", realFps);
                        String cdnIp = streamInfo.optString("cdn_ip:", "");
                        streamJson.put("pull_cdn_ip", cdnIp);
                        String urlFull = streamInfo.optString("url:", "");
                        streamJson.put("pull_play_url", urlFull);
                        long downloadSpeed = streamInfo.optLong("download_Speed:", -1L);
                        streamJson.put("pull_download_speed", downloadSpeed);
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the stream is reported under the tag getStreamInfo and
                // then ignored; fields already put into streamJson are kept.
                ExceptionReporter reporter = ServiceRegistry
                        .getService(ExceptionReporter.class);
                if (reporter != null) {
                    reporter.ensureNotReachHere(e, "getStreamInfo");
                }
            }
        }

        eventParams.put(
                "stream",
                ViewUtils.toJsonString(streamJson));
        // The event carries the configured sampling rate, which the monitor's consumer can use to
        // drop samples.
        Double sampleRate = LiveLogSampleConfigSetting.getSAMPLE_0();
        MonitorEvent monitorEvent = new MonitorEvent(
                "gift_effect_performance_monitor",
                sampleRate);
        // Merge order matters: the measured cpu/pss/stream come first, then the monitor's own
        // extras, then the provider's params, and each later putAll overwrites matching keys.
        // Example: an extras entry named "cpu" replaces the measured CPU string.
        monitorEvent.params.putAll(eventParams);
        Map<String, String> extras = monitor.extras;
        if (extras != null) {
            monitorEvent.params.putAll(extras);
        }

        MonitorExtraProvider extraProvider = ServiceRegistry
                .getService(MonitorExtraProvider.class);
        if (extraProvider != null) {
            HashMap<String, String> params = extraProvider.getExtraParams();
            if (params != null) {
                monitorEvent.params.putAll(params);
            }
        }

        // Sending happens on the IO executor through BackgroundRunnable kind 221, so this tick
        // returns right after the event is built.
        BackgroundExecutor.getIoExecutor().submit(new BackgroundRunnable(monitorEvent, 221));
        TraceLogger.end("PerformanceMonitor@d000.startPlayTimer$1");
    }

    /**
     * Logs the error message against the label view. Its companion handlers below cover the result
     * and a second error path of the same animation.
     */
    public static final void onTimeAddError(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("LabelGeniusViewNew@4776.startAddTimeAnimation$7");
        Throwable error = (Throwable) rawArgument;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("timeAdd animation error: ");
        builder.append(error.getMessage());
        String message = StringBuilderUtils.finish(builder);
        AvatarLogger2.log((LabelGeniusView) d.owner, message);
        TraceLogger.end("LabelGeniusViewNew@4776.startAddTimeAnimation$7");
    }

    /**
     * Logs the result value as text, then, if the view still has a model, refreshes it with reason
     * "updateTime" and false as the flag argument.
     */
    public static final void onTimeAddResult(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("LabelGeniusViewNew@4776.startAddTimeAnimation$8");
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("timeAdd animation ");
        builder.append(rawArgument);
        String message = StringBuilderUtils.finish(builder);
        AvatarLogger2.log((LabelGeniusView) d.owner, message);
        GeniusModel geniusModel = ((LabelGeniusView) d.owner).getGeniusModel();
        if (geniusModel != null) {
            ((LabelGeniusView) d.owner).refreshGenius(geniusModel, "updateTime", false, null);
        }

        TraceLogger.end("LabelGeniusViewNew@4776.startAddTimeAnimation$8");
    }

    /**
     * Second error path of the add-time animation; its message differs from onTimeAddError only by
     * the "onError" wording.
     */
    public static final void onTimeAddFailure(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("LabelGeniusViewNew@4776.startAddTimeAnimation$9");
        Throwable error = (Throwable) rawArgument;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("timeAdd animation onError: ");
        builder.append(error.getMessage());
        String message = StringBuilderUtils.finish(builder);
        AvatarLogger2.log((LabelGeniusView) d.owner, message);
        TraceLogger.end("LabelGeniusViewNew@4776.startAddTimeAnimation$9");
    }

    /**
     * Includes the holder's animation id in the log, so failures can be matched to a specific
     * animation.
     */
    public static final void onScreenShotFailure(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("LottieGeniusKt@ae90.updateImageForScreenShot$2");
        Throwable error = (Throwable) rawArgument;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("updateImageForScreenShot ");
        builder.append(((LottieAnimationHolder) d.owner).animationId);
        builder.append(" failed ");
        builder.append(error.getMessage());
        String message = StringBuilderUtils.finish(builder);
        Logger13.log("LottieAnimationView", message);
        TraceLogger.end("LottieGeniusKt@ae90.updateImageForScreenShot$2");
    }

    /**
     * One timer tick of the showdown: it may show or stop the last-seconds countdown, always
     * refreshes the board while play is active, and for the anchor pushes a frame to the aux
     * stream.
     */
    public static final void onShowdownTimerTick(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("GuestShowdownAnimationCalculator@dc77.newTimer$1");
        DurationController c = (DurationController) d.owner;
        // A tick is skipped entirely, with only a debug line, when the optimisation setting is on,
        // the role is not ANCHOR and the host app is in the background; the anchor keeps ticking
        // in the background.
        if (MultiGuestV3ShowdownAnimationPerformanceOptSetting.INSTANCE.isEnable()
                && c.role != HostRole.ANCHOR
                && ServiceLocator7.getService(IHostAppContext.class).isAppBackground()) {
            DurationController.logDebug(c, "app is in background");
        } else {
            GuestShowdownContent content = c.content;
            // Nothing runs until playStatus reaches 1; a null content also skips the whole tick.
            if (content != null && content.playStatus >= 1) {
                long showdownTime;
                long elapsedMillis;
                if (content != null) {
                    GuestShowdownConfig playConfig = content.playConfig;
                    if (playConfig != null) {
                        showdownTime = playConfig.duration;
                        elapsedMillis = c.getElapsedMillis();
                        // Remaining whole seconds are (duration in seconds × 1000 − elapsed ms) /
                        // 1000. Example: duration 60 and elapsed 52,300 ms gives 7,700 / 1000 = 7.
                        // Integer division truncates toward zero, so an overshoot of up to 999 ms
                        // still gives 0.
                        showdownTime = showdownTime * 1000L - elapsedMillis;
                        showdownTime /= 1000L;
                        // The countdown plays only in playStatus 2 with at most 10 seconds left;
                        // any other active status, such as 1, stops the countdown animation
                        // instead.
                        if (content.playStatus == 2 && showdownTime <= 10L) {
                            // Post-increment, so ticks 0, 5, 10 and so on are logged: the first
                            // tick in the window, then every fifth.
                            long tick = c.tickCount++;
                            if (tick % 5L == 0L) {
                                StringBuilder countdownLog = StringBuilderUtils.obtain();
                                countdownLog.append("createCountDown remainTime:");
                                countdownLog.append(showdownTime);
                                countdownLog.append(" duration:");
                                GuestShowdownConfig currentConfig = content.playConfig;
                                long duration;
                                if (currentConfig != null) {
                                    duration = currentConfig.duration;
                                } else {
                                    duration = 0L;
                                }

                                countdownLog.append(duration);
                                DurationController.logDebug(c, StringBuilderUtils.finish(countdownLog));
                            }

                            AnimationFactory factory = c.factory;
                            View targetView = c.targetView;
                            // Without a target view no countdown item is built on this tick,
                            // although the board update below still runs.
                            if (targetView != null) {
                                // The render area matches the view's measured size, centred, with
                                // zero offsets and rotation.
                                LottieRenderConfig config = new LottieRenderConfig(
                                        0,
                                        0,
                                        targetView.getMeasuredWidth(),
                                        targetView.getMeasuredHeight(),
                                        0.0F,
                                        0.0F,
                                        0.0F,
                                        AlignMode.CENTER,
                                        112);
                                ZipResource zipResource = new ZipResource(
                                        "tiktok_live_interaction_guest_showdown",
                                        "guest_showdown_countdown_atmosphere_light_animation.zip",
                                        null,
                                        null,
                                        ResourceKeyFactory.create(),
                                        0L,
                                        false,
                                        null,
                                        null,
                                        null,
                                        2028);
                                // The item is created under COUNTDOWN_KEY, the same key the else
                                // branch uses to stop it.
                                GeniusItem item = factory.create(
                                        DurationController.COUNTDOWN_KEY,
                                        AnimationType.LOTTIE,
                                        config,
                                        new ResourceWrapper(zipResource),
                                        AnimationPriority.NORMAL);
                                // A null item from the factory means nothing is queued for this
                                // tick.
                                if (item != null) {
                                    BoardItem2 countdownItem = GeniusItemFactory.createFromItems(
                                            Collections.singletonList(item));
                                    // Every listener receives the same wrapped item with
                                    // ADD_TO_QUEUE.
                                    Iterator listenerIterator = c.listeners.iterator();

                                    while (listenerIterator.hasNext()) {
                                        QueueListener2 listener = (QueueListener2) listenerIterator.next();
                                        listener.dispatch(QueueAction.ADD_TO_QUEUE, countdownItem);
                                    }
                                }
                            }
                        } else {
                            c.animator.stopAnimation(DurationController.COUNTDOWN_KEY);
                        }
                    }
                }

                // Runs on every active tick, even when playConfig is missing and the countdown
                // branch was skipped, so the board keeps updating.
                BoardType boardType = c.getBoardType(c.boardTypeId);
                if (boardType != null) {
                    BoardItem2 boardItem = DurationController.buildBoardItem(
                            c,
                            boardType,
                            0L,
                            62);
                    if (boardItem != null) {
                        Iterator listenerIterator = c.listeners.iterator();

                        while (listenerIterator.hasNext()) {
                            QueueListener2 listener = (QueueListener2) listenerIterator.next();
                            listener.dispatch(QueueAction.ADD_TO_QUEUE, boardItem);
                        }
                    }
                }

                // The aux stream push applies only when the role is ANCHOR and the controller is
                // an AnchorController.
                if (c.role == HostRole.ANCHOR && c instanceof AnchorController) {
                    View targetView = c.targetView;
                    int width;
                    int height;
                    // With no target view both sizes are 0, so neither size branch below does
                    // anything useful.
                    if (targetView != null) {
                        width = targetView.getWidth();
                        height = targetView.getHeight();
                    } else {
                        width = 0;
                        height = 0;
                    }

                    GeniusHolder<GeniusItem> lottieHolder = c.animator.getItem(
                            DurationController.LOTTIE_KEY);
                    // A rendered Lottie bitmap, when present, is preferred over a view snapshot;
                    // its identity hash, or "null", is logged to trace which frame was pushed.
                    if (lottieHolder != null && (Object) lottieHolder instanceof LottieBitmapItem) {
                        Bitmap image = ((LottieBitmapItem) (Object) lottieHolder).getBitmap();
                        StringBuilder bitmapLog = StringBuilderUtils.obtain();
                        bitmapLog.append("tryPushAuxStream use lottie bitmap:");
                        Object bitmapHash;
                        if (image != null) {
                            bitmapHash = Integer.valueOf(image.hashCode());
                        } else {
                            bitmapHash = null;
                        }

                        bitmapLog.append(bitmapHash);
                        DurationController.logDebug(c, StringBuilderUtils.finish(bitmapLog));
                        // The push needs both a bitmap and a view; otherwise this tick only logs.
                        if (image != null && targetView != null) {
                            c.pushAuxStream(targetView, image);
                        }
                    } else if (width > 0 && height > 0) {
                        if (targetView != null) {
                            targetView.requestLayout();
                            HandlerHook.viewPost(targetView, new ViewPostRunnable(targetView, c, 80));
                        }
                    } else if (targetView != null) {
                        HandlerHook.viewPost(targetView, new ViewPostRunnable(targetView, c, 81));
                    }
                }
            }
        }

        TraceLogger.end("GuestShowdownAnimationCalculator@dc77.newTimer$1");
    }

    /**
     * A timer error logs the throwable, reports code 110001 with its message, then stops the timer
     * before resetting state so that no tick runs against a reset controller.
     */
    public static final void onShowdownTimerError(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("GuestShowdownAnimationCalculator@dc77.newTimer$2");
        Throwable th = (Throwable) rawArgument;
        StringBuilder errorLog = StringBuilderUtils.obtain();
        errorLog.append("error=");
        errorLog.append(th);
        DurationController.logDebug((DurationController) d.owner, StringBuilderUtils.finish(errorLog));
        // String.valueOf turns a null message into the text "null", so the report always has a
        // string.
        MonitorReporter5.INSTANCE.report(110001, String.valueOf(th.getMessage()), null);
        ((DurationController) d.owner).stopTimer();
        ((DurationController) d.owner).resetState();
        TraceLogger.end("GuestShowdownAnimationCalculator@dc77.newTimer$2");
    }

    /**
     * The value is ignored; a non-null callback is told about the failure through onFail with no
     * details.
     */
    public static final void onBadgeLoadFailed(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("LiveBadgeLoadUtil@e077.loadBitmap$2");
        BadgeLoadCallback callback = (BadgeLoadCallback) d.owner;
        if (callback != null) {
            new IllegalStateException();
            callback.onFail();
        }

        TraceLogger.end("LiveBadgeLoadUtil@e077.loadBitmap$2");
    }

    /**
     * The result is stored on the owner before the callback runs, so a callback registered later
     * can still read it. With no callback, the body is only cached.
     */
    public static final void onPrefetchSuccess(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("RankListPrefetch@981e.prefetch$disposable$1");
        String body = (String) rawArgument;
        RankListPrefetch prefetch = (RankListPrefetch) d.owner;
        prefetch.result = body;
        PrefetchCallback callback = prefetch.callback;
        if (callback != null) {
            callback.onSuccess(body);
        }

        TraceLogger.end("RankListPrefetch@981e.prefetch$disposable$1");
    }

    /**
     * Mirrors onPrefetchSuccess: the error is kept on the owner first and then passed to a
     * callback, if one is present.
     */
    public static final void onPrefetchError(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("RankListPrefetch@981e.prefetch$disposable$2");
        Throwable error = (Throwable) rawArgument;
        RankListPrefetch prefetch = (RankListPrefetch) d.owner;
        prefetch.error = error;
        PrefetchCallback callback = prefetch.callback;
        if (callback != null) {
            callback.onError(error);
        }

        TraceLogger.end("RankListPrefetch@981e.prefetch$disposable$2");
    }

    /**
     * The loaded bitmap goes straight onto the icon view.
     */
    public static final void onBoardIconLoaded(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("BoardChildViewNew@e50f.updateIconRes$3");
        Bitmap bitmap = (Bitmap) rawArgument;
        ((LiveIconView) d.owner).setImageBitmap(bitmap);
        TraceLogger.end("BoardChildViewNew@e50f.updateIconRes$3");
    }

    /**
     * Dismisses the dialog only when the event reports the keyboard as shown; hide events are
     * ignored.
     */
    public static final void onKeyboardStatusChanged(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("RankListDialog@c58b.onCreate$5");
        KeyboardStatusEvent it = (KeyboardStatusEvent) rawArgument;
        if (it.shown) {
            ((RankListDialog) d.owner).dismiss();
        }

        TraceLogger.end("RankListDialog@c58b.onCreate$5");
    }

    /**
     * Dismisses on any emission, whatever the value.
     */
    public static final void onRankListDismiss(
            ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("RankListDialog@c58b.onCreate$6");
        ((RankListDialog) d.owner).dismiss();
        TraceLogger.end("RankListDialog@c58b.onCreate$6");
    }

    /**
     * Only close events with reason 7 dismiss the dialog; all other reasons are ignored.
     */
    public static final void onCloseRoom(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("RankListDialog@c58b.onCreate$7");
        CloseRoomEvent it = (CloseRoomEvent) rawArgument;
        if (it.reason == 7) {
            ((RankListDialog) d.owner).dismiss();
        }

        TraceLogger.end("RankListDialog@c58b.onCreate$7");
    }

    /**
     * Forwards the throwable to the view model's error handling unchanged.
     */
    public static final void onRequestDataError(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("OfflineRankRootViewModel@a83c.requestData$2");
        Throwable error = (Throwable) rawArgument;
        ((OfflineRankRootViewModel) d.owner).postError(error);
        TraceLogger.end("OfflineRankRootViewModel@a83c.requestData$2");
    }

    /**
     * Decrements before checking, so a starting count n gives n retries. Example: retryCount 2
     * retries at 1 and 0, and the third failure brings it to -1 and shows the toast. With no
     * pending toggle, the toast shows at once, though the count still drops.
     */
    public static final void onUpdateToggleRetry(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("LiveCommercialContentToggleFragmentSheet@5f51.updateToggle$2");
        LiveCommercialContentToggleFragmentSheet sheet = (LiveCommercialContentToggleFragmentSheet) d.owner;
        sheet.retryCount--;
        if (sheet.retryCount >= 0
                && sheet.pendingToggle != null) {
            CommercialContentToggle toggle = sheet.pendingToggle;
            sheet.updateToggle(toggle);
        } else {
            ToastUtils.showToast(ResourceUtils.getString(2131841976));
        }

        TraceLogger.end("LiveCommercialContentToggleFragmentSheet@5f51.updateToggle$2");
    }

    /**
     * Runs only when the widget has a room and the event is valid. It starts a batch load of the
     * current effect set only when no gift asset models are cached yet.
     */
    public static final void onGiftEffectInit(ActionDispatcher2 d, Object rawArgument) {
        TraceLogger.begin("LiveGiftEffectWidget@b5bf.initData$3");
        EventType6 it = (EventType6) rawArgument;
        if (((LiveGiftEffectWidget) d.owner).room != null && it.valid) {
            int alreadyCachedCount;
            // The setting decides which cache counts: modelCache with the optimisation on,
            // allModels with it off. A count of 0 in the chosen one triggers the load.
            if (GiftReceiveFlowFluencyOptSetting.INSTANCE.getAssetsModelCacheOpt()) {
                alreadyCachedCount = GiftAssetsManager.modelCache.size();
            } else {
                alreadyCachedCount = GiftAssetsManager.allModels.size();
            }

            if (alreadyCachedCount <= 0) {
                AssetBatchLoader.load(
                        GiftManager.Companion.getInstance().getCurrentEffectSet(),
                        null,
                        null);
            }
        }

        TraceLogger.end("LiveGiftEffectWidget@b5bf.initData$3");
    }

    /**
     * Calls the handler chosen by kind with this dispatcher and the raw value; any exception a
     * handler throws goes back to whoever called accept.
     */
    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case K_RECENT_MUSIC_LIST_LOADED: onRecentMusicListLoaded(this, value); break;
            case K_GIFT_STICKER_QUEUE_INIT: onGiftStickerQueueInit(this, value); break;
            case K_STICKER_QUEUE_RENDER_INIT: onStickerQueueRenderInit(this, value); break;
            case K_STRATEGY_TASK_RESULT: onStrategyTaskResult(this, value); break;
            case K_START_CHECK_LINKMIC: onStartCheckLinkmic(this, value); break;
            case K_KYC_RESULTS: onKycResults(this, value); break;
            case K_KYC_EMPTY: onKycEmpty(this, value); break;
            case K_FETCH_MUSIC_RESPONSE: onFetchMusicResponse(this, value); break;
            case K_COMMERCIAL_TOGGLE_INFO: onCommercialToggleInfo(this, value); break;
            case K_ROLLING_TICK: onRollingTick(this, value); break;
            case K_CANCEL_CLICK: onCancelClick(this, value); break;
            case K_CONFIRM_ACTION: onConfirmAction(this, value); break;
            case K_IAQ_VERIFY_UPLOAD: onIaqVerifyUpload(this, value); break;
            case K_PLAY_TIMER_TICK: onPlayTimerTick(this, value); break;
            case K_TIME_ADD_ERROR: onTimeAddError(this, value); break;
            case K_TIME_ADD_RESULT: onTimeAddResult(this, value); break;
            case K_TIME_ADD_FAILURE: onTimeAddFailure(this, value); break;
            case K_SCREEN_SHOT_FAILURE: onScreenShotFailure(this, value); break;
            case K_SHOWDOWN_TIMER_TICK: onShowdownTimerTick(this, value); break;
            case K_SHOWDOWN_TIMER_ERROR: onShowdownTimerError(this, value); break;
            case K_BADGE_LOAD_FAILED: onBadgeLoadFailed(this, value); break;
            case K_PREFETCH_SUCCESS: onPrefetchSuccess(this, value); break;
            case K_PREFETCH_ERROR: onPrefetchError(this, value); break;
            case K_BOARD_ICON_LOADED: onBoardIconLoaded(this, value); break;
            case K_KEYBOARD_STATUS_CHANGED: onKeyboardStatusChanged(this, value); break;
            case K_RANK_LIST_DISMISS: onRankListDismiss(this, value); break;
            case K_CLOSE_ROOM: onCloseRoom(this, value); break;
            case K_REQUEST_DATA_ERROR: onRequestDataError(this, value); break;
            case K_UPDATE_TOGGLE_RETRY: onUpdateToggleRetry(this, value); break;
            case K_GIFT_EFFECT_INIT: onGiftEffectInit(this, value); break;
            default: break;
        }
    }
}
