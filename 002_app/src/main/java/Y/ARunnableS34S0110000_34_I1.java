/*
 * Defers ten small UI and playback tasks through one Runnable type, and the int $t picks the task.
 * Each instance holds one target object in l0 and one boolean in z1, and z1 means something
 * different for each task. run() sends the instance to a static run$N body. Each body wraps its
 * work in a named TraceLogger section and catches every Throwable. It swallows the ones
 * ExceptionFilter calls ignorable and rethrows the rest. The bodies cover lazy widget loading,
 * hot-race delivery, first-frame sync, scroll-state callbacks, loading animation, template video
 * playback and bid-card end states.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.StringBuilderUtils;
import X.Logger13;
import X.Logger11;
import X.LogTag2;
import X.DrawRoomListProvider;
import X.HotRaceManager;
import X.UsBidCardView;
import X.VerticalScrollHost;
import X.TemplateListHost;
import X.TemplateItemViewHolder;
import X.PlayerManager4;
import X.VideoPlayer6;
import X.FeatureGate63;
import X.LiveSettings7;
import X.RoomInfo4;
import X.LoadingMoreViewHolder;
import X.PreviewPlayHelper;

import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerFlowBottomHotRaceSetting;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;
import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewTopMaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.LiveAiSummaryWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public class ARunnableS34S0110000_34_I1 implements Runnable {
    // Selects which of the merged bodies run() executes.
    public final int $t;
    /**
     * Per-task flag. Bodies 0 and 1 require a selected page when it is true. Body 4 treats it as
     * the expected scrollable state. Body 6 uses it to choose start or stop, and bodies 7 and 8
     * use it to choose resume or restart. Body 9 uses it to choose winner or end state, body 3
     * uses it to decide whether to mark the first frame synced, and body 5 passes it to the widget
     * load.
     */
    public boolean z1;
    /**
     * Target of the task, cast by each body to the type that body expects. The cast sits inside
     * the try, so a ClassCastException from a wrong $t goes through the same ExceptionFilter
     * check.
     */
    public Object l0;

    /**
     * Both typed constructors default z1 to true.
     */
    public ARunnableS34S0110000_34_I1(LoadingMoreViewHolder loadingMoreViewHolder, int i) {
        this.$t = i;
        this.z1 = true;
        this.l0 = loadingMoreViewHolder;
    }

    public ARunnableS34S0110000_34_I1(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget, int i) {
        this.$t = i;
        this.l0 = livePreviewInteractionLayerWidget;
        this.z1 = true;
    }

    /**
     * General constructor, used when the caller supplies the flag itself.
     */
    public ARunnableS34S0110000_34_I1(Object obj, boolean z, int i) {
        this.$t = i;
        this.l0 = obj;
        this.z1 = z;
    }

    public static final void run$0(ARunnableS34S0110000_34_I1 aRunnableS34S0110000_34_I1) {
        TraceLogger.beginSection("LivePreviewInteractionLayerWidget@4dc8.loadWidgetWhenBindWhenPageIdle$1");
        try {
            LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = (LivePreviewInteractionLayerWidget) aRunnableS34S0110000_34_I1.l0;
            // compareAndSet on widgetsLoaded makes the load happen at most once. Only the first
            // run that finds it false and the widget not destroyed calls loadWidgets and
            // loadLazyWidgets. With z1 false, pageSelected is not checked.
            if (!livePreviewInteractionLayerWidget.isDestroyed
                    && (!aRunnableS34S0110000_34_I1.z1 || livePreviewInteractionLayerWidget.pageSelected)
                    && livePreviewInteractionLayerWidget.widgetsLoaded.compareAndSet(false, true)) {
                ((LivePreviewInteractionLayerWidget) aRunnableS34S0110000_34_I1.l0).loadWidgets(false);
                ((LivePreviewInteractionLayerWidget) aRunnableS34S0110000_34_I1.l0).loadLazyWidgets(false);
            }
        } catch (Throwable e) {
            // Ignorable throwables are dropped silently, and everything else propagates to whoever
            // runs this Runnable.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("LivePreviewInteractionLayerWidget@4dc8.loadWidgetWhenBindWhenPageIdle$1");
    }

    public static final void run$1(ARunnableS34S0110000_34_I1 aRunnableS34S0110000_34_I1) {
        TraceLogger.beginSection("LivePreviewTopMaskLayerWidget@c1da.loadWidgetWhenPageIdle$1");
        try {
            LivePreviewTopMaskLayerWidget livePreviewTopMaskLayerWidget = (LivePreviewTopMaskLayerWidget) aRunnableS34S0110000_34_I1.l0;
            // Same once-only guard as body 0, but here the body only calls observeViewModels.
            if (!livePreviewTopMaskLayerWidget.isDestroyed
                    && (!aRunnableS34S0110000_34_I1.z1 || livePreviewTopMaskLayerWidget.pageSelected)
                    && livePreviewTopMaskLayerWidget.widgetsLoaded.compareAndSet(false, true)) {
                ((LivePreviewTopMaskLayerWidget) aRunnableS34S0110000_34_I1.l0).observeViewModels(false);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("LivePreviewTopMaskLayerWidget@c1da.loadWidgetWhenPageIdle$1");
    }

    public static final void run$2(ARunnableS34S0110000_34_I1 aRunnableS34S0110000_34_I1) {
        TraceLogger.beginSection("InnerFlowBottomHotRaceManager@671.onDecide$deliver$1");
        try {
            // Reads the current room from the manager's fragment, cast to LiveRoomFragment.
            // Delivery needs both a non-null room and the hot-race setting enabled, and z1 is
            // passed through as the third deliver argument.
            DrawRoomListProvider room = ((LiveRoomFragment) ((HotRaceManager) aRunnableS34S0110000_34_I1.l0).fragment).getCurrentRoom();
            if (room != null && LiveInnerFlowBottomHotRaceSetting.isEnable()) {
                HotRaceManager hotRaceManager = (HotRaceManager) aRunnableS34S0110000_34_I1.l0;
                boolean z = aRunnableS34S0110000_34_I1.z1;
                hotRaceManager.deliver(room.roomId, room.ownerId, z);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("InnerFlowBottomHotRaceManager@671.onDecide$deliver$1");
    }

    public static final void run$3(ARunnableS34S0110000_34_I1 aRunnableS34S0110000_34_I1) {
        TraceLogger.beginSection("LivePlayHelper@deed.syncOnFirstFrame$1");
        try {
            // Runs the first-frame logic in syncOnFirstFrame inside this body's trace section and
            // exception filter.
            aRunnableS34S0110000_34_I1.syncOnFirstFrame();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("LivePlayHelper@deed.syncOnFirstFrame$1");
    }

    public static final void run$4(ARunnableS34S0110000_34_I1 aRunnableS34S0110000_34_I1) {
        TraceLogger.beginSection("EcomSearchTabBar@a9c2.updateTabContentScrollable$1");
        try {
            // Example: if the task was posted with z1 true but tabContentScrollable has become
            // false by the time it runs, no callback fires. A null callback is also skipped.
            VerticalScrollHost verticalScrollHost = (VerticalScrollHost) aRunnableS34S0110000_34_I1.l0;
            boolean z = verticalScrollHost.tabContentScrollable;
            boolean z1 = aRunnableS34S0110000_34_I1.z1;
            // Only notify if the state has not changed again since this was posted.
            if (z == z1) {
                Function1 function1 = verticalScrollHost.onTabContentScrollableChange;
                if (function1 != null) {
                    function1.invoke(z1);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("EcomSearchTabBar@a9c2.updateTabContentScrollable$1");
    }

    public static final void run$5(ARunnableS34S0110000_34_I1 aRunnableS34S0110000_34_I1) {
        TraceLogger.beginSection("LivePreviewInteractionLayerWidget@4dc8.loadAiSummaryWidgetWhenSelect$1");
        try {
            aRunnableS34S0110000_34_I1.loadAiSummaryWidget();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("LivePreviewInteractionLayerWidget@4dc8.loadAiSummaryWidgetWhenSelect$1");
    }

    public static final void run$6(ARunnableS34S0110000_34_I1 aRunnableS34S0110000_34_I1) {
        TraceLogger.beginSection("TemplateItemLoadingMoreViewHolder@69c2.startAnimate$1");
        try {
            // The flag picks startAnimate when true and stopAnimate when false on the holder's
            // loadingView.
            if (aRunnableS34S0110000_34_I1.z1) {
                ((LoadingMoreViewHolder) aRunnableS34S0110000_34_I1.l0).loadingView.startAnimate();
            } else {
                ((LoadingMoreViewHolder) aRunnableS34S0110000_34_I1.l0).loadingView.stopAnimate();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("TemplateItemLoadingMoreViewHolder@69c2.startAnimate$1");
    }

    public static final void run$7(ARunnableS34S0110000_34_I1 aRunnableS34S0110000_34_I1) {
        TraceLogger.beginSection("TemplateListView@b16d.setTemplateList$3");
        try {
            aRunnableS34S0110000_34_I1.playOnTemplateListSet();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("TemplateListView@b16d.setTemplateList$3");
    }

    public static final void run$8(ARunnableS34S0110000_34_I1 aRunnableS34S0110000_34_I1) {
        TraceLogger.beginSection("TemplateListView@b16d.startPlayTemplate$1");
        try {
            aRunnableS34S0110000_34_I1.startPlayTemplate();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("TemplateListView@b16d.startPlayTemplate$1");
    }

    public static final void run$9(ARunnableS34S0110000_34_I1 aRunnableS34S0110000_34_I1) {
        TraceLogger.beginSection("UsSurpriseSetBidCardView@9131.bidEnd$1");
        try {
            // The countdown callback, if set, is first told 0L and false, and only then does the
            // card switch to its winner or end state.
            Function2<Long, Boolean, Unit> countDownUpdateCallback = ((UsBidCardView) aRunnableS34S0110000_34_I1.l0).getCountDownUpdateCallback();
            if (countDownUpdateCallback != null) {
                countDownUpdateCallback.invoke(0L, Boolean.FALSE);
            }
            if (aRunnableS34S0110000_34_I1.z1) {
                ((UsBidCardView) aRunnableS34S0110000_34_I1.l0).showWinnerState();
            } else {
                ((UsBidCardView) aRunnableS34S0110000_34_I1.l0).showEndState();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("UsSurpriseSetBidCardView@9131.bidEnd$1");
    }

    /**
     * Marks firstFrameSynced only when z1 is true. Logging and the roomInfo.onFirstFrame()
     * notification happen either way, and a null roomInfo only skips the notification.
     */
    public final void syncOnFirstFrame() {
        if (this.z1) {
            ((PreviewPlayHelper) this.l0).firstFrameSynced = true;
        }
        Logger13.info("ttlive_preview_LivePlayHelper_Preview", StringBuilderUtils.release(StringBuilderUtils.obtain().append("syncOnFirstFrame post:").append(((PreviewPlayHelper) this.l0).roomInfo)));
        RoomInfo4 roomInfo4 = ((PreviewPlayHelper) this.l0).roomInfo;
        if (roomInfo4 != null) {
            roomInfo4.onFirstFrame();
        }
    }

    public final void loadAiSummaryWidget() {
        // Config style 0 loads the widget into container R.id.atd and style 1 into R.id.ate. Any
        // other style loads nothing and leaves aiSummaryWidget unchanged. A null subWidgetManager
        // stores null.
        if (LiveSettings7.getConfig().style == 0) {
            RecyclableWidgetManager recyclableWidgetManager2 = ((LivePreviewInteractionLayerWidget) this.l0).subWidgetManager;
            ((LivePreviewInteractionLayerWidget) this.l0).aiSummaryWidget = recyclableWidgetManager2 != null ? recyclableWidgetManager2.load(R.id.atd, LiveAiSummaryWidget.class, this.z1) : null;
        } else if (LiveSettings7.getConfig().style == 1) {
            RecyclableWidgetManager recyclableWidgetManager2 = ((LivePreviewInteractionLayerWidget) this.l0).subWidgetManager;
            ((LivePreviewInteractionLayerWidget) this.l0).aiSummaryWidget = recyclableWidgetManager2 != null ? recyclableWidgetManager2.load(R.id.ate, LiveAiSummaryWidget.class, this.z1) : null;
        }
    }

    public final void playOnTemplateListSet() {
        // The flag is logged as isLoadMore. When it is true, playback resumes; when it is false,
        // stopPlay then startPlay restarts it from the current item.
        Logger11.info(LogTag2.TEMPLATE, StringBuilderUtils.release(StringBuilderUtils.obtain().append("TemplateListView#setTemplateList: shouldPlay = true, isLoadMore: ").append(this.z1).append(": playVideo")));
        if (this.z1) {
            ((TemplateListHost) this.l0).resumePlay();
            return;
        }
        ((TemplateListHost) this.l0).stopPlay(false);
        ((TemplateListHost) this.l0).startPlay(false);
    }

    /**
     * With z1 true this only resumes. Otherwise it finds the holder at currentPosition and stops
     * playback only if that holder's player is playing. FeatureGate63 decides whether getPlayer()
     * or the videoPlayer field is checked. startPlay(false) runs even when no holder is found.
     */
    public final void startPlayTemplate() {
        if (this.z1) {
            ((TemplateListHost) this.l0).resumePlay();
            return;
        }
        TemplateListHost templateListHost = (TemplateListHost) this.l0;
        TemplateItemViewHolder holder = templateListHost.findViewHolder(templateListHost.currentPosition);
        if (holder != null) {
            if (FeatureGate63.isEnabled()) {
                PlayerManager4 player = holder.getPlayer();
                if (player != null && player.isPlaying()) {
                    ((TemplateListHost) this.l0).stopPlay(false);
                }
            } else {
                VideoPlayer6 videoPlayer6 = holder.videoPlayer;
                if (videoPlayer6 != null && videoPlayer6.isPlaying()) {
                    ((TemplateListHost) this.l0).stopPlay(false);
                }
            }
        }
        ((TemplateListHost) this.l0).startPlay(false);
    }

    @Override
    public final void run() {
        // An unknown $t does nothing.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            case 7:
                run$7(this);
                return;
            case 8:
                run$8(this);
                return;
            case 9:
                run$9(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the task index, for example "7_" followed by the default Object string.
        int i = this.$t;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(i);
        stringBuilder.append('_');
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }
}
