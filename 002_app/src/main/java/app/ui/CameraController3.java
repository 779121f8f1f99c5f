/*
 * Implements CameraApiComponent with no camera behind it. Every state and event holder is created
 * once as a final field and handed out unchanged by its getter, so observers that attach through
 * the getters share the same instances for the life of the object. Most commands return at once,
 * return a fixed value (false, -1, -1L or null), or throw NotImplementedException. The only method
 * that changes a field is setSpeed, and no call order is required. The one delegation is
 * startRecording, which forwards to startRecordingInternal with the flag set to false.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recorder.CameraMode;
import recorder.CertHolder;

/**
 * Placeholder camera component: holds the event and state holders, while most
 * operations either do nothing or throw because they are not implemented.
 */
public class CameraController3 implements CameraApiComponent {
    /**
     * Built once with argument 0 and returned as-is by getCameraModel. No method here replaces or
     * updates it.
     */
    public final CameraComponentModel cameraModel = new CameraComponentModel(0);
    /**
     * A mutable Point shared with every caller of getPreviewPoint. Point exposes public x and y,
     * so a change made by one caller is seen by every other caller. isPointInPreview never reads
     * it.
     */
    public final Point previewPoint = new Point(0, 0);
    /**
     * These CaptionUtterancesLiveData holders are exposed with their concrete type. No method in
     * this class posts a value to any of them, so any value they carry is set by outside code.
     */
    public final CaptionUtterancesLiveData<Boolean> cameraReady = new CaptionUtterancesLiveData<>();
    public final CaptionUtterancesLiveData<Boolean> flashOn = new CaptionUtterancesLiveData<>();
    public final CaptionUtterancesLiveData<Boolean> focusLocked = new CaptionUtterancesLiveData<>();
    public final CaptionUtterancesLiveData<Long> durationMs = new CaptionUtterancesLiveData<>();
    public final CaptionUtterancesLiveData<Boolean> beautyEnabled = new CaptionUtterancesLiveData<>();
    /**
     * Typed as read-only LiveData but built as MutableLiveData, so callers of the getters can only
     * observe. None has an initial value, so getValue returns null until something sets it, and no
     * method here does.
     */
    public final LiveData<Float> zoomLevel = new MutableLiveData<>();
    public final LiveData<EffectState13> effectState = new MutableLiveData<>();
    public final LiveData<Boolean> torchOn = new MutableLiveData<>();
    public final LiveData<FaceInfo> faceInfo = new MutableLiveData<>();
    /**
     * The event channels from here down are each created once and are also reachable as public
     * fields. No method in this class emits on any of them, so observers receive only what outside
     * code sends.
     */
    public final LiveEvent<Boolean> cameraOpened = new EventLiveData2<>();
    public final LiveEvent<Unit> previewStarted = new EventLiveData2<>();
    public final LiveEvent<Unit> recordStopped = new EventLiveData2<>();
    public final LiveEvent<Integer> cameraTypeEvent = new EventLiveData2<>();
    public final LiveEvent<StickerEvent3> stickerEvent = new EventLiveData2<>();
    public final LiveEvent<Boolean> mirrorEvent = new EventLiveData2<>();
    public final LiveEvent<Boolean> focusChanged = new EventLiveData2<>();
    public final LiveEvent<Boolean> exposureEvent = new EventLiveData2<>();
    public final LiveEvent<Unit> shootFinished = new EventLiveData2<>();
    public final LiveEvent<Long> recordDurationEvent = new EventLiveData2<>();
    public final LiveEvent<Long> recordTime = new EventLiveData2<>();
    public final LiveEvent<Long> maxDurationEvent = new EventLiveData2<>();
    public final LiveEvent<Long> recordProgress = new EventLiveData2<>();
    /**
     * Handed out by getZoomChanged, whose name differs from the field's. onZoomChanged, setZoom
     * and setZoomRatio never emit on it.
     */
    public final LiveEvent<Pair<Integer, Float>> zoomChangedEvent = new EventLiveData2<>();
    public final LiveEvent<Integer> flashModeEvent = new EventLiveData2<>();
    public final LiveEvent<Integer> captureEvent = new EventLiveData2<>();
    public final LiveEvent<Integer> lensChangedEvent = new EventLiveData2<>();
    public final LiveEvent<ErrorCode> errorEvent = new EventLiveData2<>();
    public final LiveEvent<Boolean> previewVisible = new EventLiveData2<>();
    /**
     * Carries CertHolder values, the type that setRecordSpeed and startRecording also take.
     * Neither of those methods emits here.
     */
    public final LiveEvent<CertHolder> speedEvent = new EventLiveData2<>();
    public final LiveEvent<ValueTriple<Integer, Integer, String>> sizeEvent = new EventLiveData2<>();
    public final LiveEvent<Unit> switchCameraEvent = new EventLiveData2<>();
    public final LiveEvent<Pair<Integer, Integer>> sizeChangedEvent = new EventLiveData2<>();
    public final LiveEvent<Unit> resetEvent = new EventLiveData2<>();
    public final LiveEvent<Pair<Integer, Boolean>> flashEvent = new EventLiveData2<>();
    public final LiveEvent<Unit> stopEvent = new EventLiveData2<>();
    public final LiveEvent<Unit> cancelEvent = new EventLiveData2<>();
    public final LiveEvent<VisibilityFlags> errorCodeEvent = new EventLiveData2<>();
    public final LiveEvent<AnimationEvent2> permissionEvent = new EventLiveData2<>();
    /**
     * Public, mutable, and null until outside code assigns it. getRecordContext returns whatever
     * is stored, so callers must handle null.
     */
    public ParentContainer2 recordContext;
    /**
     * Written only by setSpeed and read only by getSpeedValue. It starts as null, and getSpeed
     * ignores it.
     */
    public CameraMode speed;

    @Override
    public LiveEvent<Long> getRecordProgress() {
        return recordProgress;
    }

    @Override
    public LiveEvent<Pair<Integer, Float>> getZoomChanged() {
        return zoomChangedEvent;
    }

    /**
     * Returns false. Every is-query in this class does the same, except isFaceDetectEnabled, which
     * throws.
     */
    @Override
    public boolean isPaused() {
        return false;
    }

    /**
     * Throws NotImplementedException on every call and leaves errorEvent unchanged. A caller that
     * routes errors through here will get the exception instead of a delivered error.
     */
    @Override
    public void setError(ErrorCode error) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * Throws NotImplementedException. This getter and the other processor and controller getters
     * in this class never return an instance, so a caller that chains a call onto the result fails
     * at this point.
     */
    @Override
    public ActiveSticker getFilterProcessor() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * Ignores both the cert and the extra text. Nothing is logged, stored or emitted.
     */
    @Override
    public void reportCertError(Cert cert, String extra) {
    }

    @Override
    public CaptureCallback2 getBeautyProcessor() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public boolean isFrontCamera() {
        return false;
    }

    /**
     * Discards both endpoint pairs and the progress value. No range check is made on progress.
     */
    @Override
    public void applyTransition(Pair<String, Float> from, Pair<String, Float> to, float progress) {
    }

    @Override
    public void setRenderer(SizeHolder renderer) {
    }

    /**
     * Throws NotImplementedException. Its sibling startRecording instead returns -1 through
     * startRecordingInternal, so the two recording entry points fail in different ways.
     */
    @Override
    public void startRecordingWithCert(Cert cert, boolean extra) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public DeviceController getDeviceController() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public boolean isRecordingPaused() {
        return false;
    }

    @Override
    public void enableFaceDetect() {
    }

    /**
     * Returns the shared faceInfo holder. enableFaceDetect does nothing, so the holder's value
     * stays null unless outside code sets it.
     */
    @Override
    public LiveData<FaceInfo> getFaceInfo() {
        return faceInfo;
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void setAudioMuted(boolean muted) {
    }

    /**
     * Returns the fixed -1, not a device limit. Code that scales by this value or loops up to it
     * must guard against a negative result.
     */
    @Override
    public int getMaxZoom() {
        return -1;
    }

    @Override
    public boolean isVideoMode() {
        return false;
    }

    @Override
    public void onResume() {
    }

    /**
     * Throws NotImplementedException. flashOn and flashEvent are left unchanged.
     */
    @Override
    public void onToggleFlash(boolean active) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * Returns the fixed -1 for every call, not an angle read from a device.
     */
    @Override
    public int getCameraRotation() {
        return -1;
    }

    @Override
    public void setFilter(String name) {
    }

    /**
     * Returns empty text even after setFilter or setFilterName, because none of those calls store
     * the name they receive.
     */
    @Override
    public String getCurrentFilterName() {
        return "";
    }

    /**
     * Throws NotImplementedException. getDisplaySettings throws too, so display settings can
     * neither be applied nor read back.
     */
    @Override
    public int applyDisplaySettings(VEDisplaySettings settings) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * Does not touch the speed field or speedEvent. Only setSpeed writes speed.
     */
    @Override
    public void onSpeedChanged(CameraMode mode) {
    }

    /**
     * Returns null, so a caller must check for null before using a session.
     */
    @Override
    public CameraSession2 getCameraSession() {
        return null;
    }

    @Override
    public void onFilesPrepared(String[] files, int sceneId, String[] names, int flags) {
    }

    @Override
    public void setLowLight(boolean enabled) {
    }

    @Override
    public void setFilter(String name, float intensity) {
    }

    @Override
    public void setStabilization(boolean enabled) {
    }

    @Override
    public boolean isReuseSurfaceView() {
        return false;
    }

    /**
     * Returns -1 whatever its arguments are. startRecording forwards here, so its result is -1
     * too.
     */
    @Override
    public int startRecordingInternal(CertHolder cert, Cert slot, String path, boolean extra) {
        return -1;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void setSurfaceRecycle(boolean extra) {
    }

    @Override
    public boolean isCameraOpened() {
        return false;
    }

    /**
     * Returns false for any x and y, including points inside the area previewPoint describes.
     */
    @Override
    public boolean isPointInPreview(float x, float y) {
        return false;
    }

    @Override
    public void setCameraParam(int key, String value) {
    }

    @Override
    public boolean isStabilizationOn() {
        return false;
    }

    @Override
    public void setFrameRate(int fps) {
    }

    @Override
    public void saveSticker(String name, String path, boolean extra) {
    }

    @Override
    public void setFlashAuto(boolean extra) {
    }

    /**
     * Stores none of the arguments and never invokes the listener. A caller waiting for that
     * callback will not hear back.
     */
    @Override
    public void configureSize(int mode, int extra, boolean autoFocus, boolean offset, EffectCallback6 listener, boolean flip) {
    }

    @Override
    public boolean isZoomSupported() {
        return false;
    }

    /**
     * The listener holder passed in is neither stored nor posted to.
     */
    @Override
    public void setStateListener(boolean extra, EventLiveData2<StateListener6> listener) {
    }

    @Override
    public void onCameraError(int error) {
    }

    /**
     * Never invokes the callback, so no dirty-lens result is ever delivered.
     */
    @Override
    public void detectDirtyLens(Function2<? super Float, ? super Integer, Unit> callback) {
    }

    /**
     * Throws NotImplementedException, while setMirrored accepts the same boolean and does nothing.
     * isMirrorEnabled stays false either way.
     */
    @Override
    public void setMirror(boolean extra) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void setRecordQuality(int index) {
    }

    /**
     * The only boolean query in this class that throws rather than returning false.
     */
    @Override
    public boolean isFaceDetectEnabled() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void setSecureMode(boolean enabled, Cert cert) {
    }

    @Override
    public boolean isSizeSupported(VESize size) {
        return false;
    }

    @Override
    public void onZoomChanged(ZoomValue from, ZoomValue to, float ratio) {
    }

    @Override
    public void stopRecording() {
    }

    /**
     * Throws NotImplementedException, so camera parameters cannot be read. setCameraParam accepts
     * and discards the values it is given.
     */
    @Override
    public CameraParams2 getCameraParams() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public boolean isMirrorEnabled() {
        return false;
    }

    @Override
    public void setHdrEnabled(boolean extra) {
    }

    @Override
    public void setGestureEnabled(boolean extra) {
    }

    /**
     * Throws NotImplementedException with its own message text, unlike the shared message used by
     * the other throwing methods.
     */
    @Override
    public EffectController2 getEffectController() {
        throw new NotImplementedException("An operation is not implemented: " + "EffectController requires real implementation");
    }

    @Override
    public VEDisplaySettings getDisplaySettings() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void updateCertState(boolean enabled, Cert cert, boolean extra) {
    }

    @Override
    public void setFocusAreas(boolean extra, Rect[] rects) {
    }

    @Override
    public void setBitrate(int level) {
    }

    /**
     * Throws NotImplementedException. getPreviewWindow behaves the same, so no preview View can be
     * obtained from this class.
     */
    @Override
    public View getPreviewView() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public boolean tryEnableHdr(boolean extra) {
        return false;
    }

    /**
     * Returns null for any ids array, including an empty or null one.
     */
    @Override
    public FaceResult getFaceResult(int[] ids) {
        return null;
    }

    @Override
    public void setFilterName(String name) {
    }

    @Override
    public boolean isRecordStarted() {
        return false;
    }

    @Override
    public void switchFocusMode(boolean strong, ArModeSwitchParams mode, Cert cert) {
    }

    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    @Override
    public List<String> getSupportedEffects() {
        return null;
    }

    @Override
    public void setRecordSpeed(CertHolder mode) {
    }

    @Override
    public void onPreviewStarted() {
    }

    @Override
    public void setLandscape(boolean extra) {
    }

    @Override
    public void setStickerParams(String id, Map<Integer, Float> params) {
    }

    @Override
    public boolean isTorchOn() {
        return false;
    }

    @Override
    public void setPreviewSurface(Surface surface) {
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
    }

    @Override
    public boolean enableSlowMotion(boolean enabled) {
        return false;
    }

    /**
     * The callback is neither stored nor invoked.
     */
    @Override
    public void setPreviewCallback(DoneCallback2 callback) {
    }

    @Override
    public void onRecordStopped() {
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void onRecordFinished() {
    }

    /**
     * Returns false without reading the detector, and zoomLevel is not updated.
     */
    @Override
    public boolean scaleCamera(ScaleGestureDetector detector) {
        return false;
    }

    /**
     * Throws NotImplementedException. torchOn is left unchanged, and isTorchOn keeps returning
     * false.
     */
    @Override
    public void setTorch(boolean extra) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void setRecordingPaused(boolean extra) {
    }

    /**
     * Returns null for any ids array.
     */
    @Override
    public UUID getTrackingId(int[] ids) {
        return null;
    }

    @Override
    public void onPause() {
    }

    /**
     * Returns the fixed -1 and does not emit on cameraTypeEvent.
     */
    @Override
    public int getCameraType() {
        return -1;
    }

    /**
     * Returns -1 for any value, so there is no zoom index to look up.
     */
    @Override
    public int getZoomIndex(float value) {
        return -1;
    }

    @Override
    public AudioRecordModule getAudioProcessor() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public CameraApi2 getStickerProcessor() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * Throws NotImplementedException. The similar setCertState and updateCertState calls return
     * quietly, so callers see different outcomes depending on which one they use.
     */
    @Override
    public void setCertEnabled(boolean enabled, Cert cert) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public CaptureController getCaptureCallback() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void setZoomRatio(float ratio) {
    }

    @Override
    public PreviewController getPreviewController() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public LensController getLensController() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void setExposureSeekBarProgress(float value) {
    }

    /**
     * Returns -1, the same value getFlashMode returns, so there is no flash mode to step through.
     */
    @Override
    public int getNextFlashMode() {
        return -1;
    }

    @Override
    public void setExposure(float exposure) {
    }

    @Override
    public void onCameraReady() {
    }

    /**
     * Throws NotImplementedException before reading the config, so even a null config raises that
     * exception.
     */
    @Override
    public void setRecordConfig(CameraRequest config) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public ZoomController getZoomController() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void pauseRecording() {
    }

    @Override
    public void setZoomPoint(float x, float y) {
    }

    @Override
    public int getFlashMode() {
        return -1;
    }

    @Override
    public void onPermissionsGranted(String[] permission, int granted) {
    }

    @Override
    public void setDeviceSecure(boolean extra, Cert cert) {
    }

    @Override
    public void setAutoExposure(boolean extra) {
    }

    @Override
    public boolean isTorchSupported() {
        return false;
    }

    @Override
    public void onRePermissionsGranted(String[] permission, int granted) {
    }

    @Override
    public void clearFocus() {
    }

    /**
     * Throws before reading the list, so a null or empty list gets the same exception.
     */
    @Override
    public void setEffectPaths(List<String> files) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void release() {
    }

    @Override
    public void setZoom(int value) {
    }

    @Override
    public void setFlashEnabled(boolean extra) {
    }

    /**
     * Returns false for every flag combination. switchCameraWithCert throws anyway.
     */
    @Override
    public boolean canSwitchCamera(boolean extra, boolean extra1) {
        return false;
    }

    /**
     * Returns -1L, as getPreviewTimestamp does, so neither can be used to measure elapsed time.
     */
    @Override
    public long getRecordTimestamp() {
        return -1L;
    }

    @Override
    public long getPreviewTimestamp() {
        return -1L;
    }

    @Override
    public void setRecordWithCert(boolean isRecording, Cert cert, boolean extra, boolean extra1) {
    }

    /**
     * Returns null. getCurrentEffect also returns null, so callers must check both.
     */
    @Override
    public SavePhotoStickerInfo getSavePhotoSticker() {
        return null;
    }

    @Override
    public Effect getCurrentEffect() {
        return null;
    }

    @Override
    public void setCertState(Cert cert, boolean enabled) {
    }

    @Override
    public void setPreviewCert(boolean extra, Cert cert) {
    }

    /**
     * Neither openCamera overload emits on cameraOpened, and isCameraOpened keeps returning false
     * afterwards.
     */
    @Override
    public void openCamera(Cert cert, boolean extra) {
    }

    /**
     * Builds a new PreviewConfig3 with argument 0 on each call, so two callers never share a
     * config object.
     */
    @Override
    public PreviewConfig3 createPreviewConfig() {
        return new PreviewConfig3(0);
    }

    @Override
    public void openCamera(Cert cert) {
    }

    /**
     * Returns -1 whatever its arguments are, and captureEvent is not emitted.
     */
    @Override
    public int startCaptureWithCert(boolean isCapture, Cert cert, String extra) {
        return -1;
    }

    /**
     * Throws NotImplementedException, and switchCameraEvent is not emitted.
     */
    @Override
    public void switchCameraWithCert(Cert cert, boolean canSwitch) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void setMirrored(boolean extra) {
    }

    /**
     * Throws NotImplementedException, so the listener is never registered or called.
     */
    @Override
    public void setListener(CameraListener2 listener) {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public boolean isCapturing() {
        return false;
    }

    /**
     * Returns -1 for any arguments. addTextSticker and addStickerAt return -1 as well, so none of
     * them yields an id.
     */
    @Override
    public int addEffectAtTime(String effect, float value) {
        return -1;
    }

    @Override
    public void setGridVisible(boolean extra) {
    }

    @Override
    public int addTextSticker(String text, float extra, float extra1) {
        return -1;
    }

    @Override
    public void onTouchFocus(float extra, float extra1) {
    }

    @Override
    public void setBodyBeautyLevel(int beautyLevel) {
    }

    @Override
    public int addStickerAt(String file, float extra, float extra1) {
        return -1;
    }

    @Override
    public void setFocusPoint(float extra, float extra1) {
    }

    /**
     * Returns null. getCameraSpec does the same.
     */
    @Override
    public CameraInfo getCameraExtra() {
        return null;
    }

    @Override
    public CameraSpec getCameraSpec() {
        return null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setSmoothEnabled(boolean extra) {
    }

    @Override
    public void resetCamera() {
    }

    /**
     * Returns the single model built at construction. The same instance comes back on every call.
     */
    @Override
    public CameraComponentModel getCameraModel() {
        return cameraModel;
    }

    @Override
    public LiveEvent<Boolean> getCameraOpened() {
        return cameraOpened;
    }

    @Override
    public LiveEvent<Unit> getPreviewStartedEvent() {
        return previewStarted;
    }

    @Override
    public LiveEvent<Unit> getRecordStoppedEvent() {
        return recordStopped;
    }

    @Override
    public LiveEvent<Integer> getCameraTypeEvent() {
        return cameraTypeEvent;
    }

    @Override
    public CaptionUtterancesLiveData<Boolean> getFlashOn() {
        return flashOn;
    }

    @Override
    public LiveEvent<StickerEvent3> getStickerEvent() {
        return stickerEvent;
    }

    @Override
    public LiveEvent<Boolean> getMirrorEvent() {
        return mirrorEvent;
    }

    @Override
    public LiveEvent<Boolean> getFocusChanged() {
        return focusChanged;
    }

    @Override
    public CaptionUtterancesLiveData<Boolean> getFocusLocked() {
        return focusLocked;
    }

    @Override
    public LiveEvent<Boolean> getExposureEvent() {
        return exposureEvent;
    }

    @Override
    public LiveEvent<Unit> getShootFinishedEvent() {
        return shootFinished;
    }

    @Override
    public LiveEvent<Long> getRecordDurationEvent() {
        return recordDurationEvent;
    }

    @Override
    public LiveEvent<Long> getRecordTime() {
        return recordTime;
    }

    @Override
    public LiveEvent<Long> getMaxDurationEvent() {
        return maxDurationEvent;
    }

    @Override
    public CaptionUtterancesLiveData<Long> getDurationMs() {
        return durationMs;
    }

    @Override
    public LiveEvent<Integer> getFlashModeEvent() {
        return flashModeEvent;
    }

    @Override
    public LiveEvent<Integer> getCaptureEvent() {
        return captureEvent;
    }

    @Override
    public LiveEvent<Integer> getLensChanged() {
        return lensChangedEvent;
    }

    @Override
    public LiveEvent<ErrorCode> getErrorEvent() {
        return errorEvent;
    }

    @Override
    public LiveEvent<Boolean> getPreviewVisible() {
        return previewVisible;
    }

    @Override
    public LiveEvent<CertHolder> getSpeedEvent() {
        return speedEvent;
    }

    @Override
    public LiveEvent<ValueTriple<Integer, Integer, String>> getSizeEvent() {
        return sizeEvent;
    }

    /**
     * Returns the shared mutable instance, not a copy.
     */
    @Override
    public Point getPreviewPoint() {
        return previewPoint;
    }

    /**
     * Reads the speed field, so it returns null until setSpeed has been called.
     */
    @Override
    public CameraMode getSpeedValue() {
        return speed;
    }

    /**
     * Stores the value as given, null included. It emits nothing on speedEvent, and getSpeed does
     * not read what it stores.
     */
    @Override
    public void setSpeed(CameraMode speed) {
        this.speed = speed;
    }

    /**
     * Returns the read-only holder. setZoom and setZoomRatio do not change its value.
     */
    @Override
    public LiveData<Float> getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public LiveEvent<Unit> getSwitchCameraEvent() {
        return switchCameraEvent;
    }

    @Override
    public CaptionUtterancesLiveData<Boolean> getBeautyEnabled() {
        return beautyEnabled;
    }

    @Override
    public LiveEvent<Pair<Integer, Integer>> getSizeChangedEvent() {
        return sizeChangedEvent;
    }

    @Override
    public LiveData<Boolean> getTorchOn() {
        return torchOn;
    }

    /**
     * Returns the public recordContext field as stored, which may be null.
     */
    @Override
    public ParentContainer2 getRecordContext() {
        return recordContext;
    }

    @Override
    public LiveEvent<Unit> getStopEvent() {
        return stopEvent;
    }

    @Override
    public LiveEvent<Unit> getCancelEvent() {
        return cancelEvent;
    }

    @Override
    public CaptionUtterancesLiveData<Boolean> getCameraReady() {
        return cameraReady;
    }

    @Override
    public LiveEvent<VisibilityFlags> getErrorCodeEvent() {
        return errorCodeEvent;
    }

    @Override
    public LiveEvent<Unit> getResetEvent() {
        return resetEvent;
    }

    /**
     * Returns CameraMode.NORMAL whatever setSpeed stored. Callers that need the stored value must
     * use getSpeedValue.
     */
    @Override
    public CameraMode getSpeed() {
        return CameraMode.NORMAL;
    }

    @Override
    public LiveEvent<AnimationEvent2> getPermissionEvent() {
        return permissionEvent;
    }

    @Override
    public LiveData<EffectState13> getEffectState() {
        return effectState;
    }

    @Override
    public LiveEvent<Pair<Integer, Boolean>> getFlashEvent() {
        return flashEvent;
    }

    /**
     * Creates a new plain LiveEvent on each call and keeps no reference, so two calls give two
     * unrelated channels.
     */
    @Override
    public LiveEvent<Unit> createUnitEvent() {
        return new LiveEvent<Unit>();
    }

    /**
     * Creates a new holder on each call and keeps no reference, so nothing in this class ever
     * posts to it.
     */
    @Override
    public CaptionUtterancesLiveData<Double> createDoubleState() {
        return new CaptionUtterancesLiveData<Double>();
    }

    /**
     * Throws NotImplementedException, as getPreviewView does.
     */
    @Override
    public View getPreviewWindow() {
        throw new NotImplementedException("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * Forwards to startRecordingInternal with the flag false, so it returns -1 here and emits no
     * recording events.
     */
    @Override
    public int startRecording(CertHolder params, Cert cert, String file) {
        return startRecordingInternal(params, cert, file, false);
    }
}
