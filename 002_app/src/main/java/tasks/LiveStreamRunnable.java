/*
 * Defers three LiveStream operations until the runnable executes; kind selects the operation and
 * three int values carry its arguments. Kind 0 applies a width, height and fps, either by posting
 * an UpdateVideoParameters event to the engine or by storing them as pending values. Kind 1
 * applies an adapted resolution: outside legacy mode it refreshes the effect event's sizes and the
 * adapter bundle, and in every mode it records a changed size once. Kind 2 routes a capture-info
 * message by its code. Each task runs in a named trace section, and throwables pass through the
 * exception filter.
 */
package tasks;

import app.ui.AdaptParams;
import streamer.CaptureInfo;
import streamer.CaptureSizeConfig;
import app.ui.EffectEvent;
import app.ui.EventFactory3;
import app.ui.EventType10;
import streamer.ExceptionFilter;
import streamer.LiveStream;
import streamer.ResolutionListener;
import streamer.TraceLogger;
import streamer.UpdateVideoParametersEvent;
import app.ui.VideoEventSink;
import streamer.VideoPipeline;

import com.ss.ttlivestreamer.core.utils.TEBundle;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public class LiveStreamRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Holds the width for kinds 0 and 1, and the message code for kind 2.
     */
    public int valueA;
    /**
     * Holds the fps for kinds 0 and 1, and the second payload value for kind 2. The fields are
     * declared in the order A, C, B, but the constructor takes them as valueA, valueB, valueC.
     */
    public int valueC;
    /**
     * Holds the height for kinds 0 and 1, and the first payload value for kind 2.
     */
    public int valueB;
    /**
     * Set from the constructor's LiveStream argument; every task casts it back to LiveStream.
     */
    public Object owner;


    /**
     * Only a started, non-legacy stream gets the values at once, as an API-sourced
     * UpdateVideoParameters event aimed at the engine. A legacy or not-yet-started stream keeps
     * them in the pending fields instead. For example, values (1280, 720, 30) on a started stream
     * post an event with width 1280, height 720 and fps 30.
     */
    public final void applyPerformanceLevel() {
        if (((LiveStream)this.owner).isLegacyMode()) {
            ((LiveStream)this.owner).pendingVideoWidth = this.valueA;
            ((LiveStream)this.owner).pendingVideoHeight = this.valueB;
            ((LiveStream)this.owner).pendingVideoFps = this.valueC;
        } else if(((LiveStream)this.owner).isStarted()) {
            UpdateVideoParametersEvent event = (UpdateVideoParametersEvent)EventFactory3.obtain(EventType10.UpdateVideoParameters, EventFactory3.SOURCE_API);

            event.videoWidth = this.valueA;
            event.videoHeight = this.valueB;
            event.videoFps = this.valueC;
            event.setTarget(EventFactory3.TARGET_ENGINE);
            ((LiveStream)this.owner).postEvent(event);
        } else {
            ((LiveStream)this.owner).pendingVideoWidth = this.valueA;
            ((LiveStream)this.owner).pendingVideoHeight = this.valueB;
            ((LiveStream)this.owner).pendingVideoFps = this.valueC;
        }
    }


    /**
     * Legacy mode sets the resolution and fps directly on editExitApi, restores the default fps
     * when the given one is zero or negative, and notifies the resolution listener. The non-legacy
     * path needs editExitApi; when it is null, the effect update is skipped entirely. In both
     * modes the method ends by checking whether to record the adapted size and post info 47.
     */
    public final void applyAdaptedResolution() {
        if (((LiveStream)this.owner).isLegacyMode()) {
            ((LiveStream)this.owner).editExitApi.setVideoResolution(this.valueA, this.valueB);
            ((LiveStream)this.owner).editExitApi.videoFps = this.valueC;
            if(((LiveStream)this.owner).editExitApi.videoFps <= 0) {
                ((LiveStream)this.owner).editExitApi.applyDefaultFps();
            }

            ResolutionListener listener = ((LiveStream)this.owner).resolutionListener;
            if (listener != null) {
                listener.onResolutionChanged(this.valueA, this.valueB);
            }
        } else {
            LiveStreamVideoCapture captureInfo = ((LiveStream)this.owner).videoCapture;
            int fps = this.valueC;
            if (((LiveStream)this.owner).editExitApi != null) {
                int adaptedQuirks = ((LiveStream)this.owner).editExitApi.config.mPushBase.capAdaptedQuirks;
                // A non-positive fps falls back to the pipeline default; for example, a valueC of
                // 0 becomes getDefaultFps().
                if (fps < 1) {
                    fps = ((LiveStream)this.owner).editExitApi.getDefaultFps();
                }

                if (((LiveStream)this.owner).adapterBundle != null) {
                    ((LiveStream)this.owner).adapterBundle.setBool("video_adapter_enable_smooth", false);
                    ((LiveStream)this.owner).adapterBundle.setBool("video_adapter_enable_drop_adapt", false);
                    ((LiveStream)this.owner).adapterBundle.setBool("video_adapter_disable_drop_frame", false);
                    ((LiveStream)this.owner).adapterBundle.setInt("video_adapter_ext_fps", 0);
                }

                // The bundle is created on demand. After the lines below, smoothing and drop-adapt
                // are off, frame dropping is disabled and the external fps is 0, whatever was set
                // just before.
                if (((LiveStream)this.owner).adapterBundle == null) {
                    ((LiveStream)this.owner).adapterBundle = new TEBundle();
                }

                ((LiveStream)this.owner).adapterBundle.setBool("video_adapter_enable_smooth", false);
                ((LiveStream)this.owner).adapterBundle.setBool("video_adapter_enable_drop_adapt", false);
                ((LiveStream)this.owner).adapterBundle.setBool("video_adapter_disable_drop_frame", true);
                ((LiveStream)this.owner).adapterBundle.setInt("video_adapter_ext_fps", 0);
                if (((LiveStream)this.owner).editExitApi.fovSmallWindowOpt) {
                    if (((LiveStream)this.owner).adapterBundle == null) {
                        ((LiveStream)this.owner).adapterBundle = new TEBundle();
                    }
                }

                // This check passes once the bundle has been created above, so the field-of-view
                // crop settings from editExitApi are copied into it.
                if (((LiveStream)this.owner).adapterBundle != null) {
                    ((LiveStream)this.owner).adapterBundle.setBool("video_fov_small_window_opt", ((LiveStream)this.owner).editExitApi.fovSmallWindowOpt);
                    ((LiveStream)this.owner).adapterBundle.setInt("video_fov_crop_aspect_width", ((LiveStream)this.owner).editExitApi.fovCropAspectWidth);
                    ((LiveStream)this.owner).adapterBundle.setInt("video_fov_crop_aspect_height", ((LiveStream)this.owner).editExitApi.fovCropAspectHeight);
                    ((LiveStream)this.owner).adapterBundle.setLong("video_fov_opt_max_piexel_size", ((LiveStream)this.owner).editExitApi.fovOptMaxPixelSize);
                }

                TEBundle editBundle = ((LiveStream)this.owner).adapterBundle;

                LiveStream captured = (LiveStream)this.owner;
                EffectEvent eventA = ((LiveStream)this.owner).effectEvent;
                int newWidth = this.valueA;
                int newHeight = this.valueB;

                // The input size is the requested width and height, while the output size comes
                // from editExitApi, so the two can differ. Each size is written only when it has
                // changed.
                if ((eventA.inputSize.width != newWidth) || (eventA.inputSize.height != newHeight)) {
                    eventA.inputSize.width = newWidth;
                    eventA.inputSize.height = newHeight;
                }

                EffectEvent eventB = captured.effectEvent;
                int newOutputWidth = ((LiveStream)this.owner).editExitApi.getOutputWidth();
                int newOutputHeight = ((LiveStream)this.owner).editExitApi.getOutputHeight();

                if((eventB.outputSize.width != newOutputWidth) || (eventB.outputSize.height != newOutputHeight)) {
                    eventB.outputSize.width = newOutputWidth;
                    eventB.outputSize.height = newOutputHeight;
                }

                // The shared adaptParams object is overwritten on every call and then passed,
                // together with the render context, to update the effect event.
                AdaptParams params = captured.adaptParams;

                params.quirks = adaptedQuirks;
                params.capture = captureInfo;
                params.fps = fps;
                params.bundle = editBundle;

                captured.effectEvent.update(captured.renderContext, params, true);
            }
        }

        int targetWidth = this.valueA;
        int targetHeight = this.valueB;

        LiveStream captured = (LiveStream)this.owner;

        // For example, a stored size of 1280x720 and a request for 1920x1080 update the stored
        // size and post 47 with 1920 and 1080. Repeating the same request, or passing 0 for either
        // side, posts nothing.
        if (targetWidth > 0 && targetHeight > 0 && (captured.adaptedWidth != targetWidth || captured.adaptedHeight != targetHeight)) {
            captured.adaptedWidth = targetWidth;
            captured.adaptedHeight = targetHeight;
            captured.postInfo(47, captured.adaptedWidth, captured.adaptedHeight);
        }
    }


    /**
     * valueA is the message code, and valueB and valueC are its two values. Codes 1, 4 and 6 go to
     * the video event sink as 1, 44 and 45, and any exception from the sink is swallowed. Code 3
     * is posted as info 38, code 5 records a capture size, and any other code is ignored.
     */
    public final void dispatchCaptureInfo() {
        VideoEventSink sink = null;
        switch (this.valueA) {
            case 1: {
                sink = ((LiveStream)this.owner).videoEventSink;
                if (sink != null) {
                    try {
                        sink.onInfo(this.valueA, this.valueB, this.valueC);
                    } catch (Throwable e) {
                        // ignored
                    }
                }
                break;
            }
            case 3: {
                ((LiveStream)this.owner).postInfo(38, this.valueB, this.valueC);
                break;
            }
            case 4: {
                sink = ((LiveStream)this.owner).videoEventSink;
                if (sink != null) {
                    try {
                        sink.onInfo(44, this.valueB, this.valueC);
                    } catch (Throwable e) {
                        // ignored
                    }
                }
                break;
            }
            case 5: {
                VideoPipeline pipeline = ((LiveStream)this.owner).editExitApi;
                if (pipeline != null) {
                    int width = this.valueB;
                    int height = this.valueC;
                    CaptureInfo info = pipeline.captureInfo;
                    // Only the first valid capture size is recorded.
                    if (info.width == 0 && info.height == 0 && width > 0 && height > 0) {
                        info.width = width;
                        info.height = height;
                        // In capture mode 1 the same size is also copied into the capture size
                        // config; other modes update only captureInfo.
                        if (pipeline.captureMode == 1) {
                            CaptureSizeConfig sizeConfig = pipeline.captureSizeConfig;
                            sizeConfig.captureWidth = width;
                            sizeConfig.captureHeight = height;
                        }
                    }
                }
                break;
            }
            case 6: {
                sink = ((LiveStream)this.owner).videoEventSink;
                if (sink != null) {
                    try {
                        sink.onInfo(45, this.valueB, this.valueC);
                    } catch (Throwable e) {
                        // ignored
                    }
                }
                break;
            }
        }
    }


    public static final void runApplyPerformanceLevel(LiveStreamRunnable task) {
        TraceLogger.beginSection("LiveStream@24e7.setVideoPerformanceLevel$1");
        try {
            task.applyPerformanceLevel();
        } catch (Throwable qualink) {
            if (!ExceptionFilter.shouldCatch(qualink)) {
                throw qualink;
            }
        }
        TraceLogger.endSection("LiveStream@24e7.setVideoPerformanceLevel$1");
    }


    public static final void runApplyAdaptedResolution(LiveStreamRunnable task) {
        TraceLogger.beginSection("LiveStream@24e7.adaptedVideoResolution$1");
        try {
            task.applyAdaptedResolution();
        } catch (Throwable qualink) {
            if (!ExceptionFilter.shouldCatch(qualink)) {
                throw qualink;
            }
        }
        TraceLogger.endSection("LiveStream@24e7.adaptedVideoResolution$1");
    }


    public static final void runDispatchCaptureInfo(LiveStreamRunnable task) {
        TraceLogger.beginSection("LiveStream@24e7.onVideoCaptureInfo$1");
        try {
            task.dispatchCaptureInfo();
        } catch (Throwable qualink) {
            if (!ExceptionFilter.shouldCatch(qualink)) {
                throw qualink;
            }
        }
        TraceLogger.endSection("LiveStream@24e7.onVideoCaptureInfo$1");
    }



    @Override
    public String toString() {
        String buildInfo = String.valueOf(kind) + "_";

        return buildInfo + super.toString();
    }



    @Override
    public final void run() {
        // Any kind other than 0, 1 or 2 makes run() do nothing.
        switch (this.kind) {
            case 0:
                runApplyPerformanceLevel(this);
                break;
            case 1:
                runApplyAdaptedResolution(this);
                break;
            case 2:
                runDispatchCaptureInfo(this);
                break;
        }
    }

    /**
     * 构造函数
     */
    public LiveStreamRunnable(
            LiveStream owner,
            int valueA,
            int valueB,
            int valueC,
            int kind) {
        super();

        this.kind = kind;
        this.owner = owner;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }
}
