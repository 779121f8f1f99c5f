/*
 * Carries five objects whose types depend on the $t index, for two video frame steps. Index 0 ends
 * the use of a pushed frame: it either posts a deferred release task to a handler, or releases the
 * frame reference at once and records a timing sample. Index 1 passes a frame's texture to
 * TTLHAbnormalDetectorJava.processTexture and then releases that frame. The two bodies use
 * VideoFrame classes from different packages.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.ExceptionFilter;
import X.FrameRef;
import X.PerfTracker5;
import X.ReleaseConfig;
import X.TextureInfo;
import X.PixelFormat;
import X.VideoSinkWrapper;

import android.os.Handler;

import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.video.VideoFrame;
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting;

public class ARunnableS6S0500000_19_I1 implements Runnable {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;

    /**
     * Objects are stored in argument order from l0 to l4, and the index comes last.
     */
    public ARunnableS6S0500000_19_I1(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
        this.l3 = obj4;
        this.l4 = obj5;
    }

    @Override
    public final void run() {
        // Dispatch on the merged lambda index.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    public static final void run$0(ARunnableS6S0500000_19_I1 aRunnableS6S0500000_19_I1) {
        // This body has no try, so failures propagate without the ExceptionFilter check.
        ARunnableS17S0400000_19_I1 aRunnableS17S0400000_19_I1;
        com.ss.ttlivestreamer.core.buffer.VideoFrame videoFrame = (com.ss.ttlivestreamer.core.buffer.VideoFrame) aRunnableS6S0500000_19_I1.l0;
        FrameRef frameRef = (FrameRef) aRunnableS6S0500000_19_I1.l1;
        Handler handler = (Handler) aRunnableS6S0500000_19_I1.l2;
        LiveSdkSetting liveSdkSetting = (LiveSdkSetting) aRunnableS6S0500000_19_I1.l3;
        PerfTracker5 perfTracker5 = (PerfTracker5) aRunnableS6S0500000_19_I1.l4;
        TraceLogger.beginSection("VeLivePusherHelper@bd6f.fromAVFVideoFrame$1L");
        // With a pending fence the release is deferred to the handler.
        if (frameRef.getFence() <= 0 || handler == null) {
            aRunnableS17S0400000_19_I1 = null;
        } else {
            aRunnableS17S0400000_19_I1 = new ARunnableS17S0400000_19_I1(frameRef, videoFrame, perfTracker5, liveSdkSetting, 15);
        }
        // A fence of 3 with a handler posts the task built above. A fence of 0 or below, or no
        // handler, releases the frame right away, tagged "PusherEncode" when ReleaseConfig asks
        // for it.
        if (aRunnableS17S0400000_19_I1 == null) {
            if (ReleaseConfig.useTaggedRelease(liveSdkSetting)) {
                frameRef.release("PusherEncode");
            } else {
                frameRef.release();
            }
            // The timing sample is recorded only on the immediate path and only when a tracker was
            // supplied, using the frame buffer's capture time.
            if (perfTracker5 != null) {
                perfTracker5.record(12, videoFrame.getBuffer().getCaptureMs());
            }
        } else {
            ViewUtils.post(handler, aRunnableS17S0400000_19_I1);
        }
        TraceLogger.endSection("VeLivePusherHelper@bd6f.fromAVFVideoFrame$1L");
    }

    public static final void run$1(ARunnableS6S0500000_19_I1 aRunnableS6S0500000_19_I1) {
        TraceLogger.beginSection("VideoSinkWrapper@73b0.consumeVideoFrameInternal$1");
        try {
            aRunnableS6S0500000_19_I1.processFrame();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VideoSinkWrapper@73b0.consumeVideoFrameInternal$1");
    }

    /**
     * Needs l0 to be a VideoPixelFormat, l1 the frame, l2 the detector, l3 the PixelFormat and l4
     * the VideoSinkWrapper.
     */
    public final void processFrame() {
        // The finally releases the frame whether processTexture returns or throws, before any
        // throwable reaches run$1's suppression check.
        try {
            TextureInfo textureInfo = new TextureInfo(((VideoPixelFormat) this.l0).toString(), -1, ((VideoFrame) this.l1).getTextureMatrix(), null);
            int textureID = ((VideoFrame) this.l1).getTextureID();
            int i = ((VideoSinkWrapper) this.l4).hwDecoderMode;
            // A positive hwDecoderMode replaces the frame's texture ID: a frame texture of 7 with
            // mode 12 passes 12, while mode 0 keeps 7.
            if (i > 0) {
                textureID = i;
            }
            ((TTLHAbnormalDetectorJava) this.l2).processTexture(textureID, ((VideoFrame) this.l1).getWidth(), ((VideoFrame) this.l1).getHeight(), ((PixelFormat) this.l3) == PixelFormat.TEXTURE_OES, textureInfo);
        } finally {
            ((VideoFrame) this.l1).release();
        }
    }
}
