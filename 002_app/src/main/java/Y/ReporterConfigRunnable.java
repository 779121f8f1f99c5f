/*
 * Defers one of seven configuration calls, chosen by taskIndex, on a reporter-config setter or a
 * surface player. The reporter and listener slots hold whatever pair the chosen task casts them
 * to: a listener or info fetcher for an AsyncConfigSetter, or a Surface, AudioSource or
 * PlayerListener for a SurfacePlayer. No task catches exceptions here, so any failure propagates
 * to whatever runs the runnable.
 */
package Y;

import X.AsyncConfigSetter;
import X.AudioSource;
import X.PlayerListener;
import X.ReporterInfoFetcher;
import X.ReporterListener;
import X.SurfacePlayer;
import X.TraceLogger;

import android.view.Surface;

public class ReporterConfigRunnable implements Runnable {
    /**
     * Chosen at construction; values outside 0–6 make run a no-op.
     */
    public final int taskIndex;
    /**
     * Receiver of the call: an AsyncConfigSetter for tasks 0–2, a SurfacePlayer for tasks 3–6.
     */
    public Object reporter;
    /**
     * Argument handed to the receiver; its type also depends on the task.
     */
    public Object listener;

    public ReporterConfigRunnable(Object obj, Object obj2, int i) {
        this.taskIndex = i;
        this.reporter = obj;
        this.listener = obj2;
    }

    /**
     * Task 0: records the listener on the setter, then forwards it to delegate; the trace section
     * closes only if both steps return.
     */
    public static final void runSetReporterListener(ReporterConfigRunnable instance) {
        AsyncConfigSetter asyncConfigSetter = (AsyncConfigSetter) instance.reporter;
        ReporterListener reporterListener = (ReporterListener) instance.listener;
        TraceLogger.beginSection("AsyncConfigSetter@da8d.setSdkReporterListener$1L");
        // Assigned before the delegate call, so the field holds the new listener even if
        // setReporterListener throws.
        asyncConfigSetter.reporterListener = reporterListener;
        asyncConfigSetter.delegate.setReporterListener(reporterListener);
        TraceLogger.endSection("AsyncConfigSetter@da8d.setSdkReporterListener$1L");
    }

    /**
     * Task 1: the same two steps for the info fetcher, in the same order.
     */
    public static final void runSetReporterInfoFetcher(ReporterConfigRunnable instance) {
        AsyncConfigSetter asyncConfigSetter = (AsyncConfigSetter) instance.reporter;
        ReporterInfoFetcher reporterInfoFetcher = (ReporterInfoFetcher) instance.listener;
        TraceLogger.beginSection("AsyncConfigSetter@da8d.setSdkReporterInfoFetcher$1L");
        asyncConfigSetter.reporterInfoFetcher = reporterInfoFetcher;
        asyncConfigSetter.delegate.setReporterInfoFetcher(reporterInfoFetcher);
        TraceLogger.endSection("AsyncConfigSetter@da8d.setSdkReporterInfoFetcher$1L");
    }

    /**
     * Task 2 hands both objects to a static helper and opens no trace section here.
     */
    public static final void runBindReporterListener(ReporterConfigRunnable instance) {
        AsyncConfigSetter.bindReporterListener((AsyncConfigSetter) instance.reporter, (ReporterListener) instance.listener);
    }

    /**
     * Tasks 3–6 likewise forward to static SurfacePlayer helpers, each with the player and one
     * argument.
     */
    public static final void runSetSurface(ReporterConfigRunnable instance) {
        SurfacePlayer.setSurface((SurfacePlayer) instance.reporter, (Surface) instance.listener);
    }

    public static final void runSetAudioSource(ReporterConfigRunnable instance) {
        SurfacePlayer.setAudioSource((SurfacePlayer) instance.reporter, (AudioSource) instance.listener);
    }

    public static final void runRemoveAudioSource(ReporterConfigRunnable instance) {
        SurfacePlayer.removeAudioSource((SurfacePlayer) instance.reporter, (AudioSource) instance.listener);
    }

    public static final void runAddPlayerListener(ReporterConfigRunnable instance) {
        SurfacePlayer.addPlayerListener((SurfacePlayer) instance.reporter, (PlayerListener) instance.listener);
    }

    @Override
    public final void run() {
        int index = this.taskIndex;
        switch (index) {
            case 0: 
                ReporterConfigRunnable.runSetReporterListener(this);
                break;
            case 1: 
                ReporterConfigRunnable.runSetReporterInfoFetcher(this);
                break;
            case 2: 
                ReporterConfigRunnable.runBindReporterListener(this);
                break;
            case 3: 
                ReporterConfigRunnable.runSetSurface(this);
                break;
            case 4: 
                ReporterConfigRunnable.runSetAudioSource(this);
                break;
            case 5: 
                ReporterConfigRunnable.runRemoveAudioSource(this);
                break;
            case 6: 
                ReporterConfigRunnable.runAddPlayerListener(this);
                break;
        }
    }

    @Override
    public String toString() {
        return this.taskIndex + "_" + super.toString();
    }
}
