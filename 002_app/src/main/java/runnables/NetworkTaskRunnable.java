/*
 * Fifteen unrelated deferred UI and network callbacks are posted through this one Runnable class,
 * each packed as an int, two untyped references and a selector. run() switches on taskType (0 to
 * 14) to a static handler, which casts target and payload to the types it expects and reads code
 * as a method id, visibility, state, index or offset. Type 0 serializes a request, optionally
 * gzips it, records stats and sends it over the socket service; when the host link is down it also
 * schedules a type 1 task two seconds later that reports the method as unavailable. Most handlers
 * wrap their work in trace begin/end calls and rethrow any throwable that ExceptionFilter does not
 * report as handled.
 */
package runnables;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.ViewPoster;
import app.ui.StringBuilderUtils;
import app.ui.DpConverter;
import app.ui.DimenUtils;
import app.ui.PreloadDispatcher;
import app.ui.DensityUtils2;
import app.ui.PowerListView;
import app.ui.ExceptionFilter;
import app.ui.SduiConfig;
import app.ui.SduiServiceHolder;
import app.ui.PhotoModeImageHolder;
import app.ui.FontFaceLoader;
import app.ui.SduiError;
import app.ui.ImageCardPresenter;
import app.ui.CardModel4;
import app.ui.ImageLoader17;
import app.ui.PreloadTask;
import app.ui.PreloadStates;
import app.ui.DelayedTasks;
import app.ui.IntersectionTarget;
import app.ui.IntersectionObserverHolder;
import app.ui.IntersectionEvent;
import app.ui.SduiMessage;
import app.ui.SduiRequestState;
import app.ui.SduiCallback;
import app.ui.RequestStats;
import app.ui.GroupSceneManager;
import app.ui.HideOperation;
import app.ui.PhotoListState;
import app.ui.TooltipPresenter;
import app.ui.LayoutEvent;
import app.ui.LayoutEventHolder;
import app.ui.PostTask;
import app.ui.AutoPagerState;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.live.rank.impl.page.ui.CreatorRankingSubPageFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior;
import com.bytedance.sdui.serializedData.AbsSerializedData;
import com.bytedance.sdui.serializedData.common.EventRequest;
import com.bytedance.tux.behavior.TopSheetBehavior;
import com.lynx.base.log.LynxLog;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.hybridkit.sdui.SDUIWsServiceImpl;
import com.ss.android.ugc.aweme.spark.ISparkHostApi;
import com.ss.android.ugc.aweme.spark.SparkHostApiImpl;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

public class NetworkTaskRunnable implements Runnable {
    /**
     * Its meaning follows taskType: method id for 0 and 1, ranking tab type for 2, visibility for
     * 3, sheet state for 4 and 5, margin offset for 6, page index for 7, failure code for 9, list
     * index for 10, and preload state for 14.
     */
    public int code;
    /**
     * Selects the handler in run(); any value outside 0 to 14 makes run() a no-op.
     */
    public final int taskType;
    public Object target;
    public Object payload;

    public NetworkTaskRunnable(int code, Object target, Object payload, int taskType) {
        this.taskType = taskType;
        this.code = code;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Expects target to be an SduiRequestState and payload the data to send. The request id
     * stamped on an EventRequest, the stats key and the sent message all use nextRequestId before
     * it is incremented, so the three line up.
     */
    public static final void sendRequestInner(NetworkTaskRunnable networkTaskRunnable) {
        try {
            SduiRequestState sduiRequestState = (SduiRequestState) networkTaskRunnable.target;
            AbsSerializedData absSerializedData = (AbsSerializedData) networkTaskRunnable.payload;
            int method = networkTaskRunnable.code;
            TraceLogger.begin("SDUINetworkHandler@66f6.sendRequestInner$1L");
            SduiServiceHolder sduiServiceHolder = SduiServiceHolder.INSTANCE;
            // The host API may be absent; a null interface or a null implementation both count as
            // disconnected below.
            ISparkHostApi iSparkHostApi = sduiServiceHolder.wsService.hostConfig.sparkHostApi;
            SparkHostApiImpl sparkHostApiImpl = iSparkHostApi == null ? null : iSparkHostApi.getImpl();
            // When the host is disconnected, a type 1 task is queued, yet the method still goes on
            // to encode and send the message.
            if (sparkHostApiImpl == null || !sparkHostApiImpl.isConnected()) {
                // Reports the request as unavailable after a delay.
                WeakReference networkCallback = new WeakReference<>(sduiRequestState.callback);
                // The callback is held weakly, so the delayed task does not keep it alive; if it
                // has been collected by the time the task runs, nothing is reported.
                DelayedTasks.postDelayed(2000L, new NetworkTaskRunnable(method, networkCallback, absSerializedData, 1));
            }
            // Only EventRequest payloads carry a request id; other data types are sent without one
            // but still get a stats entry.
            if (absSerializedData instanceof EventRequest) {
                EventRequest eventRequest = (EventRequest) absSerializedData;
                if (eventRequest != null) {
                    // Stamps the same id that the stats entry below is keyed by.
                    eventRequest.requestId = sduiRequestState.nextRequestId;
                }
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The flag is read once, so the compression step and the encoding label set later
            // always agree within one call.
            boolean gzip = SduiConfig.gzipEnabled;
            if (gzip) {
                DeflaterOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                absSerializedData.writeTo(gZIPOutputStream);
                // Closing the gzip stream writes its trailer into the byte buffer; calling
                // toByteArray before the close would return an incomplete gzip stream.
                gZIPOutputStream.close();
            } else {
                absSerializedData.writeTo(byteArrayOutputStream);
                byteArrayOutputStream.close();
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // Both size fields get the encoded length, which is the compressed size when gzip is
            // on; for example, a message gzipped to 120 bytes records 120 twice.
            sduiRequestState.requestStats.put(sduiRequestState.nextRequestId, new RequestStats(System.currentTimeMillis(), byteArray.length, byteArray.length));
            // If anything above throws, the id is not advanced, so the next call reuses it.
            sduiRequestState.nextRequestId++;
            SDUIWsServiceImpl wsService = sduiServiceHolder.wsService;
            SduiMessage sduiMessage = new SduiMessage();
            sduiMessage.data = byteArray;
            // The encoding tells the receiver whether the bytes are gzip-wrapped; the format stays
            // pb either way.
            sduiMessage.encoding = gzip ? "gzip" : "pb";
            sduiMessage.format = "pb";
            sduiMessage.method = method;
            wsService.send(sduiMessage);
            TraceLogger.end("SDUINetworkHandler@66f6.sendRequestInner$1L");
        } catch (Throwable e) {
            // Every throwable is rethrown unchanged here, with no ExceptionFilter check, and the
            // trace end call is skipped.
            throw rethrow(e);
        }
    }

    /**
     * Runs two seconds after a send found the host disconnected. It checks the connection again at
     * run time and reports error 302 if the link has since come up, or 303 if it is still down,
     * but only if the weakly held callback still exists.
     */
    public static final void reportRequestUnavailable(NetworkTaskRunnable networkTaskRunnable) {
        WeakReference weakReference = (WeakReference) networkTaskRunnable.target;
        int method = networkTaskRunnable.code;
        AbsSerializedData absSerializedData = (AbsSerializedData) networkTaskRunnable.payload;
        TraceLogger.begin("SDUINetworkHandler@66f6.sendRequestInner$lambda-15$1L");
        ISparkHostApi iSparkHostApi = SduiServiceHolder.INSTANCE.wsService.hostConfig.sparkHostApi;
        SparkHostApiImpl sparkHostApiImpl = iSparkHostApi == null ? null : iSparkHostApi.getImpl();
        if (sparkHostApiImpl != null && sparkHostApiImpl.isConnected()) {
            SduiCallback sduiCallback = (SduiCallback) weakReference.get();
            if (sduiCallback != null) {
                sduiCallback.onError(new SduiError(302, StringBuilderUtils.release(StringBuilderUtils.obtain().append("method: ").append(method).append(" not available, available:$ data: ").append(absSerializedData))));
            }
        } else {
            SduiCallback sduiCallback2 = (SduiCallback) weakReference.get();
            if (sduiCallback2 != null) {
                sduiCallback2.onError(new SduiError(303, StringBuilderUtils.release(StringBuilderUtils.obtain().append("method: ").append(method).append(" not available, available:$ data: ").append(absSerializedData))));
            }
        }
        TraceLogger.end("SDUINetworkHandler@66f6.sendRequestInner$lambda-15$1L");
    }

    public static final void runNotifyRankingChanged(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("CreatorRankingSubPageFragment@9b06.onViewCreated$2$1$2$3");
        try {
            networkTaskRunnable.notifyRankingChanged();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("CreatorRankingSubPageFragment@9b06.onViewCreated$2$1$2$3");
    }

    /**
     * Payload is the HideOperation whose scene is dropped from GroupSceneManager.pendingHides;
     * target is the view, and code is the visibility passed to ViewUtils.setVisibility.
     */
    public static final void runHideOperation(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("GroupSceneManager$HideOperation@16f6.executeOnFinish$1");
        try {
            GroupSceneManager.pendingHides.remove(((HideOperation) networkTaskRunnable.payload).scene);
            ViewUtils.setVisibility(networkTaskRunnable.code, (View) networkTaskRunnable.target);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("GroupSceneManager$HideOperation@16f6.executeOnFinish$1");
    }

    /**
     * Here payload is the behavior and target the view, the reverse of type 5's slot order.
     */
    public static final void runSettleCreativeSheet(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("CreativeBottomSheetBehavior@d3db.settleToStatePendingLayout$1");
        try {
            ((CreativeBottomSheetBehavior) networkTaskRunnable.payload).settleToState((View) networkTaskRunnable.target, networkTaskRunnable.code);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("CreativeBottomSheetBehavior@d3db.settleToStatePendingLayout$1");
    }

    /**
     * Here target is the behavior and payload the view, the reverse of type 4's slot order.
     */
    public static final void runSettleTopSheet(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("TopSheetBehavior@52f8.settleToStatePendingLayout$1");
        try {
            ((TopSheetBehavior) networkTaskRunnable.target).settleToState((View) networkTaskRunnable.payload, networkTaskRunnable.code);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("TopSheetBehavior@52f8.settleToStatePendingLayout$1");
    }

    public static final void runShowIndicator(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("PhotoSearchDynamicIndicator@c4b8.show$1$1$1");
        try {
            networkTaskRunnable.bindIndicator();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PhotoSearchDynamicIndicator@c4b8.show$1$1$1");
    }

    /**
     * Skips the page change when the pager state is stopped or the pager already shows the
     * requested index; otherwise it animates to that index. A throwable from the checks ends the
     * task if it is filtered as handled, while one from setCurrentItem is discarded outright.
     */
    public static final void runAutoAdvance(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("AutoPagerController@b4d2.scheduleAutoAdvance$1");
        // The labelled block lets every early exit fall through to the trace end call.
        advance:
        {
            int targetItem;
            try {
                if (((AutoPagerState) networkTaskRunnable.target).stopped) {
                    break advance;
                }
                int currentItem = ((ViewPager) networkTaskRunnable.payload).getCurrentItem();
                targetItem = networkTaskRunnable.code;
                // For example, with current 2 and code 2 there is nothing to do; with current 1
                // and code 2 the pager scrolls smoothly to page 2.
                if (currentItem == targetItem) {
                    break advance;
                }
            } catch (Throwable e) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e;
                }
                break advance;
            }
            try {
                ((ViewPager) networkTaskRunnable.payload).setCurrentItem(targetItem, true);
            } catch (Throwable e) {
                // Failures while switching the page are ignored.
            }
        }
        TraceLogger.end("AutoPagerController@b4d2.scheduleAutoAdvance$1");
    }

    public static final void runInitCoverView(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("AiChatExtractFramesScene@6e18.initCoverView$1$1");
        try {
            ((ImageCardPresenter) networkTaskRunnable.target).showCover((CardModel4) networkTaskRunnable.payload, networkTaskRunnable.code);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("AiChatExtractFramesScene@6e18.initCoverView$1$1");
    }

    /**
     * Target carries the failure's throwable, and code is passed alongside it to the listener's
     * onFailure.
     */
    public static final void runOnFailure(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("LynxImageManager$ImageRequestHandle@b296.onFailure$1");
        try {
            ((ImageLoader17) networkTaskRunnable.payload).listener.onFailure(networkTaskRunnable.code, (Throwable) networkTaskRunnable.target);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LynxImageManager$ImageRequestHandle@b296.onFailure$1");
    }

    public static final void runBindPhotoModel(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("LoopPhotoSlidesAdapter@57f.getView$1");
        try {
            networkTaskRunnable.bindPhotoModel();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LoopPhotoSlidesAdapter@57f.getView$1");
    }

    public static final void runSendIntersectionEvent(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("SDUIIntersectionObserverManager@858.sendIntersectionObserverEvent$1");
        try {
            networkTaskRunnable.sendIntersectionEvent();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("SDUIIntersectionObserverManager@858.sendIntersectionObserverEvent$1");
    }

    public static final void runLoadFontFace(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("FontFaceManager@c8f5.findOrLoadFontFace$1");
        try {
            LynxLog.i("Lynx", "load font success");
            ((FontFaceLoader) networkTaskRunnable.target).onFontLoaded((Typeface) networkTaskRunnable.payload, networkTaskRunnable.code);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("FontFaceManager@c8f5.findOrLoadFontFace$1");
    }

    /**
     * Identical to runLoadFontFace except for the trace label.
     */
    public static final void runLoadFontFaceAgain(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("FontFaceManager@c8f5.findOrLoadFontFace$2");
        try {
            LynxLog.i("Lynx", "load font success");
            ((FontFaceLoader) networkTaskRunnable.target).onFontLoaded((Typeface) networkTaskRunnable.payload, networkTaskRunnable.code);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("FontFaceManager@c8f5.findOrLoadFontFace$2");
    }

    /**
     * Acts only when code is a terminal preload state: the task is removed from runningTasks, and
     * a finish notification with false is sent unless the task reports itself as retained.
     */
    public static final void runBatchStateChange(NetworkTaskRunnable networkTaskRunnable) {
        TraceLogger.begin("ECPreloadTaskDispatcherV2@b531.batchExecute$1$1$onStateChange$1");
        try {
            if (PreloadStates.isTerminal(networkTaskRunnable.code)) {
                PreloadDispatcher preloadDispatcher = (PreloadDispatcher) networkTaskRunnable.target;
                PreloadTask preloadTask = (PreloadTask) networkTaskRunnable.payload;
                preloadDispatcher.runningTasks.remove(preloadTask);
                if (!preloadTask.isRetained()) {
                    preloadDispatcher.notifyState("finish", false);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("ECPreloadTaskDispatcherV2@b531.batchExecute$1$1$onStateChange$1");
    }

    /**
     * Posts a PostTask to the list view only when a layout event exists, its tab type equals code
     * and its key differs from the fragment's lastKey; a null list view drops the update.
     */
    public final void notifyRankingChanged() {
        CreatorRankingSubPageFragment creatorRankingSubPageFragment = (CreatorRankingSubPageFragment) this.target;
        LayoutEvent layoutEvent = ((LayoutEventHolder) this.payload).state.event;
        int type = this.code;
        if (layoutEvent != null && layoutEvent.payload.tab.type == type && layoutEvent.key != creatorRankingSubPageFragment.lastKey) {
            PowerListView powerListView = creatorRankingSubPageFragment.powerListView;
            if (powerListView != null) {
                ViewPoster.post(powerListView, new PostTask(powerListView, layoutEvent, creatorRankingSubPageFragment, type, powerListView));
            }
        }
    }

    /**
     * Marks the tooltip shown and clears pendingShow, then sets the view's top margin to the
     * selected indicator's bottom minus 14dp minus code. For example, bottom 200.7px, 14dp = 42px
     * at density 3 and code 10 give 200 - 42 - 10 = 148px, because the float bottom is truncated.
     */
    public final void bindIndicator() {
        TooltipPresenter tooltipPresenter = (TooltipPresenter) this.target;
        tooltipPresenter.shown = true;
        tooltipPresenter.pendingShow = false;
        RectF rect = tooltipPresenter.indicators[tooltipPresenter.selectedIndex].bounds;
        if (rect != null) {
            View view = (View) this.payload;
            int offset = this.code;
            DensityUtils2.setMarginTop((int) rect.bottom - DimenUtils.roundToInt(DpConverter.dpToPx(14)) - offset, view);
        }
        // Runs whether or not bounds were known, so when rect is null the view becomes visible
        // with its earlier margin.
        ViewUtils.setVisibility(0, (View) this.payload);
    }

    /**
     * Does nothing once the list state is released or code is at or past the end of imageUrls; for
     * example, with 3 URLs and code 3 it returns before any lookup.
     */
    public final void bindPhotoModel() {
        PhotoListState photoListState = (PhotoListState) this.target;
        if (photoListState.released || photoListState.imageUrls.size() <= this.code) {
            return;
        }
        PhotoModeImageHolder photoModeImageHolder = (PhotoModeImageHolder) this.payload;
        // The URL model and the bind index both come from code, so the holder is bound to the same
        // position it was checked against.
        PhotoModeImageUrlModel model = ListProtector.get(((PhotoListState) this.target).imageUrls, this.code);
        PhotoListState state = (PhotoListState) this.target;
        photoModeImageHolder.bind(model, state.item, state.params, state.config, this.code, state.listener);
    }

    /**
     * Builds an intersection event from code and the target and sends it through the owner's event
     * emitter only when one is set.
     */
    public final void sendIntersectionEvent() {
        IntersectionEvent event = new IntersectionEvent(this.code, "intersection", (IntersectionTarget) this.target);
        if (((IntersectionObserverHolder) this.payload).ownerRef.get().eventEmitter != null) {
            ((IntersectionObserverHolder) this.payload).ownerRef.get().eventEmitter.sendEvent(event);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                sendRequestInner(this);
                return;
            case 1:
                reportRequestUnavailable(this);
                return;
            case 2:
                runNotifyRankingChanged(this);
                return;
            case 3:
                runHideOperation(this);
                return;
            case 4:
                runSettleCreativeSheet(this);
                return;
            case 5:
                runSettleTopSheet(this);
                return;
            case 6:
                runShowIndicator(this);
                return;
            case 7:
                runAutoAdvance(this);
                return;
            case 8:
                runInitCoverView(this);
                return;
            case 9:
                runOnFailure(this);
                return;
            case 10:
                runBindPhotoModel(this);
                return;
            case 11:
                runSendIntersectionEvent(this);
                return;
            case 12:
                runLoadFontFace(this);
                return;
            case 13:
                runLoadFontFaceAgain(this);
                return;
            case 14:
                runBatchStateChange(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskType + "_" + super.toString();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this throws the original throwable unchanged;
        // the declared return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
