/*
 * Wraps an audio capture so that start and stop failures are logged instead of thrown; listener
 * and release calls pass straight through.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

public final class SafeAudioCaptureWrapper
implements AudioCapture {
    public final AudioCapture delegate;

    public SafeAudioCaptureWrapper(AudioCapture audioCapture) {
        this.delegate = audioCapture;
    }

    @Override
    public void stop(Cert cert) {
        // Any Exception from stop is logged and swallowed, so the caller cannot tell the stop
        // failed.
        try {
            this.delegate.stop(cert);
            return;
        }
        catch (Exception exception) {
            Logger13.error("IMCameraAudioCapture", exception);
            return;
        }
    }

    @Override
    public void setListener(AudioCaptureListener audioCaptureListener) {
        // Not guarded; an exception here reaches the caller.
        this.delegate.setListener(audioCaptureListener);
    }

    @Override
    public void release() {
        // Not guarded; an exception from release reaches the caller.
        this.delegate.release();
    }

    @Override
    public void start(Cert cert) {
        // Start failures are logged and swallowed in the same way, leaving capture not started
        // with no signal to the caller.
        try {
            this.delegate.start(cert);
            return;
        }
        catch (Exception exception) {
            Logger13.error("IMCameraAudioCapture", exception);
            return;
        }
    }
}
