/*
 * A contract for a live streaming engine, covering preparing, pausing, stopping and finishing;
 * stream, frame and bundle input; recording; audio; listeners and tags; command dispatch; and
 * stats reporting. BaseLiveEngine is the abstract implementer shown here. It gives some of these
 * methods inert defaults and leaves the rest, such as pause and stop, to its subclasses.
 * setDebugMode and applyLayout declare the checked JSONException, so callers going through this
 * interface must catch or rethrow it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;

import com.bytedance.bpea.basics.Cert;
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats;
import com.ss.optimizer.live.sdk.dns.DnsOptimizer;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface LiveStreamEngine {
/**
 * In BaseLiveEngine, this and setLogTag do nothing unless a subclass overrides them.
 */
void setTag(String tag);
  void pause();
void reportError(long code, String message);
void setLogTag(String tag);
  app.ui.StreamConfig getConfig();
void updateStream(String name, String value, int type);
void setPlayUrl(String url);
  int getRenderMode();
void setFrameListener(app.ui.FrameListener2 listener);
  /**
   * Takes the timestamp first, while pushBundleFrame takes the texture first and the timestamp
   * near the end, so argument order differs between the two.
   */
  int pushFrame(long timestamp, int texture, int width, int height, float[] matrix, int format, boolean flag);
  app.ui.RecorderEngine getRecorder();
  boolean isRecording();
void flushRecord();
void setSurfaceConfig(app.ui.SurfaceConfig config);
void sendEvent(Bundle event, app.ui.ResultListener listener);
void setVideoFrameListener(app.ui.VideoFrameListener listener);
void setTags(List<String> tags);
void clearTags();
  app.ui.EngineState getEngineState();
  LyraxPreProcessVideoNodeStats preProcess(JSONObject config);
  long getLatency();
void resetSession();
  double getStatValue(String key);
  /**
   * BaseLiveEngine answers false here unless a subclass overrides it.
   */
  boolean isEnabled();
void applyFlags(boolean first, boolean second);
  /**
   * BaseLiveEngine returns null here by default, so callers must null-check.
   */
  app.ui.ConnectivityMonitor getConnectivityMonitor();
void updateFlags(boolean first, boolean second);
void setAudioRecordingCallback(AudioManager.AudioRecordingCallback callback);
  app.ui.AudioHandle getAudioHandle();
void setAudioEnabled(boolean enabled);
void setMixListener(app.ui.MixListener listener);
void setVolumeLevel(int level);
void setDebugMode(boolean enabled) throws JSONException;
void setLogo(Bitmap bitmap);
  /**
   * BaseLiveEngine returns 0 for this, sendCommandAsync and sendExtraCommand without acting on the
   * command.
   */
  int sendCommand(String command, boolean flag0, boolean flag1, String value, int param, Object extra);
void setExtra(String name, String value);
  /**
   * BaseLiveEngine makes this final and returns null, so its subclasses cannot change it.
   */
  app.ui.NodeKey3 getNodeKey();
  int pushBundleFrame(int texture, boolean flag, int width, int height, int format, float[] matrix, long timestamp, Bundle extras);
void setDnsOptimizer(DnsOptimizer optimizer);
void reportStats(app.ui.StatsItem item, JSONObject data);
  /**
   * BaseLiveEngine also makes this final and returns null, separate from its abstract
   * createAudioDeviceModule.
   */
  AudioDeviceModule getAudioDeviceModule();
  app.ui.VideoMixerSource getVideoSource();
  app.ui.StreamContext getStreamContext();
void setTrackerListener(app.ui.TrackerListener listener);
  boolean addTask(app.ui.PushTask task);
  int sendCommandAsync(String command, boolean flag0, boolean flag1, String value, int param, Object extra);
void resetAudio();
  int sendExtraCommand(String command, Object extra, int param, boolean flag0, boolean flag1, int code, String value);
void reportItem(app.ui.ReportItem item);
void setConfigProvider(app.ui.ConfigProvider provider);
  int getStatus();
void prepare();
void setSize(int width, int height);
void applyLayout(app.ui.LayoutConfig layout) throws JSONException;
  boolean checkSizes(int[] sizes);
void setCrop(int x, int y, int size);
  int adjustQuality(boolean enabled);
void requestBundle(Bundle bundle, app.ui.BundleCallback callback);
void setRotation(int rotation);
void setInteractListener(String target, app.ui.ServiceHolder provider, app.ui.ErrorHandler handler);
void setMembers(List<String> members);
void setTeBundle(TEBundle bundle);
void setState(int state);
void bindTask(app.ui.TaskHolder holder, int type, Cert cert);
void setPaused(boolean paused);
  app.ui.VideoMixerSource getVideoMixerSource();
void setMixStateListener(String target, app.ui.MixStateListener listener);
void clearListeners();
void finish();
void setSeiCurrentShiftDiffTime(long time);
void startAudioCapture();
void stop();
}
