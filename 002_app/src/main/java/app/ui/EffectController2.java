/*
 * Declares the effect and recording controller contract that the UI adapters drive: stickers,
 * filters, tracks, audio, capture, recording, touch, detection listeners, and accessors for the
 * recorder, session and player state. It extends CameraApiListener, so an implementation also
 * receives that interface's calls. EffectControllerAdapter forwards resource-directory,
 * result-callback, audio-track and capture-start calls to it, and TrackFilterAction calls
 * addTrackFilter through an EffectHost3. Frame and capture callbacks arrive as EffectCallback6,
 * which BitmapFrameCallback implements.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bef.effectsdk.message.MessageCenter;
import com.ss.android.medialib.presenter.IStickerRequestCallback;
import com.ss.android.ttve.model.VEFrame;
import com.ss.android.vesdk.VEARCoreParam;
import com.ss.android.vesdk.VERecorder;
import com.ss.android.vesdk.VETouchPointer;
import com.ss.android.vesdk.filterparam.VEBaseFilterParam;
import com.ss.android.vesdk.filterparam.VEEffectFilterParam;

import java.util.List;
import java.util.Map;

public interface EffectController2 extends CameraApiListener {
    int addAnimatedSticker(String str, float f, float f2);

    /**
     * EffectControllerAdapter never passes null as the last string; it swaps null for an empty
     * string first.
     */
    void addAudioTrack(int i, int i2, String str, String str2);

    int addBeautyEffect(String str, String str2, float f);

    int addBitmapOverlay(Bitmap bitmap);

    int addEffectFilter(VEEffectFilterParam vEEffectFilterParam);

    int addEffectState(ColorCorrectionParam colorCorrectionParam);

    int addFrameSequence(List<String> list, List<? extends VEFrame> list2);

    /**
     * Marked with ObsoleteMarker, as is addSticker below; addAnimatedSticker has the same
     * string-and-two-floats shape without the marker.
     */
    @ObsoleteMarker
    int addPositionedSticker(String str, float f, float f2);

    @ObsoleteMarker
    int addSticker(String str, float f);

    int addTrackClip(int i, int i2, int i3, int i4, String str, int i5, int i6);

    /**
     * TrackFilterAction passes the track index, clip index, filter parameter, start time and stop
     * time, in that order.
     */
    int addTrackFilter(int i, int i2, VEBaseFilterParam vEBaseFilterParam, int i3, int i4);

    int addResourcePath(String str, String str2);

    void attachContext(Context context);

    void clearEffects();

    void configureStream(boolean z, boolean z2, boolean z3);

    boolean dispatchTouch(VETouchPointer vETouchPointer, int i);

    void enableEffect(boolean z);

    void endPreview();

    void flushEffects();

    float getEffectDuration(String str);

    ColorCorrectionParam getEffectState();

    int[] getEffectSize(String str, String str2);

    String getEffectVersion();

    float getGLESVersion();

    VEFrame getFrame(String str);

    String getNameAt(int i);

    int getResourceType(String str, String str2);

    long getTimestamp();

    void initEngine(Context context, String str, String str2);

    void initResources(Context context, String str, String str2, String str3);

    int loadAssets(int i, String[] strArr);

    int loadStickers(int i, String[] strArr);

    int mergeEffects(String[] strArr, int i, String[] strArr2, int i2);

    void pauseEffectAudio(boolean z);

    void processTouchEvent(float f, float f2);

    void readEffectParams(String[] strArr, double[] dArr, boolean[] zArr);

    void removeRenderCallback(FaceInfoListener faceInfoListener);

    int removeTrackFilter(int i);

    void setARCoreParam(VEARCoreParam vEARCoreParam);

    void sendEffectMsg(int i, long j, long j2, String str);

    void setAudioEnabled(boolean z);

    void setAutoFocus(boolean z);

    int setBlendLevel(float f, int i);

    void setEffectValues(int i, String[] strArr, String[] strArr2, float[] fArr);

    void setSpeed(double d);

    void setStickerRequestCallback(IStickerRequestCallback iStickerRequestCallback);

    void setCameraCallback(CameraCallback cameraCallback);

    void setColorAdjust(float f, float f2, float f3, float f4, float f5);

    void setColorFilter(String str, String str2, float f, float f2, float f3);

    void setCropRatio(float f, float f2);

    void setCropSize(float f, float f2);

    void setDetectEnabled(boolean z);

    void setDetectInterval(int i);

    void setEffectListener(CherEffectParamCallback cherEffectParamCallback);

    void setEffectList(List<? extends VEEffectFilterParam> list);

    void setEffectParams(String str, Map<Integer, Float> map);

    void setFilter(String str, float f);

    void setFilter(String str);

    /**
     * BitmapFrameCallback is an EffectCallback6 that hands each frame bitmap to a BitmapListener
     * and ignores the int frame argument.
     */
    void setFrameCallback(int i, int i2, EffectCallback6 effectCallback6);

    void setFrameListener(FrameListener3 frameListener3);

    void setFrameRate(int i);

    void setHandDetectLowpower(boolean z);

    /**
     * MessageCenterListener fits here; it relays every received message to a MessageListener7 such
     * as MessageDispatcher4.
     */
    void setMessageListener(MessageCenter.Listener listener);

    void setMirror(boolean z);

    void setOutput(DetectListener detectListener, int i);

    /**
     * EffectControllerAdapter calls this with true when capture starts.
     */
    void setPlaying(boolean z);

    void setPosition(float f, float f2);

    void setProcessCallback(EffectParam effectParam);

    /**
     * Paired with removeRenderCallback, which takes the same FaceInfoListener type.
     */
    void setRenderCallback(FaceInfoListener faceInfoListener);

    void setRenderCacheString(String str, String str2);

    /**
     * EffectControllerAdapter forwards its own setResourceDir argument here unchanged.
     */
    void setResourceDir(String str);

    /**
     * EffectControllerAdapter passes a FunctionResultCallback, which boxes each int result and
     * hands it to a Kotlin function.
     */
    void setResultCallback(ResultCallback34 resultCallback34);

    void setStateListener(NativeFaceInfoCallback nativeFaceInfoCallback);

    void setEnabled(boolean z);

    void setEffectObserver(EffectItem10 effectItem10);

    void setFlip(boolean z);

    void setFocusListener(FocusListener focusListener);

    void setFocus(float f, float f2);

    /**
     * Paired with removeStreamListener, which takes the same LandMarkDetectListener type.
     */
    void setStreamListener(LandMarkDetectListener landMarkDetectListener);

    void removeMessageListener(MessageCenter.Listener listener);

    void setEffectPath(String str);

    void setTouchOffset(float f, float f2);

    void setTrackParam(int i, String str);

    void setVolume(float f);

    void setViewport(float f, float f2, int i, int i2);

    /**
     * startCapture, startRecord and takeScreenshot each take an EffectCallback6 for delivering
     * frames.
     */
    void startCapture(int i, int i2, boolean z, boolean z2, EffectCallback6 effectCallback6, boolean z3);

    void removeStreamListener(LandMarkDetectListener landMarkDetectListener);

    void startRecord(int i, int i2, boolean z, boolean z2, EffectCallback6 effectCallback6);

    void stopRecord();

    void takeScreenshot(int i, int i2, boolean z, EffectCallback6 effectCallback6, boolean z2, VERecorder.IVEFrameShotScreenCallback iVEFrameShotScreenCallback, boolean z3);

    void resetEffects();

    int renderFrames(List<String> list, List<? extends VEFrame> list2);

    void setPreparedEffects(List<? extends VEEffectFilterParam> list);

    /**
     * These accessors take no arguments and expose the controller's collaborator objects.
     */
    RecorderHandle getRecorder();

    EffectSession3 getEffectSession();

    List<VEEffectFilterParam> getPreparedEffectList();

    PlayerState5 getPlayerState();
}
