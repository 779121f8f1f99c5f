/*
 * Implements the live engine and listener contracts with methods that do nothing and return fixed
 * values. Most object getters return null, flag queries return false, counts and push results
 * return 0, and getTimestamp and getMetric return -1. The only state is two ValueHolders, one with
 * an empty effect engine and one with an empty stats recorder, which getEffectEngine and getStats
 * return after a cast. listNames returns _02td.INSTANCE, and getNotSupportedCode reports
 * LyraxErrorCode.NOT_SUPPORT for any input.
 */
package app.ui;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bytedance.bpea.basics.Cert;
import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats;
import com.ss.optimizer.live.sdk.dns.DnsOptimizer;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.nio.Buffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

import org.json.JSONObject;

public final class EmptyRecorderDelegate extends BaseLiveEngine implements AudioDeviceModule.Observer, FrameListener, RecorderListener {
    /**
     * Set once in the constructor and read only by getEffectEngine.
     */
    public final ValueHolder effectEngineHolder;
    /**
     * Set once in the constructor and read only by getStats.
     */
    public final ValueHolder statsHolder;

    /**
     * Each delegate builds its own empty engine and stats recorder, so two delegates share neither
     * object.
     */
    public EmptyRecorderDelegate() {
        // Read only so that FilterManager is initialised.
        int i = FilterManager.index;
        EmptyEffectEngine emptyEffectEngine = new EmptyEffectEngine();
        this.effectEngineHolder = new ValueHolder<>(emptyEffectEngine);
        EmptyStatsRecorder emptyStatsRecorder = new EmptyStatsRecorder();
        this.statsHolder = new ValueHolder<>(emptyStatsRecorder);
    }

    /**
     * Casts the held value on each call, so the holder must keep a RecorderStats or the call
     * throws ClassCastException.
     */
    @Override
    public final RecorderStats getStats() {
        return (RecorderStats) this.statsHolder.getValue();
    }

    /**
     * Casts the held value on each call, so the holder must keep a RecorderEngine or the call
     * throws ClassCastException.
     */
    @Override
    public final RecorderEngine getEffectEngine() {
        return (RecorderEngine) this.effectEngineHolder.getValue();
    }

    /**
     * setNames does not change this result, so a name list passed in is not returned here.
     */
    @Override
    public final List<String> listNames() {
        return _02td.INSTANCE;
    }

    /**
     * The argument is ignored, and every code maps to the same NOT_SUPPORT value.
     */
    @Override
    public final int getNotSupportedCode(int i) {
        return LyraxErrorCode.NOT_SUPPORT.value();
    }

    @Override
    public final void reset() {
    }

    /**
     * Returns null whatever view, handler and flag are given, so a caller that uses the processor
     * must check for null.
     */
    @Override
    public final RenderProcessor createRenderProcessor(View view, Handler handler, boolean z) {
        return null;
    }

    @Override
    public final void onMessage(String str, String str2, int i) {
    }

    @Override
    public final void setTag(String str) {
    }

    @Override
    public final int getCount() {
        return 0;
    }

    /**
     * The listener is not stored, so it never receives frames from this delegate.
     */
    @Override
    public final void addFrameListener(FrameListener frameListener) {
    }

    /**
     * Returns 0 for any frame without reading the timestamp, matrix or sizes.
     */
    @Override
    public final int pushFrame(long j, int i, int i2, int i3, float[] fArr, int i4, boolean z) {
        return 0;
    }

    @Override
    public final RenderProcessor createProcessor(String str) {
        return null;
    }

    /**
     * Stays false because begin, prepare and onStart change no state.
     */
    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void setEventCallback(EventCallback callback) {
    }

    @Override
    public final void configure(Bundle bundle, ConfigCallback callback) {
    }

    @Override
    public final void setLogListener(LogListener listener) {
    }

    @Override
    public final void setNames(List<String> list) {
    }

    @Override
    public final void begin() {
    }

    /**
     * Every object getter from here down returns null, so callers must null-check the results.
     */
    @Override
    public final RecorderInfo getRecorderInfo() {
        return null;
    }

    @Override
    public final LyraxPreProcessVideoNodeStats getNodeStats(JSONObject jSONObject) {
        return null;
    }

    /**
     * Returns -1 rather than 0, which marks that no timestamp exists.
     */
    @Override
    public final long getTimestamp() {
        return -1L;
    }

    @Override
    public final void flush() {
    }

    /**
     * Returns -1.0 for any metric name, the same marker as getTimestamp.
     */
    @Override
    public final double getMetric(String str) {
        return -1.0d;
    }

    @Override
    public final void setVideoConfig(VideoConfig config) {
    }

    @Override
    public final void setPreviewFlags(boolean z, boolean z2) {
    }

    @Override
    public final void setAudioFlags(boolean z, boolean z2) {
    }

    @Override
    public final void setRecordingCallback(AudioManager.AudioRecordingCallback callback) {
    }

    @Override
    public final AudioInfo getAudioInfo() {
        return null;
    }

    @Override
    public final void setRecording(boolean z) {
    }

    @Override
    public final void addRecorderListener(RecorderListener recorderListener) {
    }

    @Override
    public final void setMode(int i) {
    }

    @Override
    public final void setBitmap(Bitmap bitmap) {
    }

    @Override
    public final int pushFrameData(int i, boolean z, int i2, int i3, int i4, float[] fArr, long j, Bundle bundle) {
        return 0;
    }

    @Override
    public final void setDnsOptimizer(DnsOptimizer optimizer) {
    }

    @Override
    public final void reportEvent(EventReporter reporter, JSONObject jSONObject) {
    }

    @Override
    public final VideoProcessor getVideoProcessor() {
        return null;
    }

    @Override
    public final StreamLayout getStreamLayout() {
        return null;
    }

    @Override
    public final void setStreamListener(StreamListener listener) {
    }

    /**
     * Returns false because the sink is not kept, and removeSink then has nothing to remove.
     */
    @Override
    public final boolean addSink(FrameSink sink) {
        return false;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void setStreamLogger(StreamLogger logger) {
    }

    @Override
    public final void setStreamMixer(StreamMixer mixer) {
    }

    /**
     * Always returns 0, and the start, stop, pause and resume calls do not change it.
     */
    @Override
    public final int getStreamState() {
        return 0;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void setSize(int i, int i2) {
    }

    /**
     * Returns false without writing into the array, so the caller's values stay as they were.
     */
    @Override
    public final boolean queryStatus(int[] iArr) {
        return false;
    }

    @Override
    public final void setFormat(int i, int i2, int i3) {
    }

    /**
     * Returns 0 whether the flag is true or false, and records nothing.
     */
    @Override
    public final int setEnabledFlag(boolean z) {
        return 0;
    }

    @Override
    public final void updateParams(Bundle bundle, ParamsCallback callback) {
    }

    @Override
    public final void setQualityLevel(int i) {
    }

    @Override
    public final void setTags(List<String> list) {
    }

    @Override
    public final void applyBundle(TEBundle bundle) {
    }

    @Override
    public final void setRotation(int i) {
    }

    @Override
    public final void removeFrameListener(FrameListener frameListener) {
    }

    @Override
    public final void startVideoCapture(CaptureConfig config, int i, Cert cert) {
    }

    @Override
    public final void setAudioMute(boolean z) {
    }

    @Override
    public final VideoProcessor getAuxVideoProcessor() {
        return null;
    }

    @Override
    public final StreamSession getStreamSession() {
        return null;
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final AudioDeviceModule getAudioModule() {
        return null;
    }

    @Override
    public final JSONObject getStatsJson() {
        return null;
    }

    @Override
    public final View getView() {
        return null;
    }

    @Override
    public final CaptureManager getCaptureManager() {
        return null;
    }

    @Override
    public final AudioProcessor getAudioProcessor() {
        return null;
    }

    @Override
    public final void removeSink(FrameSink sink) {
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    /**
     * Reports failure for both arguments, unlike setEnabledFlag, which returns 0.
     */
    @Override
    public final boolean trySetEnabled(boolean z) {
        return false;
    }

    /**
     * The buffer is dropped without being read, so its position and contents are unchanged.
     */
    @Override
    public final void pushBuffer(Buffer buffer, int i, int i2, int i3, long j) {
    }

    /**
     * The texture and its varargs are ignored, and no EGL context is touched.
     */
    @Override
    public final void pushTexture(EGLContext context, int i, boolean z, TextureFormat format, int i2, int i3, long j,
            float[] fArr, long j2, Object... args) {
    }

    /**
     * Any command id and arguments are accepted and discarded without error.
     */
    @Override
    public final void sendCommand(int i, Object... args) {
    }

    @Override
    public final void setLiveConfig(LiveConfig config) {
    }

    @Override
    public final void removeRecorderListener(RecorderListener recorderListener) {
    }

    @Override
    public final void setFrameListener(FrameListener frameListener) {
    }

    @Override
    public final void setRenderParams(JSONObject jSONObject) {
    }

    @Override
    public final void setView(View view) {
    }

    @Override
    public final void pushTextureFrame(EGLContext context, int i, boolean z, int i2, int i3, long j, float[] fArr,
            Object... args) {
    }

    @Override
    public final void setAudioEnabled(boolean z) {
    }

    @Override
    public final void setVideoEnabled(boolean z) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void setAudioConfig(AudioConfig config) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onADMInfo(int i, int i2, long j) {
    }

    @Override
    public final void setSeiCurrentShiftDiffTime(long j) {
    }

    @Override
    public final void startAudioCapture() {
    }

    /**
     * Does nothing, so stop may be called at any time and any number of times.
     */
    @Override
    public final void stop() {
    }
}
