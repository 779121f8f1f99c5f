/*
 * Dispatches deferred work for camera control, capture-error reporting, effect-node removal,
 * service intents, sync downloads and pusher load state, choosing one branch per instance from
 * caseIndex. Each instance carries two object slots and an int whose meaning depends on the
 * branch. The constructor's caseIndex must therefore match the types stored in firstCapture and
 * secondCapture, or the casts in run fail. Each branch opens a named trace section. Cases 2 to 10
 * pass thrown errors to ExceptionFilter.isIgnorable, dropping those it accepts and rethrowing the
 * rest. The video, audio and sync branches delegate to the helper methods below, which read the
 * same three slots.
 */
package Y;

import X.TraceLogger;
import X.DebugLog;
import X.SyncManager;
import X.SyncPipelineFactory;
import X.SyncPipeline;
import X.ExceptionFilter;
import X.CaptureConfig;
import X.RenderStage;
import X.RecoverableCaptureErrors;
import X.CameraConfig;
import X.StreamConfigHolder;
import X.FusionRenderer;
import X.VideoEffectNode;
import X.ComposerHandle;
import X.CameraCaptureManager;
import X.VideoRenderState;
import X.LivePusherImpl;
import X.PusherCore;
import X.RecorderManager;

import android.content.Intent;

import com.ss.android.newmedia.message.MessageReceiverService;
import com.ss.android.ttvecamera.TECameraCapture;
import com.ss.android.ttvecamera.TECameraServer;
import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.video.AbsLyraxVideoPlatformWrapper;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

import java.util.List;

// Runs one of several captured tasks, selected by caseIndex
public class ARunnableS15S0201000_19_I1 implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 12 makes run return without doing
     * anything.
     */
    public final int caseIndex;
    /**
     * First operand, whose type depends on caseIndex: an effect node, intent, camera capture,
     * list, exception, capture manager or pusher.
     */
    public Object firstCapture;
    /**
     * Second operand, whose type depends on caseIndex, such as the target service, camera server,
     * capture config, sync manager, exception or int out-array.
     */
    public Object secondCapture;
    /**
     * Int operand, whose meaning depends on caseIndex: a remove mode, service start id, camera
     * setting, sync task id, error code or load state.
     */
    public int intCapture;

    /**
     * Stores the operands without checking them; a type mismatch only shows up as a
     * ClassCastException when run reaches the matching branch.
     */
    public ARunnableS15S0201000_19_I1(Object first, Object second, int intValue, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCapture = first;
        this.secondCapture = second;
        this.intCapture = intValue;
    }

    @Override
    public void run() {
        switch (this.caseIndex) {
            case 0:
                VideoEffectNode videoEffectNode = (VideoEffectNode) this.firstCapture;
                String[] nodePaths = (String[]) this.secondCapture;
                int removeMode = this.intCapture;
                TraceLogger.beginSection("VideoEffectNode@5e69.composerRemoveNodes$1L");
                // When the composer is not ready, the section is closed before the early return so
                // begin and end stay paired, and nothing is removed or reset.
                if (!videoEffectNode.isComposerReady()) {
                    TraceLogger.endSection("VideoEffectNode@5e69.composerRemoveNodes$1L");
                    return;
                }
                ComposerHandle composerHandle = videoEffectNode.composer;
                // A ready node may still hold no composer handle; removal is then skipped, but the
                // reset flag and tag below are still updated.
                if (composerHandle != null) {
                    composerHandle.composerRemoveNodes(nodePaths, removeMode);
                }
                // resetPending is set only when the settings' reset switch is on; it is never
                // cleared here.
                if (videoEffectNode.settingsHolder.settings.ttlhABSettingsConfigs.isResetEnabled()) {
                    videoEffectNode.resetPending = true;
                }
                // The tag is cleared after every removal attempt on a ready node, whether or not a
                // composer handle existed.
                videoEffectNode.composerTag = "";
                TraceLogger.endSection("VideoEffectNode@5e69.composerRemoveNodes$1L");
                return;
            case 1:
                TraceLogger.beginSection("MessageReceiverService@4509.onStartCommand$1");
                try {
                    MessageReceiverService messageReceiverService = (MessageReceiverService) this.secondCapture;
                    Intent intent = (Intent) this.firstCapture;
                    // If onHandleIntent throws, stopSelf is skipped and the catch swallows every
                    // Throwable. On an Android Service, stopSelf(startId) stops it only when
                    // intCapture is the most recent start id, so a newer start request keeps it
                    // running.
                    messageReceiverService.onHandleIntent(intent);
                    ((MessageReceiverService) this.secondCapture).stopSelf(intCapture);
                } catch (Throwable ignored) {}
                TraceLogger.endSection("MessageReceiverService@4509.onStartCommand$1");
                return;
            case 2:
                TraceLogger.beginSection("TECameraServer@d252.setISO$1");
                // The camera capture goes first and the ISO value from intCapture second;
                // ignorable failures are dropped and the section still ends normally.
                try {
                    ((TECameraServer)this.secondCapture).setISO((TECameraCapture)this.firstCapture, this.intCapture);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("TECameraServer@d252.setISO$1");
                return;
            case 3:
                TraceLogger.beginSection("TECameraServer@d252.switchFlashMode$1");
                // intCapture carries the flash mode here, with the same filtering as the ISO
                // branch.
                try {
                    ((TECameraServer)this.secondCapture).switchFlashMode((TECameraCapture)this.firstCapture, this.intCapture);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("TECameraServer@d252.switchFlashMode$1");
                return;
            case 4:
                TraceLogger.beginSection("TECameraServer@d252.switchCameraMode$1");
                // intCapture carries the camera mode here.
                try {
                    ((TECameraServer)this.secondCapture).switchCameraMode((TECameraCapture)this.firstCapture, this.intCapture);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("TECameraServer@d252.switchCameraMode$1");
                return;
            case 5:
                TraceLogger.beginSection("TECameraServer@d252.changeCurrentControlCam$1");
                // intCapture selects the camera to control here.
                try {
                    ((TECameraServer)this.secondCapture).changeCurrentControlCam((TECameraCapture)this.firstCapture, this.intCapture);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("TECameraServer@d252.changeCurrentControlCam$1");
                return;
            case 6:
                TraceLogger.beginSection("SyncManager@2ac2.downloadZipFullChannel$1");
                try {
                    // downloadFullChannel catches and logs its own Exceptions, so only Errors can
                    // reach this filter.
                    this.downloadFullChannel();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("SyncManager@2ac2.downloadZipFullChannel$1");
                return;
            case 7:
                TraceLogger.beginSection("RecorderManager@dfee.onVideoCaptureError$1");
                // The int code is passed first and the exception from firstCapture second, to the
                // listener held in the recorder's field.
                try {
                    ((RecorderManager)this.secondCapture).videoCaptureListener.onVideoCaptureError(intCapture, (Exception)firstCapture);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("RecorderManager@dfee.onVideoCaptureError$1");
                return;
            case 8:
                TraceLogger.beginSection("LiveStream@24e7.onVideoCaptureError$1");
                try {
                    this.reportVideoCaptureError();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("LiveStream@24e7.onVideoCaptureError$1");
                return;
            case 9:
                TraceLogger.beginSection("LiveStream@24e7.onAudioCaptureError$1");
                try {
                    this.reportAudioCaptureError();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("LiveStream@24e7.onAudioCaptureError$1");
                return;
            case 10:
                // The render state receives the code and exception in the same order as the
                // recorder branch.
                TraceLogger.beginSection("CameraVideoCapturer@8f5e.onError$1");
                try {
                    ((VideoRenderState)this.secondCapture).onCaptureError(intCapture, (Exception)firstCapture);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("CameraVideoCapturer@8f5e.onError$1");
                return;
            case 11:
                // Unlike the other error branches, the manager sits in firstCapture and the
                // exception in secondCapture. No filter wraps this call, so any throw propagates
                // directly.
                CameraCaptureManager cameraCaptureManager = (CameraCaptureManager) this.firstCapture;
                int errorCode = intCapture;
                Exception exception = (Exception) this.secondCapture;
                TraceLogger.beginSection("CameraCaptureManager@b43e.onError$1L");
                cameraCaptureManager.handleError(errorCode, exception);
                TraceLogger.endSection("CameraCaptureManager@b43e.onError$1L");
                return;
            case 12:
                LivePusherImpl p = (LivePusherImpl) this.firstCapture;
                // ret is an out-array: the result is written to ret[0], so the caller must pass an
                // array of length at least 1 and read it after this branch runs.
                int[] ret = (int[])this.secondCapture;
                int state = this.intCapture;
                TraceLogger.beginSection("VeLivePusherWrapper@9eaa.setSystemLoadState$1L");
                // ret[0] gets NOT_SUPPORT when the load-state feature is off, ALREADY_DISPOSED
                // when the pusher reference is null, and otherwise the pusher's own return value.
                if (!p.ldsEnabled) {
                    ret[0] = LyraxErrorCode.NOT_SUPPORT.value();
                } else {
                    PusherCore pusher = p.pusher;
                    if (pusher == null) {
                        ret[0] = LyraxErrorCode.ALREADY_DISPOSED.value();
                    } else {
                        ret[0] = pusher.setSystemLoadState(state);
                    }
                }
                TraceLogger.endSection("VeLivePusherWrapper@9eaa.setSystemLoadState$1L");
                return;
            default:
                return;
        }
    }

    /**
     * Records a video capture error on the CaptureConfig in secondCapture, using firstCapture as
     * the exception and intCapture as the code.
     */
    public final void reportVideoCaptureError() {
        AVLog.ioe("LiveStream", "onVideoCaptureError: code " + intCapture + ", message " + ((Exception) firstCapture).toString());
        CaptureConfig captureConfig = (CaptureConfig) this.secondCapture;
        CameraConfig cameraConfig = captureConfig.cameraConfig;
        LiveStreamVideoCapture videoCapture = captureConfig.videoCapture;
        // The previous status is saved before being overwritten with 8, so the scan below can put
        // it back.
        int status = captureConfig.status.get();
        ((CaptureConfig) this.secondCapture).status.set(8);
        int[] recoverableCodes = RecoverableCaptureErrors.CODES;
        // For a recoverable error code, the previous status is restored while the capture state is 3
        if (videoCapture != null) {
            int code = this.intCapture;
            int index = 0;
            // Only the first four CODES entries are scanned. For example, if the code equals
            // CODES[2] and captureState is 3, status returns to its saved value; a code not among
            // them leaves status at 8.
            while (true) {
                if (index >= 4) {
                    break;
                } else if (recoverableCodes[index] == code) {
                    if (videoCapture.captureState == 3) {
                        ((CaptureConfig) this.secondCapture).status.set(status);
                    }
                    break;
                } else {
                    index++;
                }
            }
        } else if (cameraConfig != null) {
            // The camera config is consulted only when no video capture object exists, using the
            // same four-entry scan.
            int code = this.intCapture;
            int index = 0;
            while (true) {
                if (index >= 4) {
                    break;
                } else if (recoverableCodes[index] == code) {
                    if (cameraConfig.getCaptureState() == 3) {
                        ((CaptureConfig) this.secondCapture).status.set(status);
                    }
                    break;
                } else {
                    index++;
                }
            }
        }
        // The log reads status after the restore decision, so it shows either 8 or the restored
        // value.
        AVLog.logKibana(6, "LiveStream", "onVideoCaptureError in: code " + this.intCapture + " mStatus:" + ((CaptureConfig) this.secondCapture).status.get() + " mErrorListener：" + ((CaptureConfig) this.secondCapture).errorListener, (Exception) this.firstCapture);
        if (((CaptureConfig) this.secondCapture).isErrorStrategyEnabled()) {
            RenderStage renderStage = ((CaptureConfig) this.secondCapture).renderStage;
            // The strategy is applied only for a FusionRenderer stage, which is cast to the
            // platform wrapper type to reach applyErrorStrategy.
            if (renderStage instanceof FusionRenderer) {
                ((AbsLyraxVideoPlatformWrapper) renderStage).applyErrorStrategy();
            }
        }
        ((CaptureConfig) this.secondCapture).notifyCaptureError(2, this.intCapture, (Exception) this.firstCapture);
        // The code is stored on the holder only when one exists, after listeners have already been
        // notified.
        StreamConfigHolder streamConfigHolder = ((CaptureConfig) this.secondCapture).streamConfigHolder;
        if (streamConfigHolder != null) {
            streamConfigHolder.videoErrorCode = this.intCapture;
        }
    }

    /**
     * Unlike the video path, audio errors never restore the previous status. It is left at 8, and
     * listeners are notified with type 3, where the video path passes 2.
     */
    public final void reportAudioCaptureError() {
        AVLog.ioe("LiveStream", "onAudioCaptureError: code " + this.intCapture + ", message " + ((Exception) this.firstCapture).toString());
        ((CaptureConfig) this.secondCapture).status.set(8);
        ((CaptureConfig) this.secondCapture).notifyCaptureError(3, this.intCapture, (Exception) this.firstCapture);
        StreamConfigHolder streamConfigHolder = ((CaptureConfig) this.secondCapture).streamConfigHolder;
        if (streamConfigHolder != null) {
            streamConfigHolder.audioErrorCode = this.intCapture;
        }
    }

    public final void downloadFullChannel() {
        try {
            // The pipeline is built from the manager's options with a null second argument. It is
            // tagged with request type 4 and the task id from intCapture, then run on the list in
            // firstCapture.
            SyncPipeline newLoadTask = SyncPipelineFactory.create(((SyncManager) this.secondCapture).options, null);
            newLoadTask.setPipelineData("req_type", 4);
            newLoadTask.setPipelineData("sync_task_id", this.intCapture);
            newLoadTask.proceed((List) this.firstCapture);
        } catch (Exception e) {
            // Exceptions are logged and swallowed here; Errors are not caught and reach the filter
            // in run.
            DebugLog.error("gecko-debug-tag", "sync download CDN channel err", e);
        }
    }

    @Override
    public String toString() {
        // The caseIndex prefix on the default Object string shows which branch an instance will
        // run, for example 7_Y.ARunnableS15S0201000_19_I1@1a2b.
        return this.caseIndex + "_" + super.toString();
    }
}
