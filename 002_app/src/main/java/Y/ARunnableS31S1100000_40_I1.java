/*
 * Runs one of many small deferred jobs behind a single Runnable: the type fixed at construction
 * picks the static run* helper that run() calls, and target and value carry that helper's receiver
 * and its one string argument. Types 0-3 forward the string to VideoEngineAsync wrappers. Types
 * 4-12 do web-view monitoring, scheduling, prefetch and memory-sampling work inside trace
 * sections, rethrowing only throwables ExceptionFilter does not mark ignorable. Types 13-28 call a
 * VideoPreloadManagerAsync delegate; types 13, 16 and 27 only post a new instance of type 17, 14
 * or 15 through postToHandler, which then makes the delegate call. Type 11 stores a memory
 * baseline in PageMemoryConfig.records under value, and type 12 raises the running maxima while
 * that key is present, then reschedules itself.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.ExceptionFilter;
import X.JsonHelper;
import X.ErrorReporter9;
import X.UrlLoadTracker;
import X.CpuTimeProvider;
import X.PageMemoryConfig;
import X.PageMemoryRecord;
import X.CoverGridPrefetchManager;
import X.ProgressiveLoadScheduler;
import X.ProgressiveTask;
import X.WebViewSession;
import X.NavigationManager;
import X.InitTimeRecord;
import X.VideoEngineAsync;
import X.ChatListGuard;
import X.AsyncExecutor;

import android.os.Debug;

import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper;
import com.bytedance.android.monitorV2.webview.WebViewMonitorJsBridge;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;

import org.json.JSONArray;
import org.json.JSONObject;

public class ARunnableS31S1100000_40_I1 implements Runnable {
    /**
     * Final branch selector; a value outside 0-28 makes run() do nothing.
     */
    public final int type;
    /**
     * Receiver for the chosen branch, cast to the type that branch expects; pairing a type with
     * the wrong target fails with a ClassCastException when the task runs.
     */
    public Object target;
    /**
     * String argument whose meaning depends on type: a URL, an ID, JSON text or a lookup key.
     */
    public String value;

    @Override // java.lang.Runnable
    public final void run() {
        // The type selects which of the merged task bodies runs.
        switch (this.type) {
            case 0:
                runSetDirectUrl(this);
                break;
            case 1:
                runSetVideoId(this);
                break;
            case 2:
                runParseDnsComplete(this);
                break;
            case 3:
                runSetLocalUrl(this);
                break;
            case 4:
                runReportPiaInfo(this);
                break;
            case 5:
                runBatch(this);
                break;
            case 6:
                runSendInitTimeInfo(this);
                break;
            case 7:
                runReportPageLatestData(this);
                break;
            case 8:
                runSubmitTask(this);
                break;
            case 9:
                runFinishPrefetch(this);
                break;
            case 10:
                runOnLoadUrl(this);
                break;
            case 11:
                runStartMemoryMonitor(this);
                break;
            case 12:
                runSampleMemory(this);
                break;
            // Types 13, 16 and 27 never touch the delegate themselves; they hand off to types 17,
            // 14 and 15.
            case 13:
                runPostSetSmartPreloadAlgorithmJson(this);
                break;
            case 14:
                runDestroyScenePosted(this);
                break;
            case 15:
                runSmartPreloadWeakNetBusinessEventPosted(this);
                break;
            case 16:
                runPostDestroyScene(this);
                break;
            case 17:
                runSetSmartPreloadAlgorithmJsonPosted(this);
                break;
            case 18:
                runSmartPreloadBusinessEvent(this);
                break;
            case 19:
                runSmartTimelinessPreloadBusinessEvent(this);
                break;
            case 20:
                runSmartPreloadPlayTaskBusinessEvent(this);
                break;
            case 21:
                runMakeCurrentScene(this);
                break;
            case 22:
                runSetTimelinessPreloadAlgorithmJson(this);
                break;
            case 23:
                runSetSmartPreloadPlayTaskAlgorithmJson(this);
                break;
            case 24:
                runRemovePriorityTaskByContextKey(this);
                break;
            case 25:
                runDestroyScene(this);
                break;
            case 26:
                runSmartPreloadWeakNetBusinessEvent(this);
                break;
            case 27:
                runPostSmartPreloadWeakNetBusinessEvent(this);
                break;
            case 28:
                runSetSmartPreloadAlgorithmJson(this);
                break;
        }
    }

    /**
     * Expects value to be JSON text with a "type" string and "category" and "metrics" objects. It
     * passes these, together with the bridge session's WebView, to WebViewMonitorHelper. Any
     * throwable is handed to ErrorReporter9 and not rethrown.
     */
    public final void reportPiaInfo() {
        try {
            JSONObject info = JsonHelper.parseObject(this.value);
            String piaType = JsonHelper.optString("type", info);
            JSONObject category = JsonHelper.optJSONObject("category", info);
            JSONObject metrics = JsonHelper.optJSONObject("metrics", info);
            WebViewMonitorHelper.getInstance().handlePiaInfo(((WebViewMonitorJsBridge) this.target).webViewViewSession.getWebView(), piaType, category, metrics);
        } catch (Throwable th) {
            ErrorReporter9.report(th);
        }
    }

    /**
     * Derives the page init duration as the parsed value minus navigationStartTime, clamped at
     * zero. Example: start 1000 and value "1250" give 250; value "900" gives -100, which becomes
     * 0; a NumberFormatException sets the timestamp to 0, so 0 - 1000 is also clamped to 0.
     */
    public final void sendInitTimeInfo() {
        NavigationManager navigationManager = ((WebViewMonitorJsBridge) this.target).getNavigationManager();
        if (navigationManager != null) {
            String initTimeText = this.value;
            InitTimeRecord initTimeRecord = navigationManager.getInitTimeRecord();
            // A null value is parsed as the empty string.
            if (initTimeText == null) {
                initTimeText = "";
            }
            // A zero start time means navigation start was not recorded. In that case hasInitTime
            // and initDuration are left as they were.
            if (initTimeRecord.info.navigationStartTime != 0L) {
                initTimeRecord.hasInitTime = true;
                long initTimestamp;
                try {
                    initTimestamp = CastLongProtector.parseLong(initTimeText);
                } catch (NumberFormatException e) {
                    ErrorReporter9.report(e);
                    initTimestamp = 0L;
                }
                initTimeRecord.initDuration = initTimestamp - initTimeRecord.info.navigationStartTime;
                if (initTimeRecord.initDuration < 0L) {
                    initTimeRecord.initDuration = 0L;
                }
            }
            // Runs whether or not the duration was updated.
            navigationManager.update();
        }
    }

    /**
     * The performance, resource and cacheData entries are stored as strings inside the outer JSON,
     * so each one is parsed a second time. url stays a string. All four values go to a type-1
     * ARunnableS9S1400000_40_I1 that is posted on AsyncExecutor.
     */
    public final void reportPageLatestData() {
        JSONObject data = JsonHelper.parseObject(this.value);
        JSONObject performance = JsonHelper.parseObject(JsonHelper.optString("performance", data));
        JSONObject resource = JsonHelper.parseObject(JsonHelper.optString("resource", data));
        String url = JsonHelper.optString("url", data);
        JSONObject cacheData = JsonHelper.parseObject(JsonHelper.optString("cacheData", data));
        AsyncExecutor.post(new ARunnableS9S1400000_40_I1(this, url, performance, resource, cacheData, 1));
    }

    /**
     * Records the baseline for a page. Each metric is gated by its own PageMemoryConfig flag, and
     * each max field is seeded with its start value, so later samples are compared against the
     * baseline.
     */
    public final void startMemoryMonitor() {
        PageMemoryRecord pageMemoryRecord = (PageMemoryRecord) this.target;
        if (PageMemoryConfig.cpuTimeEnabled) {
            pageMemoryRecord.startCpuTime = CpuTimeProvider.current();
            pageMemoryRecord.maxCpuTime = pageMemoryRecord.startCpuTime;
        }
        if (PageMemoryConfig.pssEnabled) {
            // Debug.getPss reports proportional set size in kilobytes.
            pageMemoryRecord.startPss = Debug.getPss();
            pageMemoryRecord.maxPss = pageMemoryRecord.startPss;
        }
        if (PageMemoryConfig.snapshotEnabled) {
            pageMemoryRecord.startSnapshot = ChatListGuard.snapshot();
        }
        // The record is registered last. sampleMemory does nothing until this key exists, so the
        // record is only sampled after its baseline fields are set.
        PageMemoryConfig.records.put(this.value, pageMemoryRecord);
    }

    /**
     * Keeps a running maximum of each metric. Example: maxPss 50000 with a new reading of 48000
     * stays 50000, while a reading of 52000 raises it.
     */
    public final void sampleMemory() {
        // A missing key returns before the reschedule at the end, so removing the key from records
        // ends the sampling loop.
        if (!PageMemoryConfig.records.containsKey(this.value)) {
            return;
        }
        PageMemoryRecord pageMemoryRecord = (PageMemoryRecord) this.target;
        pageMemoryRecord.maxUsage = Math.max(pageMemoryRecord.maxUsage, ChatListGuard.currentUsage());
        // Debug.getNativeHeapAllocatedSize is in bytes, unlike the kilobyte PSS figure.
        pageMemoryRecord.maxNativeHeap = Math.max(pageMemoryRecord.maxNativeHeap, Debug.getNativeHeapAllocatedSize());
        if (PageMemoryConfig.pssEnabled) {
            pageMemoryRecord.maxPss = Math.max(pageMemoryRecord.maxPss, Debug.getPss());
        }
        if (PageMemoryConfig.cpuTimeEnabled) {
            pageMemoryRecord.maxCpuTime = Math.max(pageMemoryRecord.maxCpuTime, CpuTimeProvider.current());
        }
        // Passed to ViewUtils.schedule together with the work handler and this same instance.
        BPEAHandler handler = PageMemoryConfig.bpeaHandler;
        // Schedules this sampler again.
        ViewUtils.schedule(PageMemoryConfig.workHandler, handler, this);
    }

    /**
     * Types 0-3 pass target, as a VideoEngineAsync, and value to a static wrapper, with no trace
     * section or exception filter, so any throwable reaches run()'s caller.
     */
    public static final void runSetDirectUrl(ARunnableS31S1100000_40_I1 task) {
        VideoEngineAsync.setDirectURLWrapper((VideoEngineAsync) task.target, task.value);
    }

    public static final void runSetVideoId(ARunnableS31S1100000_40_I1 task) {
        VideoEngineAsync.setVideoIDWrapper((VideoEngineAsync) task.target, task.value);
    }

    public static final void runParseDnsComplete(ARunnableS31S1100000_40_I1 task) {
        VideoEngineAsync.parseDNSCompleteWrapper((VideoEngineAsync) task.target, task.value);
    }

    public static final void runSetLocalUrl(ARunnableS31S1100000_40_I1 task) {
        VideoEngineAsync.setLocalURLWrapper((VideoEngineAsync) task.target, task.value);
    }

    /**
     * Pattern shared by types 4-12: endSection is reached only when the body completes or an
     * ignorable throwable is dropped; a rethrown throwable leaves before endSection.
     */
    public static final void runReportPiaInfo(ARunnableS31S1100000_40_I1 task) {
        TraceLogger.beginSection("WebViewMonitorJsBridge@6e17.reportPiaInfo$1");
        try {
            task.reportPiaInfo();
        } catch (Throwable th) {
            // Throwables ExceptionFilter marks ignorable are dropped without any report.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("WebViewMonitorJsBridge@6e17.reportPiaInfo$1");
    }

    /**
     * value must be JSON array text; each element is read as a JSONObject and handed, in order, to
     * the bridge's session.
     */
    public static final void runBatch(ARunnableS31S1100000_40_I1 task) {
        TraceLogger.beginSection("WebViewMonitorJsBridge@6e17.batch$1");
        try {
            // Text that does not parse as an array throws a JSONException, which the Exception
            // branch below catches, so no item is handled.
            JSONArray jsonArray = new JSONArray(task.value);
            // If an element fails partway through, the items before it stay handled and the rest
            // are skipped.
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject item = JSONArrayProtectorUtils.getJSONObject(jsonArray, index);
                ((WebViewMonitorJsBridge) task.target).webViewViewSession.handleBatchItem(item);
            }
        } catch (Exception e) {
            // Malformed batches are ignored.
        } catch (Throwable th) {
            // Because Exception is caught just above, only Errors and other non-Exception
            // throwables reach this filter.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("WebViewMonitorJsBridge@6e17.batch$1");
    }

    public static final void runSendInitTimeInfo(ARunnableS31S1100000_40_I1 task) {
        TraceLogger.beginSection("WebViewMonitorJsBridge@6e17.sendInitTimeInfo$1");
        try {
            task.sendInitTimeInfo();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("WebViewMonitorJsBridge@6e17.sendInitTimeInfo$1");
    }

    public static final void runReportPageLatestData(ARunnableS31S1100000_40_I1 task) {
        TraceLogger.beginSection("WebViewMonitorJsBridge@6e17.reportPageLatestData$1");
        try {
            task.reportPageLatestData();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("WebViewMonitorJsBridge@6e17.reportPageLatestData$1");
    }

    /**
     * Runs the pending task stored under the key in value, once.
     */
    public static final void runSubmitTask(ARunnableS31S1100000_40_I1 task) {
        TraceLogger.beginSection("PublishFixedDelayTaskExecutor@add4.submit$runnable$1");
        try {
            ProgressiveLoadScheduler progressiveLoadScheduler = (ProgressiveLoadScheduler) task.target;
            String key = task.value;
            // A cancelled scheduler runs nothing and leaves the key in pendingTasks.
            if (!progressiveLoadScheduler.cancelled) {
                // Removing before executing makes a second submit for the same key find null, so
                // each pending task runs at most once. Example: two posts for key "a" execute a's
                // task once and add "a" to submittedKeys once.
                ProgressiveTask progressiveTask = progressiveLoadScheduler.pendingTasks.remove(key);
                if (progressiveTask != null) {
                    progressiveLoadScheduler.submittedKeys.add(key);
                    progressiveLoadScheduler.executeTask(progressiveTask);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PublishFixedDelayTaskExecutor@add4.submit$runnable$1");
    }

    public static final void runFinishPrefetch(ARunnableS31S1100000_40_I1 task) {
        TraceLogger.beginSection("CoverGridCLAPrefetchManagerImpl@87d4.finish$1");
        try {
            // remove returns true only for a key that was still pending, so finishing an unknown
            // key or the same key twice neither records it nor calls dispatchNext.
            if (((CoverGridPrefetchManager) task.target).pendingKeys.remove(task.value)) {
                ((CoverGridPrefetchManager) task.target).finishedKeys.add(task.value);
                ((CoverGridPrefetchManager) task.target).dispatchNext();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CoverGridCLAPrefetchManagerImpl@87d4.finish$1");
    }

    /**
     * Passes the session's WebView and the loaded URL string to the UrlLoadTracker singleton.
     */
    public static final void runOnLoadUrl(ARunnableS31S1100000_40_I1 task) {
        TraceLogger.beginSection("WebViewSession@eb99.onLoadUrl$1");
        try {
            UrlLoadTracker.INSTANCE.trackLoadUrl(((WebViewSession) task.target).getWebView(), task.value);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("WebViewSession@eb99.onLoadUrl$1");
    }

    public static final void runStartMemoryMonitor(ARunnableS31S1100000_40_I1 task) {
        TraceLogger.beginSection("PageMemoryMonitor@c879.start$1$1");
        try {
            task.startMemoryMonitor();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PageMemoryMonitor@c879.start$1$1");
    }

    /**
     * sampleMemory reschedules this very instance, so each later run comes back through run() as
     * type 12 and through this wrapper's trace section.
     */
    public static final void runSampleMemory(ARunnableS31S1100000_40_I1 task) {
        TraceLogger.beginSection("PageMemoryMonitor@c879.start$runnable$1");
        try {
            task.sampleMemory();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PageMemoryMonitor@c879.start$runnable$1");
    }

    /**
     * Types 13-28 have no exception filter. This one wraps only the posting in its trace section;
     * the delegate call happens later in the posted type-17 instance, using the same manager and
     * value.
     */
    public static final void runPostSetSmartPreloadAlgorithmJson(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.setSmartPreloadAlgorithmJson$2L");
        manager.postToHandler(new ARunnableS31S1100000_40_I1(manager, value, 17));
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.setSmartPreloadAlgorithmJson$2L");
    }

    /**
     * Reached only by way of type 16's post. The "$2L$1L" trace label tells it apart from type 25,
     * which calls destroyScene without a post.
     */
    public static final void runDestroyScenePosted(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.destroyScene$2L$1L");
        manager.getDelegate().destroyScene(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.destroyScene$2L$1L");
    }

    /**
     * Posted form of type 26's call, reached from type 27.
     */
    public static final void runSmartPreloadWeakNetBusinessEventPosted(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.smartPreloadWeakNetBusinessEvent$2L$1L");
        manager.getDelegate().smartPreloadWeakNetBusinessEvent(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.smartPreloadWeakNetBusinessEvent$2L$1L");
    }

    /**
     * Posts a type-14 instance instead of destroying the scene in place.
     */
    public static final void runPostDestroyScene(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.destroyScene$2L");
        manager.postToHandler(new ARunnableS31S1100000_40_I1(manager, value, 14));
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.destroyScene$2L");
    }

    /**
     * Posted form of type 28's call, reached from type 13.
     */
    public static final void runSetSmartPreloadAlgorithmJsonPosted(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.setSmartPreloadAlgorithmJson$2L$1L");
        manager.getDelegate().setSmartPreloadAlgorithmJson(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.setSmartPreloadAlgorithmJson$2L$1L");
    }

    public static final void runSmartPreloadBusinessEvent(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.smartPreloadBusinessEvent$1L");
        manager.getDelegate().smartPreloadBusinessEvent(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.smartPreloadBusinessEvent$1L");
    }

    public static final void runSmartTimelinessPreloadBusinessEvent(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.smartTimelinessPreloadBusinessEvent$1L");
        manager.getDelegate().smartTimelinessPreloadBusinessEvent(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.smartTimelinessPreloadBusinessEvent$1L");
    }

    public static final void runSmartPreloadPlayTaskBusinessEvent(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.smartPreloadPlayTaskBusinessEvent$1L");
        manager.getDelegate().smartPreloadPlayTaskBusinessEvent(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.smartPreloadPlayTaskBusinessEvent$1L");
    }

    public static final void runMakeCurrentScene(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.makeCurrentScene$1L");
        manager.getDelegate().makeCurrentScene(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.makeCurrentScene$1L");
    }

    public static final void runSetTimelinessPreloadAlgorithmJson(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.setTimelinessPreloadAlgorithmJson$1L");
        manager.getDelegate().setTimelinessPreloadAlgorithmJson(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.setTimelinessPreloadAlgorithmJson$1L");
    }

    public static final void runSetSmartPreloadPlayTaskAlgorithmJson(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.setSmartPreloadPlayTaskAlgorithmJson$1L");
        manager.getDelegate().setSmartPreloadPlayTaskAlgorithmJson(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.setSmartPreloadPlayTaskAlgorithmJson$1L");
    }

    public static final void runRemovePriorityTaskByContextKey(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.removePriorityTaskByContextKey$1L");
        manager.getDelegate().removePriorityTaskByContextKey(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.removePriorityTaskByContextKey$1L");
    }

    public static final void runDestroyScene(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.destroyScene$1L");
        manager.getDelegate().destroyScene(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.destroyScene$1L");
    }

    public static final void runSmartPreloadWeakNetBusinessEvent(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.smartPreloadWeakNetBusinessEvent$1L");
        manager.getDelegate().smartPreloadWeakNetBusinessEvent(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.smartPreloadWeakNetBusinessEvent$1L");
    }

    /**
     * Posts a type-15 instance that makes the delegate call.
     */
    public static final void runPostSmartPreloadWeakNetBusinessEvent(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.smartPreloadWeakNetBusinessEvent$2L");
        manager.postToHandler(new ARunnableS31S1100000_40_I1(manager, value, 15));
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.smartPreloadWeakNetBusinessEvent$2L");
    }

    public static final void runSetSmartPreloadAlgorithmJson(ARunnableS31S1100000_40_I1 task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.setSmartPreloadAlgorithmJson$1L");
        manager.getDelegate().setSmartPreloadAlgorithmJson(value);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.setSmartPreloadAlgorithmJson$1L");
    }

    /**
     * Picked over the general constructor whenever the first argument's static type is
     * PageMemoryRecord. Both branches store the same two fields, so the resulting task is
     * identical for every type.
     */
    public ARunnableS31S1100000_40_I1(PageMemoryRecord record, String value, int type) {
        this.type = type;
        if (11 - type != 0) {
            this.value = value;
            this.target = record;
        } else {
            this.target = record;
            this.value = value;
        }
    }

    /**
     * Checks neither type nor target; a mismatch shows up only when run() casts.
     */
    public ARunnableS31S1100000_40_I1(Object target, String value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    /**
     * Puts the branch number in front of Object's default class@hash text, e.g. "12_" followed by
     * that text, so log lines show which job a task is.
     */
    @Override
    public String toString() {
        return type + "_" + super.toString();
    }
}
