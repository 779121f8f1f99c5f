/*
 * Runs one of twenty-two small UI or broadcast actions, picked by a fixed kind code, using one
 * stored integer and one target object. run() switches on kind and calls a static helper. Each
 * helper casts target to the type its action expects and reads index as a list position, tab,
 * error code, status value, view id or detection value. Every helper wraps its work in
 * TraceLogger.begin and end and passes any Throwable to ExceptionFilter, which either swallows or
 * rethrows it. A kind-5 task throttles detection values on a VideoModeContainer and posts a new
 * kind-4 task to the UI thread to emit them.
 */
package Y;

import app.ui.BgBroadcastImportancePoll;
import app.ui.BroadcastFgsLauncher;
import app.ui.BroadcastSupport;
import app.ui.BroadcastTimer;
import app.ui.BeautyPanel;
import app.ui.ContainerMarker;
import app.ui.EmptyExtras;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.ExceptionFilter;
import app.ui.GameStatusPresenter;
import app.ui.GoLiveSession;
import app.ui.GuestPreviewTracker;
import app.ui.HostActivity;
import app.ui.InteractEngine;
import app.ui.InteractThreadUtils;
import app.ui.LiveBeautyItemAnchorAdapter;
import app.ui.LiveBeautyItemBaseAdapter;
import app.ui.LiveBeautyItemMultiGuestAdapter;
import app.ui.LiveBeautySubItemAnchorAdapter;
import app.ui.LiveBeautySubItemBaseAdapter;
import app.ui.LiveBeautySubItemListView;
import app.ui.LiveStickerDialogView;
import app.ui.LiveStickerTabView;
import app.ui.LiveStreamClient;
import app.ui.Logger13;
import app.ui.RoomDataKey;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.VideoModeContainer;
import app.ui.ViewUtils;
import app.ui.ResourceUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.broadcast.api.NetworkStatus;
import com.bytedance.android.live.effect.api.FaceDetectEvent;
import com.bytedance.android.live.effect.sticker.LivePreviewableEffectSheet;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.broadcast.video.VideoBroadcastInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.SinglePropsSelectorDialog;
import com.bytedance.android.livesdk.livesetting.other.LiveBroadcastBgFgsV3Setting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

import kotlin.text.b0;

public class ARunnableS18S0101000_17_I1 implements Runnable {
    /**
     * Set once in the constructor and read only by run(), so a task performs the same action on
     * every execution.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: an adapter or list position for the scroll and select kinds, an
     * error code for kind 19, a status value for kind 8, a view id for kind 7, and a detection
     * value for kinds 3 to 6.
     */
    public int index;
    /**
     * Cast by each helper to one concrete type; a target of the wrong type throws
     * ClassCastException inside the try block, so ExceptionFilter decides whether that error
     * escapes.
     */
    public Object target;

    /**
     * Note the argument order (index, target, kind), which differs from the field order;
     * postDetectUpdate builds its follow-up task with this constructor.
     */
    public ARunnableS18S0101000_17_I1(int index, Object target, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    /**
     * Smoothly scrolls the ContainerMarker's recyclerView to index; the recyclerView is not
     * null-checked here, unlike in the effect-list helper.
     */
    public static final void scrollToPositionOnShow(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("SearchStickerDialogView@2b0d.onViewShow$1");
        try {
            ((ContainerMarker) task.target).recyclerView.smoothScrollToPosition(task.index);
        } catch (Throwable e) {
            // An ignored Throwable is swallowed and execution continues to TraceLogger.end; a
            // rethrown one leaves this method before end is called.
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchStickerDialogView@2b0d.onViewShow$1");
    }

    public static final void scrollEffectListToPosition(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LivePreviewableEffectSheet@dba.renderEffectList$3");
        try {
            // The effect list may not exist yet, so the scroll is skipped when the view is null.
            RecyclerView view = ((LivePreviewableEffectSheet) task.target).effectRecyclerView;
            if (view != null) {
                view.smoothScrollToPosition(task.index);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LivePreviewableEffectSheet@dba.renderEffectList$3");
    }

    /**
     * Redraws only the one sub-item row at index once its download has succeeded.
     */
    public static final void notifyBeautySubItemChanged(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveBeautySubItemBaseAdapter@6341.beautyDownloadCallback$1$onSuccess$1");
        try {
            ((LiveBeautySubItemBaseAdapter) task.target).notifyItemChanged(task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBeautySubItemBaseAdapter@6341.beautyDownloadCallback$1$onSuccess$1");
    }

    public static final void scrollBeautySubItemList(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveBeautySubItemListView@3631.syncSelectedEffect$1");
        try {
            ((LiveBeautySubItemListView) task.target).subItemRecyclerView.smoothScrollToPosition(task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBeautySubItemListView@3631.syncSelectedEffect$1");
    }

    /**
     * Always redraws the row at the old selectedPosition before selecting index, even when the two
     * are equal.
     */
    public static final void reselectBeautyItem(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveBeautyItemAnchorAdapter@a945.selectItemReal$1");
        try {
            // The old row must be refreshed before selectPosition changes selectedPosition; in the
            // other order the refresh would hit the new row and the old one would still look
            // selected.
            LiveBeautyItemAnchorAdapter adapter = (LiveBeautyItemAnchorAdapter) task.target;
            adapter.refreshItem(adapter.selectedPosition);
            ((LiveBeautyItemAnchorAdapter) task.target).selectPosition(task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBeautyItemAnchorAdapter@a945.selectItemReal$1");
    }

    /**
     * Like reselectBeautyItem, but the old row is redrawn only when it differs from the target:
     * with selectedPosition 2 and index 2 only selectPosition(2) runs, while with 2 and 5 row 2 is
     * refreshed and then 5 is selected.
     */
    public static final void syncBeautyItemSelection(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveBeautyItemAnchorAdapter@a945.syncSelectedEffect$1");
        try {
            LiveBeautyItemAnchorAdapter adapter = (LiveBeautyItemAnchorAdapter) task.target;
            int index = adapter.selectedPosition;
            if (index != task.index) {
                adapter.refreshItem(index);
            }
            ((LiveBeautyItemAnchorAdapter) task.target).selectPosition(task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBeautyItemAnchorAdapter@a945.syncSelectedEffect$1");
    }

    /**
     * Same scroll as scrollBeautyItemListOnSync; the two differ only in the trace label they
     * record.
     */
    public static final void scrollBeautyItemListOnProcess(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveBeautyItemListView@64cb.processEffectData$2$1");
        try {
            ((BeautyPanel) task.target).itemRecyclerView.smoothScrollToPosition(task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBeautyItemListView@64cb.processEffectData$2$1");
    }

    public static final void scrollBeautyItemListOnSync(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveBeautyItemListView@64cb.syncSelectedEffect$1");
        try {
            ((BeautyPanel) task.target).itemRecyclerView.smoothScrollToPosition(task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBeautyItemListView@64cb.syncSelectedEffect$1");
    }

    /**
     * Uses the sub-item adapter's selectedIndex and applies the same skip-when-equal rule as
     * syncBeautyItemSelection.
     */
    public static final void syncBeautySubItemSelection(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveBeautySubItemAnchorAdapter@2a1a.syncSelectedEffect$1");
        try {
            LiveBeautySubItemAnchorAdapter adapter = (LiveBeautySubItemAnchorAdapter) task.target;
            int index = adapter.selectedIndex;
            if (index != task.index) {
                adapter.refreshItem(index);
            }
            ((LiveBeautySubItemAnchorAdapter) task.target).selectPosition(task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBeautySubItemAnchorAdapter@2a1a.syncSelectedEffect$1");
    }

    /**
     * The multi-guest counterpart of reselectBeautyItem: it always refreshes the old
     * selectedPosition, then selects index.
     */
    public static final void reselectMultiGuestItem(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveBeautyItemMultiGuestAdapter@c8af.selectItemReal$1");
        try {
            LiveBeautyItemMultiGuestAdapter adapter = (LiveBeautyItemMultiGuestAdapter) task.target;
            adapter.refreshItem(adapter.selectedPosition);
            ((LiveBeautyItemMultiGuestAdapter) task.target).selectPosition(task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBeautyItemMultiGuestAdapter@c8af.selectItemReal$1");
    }

    /**
     * Delegates to pollImportance so that the tracing and exception handling wrap the whole
     * reporting step.
     */
    public static final void runPollImportance(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("BgBroadcastImportancePoll@2a9d.startPoll$1$1");
        try {
            task.pollImportance();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("BgBroadcastImportancePoll@2a9d.startPoll$1$1");
    }

    public static final void handleLiveStreamError(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveStream@b84d.errorListener$1$1");
        try {
            // Here index holds the stream error code; any code other than -301 or -302 leaves this
            // method without doing anything.
            int code = task.index;
            // For -301 and -302 the engine recovery is posted to the interact thread, or run here if posting fails.
            if (code == -301) {
                Map<String, Object> map = EmptyExtras.EMPTY;
                InteractEngine engine = ((LiveStreamClient) task.target).engine;
                // Nothing happens when there is no engine or no interact-thread handler; recover()
                // runs inline only when both exist and ViewUtils.post reports failure.
                if (engine != null && InteractThreadUtils.getHandler() != null
                        && !ViewUtils.post(InteractThreadUtils.getHandler(), new ARunnableS113S0100000_17_I1(engine, 244))) {
                    engine.recover();
                }
            } else if (code == -302) {
                Map<String, Object> map = EmptyExtras.EMPTY;
                InteractEngine engine = ((LiveStreamClient) task.target).engine;
                if (engine != null && InteractThreadUtils.getHandler() != null
                        && !ViewUtils.post(InteractThreadUtils.getHandler(), new ARunnableS113S0100000_17_I1(engine, 244))) {
                    engine.recover();
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveStream@b84d.errorListener$1$1");
    }

    /**
     * Uses scrollToPosition, a jump with no animation, instead of the smooth scroll the other list
     * helpers use.
     */
    public static final void scrollPropsToPosition(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("SinglePropsSelectorDialog@7b93.initData$1$1$1$1$1");
        try {
            RecyclerView view = ((SinglePropsSelectorDialog) task.target).propsRecyclerView;
            if (view != null) {
                view.scrollToPosition(task.index);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("SinglePropsSelectorDialog@7b93.initData$1$1$1$1$1");
    }

    /**
     * The page always changes to index; the tab strip's indicator follows only when
     * ResourceUtils.shouldScrollTab() is true.
     */
    public static final void scrollStickerTabToTarget(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveStickerDialogView@9284.scrollToTargetTab$1");
        try {
            ((LiveStickerDialogView) task.target).viewPager.setCurrentItem(task.index);
            // The indicator is placed exactly on tab index with offset 0, so it does not stop
            // partway between tabs.
            if (ResourceUtils.shouldScrollTab()) {
                ((LiveStickerDialogView) task.target).tabLayout.setScrollPosition(task.index, 0.0F, false, true);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveStickerDialogView@9284.scrollToTargetTab$1");
    }

    /**
     * Same sequence as scrollStickerTabToTarget, applied to a LiveStickerTabView.
     */
    public static final void scrollStickerTabByCategory(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveStickerTabView@8fe8.scrollToTabByCategory$1");
        try {
            ((LiveStickerTabView) task.target).viewPager.setCurrentItem(task.index);
            if (ResourceUtils.shouldScrollTab()) {
                ((LiveStickerTabView) task.target).tabLayout.setScrollPosition(task.index, 0.0F, false, true);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveStickerTabView@8fe8.scrollToTabByCategory$1");
    }

    /**
     * Emits a FaceDetectEvent on the GuestPreviewTracker's data channel, and does nothing when
     * that channel is null.
     */
    public static final void dispatchFaceDetectOnTracker(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("VideoModeContainer@8970.detectListener$1$1");
        try {
            DataChannel channel = ((GuestPreviewTracker) task.target).dataChannel;
            if (channel != null) {
                // The emitted flag is true only for zero or negative values: index 0 or -1 gives
                // true, index 1 or 3 gives false.
                boolean z = task.index <= 0;
                channel.emit(FaceDetectEvent.class, z);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoModeContainer@8970.detectListener$1$1");
    }

    /**
     * Kind 4 is the task that postDetectUpdate posts to the UI thread, so this is where throttled
     * values reach the channel.
     */
    public static final void dispatchFaceDetectOnContainer(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("VideoModeContainerRevision@ec60.detectListener$1$1$1");
        try {
            DataChannel channel = ((VideoModeContainer) task.target).dataChannel;
            if (channel != null) {
                boolean z = task.index <= 0;
                channel.emit(FaceDetectEvent.class, z);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoModeContainerRevision@ec60.detectListener$1$1$1");
    }

    /**
     * Kind 5 runs off the UI thread path and only decides whether to post a kind-4 task; it never
     * emits anything itself.
     */
    public static final void runPostDetectUpdate(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("VideoModeContainerRevision@ec60.detectListener$1$1");
        try {
            task.postDetectUpdate();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoModeContainerRevision@ec60.detectListener$1$1");
    }

    /**
     * Same emit rule as the other face-detect helpers, read from a GameStatusPresenter's
     * dataChannel.
     */
    public static final void dispatchFaceDetectOnSimpleContainer(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("VideoModeSimpleContainer@7233.detectListener$1$1");
        try {
            DataChannel channel = ((GameStatusPresenter) task.target).dataChannel;
            if (channel != null) {
                boolean z = task.index <= 0;
                channel.emit(FaceDetectEvent.class, z);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoModeSimpleContainer@7233.detectListener$1$1");
    }

    /**
     * Delegates to scrollToAndHighlightItemById with index used as the view id to find.
     */
    public static final void runScrollToHighlight(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("BasePreviewSettingMainFragmentSheetInitializer@5293.scrollToAndHighlightItemById$1");
        try {
            task.scrollToAndHighlightItemById();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("BasePreviewSettingMainFragmentSheetInitializer@5293.scrollToAndHighlightItemById$1");
    }

    /**
     * Publishes index under NetworkStatus on the broadcast data channel with put, so the value is
     * stored on the channel rather than emitted as an event.
     */
    public static final void dispatchNetworkStatus(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("VideoBroadcastInteractionFragment@9445.observeTTNetworkStatusChange$1$2");
        try {
            DataChannel channel = ((VideoBroadcastInteractionFragment) task.target).broadcastDataChannel;
            (channel == null ? null : channel).put(NetworkStatus.class, task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoBroadcastInteractionFragment@9445.observeTTNetworkStatusChange$1$2");
    }

    /**
     * Hands the finished download's position to the adapter's own refreshDownloadedItem.
     */
    public static final void notifyBeautyItemDownloaded(ARunnableS18S0101000_17_I1 task) {
        TraceLogger.begin("LiveBeautyItemBaseAdapter@604f.beautyDownloadCallback$1$onSuccess$1");
        try {
            ((LiveBeautyItemBaseAdapter) task.target).refreshDownloadedItem(task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBeautyItemBaseAdapter@604f.beautyDownloadCallback$1$onSuccess$1");
    }

    // Forwards the detect result at most once per 100 ms unless the value changed.
    public final void postDetectUpdate() {
        // Both checks must pass, so detection stays silent when it is disabled or currently
        // inactive.
        VideoModeContainer container = (VideoModeContainer) this.target;
        if (container.faceDetectEnabled && container.isFaceDetectActive()) {
            long currentTimeMillis = System.currentTimeMillis();
            VideoModeContainer container1 = (VideoModeContainer) this.target;
            // Example: lastDetectTime 1000 and lastDetectValue 2. At time 1050 with value 2
            // nothing happens; at 1050 with value 3 the value is forwarded because it changed; at
            // 1101 with value 2 it is forwarded because more than 100 ms have passed.
            if (currentTimeMillis - container1.lastDetectTime > 100L || index != container1.lastDetectValue) {
                container1.lastDetectTime = System.currentTimeMillis();
                VideoModeContainer container2 = (VideoModeContainer) this.target;
                // The time and value are recorded before the isShowing check, so while the
                // container is hidden, values still count for throttling but are never delivered.
                container2.lastDetectValue = index;
                if (container2.isShowing) {
                    Activity activity = container2.fragment.getActivity();
                    if (activity != null) {
                        VideoModeContainer container3 = (VideoModeContainer) this.target;
                        // Posts a kind-4 task carrying the same value and container to the UI
                        // thread; nothing is posted when the fragment has no activity.
                        activity.runOnUiThread(new ARunnableS18S0101000_17_I1(index, container3, 4));
                    }
                }
            }
        }
    }

    public final void scrollToAndHighlightItemById() {
        // Returns early when the fragment is not added, so a detached sheet is never searched or
        // scrolled.
        if (!((BasePreviewSettingMainFragmentSheetInitializer) target).fragment.isAdded()) {
            Logger13.info("BasePreviewSettingMainFragmentSheetInitializer",
                    "scrollToAndHighlightItemById: fragment not added, skip");
            return;
        }
        View view = ((BasePreviewSettingMainFragmentSheetInitializer) target).contentView;
        ViewGroup group = null;
        if (view != null) {
            // index is looked up as a view id inside contentView; when contentView is null the
            // lookup is skipped and the not-found message is logged.
            View view1 = view.findViewById(index);
            if (view1 != null) {
                Logger13.info("BasePreviewSettingMainFragmentSheetInitializer",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("scrollToAndHighlightItemById: scroll & highlight itemId=")
                        .append(index)));
                ((BasePreviewSettingMainFragmentSheetInitializer) target).scrollToView(view1);
                ((BasePreviewSettingMainFragmentSheetInitializer) target)
                        .highlightView(view1 instanceof ViewGroup ? (ViewGroup) view1 : group);
                // After a successful scroll and highlight this return skips the not-found log
                // below; highlightView gets null when the found view is not a ViewGroup.
                return;
            }
        }
        Logger13.info("BasePreviewSettingMainFragmentSheetInitializer",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("scrollToAndHighlightItemById: targetView not found for itemId=")
                .append(index).append(", skip")));
    }

    /**
     * Sends at most one importance report per poller while the setting is on, and launches the
     * foreground service on every call while it is off.
     */
    public final void pollImportance() {
        BgBroadcastImportancePoll poller = (BgBroadcastImportancePoll) this.target;
        int index = this.index;
        poller.getClass();
        LiveBroadcastBgFgsV3Setting setting = LiveBroadcastBgFgsV3Setting.INSTANCE;
        // When the setting is enabled, the reported flag stops any repeat: after the first report,
        // later calls do nothing until something clears the flag.
        if (setting.enable()) {
            if (!poller.reported) {
                // The flag is set before any other work, so an exception later in the report still
                // marks the poller as reported.
                poller.reported = true;
                // The foreground service is updated only when bit 0x20 of the config flags is set
                // and the fragment still has an activity.
                if ((setting.config().flags & 0x20) != 0) {
                    HostActivity activity = poller.fragment.getActivity();
                    if (activity != null) {
                        BroadcastSupport.updateForegroundService(activity, true, false, false, "poll_importance", 24);
                    }
                }
                Room room = (Room) DataChannelGlobal.GLOBAL.get(RoomDataKey.class);
                EventBuilder3 event = EventFactory.create("livesdk_anchor_poll_importance");
                event.appendCommonParams();
                String roomId = "";
                String anchorId;
                // With no current room, anchor_id is sent as an empty string; room_id below falls
                // back the same way when the room or its id string is null.
                if (room == null || (anchorId = Long.valueOf(room.getOwnerUserId()).toString()) == null) {
                    anchorId = "";
                }
                event.put(anchorId, "anchor_id");
                if (room != null) {
                    String idStr = room.getIdStr();
                    if (idStr != null) {
                        roomId = idStr;
                    }
                }
                event.put(roomId, "room_id");
                String enterFrom = BroadcastSupport.getEnterFrom();
                event.put(!!b0.LJJJJIZL(enterFrom) ? null : enterFrom, "enter_from");
                event.put(index, "process_importance");
                event.put(poller.pushOpened ? 1 : 0, "is_open_push");
                // The duration is measured from pollStartTime only when that time is positive: a
                // start of 5000 at a current time of 8000 gives 3000, and a start of 0 gives 0.
                event.put(poller.pollStartTime > 0L ? System.currentTimeMillis() - poller.pollStartTime : 0L, "poll_duration");
                event.put(BroadcastTimer.enterBackgroundCount, "enter_bg_count");
                event.put(BroadcastTimer.getGoLiveDuration(), "golive_duration");
                event.put(BroadcastTimer.getBackgroundDuration(), "bg_duration");
                event.put(GoLiveSession.getSessionId(), "go_live_session_id");
                event.send();
                // Polling is stopped right after the single report is sent.
                poller.stop();
            }
        } else {
            HostActivity activity = poller.fragment.getActivity();
            if (activity != null) {
                // In the disabled branch the return changes nothing, because the method ends after
                // this block either way.
                BroadcastFgsLauncher.launch(poller.fragment, activity, true, false, false, false);
                return;
            }
        }
    }

    @Override
    public final void run() {
        // Picks the action by kind; values outside 0 to 21 fall to default and the task does
        // nothing.
        switch (kind) {
            case 0:
                scrollToPositionOnShow(this);
                return;
            case 1:
                scrollEffectListToPosition(this);
                return;
            case 2:
                scrollPropsToPosition(this);
                return;
            case 3:
                dispatchFaceDetectOnTracker(this);
                return;
            case 4:
                dispatchFaceDetectOnContainer(this);
                return;
            case 5:
                runPostDetectUpdate(this);
                return;
            case 6:
                dispatchFaceDetectOnSimpleContainer(this);
                return;
            case 7:
                runScrollToHighlight(this);
                return;
            case 8:
                dispatchNetworkStatus(this);
                return;
            case 9:
                notifyBeautyItemDownloaded(this);
                return;
            case 10:
                notifyBeautySubItemChanged(this);
                return;
            case 11:
                scrollBeautySubItemList(this);
                return;
            case 12:
                reselectBeautyItem(this);
                return;
            case 13:
                syncBeautyItemSelection(this);
                return;
            case 14:
                scrollBeautyItemListOnProcess(this);
                return;
            case 15:
                scrollBeautyItemListOnSync(this);
                return;
            case 16:
                syncBeautySubItemSelection(this);
                return;
            case 17:
                reselectMultiGuestItem(this);
                return;
            case 18:
                runPollImportance(this);
                return;
            case 19:
                handleLiveStreamError(this);
                return;
            case 20:
                scrollStickerTabToTarget(this);
                return;
            case 21:
                scrollStickerTabByCategory(this);
                return;
            default:
                return;
        }
    }

    /**
     * Puts kind in front of Object's default text, so log lines can tell which action a queued
     * task will run.
     */
    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }
}
