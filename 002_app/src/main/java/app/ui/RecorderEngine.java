/*
 * Declares the effect-engine contract whose instance EmptyRecorderDelegate.getEffectEngine
 * returns. It covers lifecycle calls, frame and texture processing, composer node lists, touch and
 * gesture input, and configuration setters and getters. Composer methods take string arrays with a
 * separate count argument, and most of them return an int.
 */
package app.ui;

import android.content.res.AssetManager;
import android.view.Surface;

import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.effect.EffectImageInfo;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.opengl.GLTexture;

import java.util.Map;

import org.json.JSONObject;

public interface RecorderEngine {
    void setEffectTrack(EffectTrack track);

    EffectStatus getEffectStatus();

    void setRenderCallback(RenderCallback callback);

    void setEffectMessageListener(EffectMessageListener listener);

    void setAlgorithmCallback(AlgorithmCallback callback);

    void resetEffect();

    void clearEffect();

    void stopEffect();

    void setAsyncProcess(boolean async);

    /**
     * Takes two ints, three strings, a flag, a name, an AssetManager and an untyped extra Object.
     */
    void initEffect(int first, int second, String path, String modelDir, boolean flag, String name,
            AssetManager assets, Object extra);

    void setAbnormalDetector(TTLHAbnormalDetectorJava detector);

    void setBuiltinSensorEnabled(boolean enabled);

    void setResourcePaths(String path, String extraPath);

    /**
     * Same node, count and tag arguments as composerSetNodesWithTags plus three trailing flags,
     * but returns nothing.
     */
    void setComposerNodesWithOptions(String[] nodes, int count, String[] tags, boolean flag1, boolean flag2,
            boolean flag3);

    void setCameraPosition(int position);

    int getProcessMode();

    void setFrontCamera(boolean front);

    void setEffectListener(EffectListener listener);

    void setOrientation(int orientation);

    /**
     * Takes several input textures and one output texture and returns the result as a VideoFrame,
     * while processFrame maps one frame to one frame.
     */
    VideoFrame processTextures(GLTexture[] inputs, GLTexture output);

    VideoFrame processFrame(VideoFrame frame);

    EffectConfig getEffectConfig();

    /**
     * Old and new node arrays each carry their own count, and unlike composerReplaceNodesWithTags
     * this variant returns void.
     */
    void replaceComposerNodes(String[] oldNodes, int oldCount, String[] newNodes, int newCount, String[] tags,
            boolean flag1, boolean flag2, boolean flag3);

    boolean isEffectLoaded();

    boolean isProcessing();

    void updateSettings(JSONObject settings);

    int getOutputWidth();

    SurfaceTarget createSurfaceTarget(Surface surface);

    void setFeatureEnabled(int feature, boolean enabled);

    int getOutputHeight();

    void setEffectCallbacks(EffectCallback callback, EffectResultListener listener);

    void setRenderEnabled(boolean enabled);

    void setSyncMode(boolean sync);

    boolean isInitialized();

    int getRotation();

    void flushEffect();

    void destroyEffect();

    void setTextureListener(TextureListener listener);

    String getEffectVersion();

    void setDebugMode(boolean debug);

    Map<String, String> getEffectParams();

    double getProcessTime();

    void setEffectStateListener(EffectStateListener listener);

    void releaseSurfaceTarget(SurfaceTarget target);

    void resetComposer();

    AudioEffect createAudioEffect(AudioDeviceModule module);

    String getModelPath();

    String getResourcePath();

    void setDetectEnabled(boolean enabled, DetectListener listener);

    void setNodeCallback(NodeCallback callback);

    JSONObject getEffectStats();

    boolean isLoaded();

    int getState();

    double getAverageProcessTime();

    void setAudioDataListener(AudioDataListener listener);

    void applyConfig(JSONObject config);

    float getIntensity();

    void setCallbackFlag(int flag, boolean enabled);

    boolean hasEffect();

    /**
     * The composer methods from here on take each node array with a separate count.
     */
    int composerAppendNodes(String[] nodes, int count);

    int composerAppendNodesWithTags(String[] nodes, int count, String[] tags);

    int composerCheckNodeExclusion(String path, String key, int[] result);

    int composerPreloadNodesWithTags(String[] nodes, int count, String[] tags);

    int composerRemoveNodes(String[] nodes, int count);

    /**
     * The int-returning form of the old-and-new replacement, without the three flags of
     * replaceComposerNodes.
     */
    int composerReplaceNodesWithTags(String[] oldNodes, int oldCount, String[] newNodes, int newCount, String[] tags);

    int composerSetMode(int mode, int orderType);

    int composerSetNodes(String[] nodes, int count);

    int composerSetNodesWithTags(String[] nodes, int count, String[] tags);

    /**
     * Takes the same arguments as composerSetNodesWithTags but returns void instead of an int.
     */
    void composerSetNodesWithTags_2(String[] nodes, int count, String[] tags);

    /**
     * Paths, keys and values are parallel arrays sharing the one count.
     */
    int composerUpdateMultipleNodes(int count, String[] paths, String[] keys, float[] values);

    /**
     * The single-node form of composerUpdateMultipleNodes.
     */
    int composerUpdateNode(String path, String key, float value);

    void configSequenceCache(long size);

    EffectTrack createEffectTrack();

    void enable(boolean enabled);

    int enableMockFace(boolean enabled);

    void enableSetMD5ResourceFinder(boolean enabled);

    EffectImageInfo getEffectCapturedImagewithKey(String key);

    boolean isEnable();

    boolean isValid();

    int notifyKeyboardHide(boolean hidden);

    int pauseEffect();

    void prepareEffect();

    /**
     * The gesture methods below take float screen values, and the touch down and up methods also
     * take an int gesture.
     */
    void processLongPressEvent(float x, float y);

    void processPanEvent(float x, float y, float dx, float dy, float factor);

    void processRotationEvent(float rotation, float factor);

    void processScaleEvent(float scale, float factor);

    void processTouchDownEvent(float x, float y, int gesture);

    void processTouchEvent(float x, float y);

    /**
     * The only touch method that takes an id, pressure, size, type and count.
     */
    void processTouchEventWithTouchType(long id, float x, float y, float pressure, float size, int type, int count);

    void processTouchUpEvent(float x, float y, int gesture);

    void refreshSequenceCacheStatus(boolean enabled);

    /**
     * pauseEffect and resumeEffect return an int, while release, destroyEffect and stopEffect
     * return void.
     */
    void release();

    int resumeEffect();

    int sendEffectMsg(int msgId, int arg1, int arg2, String arg3);

    void setClientState(int state);

    void setContourInfoIndex(String index);

    int setCustomEffect(String key, String path);

    int setEffect(String path, boolean flag);

    void setEffectAudioGraphCfg(boolean first, boolean second, boolean third);

    void setEffectLogLevel(int level);

    int setInputText(String text, int arg1, int arg2, String extra);

    void setRenderCacheString(String key, String value);

    void setServiceManager(ServiceManager manager);
}
