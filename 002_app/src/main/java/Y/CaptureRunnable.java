/*
 * Defers audio and video capture updates chosen by kind, using two booleans whose meaning depends
 * on kind. Kind 0 counts a video frame in one of four counters on an InteractLogService, chosen by
 * the muted and paused state. Kind 1 starts ADM recording, first muting or pausing as requested.
 * Kind 2 sets the preview or encode mirror flag of a LiveStreamVideoCapture and refreshes it. Each
 * kind runs in a named trace section, and throwables are rethrown unless ExceptionFilter
 * suppresses them.
 */
package Y;

import X.ExceptionFilter;
import X.InteractLogService;
import X.LiveStreamAudioCaptureFromAdm;
import X.TraceLogger;

import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public class CaptureRunnable implements Runnable {
    public final int kind;

    public Object target;
    /**
     * For kind 2, muted picks the preview mirror rather than the encode mirror, and paused carries
     * the new mirror value.
     */
    public boolean muted;
    public boolean paused;

    public CaptureRunnable(Object target, boolean muted, boolean paused, int kind) {
        this.kind = kind;
        this.target = target;
        this.muted = muted;
        this.paused = paused;
    }

    /**
     * Sets muted to false, so frame counting through this constructor can only grow pausedFrames
     * or otherFrames.
     */
    public CaptureRunnable(InteractLogService logService, boolean paused, int kind) {
        this.kind = kind;
        this.target = logService;
        this.muted = false;
        this.paused = paused;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runCountVideoFrames(this);
                break;
            case 1:
                runStartOnBackgroundOrMute(this);
                break;
            case 2:
                runEnableMirror(this);
                break;
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    public final void countVideoFrames() {
        // Each of the four combinations increments exactly one counter: muted and paused, muted
        // only, paused only, or neither.
        if (this.muted) {
            if (this.paused) {
                ((InteractLogService) this.target).mutedPausedFrames++;
            } else {
                ((InteractLogService) this.target).mutedFrames++;
            }
        } else if (this.paused) {
            ((InteractLogService) this.target).pausedFrames++;
        } else {
            ((InteractLogService) this.target).otherFrames++;
        }
    }

    public final void startOnBackgroundOrMute() {
        // With neither flag set, recording starts at once and the method returns before any mute,
        // pause or state log.
        if (!this.muted) {
            if (!this.paused) {
                ((LiveStreamAudioCaptureFromAdm) this.target).mADM.startRecording();
                AVLog.iod(LiveStreamAudioCaptureFromAdm.TAG, "start recording.");
                ((LiveStreamAudioCaptureFromAdm) this.target).recording = true;
                return;
            }
        } else {
            ((LiveStreamAudioCaptureFromAdm) this.target).mADM.setMicMute(true);
        }
        // Muting has already been applied above, so a muted and paused call both mutes the mic and
        // pauses. disableLocalAudioStream receives whether audioMode equals 4.
        if (this.paused) {
            LiveStreamAudioCaptureFromAdm liveStreamAudioCaptureFromAdm = (LiveStreamAudioCaptureFromAdm) this.target;
            liveStreamAudioCaptureFromAdm.mADM.disableLocalAudioStream(liveStreamAudioCaptureFromAdm.audioMode == 4);
            ((LiveStreamAudioCaptureFromAdm) this.target).mADM.pause();
        }
        // Every path that reaches here still starts recording and sets recording to true. Mute and
        // pause therefore apply on top of an active recording rather than instead of it.
        AVLog.iod(LiveStreamAudioCaptureFromAdm.TAG,
            "startOnBackgroundOrMute: paused " + this.paused + ", muted " + this.muted);
        ((LiveStreamAudioCaptureFromAdm) this.target).mADM.startRecording();
        AVLog.iod(LiveStreamAudioCaptureFromAdm.TAG, "start recording.");
        ((LiveStreamAudioCaptureFromAdm) this.target).recording = true;
    }

    public static final void runCountVideoFrames(CaptureRunnable this_) {
        TraceLogger.beginSection("InteractLogService@7e74.addVideoFramesReport$1");
        try {
            this_.countVideoFrames();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("InteractLogService@7e74.addVideoFramesReport$1");
    }

    public static final void runStartOnBackgroundOrMute(CaptureRunnable this_) {
        TraceLogger.beginSection("LiveStreamAudioCaptureFromADM@ad4b.startOnBackgroundOrMute$1");
        try {
            this_.startOnBackgroundOrMute();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiveStreamAudioCaptureFromADM@ad4b.startOnBackgroundOrMute$1");
    }

    public static final void runEnableMirror(CaptureRunnable this_) {
        TraceLogger.beginSection("LiveStreamVideoCapture@20b1.enableMirror$1");
        try {
            // The mirror field is written before updateMirror, so the refresh reads the new value.
            if (this_.muted) {
                ((LiveStreamVideoCapture) this_.target).previewMirror = this_.paused;
            } else {
                ((LiveStreamVideoCapture) this_.target).encodeMirror = this_.paused;
            }

            ((LiveStreamVideoCapture) this_.target).updateMirror();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiveStreamVideoCapture@20b1.enableMirror$1");
    }
}
