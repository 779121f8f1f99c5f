/*
 * Abstract base for a live streaming engine. It meets LiveStreamEngine and ViewRenderFactory with
 * inert defaults: no-op setters and callbacks, and results of null, false, 0 or -1. The
 * engine-specific parts are left abstract for subclasses: view, session state, media source,
 * stats, audio module creation, and event and listener wiring. getLiveSession and createRenderer
 * only forward to other methods, so their behaviour comes entirely from the subclass. Interface
 * methods not defined here, such as pause, stop and getConfig, must also be supplied by concrete
 * subclasses.
 */
package app.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bytedance.bpea.basics.Cert;
import com.ss.bytertc.engine.video.IVideoStrategyRunner;
import com.ss.lyrax.LyraxErrorCode;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;
import com.ss.ttlivestreamer.livestreamv2.strategy.TTLHPerfAdaptiveConfig;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseLiveEngine implements app.ui.LiveStreamEngine, app.ui.ViewRenderFactory {
  /**
   * Static, so one counter is shared by every engine in the process. It starts at 0, and
   * AtomicLong keeps increments correct across threads.
   */
  public static final AtomicLong sequence = new AtomicLong(0);

  /**
   * Computed once when the class loads: a random UUID with its hyphens stripped, leaving 32
   * hexadecimal characters that are the same for all engine instances.
   */
  public static final String instanceId = UUID.randomUUID().toString().replace("-", "");

  /**
   * Final, so it cannot be overridden. It returns whatever the subclass's abstract getSessionState
   * returns, so change the result there.
   */
  public final LiveEngineContext getLiveSession() { return getSessionState(); }

  /**
   * Subclasses running in another mode must override this default.
   */
  public LiveMode2 getLiveMode() {
    return LiveMode2.NORMAL_LIVE;
  }

  /**
   * The default reports the not-supported code, so an engine that does not override this tells
   * callers the feature is unavailable.
   */
  public int getErrorCode() {
    return LyraxErrorCode.NOT_SUPPORT.value();
  }

  /**
   * Forwards its arguments unchanged to createRender, which this class leaves unimplemented, so
   * each concrete subclass decides what renderer is built.
   */
  @Override
  public RenderProcessor createRenderer(View view, Handler handler, boolean primary) {
    return createRender(view, handler, primary);
  }

  @Override
  public void setTag(String tag) {}

  @Override
  public void reportError(long code, String message) {}

  @Override
  public void setLogTag(String tag) {}

  /**
   * Defaults to false; a subclass must override this to report itself enabled.
   */
  @Override
  public boolean isEnabled() {
    return false;
  }

  public abstract void setRenderConfig(FixedSizeHelper config);

  /**
   * Returns null by default, so callers must null-check before using the monitor.
   */
  @Override
  public ConnectivityMonitor getConnectivityMonitor() {
    return null;
  }

  /**
   * Treats every pair of strings as equal by always returning 0.
   */
  public int compareStrings(String s0, String s1) {
    return 0;
  }

  /**
   * The exception is declared to match the interface; the empty default body never throws it.
   */
  @Override
  public void setDebugMode(boolean enabled) throws JSONException {}

  /**
   * Ignores the command and returns 0. sendCommandAsync, sendCommandLegacy and sendExtraCommand
   * below behave the same way.
   */
  @Override
  public int sendCommand(String command, boolean flag0, boolean flag1, String value, int param, Object extra) {
    return 0;
  }

  @Override
  public void setExtra(String name, String value) {}

  /**
   * Final and null, so subclasses cannot supply a node key through this method.
   */
  @Override
  public final NodeKey3 getNodeKey() {
    return null;
  }

  /**
   * Final and null even though createAudioDeviceModule is abstract. A module built by a subclass
   * is never returned from here.
   */
  @Override
  public final AudioDeviceModule getAudioDeviceModule() {
    return null;
  }

  @Override
  public int sendCommandAsync(String command, boolean flag0, boolean flag1, String value, int param, Object extra) {
    return 0;
  }

  /**
   * Takes the same inputs as sendCommand in a different order, and is not declared by either
   * interface.
   */
  public int sendCommandLegacy(String command, Object extra, int param, boolean flag0, boolean flag1, String value) {
    return 0;
  }

  @Override
  public int sendExtraCommand(String command, Object extra, int param, boolean flag0, boolean flag1, int code, String value) {
    return 0;
  }

  @Override
  public void applyLayout(LayoutConfig layout) throws JSONException {}

  @Override
  public void setInteractListener(String target, ServiceHolder provider, ErrorHandler handler) {}

  public abstract void onEventBase(FrameListener2 listener);

  @Override
  public void setMixStateListener(String target, MixStateListener listener) {}

  @Override
  public void clearListeners() {}

  public void onSerializedEvent(SerializedEvent event) {}

  public void setInteractEngine(InteractEngine engine) {}

  /**
   * This Bundle-based event overload is a no-op by default, whereas the varargs onEvent further
   * down is abstract and must be implemented.
   */
  public void onEvent(Bundle event, EventParams12 metadata, EventCallback3 callback) {}

  public void onStatus(int status) {}

  public void onInit() {}

  public int parseConfig(JSONObject config) {
    return 0;
  }

  public abstract RoomState getRoomState();

  public PlayerOptions getPlayerOptions() {
    return null;
  }

  public boolean isReady() {
    return false;
  }

  public void onSizeChanged(int width, int height) {}

  public void onVisibilityChanged(boolean visible) {}

  public abstract void onAudioEnabled(boolean enabled);

  public void onLinkEnabled(boolean enabled) {}

  public void onScreenChanged(boolean active) {}

  public void onFlagChanged(boolean enabled) {}

  public abstract AudioDeviceModule createAudioDeviceModule();

  public SeiInfo getSeiInfo() {
    return null;
  }

  public ExtraConfig getExtraConfig() {
    return null;
  }

  public Map getMapByTime(long timestamp) {
    return null;
  }

  public JSONObject getStatsInfo() {
    return null;
  }

  public float getVolume() {
    return 0.0F;
  }

  public abstract JSONObject getStatsJson();

  /**
   * Defaults to -1, as getRotation does, so callers should test for -1 before treating either
   * value as a real size or angle.
   */
  public int getBufferSize() {
    return -1;
  }

  public abstract View getView();

  public int getRotation() {
    return -1;
  }

  public abstract LiveEngineContext getSessionState();

  /**
   * Default of 24 frames per second unless a subclass overrides it.
   */
  public int getFrameRate() {
    return 24;
  }

  public abstract MediaSource getMediaSource();

  public abstract void setPushTask(PushTask task);

  public JSONObject getConfigJson() {
    return null;
  }

  public float getScale() {
    return 0.0F;
  }

  public Map<String, String> getHeaders() {
    return null;
  }

  public void onRestart() {}

  public abstract boolean isLowLatency();

  public abstract boolean switchMode(boolean enabled);

  public NodeCallback getNodeCallback() {
    return null;
  }

  public TTLHSceneDetector getSceneDetector() {
    return null;
  }

  public int getSceneType() {
    return 0;
  }

  public ServiceManager2 getServiceManager() {
    return null;
  }

  /**
   * Default retry limit of 20 unless a subclass overrides it.
   */
  public int getRetryLimit() {
    return 20;
  }

  public ComparableItem getComparableItem(String key) {
    return null;
  }

  /**
   * Returns an empty string, not null, so callers can use the result without a null check.
   */
  public String getTag() {
    return "";
  }

  public void onResume() {}

  public abstract List<String> getTagList();

  public DeviceConfig getDeviceConfig() {
    return null;
  }

  public JSONObject getExtraJson() {
    return null;
  }

  public Handler getHandler() {
    return null;
  }

  public RenderStage getRenderStage() {
    return null;
  }

  public JSONObject getStateJson() {
    return null;
  }

  public Bundle getBundle() {
    return null;
  }

  public IVideoStrategyRunner getStrategyRunner() {
    return null;
  }

  public void setPerfConfig(TTLHPerfAdaptiveConfig cfg) {}

  /**
   * Every is-flag from here through isCapturing returns false until a subclass overrides it.
   */
  public boolean isAudioOnly() {
    return false;
  }

  public boolean isHardwareEncode() {
    return false;
  }

  public boolean isMirror() {
    return false;
  }

  public boolean isFrontCamera() {
    return false;
  }

  public boolean isScreenShare() {
    return false;
  }

  public boolean isBeautyOn() {
    return false;
  }

  public boolean isOpened() {
    return false;
  }

  public boolean isLive() {
    return false;
  }

  public boolean isPlaying() {
    return false;
  }

  public boolean isFlipped() {
    return false;
  }

  public boolean isTransparent() {
    return false;
  }

  public boolean isOverlay() {
    return false;
  }

  public boolean isAudioMuted() {
    return false;
  }

  public boolean isCapturing() {
    return false;
  }

  public void onConfigChanged(JSONObject config) {}

  public abstract void onEvent(int type, Object... payload);

  public void onValuesChanged(int first, int second, int third) {}

  public void setLiveMode(LiveMode2 mode) {}

  public void bindCert(Cert cert) {}

  public void onFrameData(int type, String id, int width, int height, int format, long timestamp, ByteBuffer buffer) {}

  /**
   * Keyed overload of getBundle; both overloads return null by default.
   */
  public Bundle getBundle(String key) {
    return null;
  }

  public void setAudioCallback(AudioManager.AudioRecordingCallback callback) {}

  public abstract void setDataListener(DataListener listener);

  public void onSurfaceChanged() {}

  public void setPushSink(RtcPushVideoSink sink) {}

  public void setLinkInfo(LinkInfo info) {}

  public void setCert(Cert cert) {}

  public abstract void registerMixListener(MixListener listener);

  public void handleSerializedEvent(SerializedEvent event) {}

  public void onSurfaceDestroyed() {}

  public abstract void attachFrameListener(FrameListener2 listener);

  public void onStatsUpdate(JSONObject stats) {}

  public void attachCallbacks() {}

  public void verifyCert(Cert cert) {}

  public void onFirstFrame() {}

  public void verifyCertWithRetry(Cert cert, boolean flag) {}

  public abstract void updateConfig(JSONObject config);

  public void onSceneDetected(int scene) {}

  public void onScaleChange(int index, int total) {}

  public void setScale(float scale) {}

  public void setRenderInfo(RenderInfo info) {}

  public abstract void setPreviewView(View view);

  public abstract void setMicMuted(boolean muted);

  public abstract void onLinkChanged(boolean active);

  public void updateList(List list) {}

  public void setConfig(LiveConfig cfg) {}

  public void setTagMarker(TagMarker3 marker) {}

  public void setSessionInfo(SessionInfo info) {}

  public void setRtcConfig(RtcStreamConfig config) {}

  public void setPerformanceAdapter(PerformanceAdapter adapter) {}

  public void onTearDown() {}

  public void setMixCallback(MixCallback2 callback) {}

  public void setInteractMixManager(InteractMixManager mgr) {}

  public void setVideoSink(VideoSink sink) {}

  public void applyLiveMode(LiveMode2 mode) {}

  public void setVolume(float volume) {}

  public void setBrightness(float value) {}

  public void setFrameStats(FrameStats stats) {}

  /**
   * Abstract, so each subclass defines its own mapping from one type code to another.
   */
  public abstract int transformType(int type);

  public void onListUpdated(List users, boolean hasMore, boolean force) {}

  public void setOption(String key, boolean value) {}

  public void onCertReady(Cert cert) {}

  public void onCertUpdate(Cert cert) {}

  public void onOptionChanged(String key, boolean value) {}

  public void onCertRevoke(Cert cert) {}

  public void onCertFailed(Cert cert) {}

  public void onCertStatus(int status, Cert cert) {}

  public JSONObject getPlayerInfo() {
    return null;
  }

  public void onPlayerReady() {}

  public int computeSize(int width, int height) {
    return 0;
  }

  public void onReset() {}

  public void onFeatureChanged() {}

  public void onDestroyView() {}

  public void onIntent(Intent intent) {}

  public int getCodeByName(String name) {
    return 0;
  }

  public int getCodeByKey(String key) {
    return 0;
  }

  public void setFeatureUpdate(FeatureUpdate update) {}

  public void onStop() {}

  /**
   * Ignores both the delta and the scaler and returns -1.
   */
  public int adjustScale(float delta, FaceScaler scaler) {
    return -1;
  }
}
