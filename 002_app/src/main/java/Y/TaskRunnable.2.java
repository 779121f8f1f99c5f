/*
 * Holds a single Runnable type whose integer kind picks one of eighteen deferred jobs: a video
 * resolution switch, four WebView bridge-event reports, interval-monitor flushes, reward ad
 * requests, description viewport restoration, pipeline metric reports, a synthetic drag start, a
 * scroll visibility check, an SLA timeout handler, balloon arrow layout, a performance-score
 * downgrade decision and video preload enqueueing. The three Object fields carry whatever that job
 * needs, and each static run method casts them back to the expected types, so whoever builds a
 * task must pair the kind with matching field types or the cast fails when run. Most jobs wrap
 * their work in TraceLogger.begin/end with a fixed label. Many also pass any Throwable to
 * ExceptionFilter.isHandled, which decides whether it is swallowed or rethrown. Kind 15 builds and
 * schedules a kind 16 task, so the two must stay in step.
 */
package Y;

import X.AdRequestClient;
import X.AdSdkInitializer;
import X.ArrowPlacement;
import X.AsyncExecutor;
import X.AwemeParser;
import X.BalloonAlign;
import X.BudgetStatus;
import X.ControlExecutionTask;
import X.DegradeLevel;
import X.DragCallback2;
import X.DragTouchTask;
import X.EmptyExtras;
import X.ErrorReporter9;
import X.EventBuilder3;
import X.EventFactory;
import X.EventStatus;
import X.ExceptionFilter;
import X.ExpandViewportAnchor;
import X.HttpMethod2;
import X.InitTask2;
import X.IntRef;
import X.IntervalCallback;
import X.IntervalMonitor;
import X.IntervalPart;
import X.IntervalPartInfo;
import X.JsbEventTracker;
import X.JsbInfoEvent;
import X.JsbJsonConverter;
import X.JsbPerfEvent;
import X.ListenerRegistry;
import X.LiveMessageConfig;
import X.LiveRoomSession;
import X.MetricEvent;
import X.MetricReporter2;
import X.PerfDowngradeTrigger;
import X.PerfInfoListener;
import X.PerfListenerOwner;
import X.PerfScoreResult;
import X.PerfSlaConfigHolder;
import X.PerfSlaEventReporter;
import X.PerfSlaReporter;
import X.PerfSlaTask;
import X.PerfTracker10;
import X.PerformanceNode;
import X.PostModeDescriptionComponent;
import X.PreloadCallback3;
import X.ResolutionParams;
import X.RewardHttpMethod;
import X.RewardRequestClient;
import X.ScrollChangeListener2;
import X.ScrollChildMonitor;
import X.StoryHighlightsListGestureHelper;
import X.StringBuilderUtils;
import X.SwitchSettings;
import X.TraceLogger;
import X.TrackedView;
import X.UnknownStateException;
import X.VideoEngineAsync;
import X.ViewMonitorDelegate;
import X.ViewStyler;
import X.ViewUtils;
import X.VisibilityAttachTask;
import X.VisibilityCheckTask;
import X.VisibilityRetryTask;
import X.WebViewMonitorImpl;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting;
import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pumbaa.base2.performance.sla.PerfSlaConfig;
import com.bytedance.pumbaa.base2.performance.sla.PerfSlaConfigs;
import com.skydoves.balloon.Balloon;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Dispatches on kind to one static handler. The same three fields mean different things per kind;
 * for example in kind 0 owner is a Map of extra parameters, while in kind 11 it is the
 * PerformanceNode to mark.
 */
public class TaskRunnable implements Runnable {
    /**
     * Selects the handler in run(); it is final, so a task's job can't change after construction,
     * while the three Object fields stay public and mutable.
     */
    public final int kind;
    /**
     * Owner, target and payload are untyped slots that each handler casts to its own types, so a
     * wrong type shows up only as a ClassCastException when run() executes, not at construction.
     */
    public Object owner;
    public Object target;
    public Object payload;

    public TaskRunnable(Object owner, Object target, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only kinds 0 through 17 have a case; any other value makes run() return without doing
        // anything.
        switch (kind) {
            case 0:
                runResolutionSwitch(this); break;
            case 1:
                runHandleJsbError(this); break;
            case 2:
                runHandleJsbInfo(this); break;
            case 3:
                runHandleJsbInfoV2(this); break;
            case 4:
                runHandleJsbPvV2(this); break;
            case 5:
                runFlushPart(this); break;
            case 6:
                runRewardAdRequest(this); break;
            case 7:
                runRestoreDescriptionViewport(this); break;
            case 8:
                runReportPipelineEvent(this); break;
            case 9:
                runStartDragSequence(this); break;
            case 10:
                runCheckVisibility(this); break;
            case 11:
                runSlaWatch(this); break;
            case 12:
                runInitializeArrow(this); break;
            case 13:
                runScoreResult(this); break;
            case 14:
                runAddPreloadItem(this); break;
            case 15:
                runAddPreloadItemAsync(this); break;
            case 16:
                runAddPreloadItemQueued(this); break;
            case 17:
                runGmtRewardAdRequest(this); break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default Object text with the kind, for example "5_Y.TaskRunnable@1b2c3d",
        // so queued tasks can be told apart in logs.
        return kind + "_" + super.toString();
    }

    /**
     * Kind 0: target is the engine, payload the ResolutionParams and owner the Map passed through
     * to switchToResolution; getClass() throws a NullPointerException before tracing starts if the
     * engine is null.
     */
    public static final void runResolutionSwitch(TaskRunnable _this) {
        VideoEngineAsync videoEngineAsync = (VideoEngineAsync) _this.target;
        ResolutionParams resolutionParams = (ResolutionParams) _this.payload;
        Map map = (Map) _this.owner;
        videoEngineAsync.getClass();
        TraceLogger.begin("TTVideoEngineAsyncImpl@8424.doSwitchToResolution$1L");
        videoEngineAsync.switchToResolution(resolutionParams, map);
        TraceLogger.end("TTVideoEngineAsyncImpl@8424.doSwitchToResolution$1L");
    }

    /**
     * Kind 1 body: reports a JsbInfoEvent payload as a "jsbError" event; the tracker is started
     * before any check so every exit path can close it with a status.
     */
    public final void reportJsbError() {
        JsbEventTracker tracker = new JsbEventTracker("jsbError");
        tracker.markStart();

        try {
            // Any of the three switches being off (helper, per-WebView monitor, global webJSB
            // setting) ends the event as SWITCH_OFF without reporting; owner must be the
            // WebViewMonitorHelper and target the WebView.
            if (!((WebViewMonitorHelper) owner).isEnable()
                    || !WebViewMonitorImpl.isMonitorEnabled((WebView) target)
                    || !SwitchSettings.webJSB.isEnabled()) {
                tracker.onEventTerminated(EventStatus.SWITCH_OFF);
                return;
            }

            if ((WebView) target == null) {
                tracker.onEventTerminated(EventStatus.PARAM_EXCEPTION);
                return;
            }

            // The payload is turned into JSON by JsbJsonConverter.fromInfoEvent and handed to
            // WebViewMonitorImpl with the tracker, which then owns completing the event.
            WebViewMonitorImpl.reportJsbEvent(
                    (WebView) target,
                    tracker,
                    JsbJsonConverter.fromInfoEvent((JsbInfoEvent) payload)
            );
        } catch (Throwable e) {
            // Failures inside reporting are recorded as CATCH_EXCEPTION on the tracker and sent to
            // ErrorReporter9, so nothing from this body reaches the caller.
            tracker.onEventTerminated(EventStatus.CATCH_EXCEPTION);
            ErrorReporter9.report(e);
        }
    }

    /**
     * All traced wrappers in this type follow this shape: start a trace span, run the body, and
     * rethrow only errors that ExceptionFilter.isHandled rejects.
     */
    public static final void runHandleJsbError(TaskRunnable _this) {
        TraceLogger.begin("WebViewMonitorHelper@53f1.handleJSBError$1");

        try {
            _this.reportJsbError();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        // TraceLogger.end sits after the try block, so it runs only when the body returns normally
        // or its error was filtered out.
        TraceLogger.end("WebViewMonitorHelper@53f1.handleJSBError$1");
    }

    /**
     * Kind 2 body: same gate and error handling as reportJsbError, but the payload is a
     * JsbPerfEvent converted with fromPerfEvent and the event name is "jsbPerf".
     */
    public final void reportJsbInfo() {
        JsbEventTracker tracker = new JsbEventTracker("jsbPerf");
        tracker.markStart();

        try {
            if (!((WebViewMonitorHelper) owner).isEnable()
                    || !WebViewMonitorImpl.isMonitorEnabled((WebView) target)
                    || !SwitchSettings.webJSB.isEnabled()) {
                tracker.onEventTerminated(EventStatus.SWITCH_OFF);
                return;
            }

            if ((WebView) target == null) {
                tracker.onEventTerminated(EventStatus.PARAM_EXCEPTION);
                return;
            }

            WebViewMonitorImpl.reportJsbEvent(
                    (WebView) target,
                    tracker,
                    JsbJsonConverter.fromPerfEvent((JsbPerfEvent) payload));
        } catch (Throwable e) {
            tracker.onEventTerminated(EventStatus.CATCH_EXCEPTION);
            ErrorReporter9.report(e);
        }
    }

    public static final void runHandleJsbInfo(TaskRunnable _this) {
        TraceLogger.begin("WebViewMonitorHelper@53f1.handleJSBInfo$1");

        try {
            _this.reportJsbInfo();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.end("WebViewMonitorHelper@53f1.handleJSBInfo$1");
    }

    /**
     * Kind 3 body: unlike kinds 1 and 2, markStart is inside the try, so a failure in it is also
     * caught and recorded; the payload here is a raw Map.
     */
    public final void reportJsbInfoV2() {
        JsbEventTracker tracker = new JsbEventTracker("jsbPerfV2");

        try {
            tracker.markStart();

            if (!((WebViewMonitorHelper) owner).isEnable()
                    || !WebViewMonitorImpl.isMonitorEnabled((WebView) target)
                    || !SwitchSettings.webJSB.isEnabled()) {
                tracker.onEventTerminated(EventStatus.SWITCH_OFF);
                return;
            }

            if ((WebView) target == null) {
                tracker.onEventTerminated(EventStatus.PARAM_EXCEPTION);
                return;
            }

            // The payload Map is copied into a JSONObject for the report, and the same Map object
            // is later passed unchanged to the perf listener.
            WebViewMonitorImpl.reportJsbEvent(
                    (WebView) target,
                    tracker,
                    new JSONObject((Map) payload)
            );

            // Hand the raw info map to the page's perf listener, if one is attached
            PerfListenerOwner listenerOwner =
                    (ViewMonitorDelegate) WebViewMonitorImpl.getMonitorState((WebView) target).monitorDelegate;
            if (listenerOwner != null) {
                PerfInfoListener listener = listenerOwner.getPerfInfoListener();
                if (listener != null) {
                    AsyncExecutor.execute(new PairArgRunnable(listener, (Map) payload, 58));
                }
            }
        } catch (Throwable e) {
            tracker.onEventTerminated(EventStatus.CATCH_EXCEPTION);
            ErrorReporter9.report(e);
        }
    }

    public static final void runHandleJsbInfoV2(TaskRunnable _this) {
        TraceLogger.begin("WebViewMonitorHelper@53f1.handleJSBInfoV2$1");

        try {
            _this.reportJsbInfoV2();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.end("WebViewMonitorHelper@53f1.handleJSBInfoV2$1");
    }

    /**
     * Kind 4 body: the "jsbPv" event, identical to reportJsbInfoV2 except that no perf listener is
     * notified.
     */
    public final void reportJsbPvV2() {
        JsbEventTracker tracker = new JsbEventTracker("jsbPv");

        try {
            tracker.markStart();

            if (!((WebViewMonitorHelper) owner).isEnable()
                    || !WebViewMonitorImpl.isMonitorEnabled((WebView) target)
                    || !SwitchSettings.webJSB.isEnabled()) {
                tracker.onEventTerminated(EventStatus.SWITCH_OFF);
                return;
            }

            if ((WebView) target == null) {
                tracker.onEventTerminated(EventStatus.PARAM_EXCEPTION);
                return;
            }

            WebViewMonitorImpl.reportJsbEvent(
                    (WebView) target,
                    tracker,
                    new JSONObject((Map) payload)
            );
        } catch (Throwable e) {
            tracker.onEventTerminated(EventStatus.CATCH_EXCEPTION);
            ErrorReporter9.report(e);
        }
    }

    public static final void runHandleJsbPvV2(TaskRunnable _this) {
        TraceLogger.begin("WebViewMonitorHelper@53f1.handleJSBPvV2$1");

        try {
            _this.reportJsbPvV2();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.end("WebViewMonitorHelper@53f1.handleJSBPvV2$1");
    }

    /**
     * Kind 5: owner is the callback, target the monitor and payload the part info; the part's data
     * collected from its own startTime under partKey is wrapped by buildReport with the monitor
     * name and delivered through onFlush on the calling thread.
     */
    public static final void runFlushPart(TaskRunnable _this) {
        IntervalMonitor intervalMonitor = (IntervalMonitor) _this.target;
        IntervalPartInfo partInfo = (IntervalPartInfo) _this.payload;
        IntervalCallback intervalCallback = (IntervalCallback) _this.owner;
        intervalMonitor.getClass();
        TraceLogger.begin("PerfIntervalMonitor@6311.flushPart$1L");
        // Reads the monitor's current intervalPart when the task runs, not when it was created, so
        // a part replaced in between is the one flushed.
        IntervalPart partData = intervalMonitor.intervalPart;
        intervalCallback.onFlush(intervalMonitor.buildReport(
                intervalMonitor.getName(),
                partData.collect(partInfo.partKey, partData.startTime)
        ));
        TraceLogger.end("PerfIntervalMonitor@6311.flushPart$1L");
    }

    /**
     * Kind 6: target is the RewardRequestClient, payload the query Map and owner the Function1
     * that receives the response; the request is a GET on the fixed incentive path.
     */
    public static final void runRewardAdRequest(TaskRunnable _this) {
        TraceLogger.begin("RewardAdCacheManager@34ce.tryRequestDataFromStartApi$4");

        try {
            AwemeParser.INSTANCE.getClass();

            // ensureInit runs before the request so the ad SDK is set up by the time the client
            // sends; a failure here skips the request and goes through the exception filter.
            AdSdkInitializer.ensureInit();

            ((RewardRequestClient) _this.target).
                    request(
                            RewardHttpMethod.GET,
                            "/tiktok/v1/ad/incentive/",
                            null,
                            (Map) _this.payload,
                            (Function1) _this.owner
                    );
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.end("RewardAdCacheManager@34ce.tryRequestDataFromStartApi$4");
    }

    /**
     * Kind 7 body: target is the description component, payload the tracked view and owner the
     * anchor. When isViewportReady reports true, only a VisibilityRetryTask is posted and the
     * method returns; otherwise a tree-observer listener and a VisibilityAttachTask are both set
     * up.
     */
    public final void applyDescriptionViewport() {
        if (PostModeDescriptionComponent.isViewportReady(
                (PostModeDescriptionComponent) target,
                (TrackedView) payload,
                (ExpandViewportAnchor) owner
        )) {
            ((PostModeDescriptionComponent) target).postViewportTask(
                    (TrackedView) payload,
                    new VisibilityRetryTask(
                            (PostModeDescriptionComponent) target,
                            (TrackedView) payload,
                            (ExpandViewportAnchor) owner
                    )
            );
            return;
        }

        // A fresh counter per run, shared only by the VisibilityCheckTask registered below, so
        // repeated restores do not share retry state.
        IntRef retryCount = new IntRef();

        ViewUtils.addObserverListener(
                ((TrackedView) payload).getViewTreeObserver(),
                new VisibilityCheckTask(
                        retryCount,
                        (TrackedView) payload,
                        (PostModeDescriptionComponent) target,
                        (ExpandViewportAnchor) owner
                )
        );

        ((PostModeDescriptionComponent) target).postViewportTask(
                (TrackedView) payload,
                new VisibilityAttachTask(
                        (PostModeDescriptionComponent) target,
                        (TrackedView) payload,
                        (ExpandViewportAnchor) owner
                )
        );
    }

    public static final void runRestoreDescriptionViewport(TaskRunnable _this) {
        TraceLogger.begin("PostModeDescriptionComponent@bdef.restoreDescriptionViewport$1");

        try {
            _this.applyDescriptionViewport();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.end("PostModeDescriptionComponent@bdef.restoreDescriptionViewport$1");
    }

    /**
     * Kind 8: target is the tracker, payload the MetricEvent and owner the reporter; the actual
     * send goes through the static PerfTracker10.reportSafely, and getClass() only makes a null
     * tracker fail before that call.
     */
    public static final void runReportPipelineEvent(TaskRunnable _this) {
        PerfTracker10 perfTracker = (PerfTracker10) _this.target;
        MetricEvent event = (MetricEvent) _this.payload;
        MetricReporter2 metricReporter = (MetricReporter2) _this.owner;
        TraceLogger.begin("RuntimePerformanceLogger@38da.reportPipelineEventAsync$1L");
        perfTracker.getClass();
        PerfTracker10.reportSafely(event, metricReporter);
        TraceLogger.end("RuntimePerformanceLogger@38da.reportPipelineEventAsync$1L");
    }

    /**
     * Kind 9 body: target is the gesture helper, payload the anchor view and owner the drag
     * callback. It sends an ACTION_UP to the recycler view at the anchor's center, then schedules
     * DragTouchTask at that same point.
     */
    public final void startDragSequenceNow() {
        StoryHighlightsListGestureHelper helper = (StoryHighlightsListGestureHelper) target;

        // Without a RecyclerView attached to the helper nothing is dispatched or scheduled and the
        // task does nothing.
        if (helper.recyclerView != null) {
            RecyclerView recyclerView = helper.recyclerView;
            View anchorView = (View) payload;
            DragCallback2 dragCallback = (DragCallback2) owner;

            float centerX = anchorView.getWidth() / 2f;
            float centerY = anchorView.getHeight() / 2f;

            int[] anchorTopLeft = new int[2];
            int[] recyclerTopLeft = new int[2];

            // Worked example: an anchor 200x100 whose top-left is at screen (300, 800), inside a
            // recycler view at screen (0, 600), has its center at (100, 50) locally and (100 +
            // 300, 50 + 200) = (400, 250) in recycler coordinates.
            anchorView.getLocationOnScreen(anchorTopLeft);
            recyclerView.getLocationOnScreen(recyclerTopLeft);

            // Center of the anchor in the recycler view's coordinates
            float originalX = centerX + (anchorTopLeft[0] - recyclerTopLeft[0]);
            float originalY = centerY + (anchorTopLeft[1] - recyclerTopLeft[1]);

            // Down time and event time are both the current uptime, and metaState 0 means no
            // modifier keys are set on the synthetic event.
            MotionEvent upEvent = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    originalX,
                    originalY,
                    0
            );

            recyclerView.dispatchTouchEvent(upEvent);
            // The event is returned to MotionEvent's pool right after dispatch, so it must not be
            // kept or reused beyond this line.
            upEvent.recycle();

            // DragTouchTask runs about 10 ms later on the anchor view's handler, after the UP has
            // been delivered, and receives the same coordinates.
            HandlerHook.viewPostDelay(
                    anchorView,
                    new DragTouchTask(
                            originalX,
                            originalY,
                            recyclerView,
                            helper,
                            dragCallback
                    ),
                    10L
            );
        }
    }

    public static final void runStartDragSequence(TaskRunnable _this) {
        TraceLogger.begin("StoryHighlightsListGestureHelper@ddbb.startDragSequence$1");

        try {
            _this.startDragSequenceNow();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.end("StoryHighlightsListGestureHelper@ddbb.startDragSequence$1");
    }

    /**
     * Kind 10 body: target is the ScrollChildMonitor, payload the scrolling parent view and owner
     * the child being watched. Any failed precondition returns silently so a later scroll or
     * layout event can retry.
     */
    public final void checkScrollVisibility() {
        // Once reported, every later check stops here, so the visible callback fires at most once
        // per monitor while reported stays true.
        if (((ScrollChildMonitor) target).reported) {
            return;
        }

        if (((View) payload).getParent() == null) {
            return;
        }

        if (((View) owner).getParent() == null) {
            return;
        }

        if (((View) owner).getVisibility() != View.VISIBLE) {
            return;
        }

        if (!((View) owner).isShown()) {
            return;
        }

        if (((View) owner).getWidth() <= 0 || ((View) owner).getHeight() <= 0) {
            return;
        }

        int[] parentPos = new int[2];
        ((View) payload).getLocationOnScreen(parentPos);
        int parentTop = parentPos[1];

        // A parent whose top is at or above the screen's top edge (y <= 0) is treated as not
        // checkable, and the check waits for a later event.
        if (parentTop <= 0) {
            return;
        }

        int parentBottom = parentTop + ((View) payload).getHeight();

        int[] selfPos = new int[2];
        ((View) owner).getLocationOnScreen(selfPos);
        int selfTop = selfPos[1];

        int selfBottom = selfTop + ((View) owner).getHeight();

        // Either fully inside the parent's bounds or merely overlapping them
        boolean isVisible;
        // Example: parent spans y 200 to 1200 and the child y 1150 to 1250. Fully-visible mode
        // needs 1150 >= 200 and 1250 <= 1200, which fails; overlap mode needs 1250 > 200 and 1150
        // < 1200, which passes.
        if (((ScrollChildMonitor) target).requireFullyVisible) {
            isVisible = (selfTop >= parentTop) && (selfBottom <= parentBottom);
        } else {
            isVisible = (selfBottom > parentTop) && (selfTop < parentBottom);
        }

        // reported is set before onVisible runs, so a check triggered while the callback is
        // running returns early instead of reporting twice.
        if (isVisible) {
            ((ScrollChildMonitor) target).reported = true;

            ((ScrollChildMonitor) target).onVisible.invoke();

            ViewTreeObserver observer = ((View) payload).getViewTreeObserver();

            // removeOnScrollChangedListener is only valid on a live observer, so a dead one skips
            // both the removal and the registry unregister; the layout listener is removed from
            // the child either way.
            if (observer != null && observer.isAlive()) {
                ScrollChangeListener2 listener = ((ScrollChildMonitor) target).scrollListener;

                observer.removeOnScrollChangedListener(listener);

                ListenerRegistry.unregister(observer, listener, ViewTreeObserver.OnScrollChangedListener.class);
            }

            ((View) owner).removeOnLayoutChangeListener(((ScrollChildMonitor) target).layoutListener);
        }
    }

    public static final void runCheckVisibility(TaskRunnable _this) {
        TraceLogger.begin("ScrollViewChildMonitorOpt@cc0d.checkVisibility$1");

        try {
            _this.checkScrollVisibility();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.end("ScrollViewChildMonitorOpt@cc0d.checkVisibility$1");
    }

    /**
     * Kind 11: target is the shared AtomicBoolean, payload the timed-out task and owner the node,
     * which may be null. It picks a final budget status, marks the node, reports the SLA metric
     * and, if discard is enabled, reports a discard.
     */
    public static final void runSlaWatch(TaskRunnable _this) {
        AtomicBoolean timeoutHandled = (AtomicBoolean) _this.target;
        PerfSlaTask task = (PerfSlaTask) _this.payload;
        PerformanceNode node = (PerformanceNode) _this.owner;
        TraceLogger.begin("PerfSlaWatchdog@e0b0.startWatch$1L");

        // compareAndSet(false, true) lets only the first run that finds the flag false act; any
        // later run with the same flag only opens and closes the trace span.
        if (timeoutHandled.compareAndSet(false, true)) {
            PerfSlaConfigs config = PerfSlaConfigHolder.configs;
            BudgetStatus finalStatus;

            // Each task type reads its own config: InitTask2 uses init and ControlExecutionTask
            // uses controlExecution. DROPPED is chosen only when that config exists with
            // enableDiscard set, otherwise EXCEEDED, including when the config is null.
            boolean isInit = task instanceof InitTask2;
            if (isInit) {
                PerfSlaConfig initConfig = config.init;
                finalStatus = (initConfig != null && initConfig.enableDiscard)
                        ? BudgetStatus.DROPPED
                        : BudgetStatus.EXCEEDED;
            } else if (task instanceof ControlExecutionTask) {
                PerfSlaConfig controlConfig = config.controlExecution;
                finalStatus = (controlConfig != null && controlConfig.enableDiscard)
                        ? BudgetStatus.DROPPED
                        : BudgetStatus.EXCEEDED;
            } else {
                // Any other task type throws after the flag was already set, so no later run of
                // this watch will act and the trace span stays open.
                throw new UnknownStateException();
            }

            // A null node skips only the status mark; the metric report below still receives the
            // null node.
            if (node != null) {
                node.markStatus(finalStatus);
            }

            // 上报 SLA 指标
            if (isInit) {
                // The metric is always sent with BudgetStatus.EXCEEDED, whatever status was marked
                // above, using the config's sample rate, threshold and tag; control tasks also
                // pass their taskName.
                PerfSlaConfig initConfig = config.init;
                if (initConfig != null) {
                    PerfSlaReporter.report(
                            initConfig.exceededSampleRate,
                            initConfig.thresholdMs,
                            node,
                            BudgetStatus.EXCEEDED,
                            "init",
                            null,
                            initConfig.tag
                    );
                }
            } else {
                if (task instanceof ControlExecutionTask) {
                    PerfSlaConfig controlConfig = config.controlExecution;
                    if (controlConfig != null) {
                        PerfSlaReporter.report(
                                controlConfig.exceededSampleRate,
                                controlConfig.thresholdMs,
                                node,
                                BudgetStatus.EXCEEDED,
                                "execution",
                                ((ControlExecutionTask) task).taskName,
                                controlConfig.tag
                        );
                    }
                }
            }

            // The discard report needs both enable and enableDiscard, and reads the configs from
            // PerfSlaConfigHolder again instead of the local copy taken at the start.
            if (isInit) {
                PerfSlaConfig initConfig = PerfSlaConfigHolder.configs.init;
                if (initConfig != null && initConfig.enable && initConfig.enableDiscard) {
                    PerfSlaEventReporter.reportDiscard(task);
                }
            } else {
                if (task instanceof ControlExecutionTask) {
                    PerfSlaConfig controlConfig = PerfSlaConfigHolder.configs.controlExecution;
                    if (controlConfig != null && controlConfig.enable && controlConfig.enableDiscard) {
                        PerfSlaEventReporter.reportDiscard(task);
                    }
                }
            }
        }

        TraceLogger.end("PerfSlaWatchdog@e0b0.startWatch$1L");
    }

    /**
     * Kind 12: target is the Balloon, payload the anchor and owner the arrow ImageView. The stored
     * placement may be flipped to match where the balloon actually landed, then the arrow is
     * rotated and positioned for the side it ends up on.
     */
    public static final void runInitializeArrow(TaskRunnable _this) {
        Balloon balloon = (Balloon) _this.target;
        View anchor = (View) _this.payload;
        ImageView arrow = (ImageView) _this.owner;
        TraceLogger.begin("Balloon@9a33.initializeArrow$1L");
        balloon.getClass();

        // With ALIGN_FIXED the stored placement is used as is; otherwise the balloon content's
        // screen position is compared with the anchor's visible rectangle.
        if (balloon.LLJJIII.arrowAlign != BalloonAlign.ALIGN_FIXED) {
            Rect anchorRect = new Rect();
            anchor.getGlobalVisibleRect(anchorRect);
            int[] pos = {0, 0};
            balloon.LLJJIJIL.getContentView().getLocationOnScreen(pos);
            // Flip the arrow when the balloon ended up on the other side of the anchor
            if (balloon.LLJJIII.arrowPlacement == ArrowPlacement.TOP
                    && pos[1] < anchorRect.bottom) {
                // Example: placement TOP, content top at y 500 and anchor bottom at 600; since 500
                // < 600 the stored placement becomes BOTTOM.
                balloon.LLJJIII.arrowPlacement = ArrowPlacement.BOTTOM;
            } else if (balloon.LLJJIII.arrowPlacement == ArrowPlacement.BOTTOM
                    && pos[1] > anchorRect.top) {
                balloon.LLJJIII.arrowPlacement = ArrowPlacement.TOP;
            }

            if (balloon.LLJJIII.arrowPlacement == ArrowPlacement.START
                    && pos[0] < anchorRect.right) {
                balloon.LLJJIII.arrowPlacement = ArrowPlacement.END;
            } else if (balloon.LLJJIII.arrowPlacement == ArrowPlacement.END
                    && pos[0] > anchorRect.left) {
                balloon.LLJJIII.arrowPlacement = ArrowPlacement.START;
            }

            // LJIIL runs only when the flip checks ran, and is called after any flip so it sees
            // the updated stored placement.
            balloon.LJIIL();
        }

        // The RTL swap changes only this local value; the stored arrowPlacement keeps START or END
        // unchanged.
        ArrowPlacement actualPlacement = balloon.LLJJIII.arrowPlacement;
        // START and END swap in right-to-left layouts
        if (balloon.LLJJIII.rtlLayout) {
            switch (actualPlacement) {
                case START:
                    actualPlacement = ArrowPlacement.END;
                    break;
                case END:
                    actualPlacement = ArrowPlacement.START;
                    break;
                default:
                    break;
            }
        }
        // Top and bottom arrows take their x from balloon.LJFF(anchor), side arrows take their y
        // from balloon.LJI(anchor); the other coordinate is placed against the edge of
        // balloon.LLJJIJI.LLJJI.
        switch (actualPlacement) {
            case BOTTOM:
                ViewUtils.setRotation(arrow, 180.0f);
                ViewUtils.setX(arrow, balloon.LJFF(anchor));
                // Rotated 180 degrees and placed at that view's bottom edge minus one pixel, so
                // the arrow overlaps the body by a pixel.
                ViewUtils.setY(arrow, balloon.LLJJIJI.LLJJI.getY() + balloon.LLJJIJI.LLJJI.getHeight() - 1);
                balloon.LLJJIII.getClass();
                ViewStyler.setElevation(arrow, 0.0f);
                arrow.getX();
                balloon.LLJJIJI.LLJJI.getHeight();
                balloon.LLJJIII.getClass();
                arrow.setForeground(null);
                break;
            case TOP:
                ViewUtils.setRotation(arrow, 0.0f);
                ViewUtils.setX(arrow, balloon.LJFF(anchor));
                // Sits arrowSize above that view's top, plus one pixel of overlap; for example
                // with getY() 300 and arrowSize 40 the arrow's y is 261.
                ViewUtils.setY(arrow, balloon.LLJJIJI.LLJJI.getY() - balloon.LLJJIII.arrowSize + 1);
                arrow.getX();
                balloon.LLJJIII.getClass();
                arrow.setForeground(null);
                break;
            case START:
                ViewUtils.setRotation(arrow, -90.0f);
                // Rotated -90 degrees and placed arrowSize to the left of that view's x, plus one
                // pixel of overlap.
                ViewUtils.setX(arrow, balloon.LLJJIJI.LLJJI.getX() - balloon.LLJJIII.arrowSize + 1);
                ViewUtils.setY(arrow, balloon.LJI(anchor));
                arrow.getY();
                balloon.LLJJIII.getClass();
                arrow.setForeground(null);
                break;
            case END:
                ViewUtils.setRotation(arrow, 90.0f);
                // Rotated 90 degrees and placed at that view's right edge minus one pixel.
                ViewUtils.setX(arrow, balloon.LLJJIJI.LLJJI.getX() + balloon.LLJJIJI.LLJJI.getWidth() - 1);
                ViewUtils.setY(arrow, balloon.LJI(anchor));
                balloon.LLJJIJI.LLJJI.getWidth();
                arrow.getY();
                balloon.LLJJIII.getClass();
                arrow.setForeground(null);
                break;
        }

        // 8 and 0 are View.GONE and View.VISIBLE, so a hidden arrow takes no layout space.
        ViewUtils.setVisibility(!balloon.LLJJIII.arrowVisible ? 8 : 0, arrow);
        TraceLogger.end("Balloon@9a33.initializeArrow$1L");
    }

    /**
     * Kind 13 wrapper: the body maps the latest score to a level and may change the downgrade
     * level; filtered errors are swallowed here.
     */
    public static final void runScoreResult(TaskRunnable task) {
        TraceLogger.begin("PerfDowngradeTriggerByScore@3fbd.perfMetricListener$1$onScoreResult$1");

        try {
            task.onScoreResultNow();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.end("PerfDowngradeTriggerByScore@3fbd.perfMetricListener$1$onScoreResult$1");
    }

    /**
     * Kind 13 body: target is the PerfDowngradeTrigger and payload the PerfScoreResult. A level
     * change is applied, announced, reported as an analytics event and recorded, and the result is
     * always kept as PerfDowngradeTrigger.lastResult.
     */
    public final void onScoreResultNow() {
        PerfDowngradeTrigger trigger = (PerfDowngradeTrigger) target;
        ((PerfScoreResult) payload).toString();
        trigger.getClass();

        Map<String, Object> extra = EmptyExtras.EMPTY;
        PerfDowngradeTrigger trigger2 = (PerfDowngradeTrigger) target;
        PerfScoreResult result2 = (PerfScoreResult) payload;
        trigger2.getClass();

        DegradeLevel summary;
        // CRITICAL maps to LEVEL_CRITICAL, POOR to LEVEL_SERIOUS, and every other score level to
        // LEVEL_NORMAL.
        switch (result2.level) {
            case CRITICAL:
                summary = DegradeLevel.LEVEL_CRITICAL;
                break;
            case POOR:
                summary = DegradeLevel.LEVEL_SERIOUS;
                break;
            default:
                summary = DegradeLevel.LEVEL_NORMAL;
                break;
        }

        // When the mapped level equals the current one, only lastResult is updated below.
        if (summary != trigger2.currentLevel) {
            long currentTime = SystemClock.elapsedRealtime();

            // A move to a higher ordinal is rate-limited against lastChangeTime on the
            // elapsedRealtime clock. Example: last change at 10000 ms, now 12000 ms and
            // minUpgradeInterval 5000 give dt 2000, so the result is stored and the level is left
            // alone.
            if (summary.ordinal() > trigger2.currentLevel.ordinal()) {
                long dt = currentTime - trigger2.lastChangeTime;

                // Too soon after the last change: only remember the result
                if (dt < trigger2.minUpgradeInterval) {
                    PerfDowngradeTrigger.lastResult = result2;
                    return;
                }

                // With progressive upgrade the level moves one step at a time: current ordinal 1
                // and mapped ordinal 3 become ordinal min(2, values().length - 1) = 2.
                if (ScalableDowngradeSetting.INSTANCE.progressiveUpgrade()) {
                    summary = DegradeLevel.values()[Math
                            .min(trigger2.currentLevel.ordinal() + 1, DegradeLevel.values().length - 1)];
                }

                // A step that lands on LEVEL_HIGH is replaced by LEVEL_NORMAL.
                if (summary == DegradeLevel.LEVEL_HIGH) {
                    summary = DegradeLevel.LEVEL_NORMAL;
                }
            }

            StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                            .append("Change downgrade level: ")
                            .append(trigger2.currentLevel)
                            .append(" to ")
                            .append(summary)
            );

            // Logging is disabled at every level except LEVEL_NORMAL.
            ScalableDowngradeSetting.INSTANCE.setDisableLog(
                    summary != DegradeLevel.LEVEL_NORMAL
            );

            // Listeners get the old and new level before any state below changes, so currentLevel
            // still holds the old level while they run.
            trigger2.onLevelChanged.invoke(trigger2.currentLevel, summary);

            long time = System.currentTimeMillis();
            LiveRoomSession session = trigger2.session;
            Float maxPerfLevel = null;
            LiveMessageConfig config;
            // msg_qps falls back to 0.0 when there is no session, no message config or no rate.
            if (session != null && (config = session.message()) != null) {
                maxPerfLevel = config.getRate(5);
            }
            // Uses wall-clock milliseconds, matching levelStartTime, which is also set from
            // currentTimeMillis; lastChangeTime stays on the elapsedRealtime clock, and the two
            // must not be mixed.
            long downgradeDur = time - trigger2.levelStartTime;
            // A lower target ordinal is labelled "downgrade" in the event and anything else
            // "upgrade".
            boolean status = summary.ordinal() < trigger2.currentLevel.ordinal();
            float perfDegradeLevel = result2.score;
            Object fpsDegradeLevel = result2.metrics.get("fps");
            Object speedDegradeLevel = result2.metrics.get("drop3");
            Object thermalDegradeLevel = result2.metrics.get("battery_temp");
            Object perfLevelDegrade = result2.metrics.get("cpu_speed");
            EventBuilder3 eo = EventFactory.create("livesdk_scalable_downgrade_change");
            eo.withRoom(trigger2.room);
            eo.param(trigger2.currentLevel.ordinal(), "from_level");
            eo.param(summary.ordinal(), "to_level");
            eo.param(trigger2.memberCount.invoke(), "member_count");
            eo.param("component", "strategy_name");
            eo.param(status ? "downgrade" : "upgrade", "strategy_status");
            eo.param(trigger2.hostBroadcastScene, "host_broadcast_scene");
            eo.param(downgradeDur, "last_level_duration");
            eo.floatParam(perfDegradeLevel, "realtime_performance_score");
            eo.param(fpsDegradeLevel, "realtime_fps_score");
            eo.param(speedDegradeLevel, "realtime_cpu_speed_score");
            eo.param(thermalDegradeLevel, "realtime_thermal_score");
            eo.param(perfLevelDegrade, "realtime_drop3_score");
            eo.floatParam(maxPerfLevel == null ? 0.0f : maxPerfLevel, "msg_qps");
            eo.report();
            // The outgoing level is recorded with this event's time before currentLevel switches,
            // so recordLevel sees the level that just ended.
            trigger2.recordLevel(trigger2.currentLevel, time);
            trigger2.levelStartTime = System.currentTimeMillis();
            trigger2.lastChangeTime = currentTime;
            trigger2.currentLevel = summary;
        }

        // Stored in a static field, so the last result is shared across all trigger instances.
        PerfDowngradeTrigger.lastResult = (PerfScoreResult) payload;
    }

    /**
     * Kind 14: target is the manager, payload the video model and owner the callback; the item is
     * added to the preloader directly on the calling thread.
     */
    public static final void runAddPreloadItem(TaskRunnable _this) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) _this.target;
        SimVideoUrlModel simVideoUrlModel = (SimVideoUrlModel) _this.payload;
        PreloadCallback3 preloadCallback3 = (PreloadCallback3) _this.owner;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.addPreloadItem$1L");
        videoPreloadManagerAsync.getPreloader().addPreloadItem(simVideoUrlModel, preloadCallback3);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.addPreloadItem$1L");
    }

    public static final void runAddPreloadItemAsync(TaskRunnable _this) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) _this.target;
        SimVideoUrlModel simVideoUrlModel = (SimVideoUrlModel) _this.payload;
        PreloadCallback3 preloadCallback3 = (PreloadCallback3) _this.owner;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.addPreloadItem$2L");
        // Rebuilds the task as kind 16 with the same callback, manager and model in owner, target
        // and payload, and hands it to the preload thread, where the actual add runs.
        videoPreloadManagerAsync.runOnPreloadThread(new TaskRunnable(
                preloadCallback3,
                videoPreloadManagerAsync,
                simVideoUrlModel,
                16
        ));
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.addPreloadItem$2L");
    }

    /**
     * Kind 16: scheduled by kind 15 on the preload thread; performs the same add as kind 14 under
     * its own trace label.
     */
    public static final void runAddPreloadItemQueued(TaskRunnable _this) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) _this.target;
        SimVideoUrlModel simVideoUrlModel = (SimVideoUrlModel) _this.payload;
        PreloadCallback3 preloadCallback3 = (PreloadCallback3) _this.owner;
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.addPreloadItem$2L$1L");
        videoPreloadManagerAsync.getPreloader().addPreloadItem(simVideoUrlModel, preloadCallback3);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.addPreloadItem$2L$1L");
    }

    /**
     * Kind 17: the same GET on the incentive path as kind 6, but through AdRequestClient and
     * without the AwemeParser access or ensureInit call that precede it there.
     */
    public static final void runGmtRewardAdRequest(TaskRunnable _this) {
        TraceLogger.begin("GmtRewardAdCacheManager@e95.tryRequestDataFromStartApi$4");

        try {
            ((AdRequestClient) _this.target).
                    request(
                            HttpMethod2.GET,
                            "/tiktok/v1/ad/incentive/",
                            null,
                            (Map) _this.payload,
                            (Function1) _this.owner
                    );
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.end("GmtRewardAdCacheManager@e95.tryRequestDataFromStartApi$4");
    }
}
