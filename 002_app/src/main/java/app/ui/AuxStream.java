/*
 * Holds the state of one auxiliary stream: its id and stream index, its rendering and scaling
 * values, and a dedicated HandlerThread with a handler that receives the stream's deferred work.
 * The constructor starts that thread straight away, so stop() and the scene changes made by
 * AuxStreamManager can post tasks to it at any time after construction. Fields are public and
 * mutable, and other code reads and writes them directly; no field has its own lock.
 */
package app.ui;

import Y.ARunnableS115S0100000_19_I1;

import android.os.HandlerThread;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.lyrax.video.RtcVideoFramePoolConfig;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

public final class AuxStream {
    /**
     * Starts at 1 for the code that creates the stream; no method in this class changes it.
     */
    public int refCount = 1;
    public StreamRenderer renderer;
    public AuxStreamSink interactSink;
    public float[] transformMatrix;
    public float zoom;
    public int scaledWidth;
    public int scaledHeight;
    public int streamRotation;
    public final String streamId;
    public final StreamIndex streamIndex;
    public final InteractContext interactStatics;
    public final RTCEngineWrapper host;
    public final AuxStreamRequest mediaHandlerFactory;
    public final HandlerThread workThread;
    public final VPassInteractCfg interactCfg;
    public StreamMode rtcScene;
    public boolean enableMirror;
    public View preview;
    public final BPEAHandler threadHandler;
    public AuxStreamImageType surfaceHolder;
    public boolean enableFramePool;
    public RtcVideoFramePoolConfig framePoolConfig;
    public ARunnableS115S0100000_19_I1 stopTask;
    public FramePoolHolder frameCallback;

    /**
     * Scales both up and down, so small sources are enlarged to 720 too. For 1920x1080 the width
     * is longer: 720 and (int)(720/1920f*1080) = 405. A square 500x500 takes the else branch and
     * gives 720x720. The float result is truncated, not rounded, by the int cast.
     */
    public static int[] computeScaledSize(int srcWidth, int srcHeight) {
        int outWidth;
        int outHeight;
        int[] result = {srcWidth, srcHeight};
        int targetSize = 720;

        // The longer side is scaled to 720, the other keeps the aspect ratio.
        if (srcWidth > srcHeight) {
            outWidth = targetSize;
            outHeight = (int) (outWidth / (float) srcWidth * (float) srcHeight);
        } else {
            outHeight = targetSize;
            outWidth = (int) (outHeight / (float) srcHeight * (float) srcWidth);
        }

        result[0] = outWidth;
        result[1] = outHeight;
        return result;
    }

    /**
     * The worker thread is named after the stream index, and it is started before its looper is
     * taken for the handler, because a HandlerThread has no looper until it runs.
     */
    public AuxStream(String streamId, StreamIndex streamIndex, RTCEngineWrapper host, AuxStreamRequest publishStreamHandler, VPassInteractCfg interactCfg, InteractContext interactStatics) {
        this.rtcScene = StreamMode.None;
        this.streamId = streamId;
        this.streamIndex = streamIndex;
        this.host = host;
        this.mediaHandlerFactory = publishStreamHandler;
        this.interactCfg = interactCfg;
        StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append("AuxStreamThread_");
        acquire.append(streamIndex.value());
        this.workThread = new HandlerThread(StringBuilderUtils.build(acquire));
        this.workThread.start();
        this.threadHandler = new BPEAHandler(ViewUtils.getLooper(this.workThread));
        this.interactStatics = interactStatics;
    }

    /**
     * Only logs and posts the teardown task to the stream's own thread, so it returns before that
     * task has run; callers must not assume the stream is stopped on return.
     */
    public final void stop() {
        StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append("stop:");
        acquire.append(this.streamId);
        AVLog.logKibana(4, "AuxStream", StringBuilderUtils.build(acquire), null);
        ViewUtils.postTo(this.threadHandler, new ARunnableS115S0100000_19_I1(this, 217));
    }
}
