/*
 * Polls playback progress for a commerce video delegate on the main looper every 200 ms. Each poll
 * reads the shared player position. Once the position reaches the tracker's threshold for a
 * trackable aweme whose report flags lack bit 2, the poll reports a "play" event and marks the
 * aweme. The delegate is held weakly, so after it is collected no reschedule happens and polling
 * stops. run wraps each poll in a trace section and rethrows only the throwables the filter does
 * not swallow.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;

public final class CommerceProgressUpdateTask implements Runnable {
    /**
     * Held weakly so this self-rescheduling task does not keep the delegate alive.
     */
    public final WeakReference<CommerceVideoDelegateKt> delegateRef;
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public CommerceProgressUpdateTask(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.delegateRef = new WeakReference<>(commerceVideoDelegateKt);
    }

    public final void updatePlayProgress() {
        CommerceVideoDelegateKt commerceVideoDelegateKt = this.delegateRef.get();
        if (commerceVideoDelegateKt != null) {
            Aweme aweme = commerceVideoDelegateKt.aweme;
            long currentPosition = PlayerManager2.getInstance().getCurrentPosition();
            if (aweme != null && PlaybackTracker.shouldTrack(aweme) && currentPosition >= PlaybackTracker.getTrackThreshold(aweme)) {
                PlaybackTracker playbackTracker = PlaybackTracker.INSTANCE;
                playbackTracker.getClass();
                // The report is sent only while the bit with value 2 is clear: flags 1 passes,
                // flags 3 (binary 11) skips.
                if ((PlaybackTracker.getReportFlags(playbackTracker, aweme) & 2) == 0) {
                    PlaybackTracker.report(aweme, "play");
                    playbackTracker.markReported(aweme);
                }
            }
            // Reschedule the next progress check
            this.handler.removeCallbacks(this);
            ViewUtils.postDelayed(200L, this.handler, this);
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("CommerceVideoDelegateKt$UpdateProgressTask@3243.run");
        // Any throwable before the reschedule step ends the polling loop, even one the filter
        // swallows.
        try {
            updatePlayProgress();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        // This runs only when no throwable escaped; a rethrown throwable skips endSection because
        // it is not in a finally block.
        TraceLogger.endSection("CommerceVideoDelegateKt$UpdateProgressTask@3243.run");
    }
}
