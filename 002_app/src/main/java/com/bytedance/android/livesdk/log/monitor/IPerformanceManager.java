/*
 * Declares the contract for a performance monitoring service. It covers configuration setters for
 * scene, room, user, tags, headers, sampling and callbacks, and lifecycle calls such as onStart,
 * onPause, onResume, reset and release. It also has readers for CPU and FPS values by index, and
 * ways to flush, dump or serialize what was gathered. The interface itself holds no state and
 * enforces no call order.
 */
package com.bytedance.android.livesdk.log.monitor;

import app.ui.BannerInfo;
import app.ui.HeatLevelSource;
import app.ui.IBaseService;
import app.ui.LiveRoomSession;
import app.ui.Measurements;
import app.ui.PerformanceLogger;
import app.ui.ReportUploader;
import app.ui.ScoreTracker;

import android.hardware.SensorEventListener;
import android.os.HandlerThread;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Because it extends SensorEventListener, an implementation must also provide onSensorChanged and
 * onAccuracyChanged and can be registered with a SensorManager.
 */
public interface IPerformanceManager extends IBaseService, SensorEventListener {
    void addFilter(ScoreTracker scoreTracker);

    void addReporter(BannerInfo bannerInfo);

    void addTag(Pair<String, String> tag);

    void appendExtra(JSONObject extra);

    void clearCounters();

    void clearTags();

    void dispatchPending();

    void dumpState();

    void flush();

    void flushReport();

    /**
     * Both this and getFpsAt take an int index and return a float, so callers pick a sample by
     * position rather than by name.
     */
    float getCpuUsage(int index);

    String getModeName(LiveMode liveMode);

    float getFpsAt(int index);

    String getBroadcastScene();

    HandlerThread getWorkerThread();

    boolean isRunning();

    boolean isStarted();

    void onPause();

    void onResume();

    void onStart();

    void release();

    void logEvent(String event, Map<String, String> params);

    void recordFrame();

    void recordMetric(int type, String value);

    void reset();

    void resetCounters();

    void setBlockedUrls(List<String> urls);

    void setBroadcastScene(String scene);

    void setCommonTags(Map<String, String> tags);

    void setConnectionType(String connectionType);

    void setDebug(boolean debug);

    void setDebugMode(boolean debugMode);

    void setEnabled(boolean enabled);

    void setEventCallback(Measurements measurements);

    /**
     * Kotlin Function1 callbacks returning Unit: a Java implementer of the callback must return
     * Unit.INSTANCE.
     */
    void setExtraCallback(Function1<Map<String, String>, Unit> callback);

    void setExtraParams(Map<String, String> params);

    /**
     * The range is given as a Pair of two boxed Floats.
     */
    void setFpsRange(Pair<Float, Float> range);

    void setHeaders(Map<String, String> headers);

    void setInterval(long interval);

    void setIsAnchor(boolean isAnchor);

    void setDataCollector(LiveRoomSession liveRoomSession);

    void setLiveMode(LiveMode liveMode);

    void setLogger(PerformanceLogger performanceLogger);

    void setNetworkEnabled(boolean enabled);

    /**
     * Network type and scene are passed as Function0 suppliers of a String rather than as fixed
     * strings.
     */
    void setNetworkTypeProvider(Function0<String> provider);

    void setPageName(String pageName);

    void setReportListener(HeatLevelSource heatLevelSource);

    void setRoomId(String roomId);

    void setSampleRate(double sampleRate);

    void setSceneProvider(Function0<String> provider);

    void setSessionId(String sessionId);

    void setSpeed(float speed);

    void setStartTime(long startTime);

    void setStatsCallback(Function1<Map<String, String>, Unit> callback);

    void setUploader(ReportUploader reportUploader);

    void setUserId(String userId);

    void startSession();

    void stopMonitor();

    void stopRecording();

    /**
     * Returns an org.json JSONObject, the same type appendExtra accepts.
     */
    JSONObject toJson();

    void updateStats();
}
