/*
 * Holds one deferred task chosen by `type` and runs it later. The task works on an object in
 * `target`, plus an int and a string. `run()` casts `target` to the class that `type` calls for
 * and brackets the work with `TraceLogger` begin/end markers. Most branches catch every throwable
 * and rethrow it unless `ExceptionFilter.shouldIgnore` accepts it, so the end marker is reached
 * only on a normal return or an ignored throwable. Branch 1 drives `startBWTestInternal`, which
 * first ensures an upload bandwidth probe exists. It then fixes the session id, tries a
 * DNS-optimized address, reports timing, rewrites the push url and starts the probe.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.HostActivity;
import app.ui.AppStartTime;
import app.ui.StringBuilderUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.PerfStats;
import app.ui.ActivityTracker;
import app.ui.StringUtils3;
import app.ui.EventTracker2;
import app.ui.ActivityHolder;
import app.ui.ScopeResolver;
import app.ui.AbilityLookup2;
import app.ui.ExceptionFilter;
import app.ui.ActivityUnwrapper;
import app.ui.CaptureConfig;
import app.ui.ConnectivityMonitor;
import app.ui.FilterManager;
import app.ui.InteractMixManager;
import app.ui.RoomEventHandler;
import app.ui.InteractClient;
import app.ui.VideoSinkWrapper;
import app.ui.LivePusher2;
import app.ui.VeLiveParamsUpdateWrapper;
import app.ui.UploadBWProbe;
import app.ui.BigJsonReporter;
import app.ui.SampleRecord;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.pusher.core.base.TEBundle;
import com.ss.pusher.core.transport.RTMPUploadBWProbe;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class ARunnableS3S1101000_19_I1 implements Runnable {
    // selects the task performed by run()
    public final int type;
    /**
     * Cast in `run()` to the class its branch needs, so it must match `type`; a mismatch throws
     * `ClassCastException`.
     */
    public Object target;
    /**
     * Branch 1 reads this as the start mode: 1 starts a bandwidth test and 2 starts a pre-push
     * stream.
     */
    public int intArg;
    public String stringArg;

    /**
     * Always sets `intArg` to 1, so a task built here and run through branch 1 starts a bandwidth
     * test, not a pre-push stream.
     */
    public ARunnableS3S1101000_19_I1(UploadBWProbe uploadBWProbe, String str, int i) {
        this.type = i;
        this.target = uploadBWProbe;
        this.stringArg = str;
        this.intArg = 1;
    }

    public ARunnableS3S1101000_19_I1(Object obj, int i, String str, int type) {
        this.type = type;
        this.target = obj;
        this.intArg = i;
        this.stringArg = str;
    }

    /**
     * Runs in the order probe setup, session id, protocol hint, DNS optimization, timing report,
     * url rewrite, parameter push and start. Each later step reads fields the earlier ones left on
     * the probe holder.
     */
    public final void startBWTestInternal() {
        UploadBWProbe uploadBWProbe = (UploadBWProbe) this.target;
        // A recreate request retires the current probe before anything else. Its callbacks are
        // disabled at once and the probe object is handed to the holder's handler as a separate
        // task.
        if (uploadBWProbe.recreateProbeFlag == 1) {
            // dispose the previous probe and create a fresh one
            RTMPUploadBWProbe oldProbe = uploadBWProbe.probe;
            if (oldProbe != null) {
                oldProbe.disableCallback();
                ViewUtils.post(uploadBWProbe.handler, new ARunnableS115S0100000_19_I1(oldProbe, 85));
            }
            // A replacement probe is built only when a listener is registered.
            if (uploadBWProbe.probeListener != null) {
                uploadBWProbe.probe = new RTMPUploadBWProbe(uploadBWProbe);
            }
            long startNativeApiCallTime = uploadBWProbe.startNativeApiCallTime;
            RTMPUploadBWProbe newProbe = uploadBWProbe.probe;
            // The native call start time is copied onto whichever probe is current after the swap.
            if (newProbe != null) {
                newProbe.SetStartNativeApiCallTime1970(startNativeApiCallTime);
            }
        } else if (uploadBWProbe.probe == null && uploadBWProbe.createProbeFlag == 1 && uploadBWProbe.probeListener != null) {
            uploadBWProbe.probe = new RTMPUploadBWProbe(uploadBWProbe);
        }
        // With no probe there is nothing to configure, so the whole test is skipped.
        if (uploadBWProbe.probe == null) {
            return;
        }
        uploadBWProbe.originUrl = this.stringArg;
        String requestId = "";
        String sessionId;
        // The first run generates the session id and saves it, so later runs reuse the same id.
        // The generated id is a random UUID with its dashes removed, which leaves 32 hex
        // characters.
        if (!TextUtils.isEmpty(uploadBWProbe.savedSessionId)) {
            sessionId = uploadBWProbe.savedSessionId;
        } else {
            sessionId = UUID.randomUUID().toString().replace("-", "");
            uploadBWProbe.savedSessionId = sessionId;
        }
        uploadBWProbe.sessionId = sessionId;
        uploadBWProbe.startTimeMs = System.currentTimeMillis();
        int protocolCount = uploadBWProbe.suggestProtocolCount;
        // Only the last suggested protocol counts. For example, with a count of 3 the entry at
        // index 2 is written to the options and applied.
        if (protocolCount > 0) {
            uploadBWProbe.uploadBWTestOpt.setString("upload_bw_probe_suggest_protocol",
                    ListProtector.get(uploadBWProbe.suggestProtocols, protocolCount - 1));
            uploadBWProbe.applySuggestProtocol(ListProtector.get(uploadBWProbe.suggestProtocols, uploadBWProbe.suggestProtocolCount - 1));
        }
        // Start of the node-optimization window whose length is reported below.
        long nodeOptimizeStart = System.currentTimeMillis();
        String url = uploadBWProbe.originUrl;
        if (!TextUtils.isEmpty(url)) {
            // Optimization is switched off when there is neither a resolver nor a fallback.
            if (uploadBWProbe.dnsResolver == null && !uploadBWProbe.dnsFallbackEnabled) {
                uploadBWProbe.dnsOptOpen = false;
            }
            if (uploadBWProbe.dnsOptOpen) {
                HashMap<String, String> optimizedUrls = uploadBWProbe.optimizedUrls;
                // A url already recorded as "INVALID_URL" turns optimization off for this attempt.
                if (optimizedUrls != null && optimizedUrls.containsKey(url) && uploadBWProbe.optimizedUrls.get(url).equals("INVALID_URL")) {
                    uploadBWProbe.dnsOptOpen = false;
                }
            }
            // Hit state and symbol are reset on every run so a previous run's result cannot leak
            // into this one.
            uploadBWProbe.dnsOptHit = false;
            uploadBWProbe.evaluateSymbol = "";
            if (uploadBWProbe.dnsOptOpen && uploadBWProbe.optimizedUrls != null) {
                try {
                    String[] resolved = uploadBWProbe.resolveOptimizedUrl(uploadBWProbe.dnsResolver, url);
                    // `resolved[0]` is the optimized address and `resolved[1]` its evaluate
                    // symbol. An empty address leaves the hit flag false and the map unchanged.
                    if (!TextUtils.isEmpty(resolved[0])) {
                        uploadBWProbe.optimizedUrls.put(url, resolved[0]);
                        uploadBWProbe.dnsOptHit = true;
                        com.ss.pusher.core.utils.AVLog.ioi("LiveCoreUploadBWProbe",
                                StringBuilderUtils.build(StringBuilderUtils.create().append("Dns optimize hit: optimized url ").append(resolved[0])
                                .append(", evaluate symbol ").append(resolved[1]).append("mDnsOptOpen: ")
                                .append(uploadBWProbe.dnsOptOpen).append("mDnsOptHit:").append(uploadBWProbe.dnsOptHit)));
                        uploadBWProbe.evaluateSymbol = resolved[1];
                        // An empty symbol from the resolver is replaced by a fixed default so the
                        // report always carries one.
                        if (TextUtils.isEmpty(uploadBWProbe.evaluateSymbol)) {
                            uploadBWProbe.evaluateSymbol = "sdk_previous_dns";
                        }
                    }
                } catch (Exception e) {
                    // the original url is used when the lookup fails
                }
            }
        }
        boolean strategyNodeOpt = uploadBWProbe.settings.nodeOpt.strategyNodeOpt;
        boolean nodeOptimizeHit;
        // A hit and the request id are reported only while optimization is open; otherwise the
        // request id stays an empty string.
        if (uploadBWProbe.dnsOptOpen) {
            nodeOptimizeHit = uploadBWProbe.dnsOptHit;
            requestId = uploadBWProbe.nodeOptRequestId;
        } else {
            nodeOptimizeHit = false;
        }
        if (uploadBWProbe.reportNodeOptimize) {
            TEBundle logBundle = new TEBundle();
            logBundle.setLong("hit_node_optimize", nodeOptimizeHit ? 1L : 0L);
            logBundle.setLong("node_optimize_strategy", strategyNodeOpt ? 1L : 0L);
            // The elapsed milliseconds are narrowed to int before being stored as a long.
            logBundle.setLong("node_optimize_timecost_ms", (int) (System.currentTimeMillis() - nodeOptimizeStart));
            logBundle.setString("node_optimize_request_id", requestId);
            RTMPUploadBWProbe logProbe = uploadBWProbe.probe;
            if (logProbe != null) {
                logProbe.SendLogInfo(logBundle);
            }
            logBundle.release();
        }
        // The end time is taken after the report has been sent, so it includes the logging cost.
        long nodeOptimizeEnd = System.currentTimeMillis();
        RTMPUploadBWProbe endProbe = uploadBWProbe.probe;
        if (endProbe != null) {
            endProbe.SetEndNodeOptimizeTime1970(nodeOptimizeEnd);
        }
        // The push url is built before the parameters are applied below; a fresh one is built
        // again after them for the actual start.
        String pushUrl = uploadBWProbe.buildPushUrl();
        String sourceUrl = uploadBWProbe.originUrl;
        com.ss.pusher.core.utils.AVLog.iow("LiveCoreUploadBWProbe",
                StringBuilderUtils.build(StringBuilderUtils.create().append("isUsingOptimizedUrl fallback true originUrl:").append(sourceUrl)
                .append(" mDnsOptOpen:").append(uploadBWProbe.dnsOptOpen).append(" mDnsOptHit:").append(uploadBWProbe.dnsOptHit)));
        HashMap<String, String> urls;
        String optimizedUrl;
        boolean usingOptimizedUrl;
        // Uses the optimized address only if all of these hold: the source url is non-empty,
        // optimization is open and hit, and the map holds a non-empty entry for it other than
        // "INVALID_URL".
        if (!TextUtils.isEmpty(sourceUrl) && uploadBWProbe.dnsOptOpen && uploadBWProbe.dnsOptHit && (urls = uploadBWProbe.optimizedUrls) != null
                && urls.containsKey(sourceUrl) && !TextUtils.isEmpty(optimizedUrl = uploadBWProbe.optimizedUrls.get(sourceUrl))
                && !optimizedUrl.equals("INVALID_URL")) {
            com.ss.pusher.core.utils.AVLog.iow("LiveCoreUploadBWProbe",
                    StringBuilderUtils.build(StringBuilderUtils.create().append("optUrl:").append(optimizedUrl).append(" isUsingOptimizeUrl return true")));
            usingOptimizedUrl = true;
        } else {
            usingOptimizedUrl = false;
        }
        String tcUrl;
        if (usingOptimizedUrl) {
            String origin = uploadBWProbe.originUrl;
            try {
                tcUrl = origin.substring(0, origin.lastIndexOf('/') + 1);
            } catch (Throwable e) {
                tcUrl = null;
            }
        } else {
            tcUrl = null;
        }
        if (!TextUtils.isEmpty(tcUrl)) {
            uploadBWProbe.transportOpt.setString("rtmp_tc_url", tcUrl);
            try {
                pushUrl = StringBuilderUtils.build(StringBuilderUtils.create().append(tcUrl).append(pushUrl.substring(pushUrl.lastIndexOf('/') + 1)));
            } catch (Exception e) {
                // keep the unmodified url
            }
        }
        uploadBWProbe.uploadBWTestOpt.setString("real_url", pushUrl);
        // Both option bundles must be set before the url is rebuilt and the probe started.
        uploadBWProbe.probe.setParameter(uploadBWProbe.uploadBWTestOpt, uploadBWProbe.transportOpt);
        com.ss.pusher.core.utils.AVLog.logKibana(4, "LiveCoreUploadBWProbe",
                StringBuilderUtils.build(StringBuilderUtils.create().append("mUploadBWTestOpt: ").append(uploadBWProbe.uploadBWTestOpt.toString())
                .append(" , mTransportOpt: ").append(uploadBWProbe.transportOpt.toString())), null);
        String testUrl = uploadBWProbe.buildPushUrl();
        int mode = this.intArg;
        // Any mode other than 1 or 2 configures the probe but starts nothing.
        if (mode == 1) {
            uploadBWProbe.probe.startBWTest(testUrl);
            return;
        }
        if (mode == 2) {
            uploadBWProbe.probe.startPrePushStream(testUrl);
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // No `ExceptionFilter` check guards the cast itself, but a failure inside
                // `stopCatch` is filtered.
                FilterManager filterManager = (FilterManager) this.target;
                int i = this.intArg;
                String str = this.stringArg;
                TraceLogger.begin("FilterManager@d45d.stopCatchTask$1");
                try {
                    filterManager.stopCatch(i, str);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("FilterManager@d45d.stopCatchTask$1");
                return;
            case 1:
                TraceLogger.begin("LiveCoreUploadBWProbe@c7a5.startBWTestInternal$1");
                try {
                    startBWTestInternal();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("LiveCoreUploadBWProbe@c7a5.startBWTestInternal$1");
                return;
            case 2:
                TraceLogger.begin("ClientImpl@5fd5.<field>$6$onUserLeave$1");
                try {
                    // The stream key uses the leaving user's id from `stringArg` and the main
                    // stream index. It is built first because the sink cleanup and the renderer
                    // removal both use it.
                    StreamKey streamKey = new StreamKey(((RoomEventHandler) this.target).client.roomHolder2, this.stringArg, StreamIndex.STREAM_INDEX_MAIN);
                    InteractClient interactClient = ((RoomEventHandler) this.target).client;
                    // Sink cleanup runs only while an aux stream task exists. The removal, release
                    // and remote-sink clear all happen while holding the sink map's lock.
                    if (interactClient.auxStreamTask != null) {
                        synchronized (interactClient.mainSinks) {
                            VideoSinkWrapper videoSinkWrapper = (VideoSinkWrapper) ((RoomEventHandler) this.target).client.mainSinks.remove(this.stringArg);
                            // Appends this task's `toString`, so the log shows the type prefix
                            // beside the remaining map size.
                            AVLog.ioi("ClientImpl", StringBuilderUtils.build(StringBuilderUtils.create().append("remove sink uid:").append(this.stringArg).append(",[").append(this).append("], mVideoSinkMap.size=").append(((RoomEventHandler) this.target).client.mainSinks.size())));
                            if (videoSinkWrapper != null) {
                                videoSinkWrapper.release2();
                            }
                            ((RoomEventHandler) this.target).client.clearRemoteSink(streamKey);
                            InteractClient mixClient = ((RoomEventHandler) this.target).client;
                            ConnectivityMonitor connectivityMonitor = mixClient.mixStrategyProvider;
                            // The mix manager is told about the user only while the connectivity
                            // state reports connected and a mix handler exists. That work is
                            // posted to the handler rather than run here.
                            if (connectivityMonitor != null && connectivityMonitor.state.connected) {
                                String uid = this.stringArg;
                                InteractMixManager interactMixManager = mixClient.interactMixManager;
                                if (interactMixManager != null) {
                                    Handler handler = interactMixManager.mixContext.handler;
                                    if (handler != null) {
                                        ViewUtils.post(handler, new ARunnableS10S1100000_19_I1(interactMixManager, uid, 19));
                                    }
                                }
                            }
                        }
                    }
                    // The renderer is removed if remote streams remain or an aux task exists, even
                    // when the sink block above was skipped.
                    if (((RoomEventHandler) this.target).client.hasRemoteStreams() || ((RoomEventHandler) this.target).client.auxStreamTask != null) {
                        ((RoomEventHandler) this.target).client.removeRemoteRenderer(streamKey);
                    }
                    ((RoomEventHandler) this.target).client.requestMixStream(true, false);
                    InteractClient eventClient = ((RoomEventHandler) this.target).client;
                    // After the mix request, listeners receive event 8 with `intArg` and the user
                    // id.
                    eventClient.callbackHelper.dispatchEvent(eventClient, 8, this.intArg, 0L, this.stringArg);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("ClientImpl@5fd5.<field>$6$onUserLeave$1");
                return;
            case 3:
                TraceLogger.begin("ClientImpl@5fd5.setRemoteAudioPlaybackVolume$1");
                try {
                    InteractClient interactClient = (InteractClient) this.target;
                    int volume = this.intArg;
                    String interactId = this.stringArg;
                    // The request is logged before the volume is forwarded to the engine for this
                    // room.
                    interactClient.debugLogger.log("setRemoteAudioPlaybackVolume", StringBuilderUtils.build(StringBuilderUtils.create().append("interactId:").append(interactId).append(",volume:").append(volume)));
                    InteractClient volumeClient = (InteractClient) this.target;
                    volumeClient.engineHolder.setRemoteAudioPlaybackVolume(volumeClient.roomHolder2, interactId, volume);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("ClientImpl@5fd5.setRemoteAudioPlaybackVolume$1");
                return;
            case 4:
                CaptureConfig captureConfig = (CaptureConfig) this.target;
                int captureValue = this.intArg;
                String captureText = this.stringArg;
                // `getClass()` throws `NullPointerException` on a null target before the trace
                // begins; this branch has no exception filter.
                captureConfig.getClass();
                TraceLogger.begin("LiveStream@24e7.adaptVideoFpsForEncode$1L");
                captureConfig.adaptVideoFpsForEncode(captureValue, captureText);
                TraceLogger.end("LiveStream@24e7.adaptVideoFpsForEncode$1L");
                return;
            case 5:
                TraceLogger.begin("BigJsonReporter@44b2.onSample$1");
                try {
                    BigJsonReporter bigJsonReporter = BigJsonReporter.INSTANCE;
                    SampleRecord sampleRecord = (SampleRecord) this.target;
                    String stack = this.stringArg;
                    int sampleRate = this.intArg;
                    bigJsonReporter.getClass();
                    if (PerfStats.enabled) {
                        // Bumps the third slot of the current performance counters before the
                        // report is built.
                        long[] counters = PerfStats.counters.get();
                        counters[2] = counters[2] + 1;
                    }
                    try {
                        JSONObject json = new JSONObject();
                        json.put("type", sampleRecord.type);
                        json.put("cost_ms", sampleRecord.costMs);
                        json.put("length_chars", sampleRecord.lengthChars);
                        json.put("cpu_ms", sampleRecord.cpuMs);
                        json.put("is_main_thread", sampleRecord.isMainThread);
                        json.put("thread_name", sampleRecord.threadName);
                        json.put("class", sampleRecord.className);
                        json.put("activity_name", sampleRecord.activityName);
                        json.put("app_time", SystemClock.uptimeMillis() - AppStartTime.startMs);
                        json.put("is_background", ActivityTracker.isBackground());
                        // The sample rate is stored as its inverse, so a rate of 4 gives 0.25. A
                        // rate of 0 or less omits the field and avoids dividing by zero.
                        if (sampleRate > 0) {
                            json.put("simple_rate", Float.valueOf(1.0f / ((float) sampleRate)));
                        }
                        // A null or empty stack adds no field; a longer stack is cut to 2048 by
                        // `StringUtils3.truncate`.
                        if (!(stack == null || stack.length() == 0)) {
                            json.put("stack", StringUtils3.truncate(2048, stack));
                        }
                        try {
                            // Tab names come from the unwrapped current activity. Any failure in
                            // that lookup is wrapped in a `ResultFailure` so the event is still
                            // sent without the bottom tab name.
                            ActivityHolder current = ActivityTracker.getCurrent();
                            Activity activity;
                            Activity unwrapped;
                            if (current != null && (activity = current.getActivity()) != null) {
                                unwrapped = ActivityUnwrapper.unwrap(activity);
                            } else {
                                unwrapped = null;
                            }
                            MainActivityScope scope;
                            HomeTabAbility homeTabAbility;
                            if (unwrapped instanceof HostActivity && (scope = ScopeResolver.resolve((HostActivity) unwrapped)) != null) {
                                homeTabAbility = AbilityLookup2.find(scope);
                            } else {
                                homeTabAbility = null;
                            }
                            json.put("top_tab_name", homeTabAbility == null ? null : homeTabAbility.getTopTabName());
                            Result2.constructor_impl(json.put("bottom_tab_name", homeTabAbility != null ? homeTabAbility.getBottomTabName() : null));
                        } catch (Throwable th) {
                            Result2.constructor_impl(new ResultFailure(th));
                        }
                        EventTracker2.track("prf_big_json", json);
                    } catch (Throwable th) {
                        // a failed sample is not reported
                    }
                    // The flush runs even when building or sending the sample failed.
                    PerfStats.flush();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("BigJsonReporter@44b2.onSample$1");
                return;
            case 6:
                VeLiveParamsUpdateWrapper veLiveParamsUpdateWrapper = (VeLiveParamsUpdateWrapper) this.target;
                int paramsValue = this.intArg;
                String paramsText = this.stringArg;
                // As in branch 4, a null target fails at `getClass()` before the trace begins,
                // with no filtering.
                veLiveParamsUpdateWrapper.getClass();
                TraceLogger.begin("VeLiveParamsUpdateWrapper@264c.adaptVideoFpsForEncode$1L");
                veLiveParamsUpdateWrapper.adaptVideoFpsForEncode(paramsValue, paramsText);
                TraceLogger.end("VeLiveParamsUpdateWrapper@264c.adaptVideoFpsForEncode$1L");
                return;
            case 7:
                TraceLogger.begin("VeLivePusherNative@f0e0.scheduleReplayPendingCapturePreviewDisplay$1");
                try {
                    LivePusher2 livePusher2 = (LivePusher2) this.target;
                    String pendingId = this.stringArg;
                    // Passes `intArg` plus one, so each replay scheduled this way sees a value one
                    // higher than the task carried.
                    livePusher2.replayPendingPreview(this.intArg + 1, pendingId);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("VeLivePusherNative@f0e0.scheduleReplayPendingCapturePreviewDisplay$1");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the type to the default `Object` string, for example "2_" before the class name
        // and hash, so logs can tell branches apart.
        int i = this.type;
        return i + "_" + super.toString();
    }
}
