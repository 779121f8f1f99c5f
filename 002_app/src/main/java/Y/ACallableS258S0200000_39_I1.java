/*
 * Runs one of five deferred actions, picked by the int $t given at construction. The two Object
 * slots l0 and l1 go to a static helper, which casts them to the types it expects. Cases 0 to 3
 * call release, init, stop or start on an AudioCaptureRecorder's nativeRecorder and box the
 * resulting int, or a fixed 0 for release. Case 4 hands a DownloadTask to a Downloader. Each
 * helper wraps its work in TraceLogger.begin and end with one label, and any other $t makes call
 * return null.
 */
package Y;

import app.ui.AudioCaptureRecorder;
import app.ui.DownloadHelper;
import app.ui.DownloadTask;
import app.ui.Downloader;
import app.ui.TraceLogger;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.vesdk.VEAudioCaptureSettings;

import java.util.concurrent.Callable;

public class ACallableS258S0200000_39_I1 implements Callable {
    public Object l0;
    public Object l1;
    /**
     * $t picks the helper in call. l0 and l1 must hold the types that helper casts to, or the cast
     * throws ClassCastException.
     */
    public final int $t;

    public ACallableS258S0200000_39_I1(Object obj, Object obj2, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$t) {
            case 0:
                return unInit(this);
            case 1:
                return init(this);
            case 2:
                return stopRecording(this);
            case 3:
                return startRecording(this);
            case 4:
                return download(this);
            default:
                return null;
        }
    }

    public static final Object unInit(ACallableS258S0200000_39_I1 callable) {
        AudioCaptureRecorder audioCaptureRecorder = (AudioCaptureRecorder) callable.l0;
        Cert cert = (Cert) callable.l1;
        // getClass() throws NullPointerException when l0 is null, so a missing recorder fails
        // before any trace begins.
        audioCaptureRecorder.getClass();
        TraceLogger.begin("TEBufferedAudioCaptureRecorder@bec1.unInit$1L");
        audioCaptureRecorder.nativeRecorder.release(cert);
        // release yields no value here, so unInit always reports 0.
        Integer valueOf = Integer.valueOf(0);
        TraceLogger.end("TEBufferedAudioCaptureRecorder@bec1.unInit$1L");
        return valueOf;
    }

    public static final Object init(ACallableS258S0200000_39_I1 callable) {
        AudioCaptureRecorder audioCaptureRecorder = (AudioCaptureRecorder) callable.l0;
        VEAudioCaptureSettings vEAudioCaptureSettings = (VEAudioCaptureSettings) callable.l1;
        audioCaptureRecorder.getClass();
        TraceLogger.begin("TEBufferedAudioCaptureRecorder@bec1.init$1L");
        int i = audioCaptureRecorder.nativeRecorder.init(vEAudioCaptureSettings);
        Integer valueOf = Integer.valueOf(i);
        TraceLogger.end("TEBufferedAudioCaptureRecorder@bec1.init$1L");
        return valueOf;
    }

    public static final Object stopRecording(ACallableS258S0200000_39_I1 callable) {
        AudioCaptureRecorder audioCaptureRecorder = (AudioCaptureRecorder) callable.l0;
        Cert cert = (Cert) callable.l1;
        audioCaptureRecorder.getClass();
        TraceLogger.begin("TEBufferedAudioCaptureRecorder@bec1.stopRecording$1L");
        int stop = audioCaptureRecorder.nativeRecorder.stop(cert);
        Integer valueOf = Integer.valueOf(stop);
        TraceLogger.end("TEBufferedAudioCaptureRecorder@bec1.stopRecording$1L");
        return valueOf;
    }

    public static final Object startRecording(ACallableS258S0200000_39_I1 callable) {
        AudioCaptureRecorder audioCaptureRecorder = (AudioCaptureRecorder) callable.l0;
        Cert cert = (Cert) callable.l1;
        audioCaptureRecorder.getClass();
        TraceLogger.begin("TEBufferedAudioCaptureRecorder@bec1.startRecording$1L");
        int start = audioCaptureRecorder.nativeRecorder.start(cert);
        Integer valueOf = Integer.valueOf(start);
        TraceLogger.end("TEBufferedAudioCaptureRecorder@bec1.startRecording$1L");
        return valueOf;
    }

    public static final Object download(ACallableS258S0200000_39_I1 callable) {
        Downloader downloader = (Downloader) callable.l0;
        DownloadTask downloadTask = (DownloadTask) callable.l1;
        downloader.getClass();
        TraceLogger.begin("DFDownloader@b801.download$1L");
        // A null task returns FALSE without preparing or queueing anything, and the trace is still
        // closed.
        if (downloadTask == null) {
            Boolean bool = Boolean.FALSE;
            TraceLogger.end("DFDownloader@b801.download$1L");
            return bool;
        }
        DownloadHelper.prepareTask(downloadTask, 0, null);
        // Only a task whose status is 2 after prepareTask goes to handleCompleted, and that
        // Boolean becomes the result. Every other status is queued instead.
        if (downloadTask.status == 2) {
            Boolean result = downloader.handleCompleted(downloadTask);
            TraceLogger.end("DFDownloader@b801.download$1L");
            return result;
        }
        // The task is added to downloader.queue before scheduleNext runs, so the scheduler can see
        // it. A queued task returns FALSE, which means TRUE can only come from handleCompleted.
        downloader.enqueue(downloadTask, downloader.queue);
        downloader.scheduleNext();
        Boolean bool2 = Boolean.FALSE;
        TraceLogger.end("DFDownloader@b801.download$1L");
        return bool2;
    }
}
