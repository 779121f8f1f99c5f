/*
 * Declares the contract for a camera component: commands for preview, recording, photo capture,
 * focus, exposure, zoom, flash, effects, filters, beauty and music, plus getters for the current
 * camera state. Results come back through observable channels. LiveData holders carry ongoing
 * state such as record status, zoom, filter state and loading, and LiveEvent streams carry one-off
 * notifications such as capture, errors and readiness. Audio permission, camera enabling, photo
 * and snapshot calls take a Cert next to their other arguments. It extends ApiComponent and
 * exposes a shared default configuration taken from CameraDefaults.DEFAULT.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.bytedance.bpea.basics.Cert;
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel;
import com.ss.android.ugc.aweme.shortvideo.record.AudioRecordModule;
import com.ss.android.ugc.aweme.sticker.SavePhotoStickerInfo;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.vesdk.VEDisplaySettings;
import com.ss.android.vesdk.VESize;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import camera.CameraMode;
import camera.CertHolder;

/**
 * 相机组件接口
 */
public interface CameraController2 extends ApiComponent {

    /**
     * 默认配置
     */
    public static final CameraDefaults DEFAULT_CONFIG = CameraDefaults.DEFAULT;

    LiveEvent<Long> getTimeEvent();

    /**
     * Both zoom endpoints and a progress value are passed together in one call; the accepted range
     * of progress is not set by this contract.
     */
    void setZoomTransition(ZoomValue start, ZoomValue end, float progress);

    LiveEvent<Pair<Integer, Float>> getExposureEvent();

    CameraSession2 getCameraSession();

    /**
     * The path array and its count are separate arguments, so the count is not implied by the
     * array length in this signature.
     */
    void setEffectPaths(String[] paths, int count);

    boolean isCameraOpen();

    CameraInfo getCameraInfo();

    CameraSpec getCameraSpec();

    /**
     * Takes the same array-plus-count pair as setEffectPaths, under a separate add operation.
     */
    void addEffectPaths(String[] paths, int count);

    void setPreviewZoom(float value, float value2);

    PreviewConfig3 getPreviewConfig();

    LiveData<RecordStatus> getRecordStatusLiveData();

    boolean isRecording();

    void startPreview();

    CameraMode getCurrentMode();

    /**
     * Returns an int status; what each value means is left to the implementation.
     */
    int applyEffectStrength(String name, float value, float value2);

    void switchCamera(int cameraId);

    LiveData<FilterState13> getFilterStateLiveData();

    boolean isPreviewing();

    /**
     * Speed is typed as CameraMode, the same type getCurrentMode returns, and is also used by
     * updateSpeed and getSpeed.
     */
    void setSpeed(CameraMode speed);

    LiveData<Float> getZoomLiveData();

    void setBeautyType(int beautyType);

    void stopPreview();

    @ApiMarker
    void setPreviewPaused(boolean value);

    LiveEvent<Integer> getSizeEvent();

    void setMusicPath(String path);

    LiveEvent<Long> getSpeedEvent();

    boolean isPreviewPage();

    LiveEvent<Tuple32<Integer, Integer, String>> getInfoEvent();

    boolean isFlashSupported();

    boolean isTorchOn();

    void updateSpeed(CameraMode speed);

    /**
     * The lock flag travels together with the array of focus rectangles in one call.
     */
    void setFocusAreas(boolean focusLocked, Rect[] focusRect);

    void setHdrEnabled(boolean value);

    boolean isMuted();

    int getPreviewRatio();

    void setPreviewSurface(Surface surface);

    void setDisplayMode(boolean value);

    long getRecordDuration();

    void resetCamera();

    CameraComponentModel getCameraModel();

    LiveEvent<AnimationEvent2> getAnimationEvent();

    LiveEvent<Pair<Integer, Boolean>> getLensEvent();

    void setRecordCallback(DoneCallback2 recordCallback);

    void setFocusOffset(float value, float value2);

    void setCameraCallback(SizeHolder callback);

    void setEffectParams(String key, Map<Integer, Float> effectIds);

    /**
     * Audio permission calls must supply a Cert together with the current grant flag.
     */
    void requestAudioPermission(Cert cert, boolean audioGranted);

    void setMirror(boolean mirror);

    /**
     * Enabling or disabling the camera needs both an OptionalState13 and a Cert.
     */
    void setCameraEnabled(boolean enabled, OptionalState13 state, Cert cert);

    List<String> getSupportedSizes();

    VEDisplaySettings getDisplaySettings();

    void setFocusLocked(boolean focusLocked);

    /**
     * Returns a boolean outcome instead of being void like most other setters here.
     */
    boolean setFlashAuto(boolean value);

    LiveEvent<Long> getProgressEvent();

    ValueHolder3<Boolean> getFocusState();

    /**
     * Photo capture takes a request holder, a Cert and a target path, and reports an int result
     * code.
     */
    int takePhoto(CertHolder request, Cert cert, String path, boolean option);

    void setStabilization(boolean stabilization);

    int getRotation();

    LiveEvent<SnapshotResult> getSnapshotEvent();

    void releaseCamera();

    SavePhotoStickerInfo getStickerInfo();

    LiveEvent<Unit> getCaptureEvent();

    int applyZoomLevel(float value);

    void setFocusRange(Pair<String, Float> value, Pair<String, Float> value2, float alpha);

    /**
     * Both the old and the new path sets are passed as array-plus-count pairs.
     */
    void replaceEffectPaths(String[] oldPaths, int oldCount, String[] newPaths, int newCount);

    DeviceController getDeviceController();

    AudioRecordModule getAudioRecorder();

    void setZoomRatio(float ratio);

    void flipCamera();

    void setAntiShake(boolean antiShake);

    /**
     * Snapshot has the same shape as takePhoto but without the trailing boolean option.
     */
    int takeSnapshot(CertHolder request, Cert cert, String path);

    void resetSessionState();

    void toggleSound();

    LiveEvent<Boolean> getCameraReadyEvent();

    LiveEvent<StickerEvent3> getStickerEvent();

    void applyMusic(String musicPath, String musicName, boolean extraList);

    LiveEvent<Integer> getBeautyEvent();

    boolean isFaceBeauty();

    LiveEvent<Integer> getZoomEvent();

    /**
     * Flash mode is a plain int; getFlashMode reads it back and getNextFlashMode gives the
     * following value.
     */
    void setFlashMode(int flashMode);

    boolean isFocusLocked();

    LiveEvent<Unit> getPreviewEvent();

    void togglePause();

    LiveEvent<Unit> getSaveEvent();

    LiveEvent<Unit> getRetryEvent();

    LiveEvent<Boolean> getAutoFocusEvent();

    void setFaceReshape(boolean face);

    void restoreContentState();

    LiveEvent<Boolean> getFlashEvent();

    LiveEvent<Pair<Integer, Integer>> getFocusEvent();

    void clearEffects();

    boolean isProcessing();

    /**
     * The listener is a Kotlin Function2 that receives a Float and an Integer and returns Unit.
     */
    void detectDirtyLens(Function2<? super Float, ? super Integer, Unit> listener);

    ActiveSticker getActiveSticker();

    LiveEvent<CertHolder> getEffectEvent();

    void setFilterAt(int index, String path);

    void setPreviewRatio(int ratio);

    String getMusicPath();

    boolean isHdrSupported();

    void toggleParam();

    int getCameraType();

    EffectController2 getEffectController();

    int getFlashMode();

    int getNextFlashMode();

    View getPreviewView();

    ParentContainer2 getRecordContext();

    CameraMode getSpeed();

    /**
     * Returns a boolean outcome, like setFlashAuto, setPreviewSize and setCameraState.
     */
    boolean setTorchEnabled(boolean enabled);

    int applyDisplaySettings(VEDisplaySettings settings);

    boolean setPreviewSize(VESize size);

    void setWatermarkVisible(boolean isShow);

    BeautyConfig getBeautyConfig();

    void setShowFilterItems(boolean show);

    void setExposurePoint(float x, float y);

    boolean isReuseSurfaceView();

    void setAudioEnabled(boolean enabled);

    boolean focusAtPoint(float x, float y);

    void setRotation(int rotation);

    /**
     * The second flag is passed as force alongside the enabled state.
     */
    boolean setCameraState(boolean enabled, boolean force);

    ValueHolder3<Boolean> getOrientationState();

    LiveEvent<Unit> getCompleteEvent();

    void setMuted(boolean muted);

    boolean isRatioEnabled();

    ValueHolder3<Boolean> getStabilizationState();

    CameraApi2 getCameraApi();

    void setPreviewCallback(CertHolder request);

    LiveEvent<Unit> getDismissEvent();

    void setFaceDetectEnabled(boolean enabled);

    void setCameraError(CameraError error);

    LiveEvent<Unit> getPanelEvent();

    CameraState getCameraState();

    LiveData<Boolean> getLoadingLiveData();

    LiveEvent<Boolean> getRecordingEvent();

    ValueHolder3<Long> getElapsedState();

    LiveEvent<Unit> getEditOverlayEvent();

    void setAutoFocus(boolean enabled);

    Point getFocusPoint();

    void setExposure(float value);

    void setEffectListener(CameraRequest listener);

    boolean scaleCamera(ScaleGestureDetector detector);

    void setBodyBeautyLevel(int level);

    void setExposureSeekBarProgress(float progress);

    /**
     * One-argument overload; the two-argument overload below also takes an intensity.
     */
    void setFilter(String path);

    void setFilter(String path, float intensity);

    LiveEvent<CameraError> getCameraErrorEvent();

    /**
     * void return, so the CaptureResult arrives only through the callback.
     */
    void captureFrame(boolean enabled, ResultCallback<CaptureResult> callback);

    boolean isFocusMode();

    boolean isFaceDetectOn();

    ValueHolder3<Double> getBitrateState();

    long getMaxDuration();

    ValueHolder3<Boolean> getMirrorState();

    Effect getCurrentEffect();

    View getOverlayView();

    LiveEvent<Long> getDurationEvent();

    void setMicEnabled(boolean enabled);

    LiveEvent<Integer> getBrightnessEvent();

    /**
     * Same name-plus-two-floats shape and int result as applyEffectStrength.
     */
    int applyFilterIntensity(String name, float value, float value2);

    RecordController getRecordController();

    boolean isAudioEnabled();

    /**
     * Takes a single float, unlike the two-float effect and filter variants.
     */
    int applyBeautyPreset(String name, float value);
}
