/*
 * Carries one deferred action, chosen by kind, that works on the fields of a target object whose
 * class depends on the kind. It also carries two ints whose meaning depends on the kind: a frame
 * size for most kinds, a minimum and maximum preview frame rate for kind 5, and two values passed
 * straight to an audio listener for kind 10. run() dispatches on kind to a static helper, and most
 * helpers wrap an instance method between TraceLogger.begin and TraceLogger.end. The actions time
 * native scene detection, rebuild three-plane GL textures for three render sinks, resize an
 * auxiliary output stream, swap a SurfaceTexture, set a camera preview frame-rate range, and
 * forward render and size events to listeners. The caller must pass a target of the class the
 * chosen kind casts to, or run() fails with ClassCastException.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.ExceptionFilter;
import app.ui.AuxStreamEncodeConfig;
import app.ui.EffectTrack2;
import app.ui.AuxSurfaceCallback;
import app.ui.CameraCaptureManager;
import app.ui.VideoRenderState;
import app.ui.RenderTarget2;
import app.ui.RenderConfig;
import app.ui.InteractVideoSink;
import app.ui.SingleViewRenderProcessor;
import app.ui.DefaultRenderProcessor;
import app.ui.RemoteVideoRenderer;
import app.ui.VideoSinkWrapper;
import app.ui.LyraxVideoRendererWrapper;
import app.ui.AuxStream;
import app.ui.SizeChangeListener;
import app.ui.LiveStreamClient;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;

import com.ss.android.ttvecamera.TEFrameRateRange;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.data.VideoSolutionMode;
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetectResultInfo;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ARunnableS4S0102000_19_I1 implements Runnable {
    /**
     * Selects the action in run() and is fixed at construction; values outside 0 to 10 make run()
     * do nothing.
     */
    public final int kind;
    /**
     * First int argument: a frame width for most kinds, the minimum preview frame rate for kind 5,
     * and the first argument to onAudioDeviceCaptureStateChanged for kind 10.
     */
    public int width;
    /**
     * Second int argument: a frame height for most kinds, the maximum preview frame rate for kind
     * 5, and the second argument to onAudioDeviceCaptureStateChanged for kind 10.
     */
    public int height;
    /**
     * The object the action works on; each kind casts it to a different class, for example
     * TTLHSceneDetector for kind 1 or CameraCaptureManager for kind 5.
     */
    public Object target;

    public ARunnableS4S0102000_19_I1(final Object target, final int width, final int height, final int kind) {
        this.kind = kind;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    /**
     * Runs native scene detection on the detector's RGBA buffer at width by height, times the
     * whole step with microsecond clock readings, and publishes the result with its cost in
     * milliseconds as the detector's latest result.
     */
    public final void detectScene() {
        long start = com.ss.ttlivestreamer.core.utils.TimeUtils.nativeTimeUTCMicros();
        Map<String, String> commonBizParams = new HashMap<>();
        // A missing buffer is logged and recorded under the error key in commonBizParams.
        if (((TTLHSceneDetector) (this.target)).rgbaBuffer == null) {
            final String errorHint = "sceneDetect: Failed to convert texture to RGBA ByteBuffer.";
            com.ss.ttlivestreamer.core.utils.AVLog.e("TTLHSceneDetector", errorHint);
            commonBizParams.put("error", "rgba_conversion_failed");
        }
        TTLHSceneDetectResultInfo resultInfo = new TTLHSceneDetectResultInfo();
        final int detectError = ((TTLHSceneDetector) (this.target)).nativeSceneDetect(((TTLHSceneDetector) (this.target)).rgbaBuffer, width, height, resultInfo);
        // A nonzero return from the native call is only logged; resultInfo is still published
        // below.
        if (detectError != 0) {
            final String errorHint = StringBuilderUtils.release(StringBuilderUtils.obtain().append("sceneDetect: Failed to perform scene detection, detect error: ").append(detectError));
            com.ss.ttlivestreamer.core.utils.AVLog.e("TTLHSceneDetector", errorHint);
        }
        long end = com.ss.ttlivestreamer.core.utils.TimeUtils.nativeTimeUTCMicros();
        // Microseconds become milliseconds by integer division; for example, a span of 12,345
        // microseconds gives 12 ms.
        long timeConsume = (end - start) / 1000;
        // Both assignments happen under mStatisticResourceLock, so a reader holding the same lock
        // sees the new result only together with its cost.
        synchronized (((TTLHSceneDetector) (this.target)).mStatisticResourceLock) {
            ((TTLHSceneDetector) (this.target)).mLatestResultInfo = resultInfo;
            resultInfo.processCostMs = (int) timeConsume;
        }
        final String detectInfo = StringBuilderUtils.release(StringBuilderUtils.obtain().append("sceneDetect: Scene detection result: ").append(resultInfo.toString()));
        com.ss.ttlivestreamer.core.utils.AVLog.d("TTLHSceneDetector", detectInfo);
    }

    /**
     * Builds or reuses the sink's drawer and render target, then replaces its three plane textures
     * for a width by height frame. It issues GLES20 calls, so it has to run on a thread with a
     * current GL context.
     */
    public final void createTexture() {
        // Nothing is allocated once the sink has been released.
        if (((InteractVideoSink) (target)).released) {
            return;
        }
        if (((InteractVideoSink) (target)).drawer == null) {
            ((InteractVideoSink) (target)).drawer = new GlRenderDrawer();
            ((InteractVideoSink) (target)).drawer.setUseVideoRangeDefault(true);
        }
        // The render target is created once without a stencil buffer and then resized on every
        // call.
        if (((InteractVideoSink) (target)).textureFrame == null) {
            RenderConfig config = new RenderConfig();
            config.enableStencil = false;
            ((InteractVideoSink) (target)).textureFrame = new RenderTarget2(config);
        }
        ((InteractVideoSink) (target)).textureFrame.setSize(width, height);
        // luma width rounded up to a multiple of 8, chroma planes are half size
        int aWidth = (width + 8 - 1) / 8 * 8;
        // Example: width 1001 and height 721 give a luma texture of 1008 by 721, because (1001 +
        // 7) / 8 * 8 = 1008, and two chroma textures of 504 by 361.
        int aWidth2 = (aWidth + 1) >> 1;
        int aHeight2 = (height + 1) >> 1;
        // planeSizes holds the three texture names passed to glDeleteTextures. A positive first
        // entry marks an existing set, which is deleted and then zeroed so the same names are not
        // deleted again on a later call.
        if (((InteractVideoSink) (target)).planeSizes[0] > 0) {
            GLES20.glDeleteTextures(((InteractVideoSink) (target)).planeSizes.length, ((InteractVideoSink) (target)).planeSizes, 0);
            for (int i = 0; i < ((InteractVideoSink) (target)).planeSizes.length; i++) {
                ((InteractVideoSink) (target)).planeSizes[i] = 0;
            }
        }
        ((InteractVideoSink) (target)).planeSizes[0] = InteractVideoSink.createTexture(GLES20.GL_TEXTURE0, aWidth, height);
        ((InteractVideoSink) (target)).planeSizes[1] = InteractVideoSink.createTexture(GLES20.GL_TEXTURE1, aWidth2, aHeight2);
        ((InteractVideoSink) (target)).planeSizes[2] = InteractVideoSink.createTexture(GLES20.GL_TEXTURE2, aWidth2, aHeight2);
        ((InteractVideoSink) (target)).frameWidth = width;
        ((InteractVideoSink) (target)).frameHeight = height;
        ((InteractVideoSink) (target)).transformMatrix = null;
    }

    /**
     * Recomputes the auxiliary stream's output size from the new surface size. When mirroring is
     * on, it also pushes that size to the encoder, the renderer and the encode config. A zero
     * width or height leaves everything unchanged.
     */
    public final void applySurfaceChange() {
        if ((width != 0) && (height != 0)) {
            ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outWidth = width;
            ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outHeight = height;
            // If either side is above 720, both sides are replaced by the pair computeScaledSize
            // returns; otherwise the surface size is kept. Both are then made even, for example
            // 641 by 479 becomes 642 by 480.
            if ((width > 720) || (height > 720)) {
                int[] adjusted = AuxStream.computeScaledSize(width, height);
                ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outWidth = adjusted[0];
                ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outHeight = adjusted[1];
            }
            // round both sides up to even values
            ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outWidth = (((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outWidth + 1) / 2 * 2;
            ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outHeight = (((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outHeight + 1) / 2 * 2;
            // Mirroring path: any queued stopTask is removed from threadHandler first and posted
            // again at the end, after the new size has been applied.
            if (((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).enableMirror) {
                ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).threadHandler.removeCallbacks(((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).stopTask);
                if (((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).host != null) {
                    // Builds one encoder config from the rounded output size and the stream's
                    // frame rate and rotation, applied in single-solution mode.
                    VideoEncoderConfig config = new VideoEncoderConfig(((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outWidth, ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outHeight, ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).frameRate, ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).streamRotation, 0);
                    ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).host.setVideoEncoderConfig(((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).streamIndex, VideoSolutionMode.VIDEO_SOLUTION_MODE_SINGLE, new VideoEncoderConfig[]{config}, 1);
                }
                if (((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).renderer != null) {
                    ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).renderer.updateSize(((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outWidth, ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outHeight);
                }
                // The media handler's encode config is kept in step only when interactCfg is
                // enabled and that config exists.
                if (((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).interactCfg.isEnabled()) {
                    AuxStreamEncodeConfig ec = ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).mediaHandlerFactory.encodeConfig;
                    if (ec != null) {
                        ec.width = ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outWidth;
                        ec.height = ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).outHeight;
                    }
                }
                ViewUtils.post(((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).threadHandler, ((AuxStream) ((AuxSurfaceCallback) (target)).capture.secondary).stopTask);
            }
        }
    }

    /**
     * Reports a rendered remote frame of width by height to the render config's event handler,
     * cast to RemoteVideoRenderer. Legacy mode uses the per-user callback with userId; the other
     * mode uses the first-frame callback without it.
     */
    public final void checkRemoteFrameRender() {
        if (((VideoSinkWrapper) (target)).legacyMode) {
            ((RemoteVideoRenderer) (((VideoSinkWrapper) (target)).renderConfig.eventHandler)).onRemoteVideoRenderWithUser(width, height, ((VideoSinkWrapper) (target)).interactId, ((VideoSinkWrapper) (target)).userId);
        } else {
            ((RemoteVideoRenderer) (((VideoSinkWrapper) (target)).renderConfig.eventHandler)).onFirstRemoteVideoRender(width, height, ((VideoSinkWrapper) (target)).interactId);
        }
    }

    /**
     * Delivers at most one size callback per set frameReady flag. The flag is cleared under
     * listenerLock, and the listener is called after the lock is released.
     */
    public final void notifyRendered() {
        SizeChangeListener listener;
        synchronized (((LyraxVideoRendererWrapper) (target)).listenerLock) {
            // No callback is made when the wrapper is released, size notifications are disabled,
            // or no listener is set.
            if ((!((LyraxVideoRendererWrapper) (target)).released) && (((LyraxVideoRendererWrapper) (target)).sizeListenerEnabled) && (((LyraxVideoRendererWrapper) (target)).sizeListener != null)) {
                if (!((LyraxVideoRendererWrapper) (target)).frameReady) {
                    return;
                }
                ((LyraxVideoRendererWrapper) (target)).frameReady = false;
                listener = ((LyraxVideoRendererWrapper) (target)).sizeListener;
            } else {
                return;
            }
        }
        // The call is made outside the synchronized block, so listener code never runs while
        // listenerLock is held.
        listener.onSizeChanged(width, height);
    }

    /**
     * Hands the track's output texture and size to the engine for its track id; this helper has no
     * exception filter, unlike most of the others.
     */
    public static final void runEffectTrackFrame(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("EffectTrack@7ea1.onFrame$1L");
        ((EffectTrack2) (obj.target)).engine.setEffectTrackOutputTexture(((EffectTrack2) (obj.target)).trackId, ((EffectTrack2) (obj.target)).outputTexture, obj.width, obj.height);
        TraceLogger.end("EffectTrack@7ea1.onFrame$1L");
    }

    public static final void runSceneDetect(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("TTLHSceneDetector@3ccd.sceneDetect$1");
        // Throwables that ExceptionFilter marks ignorable are swallowed; others propagate before
        // TraceLogger.end is reached. The other try-wrapped helpers filter in the same way.
        try {
            obj.detectScene();
        } catch (Throwable expt) {
            if (!ExceptionFilter.isIgnorable(expt)) {
                throw expt;
            }
        }
        TraceLogger.end("TTLHSceneDetector@3ccd.sceneDetect$1");
    }

    /**
     * Passes width and height to the client's audio listener as its two int arguments, and does
     * nothing when no listener is set.
     */
    public static final void runAudioCaptureStateChanged(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("LiveStream@b84d.audioStatusCaptureObserver$1$onAudioDeviceCaptureStateChanged$1");
        try {
            if (((LiveStreamClient) (obj.target)).audioListener != null) {
                ((LiveStreamClient) (obj.target)).audioListener.onAudioDeviceCaptureStateChanged(obj.width, obj.height);
            }
        } catch (Throwable expt) {
            if (!ExceptionFilter.isIgnorable(expt)) {
                throw expt;
            }
        }
        TraceLogger.end("LiveStream@b84d.audioStatusCaptureObserver$1$onAudioDeviceCaptureStateChanged$1");
    }

    public static final void runCreateTexture(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("InteractVideoSink@c470.createTexture$1");
        try {
            obj.createTexture();
        } catch (Throwable expt) {
            if (!ExceptionFilter.isIgnorable(expt)) {
                throw expt;
            }
        }
        TraceLogger.end("InteractVideoSink@c470.createTexture$1");
    }

    public static final void runApplySurfaceChange(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("AuxStream@2e5b.setDisplayView$1$1$onSurfaceChanged$1");
        try {
            obj.applySurfaceChange();
        } catch (Throwable expt) {
            if (!ExceptionFilter.isIgnorable(expt)) {
                throw expt;
            }
        }
        TraceLogger.end("AuxStream@2e5b.setDisplayView$1$1$onSurfaceChanged$1");
    }

    /**
     * Replaces the render state's SurfaceTexture with a new one bound to oesTextureId, latches its
     * image once, and sets its default buffer size to width by height.
     */
    public static final void runUpdateSurfaceTexture(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("CameraVideoCapturer@8f5e.getProviderSettings$1");
        try {
            SurfaceTexture texture = ((VideoRenderState) (obj.target)).surfaceTexture;
            // The old SurfaceTexture is released before the field is overwritten, so its native
            // resources are freed instead of being left with an unreachable object.
            if (texture != null) {
                texture.release();
            }
            (((VideoRenderState) (obj.target)).surfaceTexture = new SurfaceTexture(((VideoRenderState) (obj.target)).oesTextureId)).updateTexImage();
            ((VideoRenderState) (obj.target)).surfaceTexture.setDefaultBufferSize(obj.width, obj.height);
        } catch (Throwable expt) {
            if (!ExceptionFilter.isIgnorable(expt)) {
                throw expt;
            }
        }
        TraceLogger.end("CameraVideoCapturer@8f5e.getProviderSettings$1");
    }

    /**
     * Sets the camera preview frame-rate range with width as the minimum and height as the
     * maximum. It records the range in captureParams and versionState and logs it. It applies the
     * range to the camera only when the camera state equals 3.
     */
    public static final void runSetPreviewFpsRange(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("CameraCaptureManager@b43e.setCameraPreviewFpsRangeWhenRunning$1L");
        int cameraState = ((CameraCaptureManager) (obj.target)).cameraCapture.getCameraState(true);
        // The device model is lower-cased with Locale.ROOT so the lookup does not change with the
        // device language; entries in the disallow list match only if they are lower case.
        boolean notAllow15fps = ((CameraCaptureManager) (obj.target)).settingsProvider.settings.captureBase.camera15FpsDisallowList.contains(Build.MODEL.toLowerCase(Locale.ROOT));
        int minFps;
        int maxFps;
        // Listed devices get a fixed range of 7 to 30 whatever was requested; for example, a
        // request of 15 to 15 on such a device stores 7 and 30.
        if (notAllow15fps) {
            minFps = 7;
            maxFps = 30;
        } else {
            minFps = obj.width;
            maxFps = obj.height;
        }
        ((CameraCaptureManager) (obj.target)).captureParams.minFps = minFps;
        ((CameraCaptureManager) (obj.target)).captureParams.maxFps = maxFps;
        ((CameraCaptureManager) (obj.target)).versionState.minFps = minFps;
        ((CameraCaptureManager) (obj.target)).versionState.maxFps = maxFps;
        AVLog.logKibana(4, "CameraCaptureManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("setCameraPreviewFpsRangeWhenRunning notAllow15fps:").append(notAllow15fps).append(" min:").append(obj.width).append(" max:").append(obj.height).append(" minFps:").append(minFps).append(" maxFps:").append(maxFps).append(" mCaptureParams:").append(((CameraCaptureManager) (obj.target)).captureParams).append(" state:").append(cameraState)), null);
        if (cameraState == 3) {
            try {
                ((CameraCaptureManager) (obj.target)).cameraCapture.setPreviewFpsRangeWhenRunning(new TEFrameRateRange(minFps, maxFps));
            } catch (Throwable expt) {
                // A failure is logged with its throwable and not rethrown, and the values already
                // stored in captureParams and versionState stay.
                AVLog.logKibana(6, "CameraCaptureManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("setCameraPreviewFpsRangeWhenRunning error:").append(expt.getMessage())), expt);
            }
        }
        TraceLogger.end("CameraCaptureManager@b43e.setCameraPreviewFpsRangeWhenRunning$1L");
    }

    public static final void runCheckRemoteFrameRender(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("VideoSinkWrapper@73b0.checkRemoteFrameRenderAndStatics$1");
        try {
            obj.checkRemoteFrameRender();
        } catch (Throwable expt) {
            if (!ExceptionFilter.isIgnorable(expt)) {
                throw expt;
            }
        }
        TraceLogger.end("VideoSinkWrapper@73b0.checkRemoteFrameRenderAndStatics$1");
    }

    /**
     * Does the same texture rebuild as createTexture, but for the default render processor. The
     * stencil setting comes from stencilEnabled, and any throwable is logged and followed by
     * releaseTextures instead of being rethrown.
     */
    public static final void runEnsureTextureDrawerDefault(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("LyraxDefaultRenderProcessor@f6ac.ensureTextureDrawer$1L");
        if (!((DefaultRenderProcessor) (obj.target)).released) {
            try {
                if (((DefaultRenderProcessor) (obj.target)).drawer == null) {
                    (((DefaultRenderProcessor) (obj.target)).drawer = new GlRenderDrawer()).setUseVideoRangeDefault(true);
                }
                if (((DefaultRenderProcessor) (obj.target)).textureFrame == null) {
                    RenderConfig config = new RenderConfig();
                    // stencilEnabled matters only when the render target is first created; later
                    // calls reuse that target unchanged.
                    config.enableStencil = ((DefaultRenderProcessor) (obj.target)).stencilEnabled;
                    ((DefaultRenderProcessor) (obj.target)).textureFrame = new RenderTarget2(config);
                }
                ((DefaultRenderProcessor) (obj.target)).textureFrame.setSize(obj.width, obj.height);
                // luma width rounded up to a multiple of 8, chroma planes are half size
                int aWidth = (obj.width + 8 - 1) / 8 * 8;
                int aWidth2 = (aWidth + 1) >> 1;
                int aHeight2 = (obj.height + 1) >> 1;
                // A positive first id marks an existing texture set; zeroing the ids after
                // deletion keeps a later call from deleting the same ids again.
                if (((DefaultRenderProcessor) (obj.target)).textureIds[0] > 0) {
                    GLES20.glDeleteTextures(((DefaultRenderProcessor) (obj.target)).textureIds.length, ((DefaultRenderProcessor) (obj.target)).textureIds, 0);
                    for (int i = 0; i < ((DefaultRenderProcessor) (obj.target)).textureIds.length; i++) {
                        ((DefaultRenderProcessor) (obj.target)).textureIds[i] = 0;
                    }
                }
                ((DefaultRenderProcessor) (obj.target)).textureIds[0] = DefaultRenderProcessor.createTexture(GLES20.GL_TEXTURE0, aWidth, obj.height);
                ((DefaultRenderProcessor) (obj.target)).textureIds[1] = DefaultRenderProcessor.createTexture(GLES20.GL_TEXTURE1, aWidth2, aHeight2);
                ((DefaultRenderProcessor) (obj.target)).textureIds[2] = DefaultRenderProcessor.createTexture(GLES20.GL_TEXTURE2, aWidth2, aHeight2);
                ((DefaultRenderProcessor) (obj.target)).frameWidth = obj.width;
                ((DefaultRenderProcessor) (obj.target)).frameHeight = obj.height;
                ((DefaultRenderProcessor) (obj.target)).transformMatrix = null;
            } catch (Throwable expt) {
                // After logging, releaseTextures is called on the processor, and the trace still
                // ends normally.
                AVLog.ioe("LyraxDefaultRenderProcessor", "createTexture error", expt);
                ((DefaultRenderProcessor) (obj.target)).releaseTextures();
            }
        }
        TraceLogger.end("LyraxDefaultRenderProcessor@f6ac.ensureTextureDrawer$1L");
    }

    /**
     * Same as runEnsureTextureDrawerDefault for the single-view processor, except that its render
     * target is always created without a stencil.
     */
    public static final void runEnsureTextureDrawerSingle(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("LyraxSingleViewRenderProcessor@ac26.ensureTextureDrawer$1L");
        if (!((SingleViewRenderProcessor) (obj.target)).released) {
            try {
                if (((SingleViewRenderProcessor) (obj.target)).drawer == null) {
                    (((SingleViewRenderProcessor) (obj.target)).drawer = new GlRenderDrawer()).setUseVideoRangeDefault(true);
                }
                if (((SingleViewRenderProcessor) (obj.target)).textureFrame == null) {
                    RenderConfig config = new RenderConfig();
                    config.enableStencil = false;
                    ((SingleViewRenderProcessor) (obj.target)).textureFrame = new RenderTarget2(config);
                }
                ((SingleViewRenderProcessor) (obj.target)).textureFrame.setSize(obj.width, obj.height);
                // luma width rounded up to a multiple of 8, chroma planes are half size
                int aWidth = (obj.width + 8 - 1) / 8 * 8;
                int aWidth2 = (aWidth + 1) >> 1;
                int aHeight2 = (obj.height + 1) >> 1;
                if (((SingleViewRenderProcessor) (obj.target)).textureIds[0] > 0) {
                    GLES20.glDeleteTextures(((SingleViewRenderProcessor) (obj.target)).textureIds.length, ((SingleViewRenderProcessor) (obj.target)).textureIds, 0);
                    for (int i = 0; i < ((SingleViewRenderProcessor) (obj.target)).textureIds.length; i++) {
                        ((SingleViewRenderProcessor) (obj.target)).textureIds[i] = 0;
                    }
                }
                ((SingleViewRenderProcessor) (obj.target)).textureIds[0] = SingleViewRenderProcessor.createTexture(GLES20.GL_TEXTURE0, aWidth, obj.height);
                ((SingleViewRenderProcessor) (obj.target)).textureIds[1] = SingleViewRenderProcessor.createTexture(GLES20.GL_TEXTURE1, aWidth2, aHeight2);
                ((SingleViewRenderProcessor) (obj.target)).textureIds[2] = SingleViewRenderProcessor.createTexture(GLES20.GL_TEXTURE2, aWidth2, aHeight2);
                ((SingleViewRenderProcessor) (obj.target)).frameWidth = obj.width;
                ((SingleViewRenderProcessor) (obj.target)).frameHeight = obj.height;
                ((SingleViewRenderProcessor) (obj.target)).transformMatrix = null;
            } catch (Throwable expt) {
                AVLog.ioe("LyraxSingleViewRenderProcessor", "createTexture error", expt);
                ((SingleViewRenderProcessor) (obj.target)).releaseTextures();
            }
        }
        TraceLogger.end("LyraxSingleViewRenderProcessor@ac26.ensureTextureDrawer$1L");
    }

    public static final void runNotifyRendered(ARunnableS4S0102000_19_I1 obj) {
        TraceLogger.begin("LyraxVideoRendererWrapper@5a1e.buildOnRenderedRunnable$1");
        try {
            obj.notifyRendered();
        } catch (Throwable expt) {
            if (!ExceptionFilter.isIgnorable(expt)) {
                throw expt;
            }
        }
        TraceLogger.end("LyraxVideoRendererWrapper@5a1e.buildOnRenderedRunnable$1");
    }

    /**
     * Each case runs its static helper with this instance; kinds outside 0 to 10 reach the default
     * branch and do nothing.
     */
    @Override
    final public void run() {
        switch (this.kind) {
            case 0: {
                runEffectTrackFrame(this);
                break;
            }
            case 1: {
                runSceneDetect(this);
                break;
            }
            case 2: {
                runCreateTexture(this);
                break;
            }
            case 3: {
                runApplySurfaceChange(this);
                break;
            }
            case 4: {
                runUpdateSurfaceTexture(this);
                break;
            }
            case 5: {
                runSetPreviewFpsRange(this);
                break;
            }
            case 6: {
                runCheckRemoteFrameRender(this);
                break;
            }
            case 7: {
                runEnsureTextureDrawerDefault(this);
                break;
            }
            case 8: {
                runEnsureTextureDrawerSingle(this);
                break;
            }
            case 9: {
                runNotifyRendered(this);
                break;
            }
            case 10: {
                runAudioCaptureStateChanged(this);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Prefixes the default Object description with kind, for example 5_ followed by the class
        // name, @ and the hash code, so that queued actions can be told apart in logs.
        return kind + "_" + super.toString();
    }
}
