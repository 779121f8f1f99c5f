/*
 * Metadata callback for frames, with an optional RTC video interface. It ignores frame metadata
 * and only holds a lock object.
 */
package app.ui;

import com.ss.bytertc.engine.RTCVideoInterface;

public final class RtcFrameSink implements FrameMetadataCallback {

    /**
     * Created in the constructor; finalize synchronizes on it.
     */
    public final Object lock;

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        // waits until no other thread holds the lock
        synchronized (this.lock) {
        }
    }

    @Override /* FrameMetadataCallback */
    public final void onFrameMetadata(long timestampNs, int index, float[] otherArgs) {
    }

    public RTCVideoInterface videoInterface;
    public RtcFrameSink() {
        this.lock = new Object();
    }

}
