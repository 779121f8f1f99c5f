/*
 * Turns a video enhancement feature on or off with a level, on the object held in target, chosen
 * by $id. Modes 0 to 2 act on a denoise or stream-HD node and forward to its filter only when the
 * filter is present. Modes 3 and 4 ask a FilterManager to apply stream-HD or denoise. Each call is
 * wrapped in TraceLogger begin and end, with no exception filtering.
 */
package Y;

import X.BmfDenoiseNode;
import X.BmfStreamHDNode;
import X.DenoiseFilter;
import X.FilterManager;
import X.StreamHDFilter;
import X.TraceLogger;

public class ARunnableS3S0111000_19_I1 implements Runnable {
    public final int $id;

    public ARunnableS3S0111000_19_I1(BmfStreamHDNode node, boolean enable, int id) {
        this.$id = id;
        this.target = node;
        this.enable = enable;
        // This constructor has no level parameter and fixes the level at 1. Use the four-argument
        // constructor to pass another level.
        this.level = 1;
    }

    public boolean enable;
    public int level;
    public Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$id) {
            case 0:
                runEnableVideoDenoise(this);
                return;
            case 1:
                runForceEnableStreamHD(this);
                return;
            case 2:
                runEnableVideoStreamHD(this);
                return;
            case 3:
                runFilterEnableVideoStreamHD(this);
                return;
            case 4:
                runFilterEnableVideoDenoise(this);
                return;
            default:
                return;
        }
    }

    public static final void runFilterEnableVideoDenoise(ARunnableS3S0111000_19_I1 runnable) {
        FilterManager filterManager = (FilterManager) runnable.target;
        boolean enable = runnable.enable;
        int level = runnable.level;
        // Throws NullPointerException if the target is null, before tracing begins.
        filterManager.getClass();
        TraceLogger.begin("FilterManager@d45d.enableVideoDenoise$1L");
        filterManager.applyVideoDenoise(level, enable);
        TraceLogger.end("FilterManager@d45d.enableVideoDenoise$1L");
    }

    public static final void runFilterEnableVideoStreamHD(ARunnableS3S0111000_19_I1 runnable) {
        FilterManager filterManager = (FilterManager) runnable.target;
        boolean enable = runnable.enable;
        int level = runnable.level;
        filterManager.getClass();
        TraceLogger.begin("FilterManager@d45d.enableVideoStreamHD$1L");
        filterManager.applyVideoStreamHD(level, enable);
        TraceLogger.end("FilterManager@d45d.enableVideoStreamHD$1L");
    }

    public static final void runEnableVideoStreamHD(ARunnableS3S0111000_19_I1 runnable) {
        BmfStreamHDNode bmfStreamHDNode = (BmfStreamHDNode) runnable.target;
        boolean enable = runnable.enable;
        int level = runnable.level;
        TraceLogger.begin("BmfStreamHDNode@28e0.enableVideoStreamHD$1L");
        StreamHDFilter streamHDFilter = bmfStreamHDNode.streamHDFilter;
        // When the node has no filter yet, the request is dropped and nothing records it.
        if (streamHDFilter != null) {
            streamHDFilter.setEnable(enable, level);
        }
        TraceLogger.end("BmfStreamHDNode@28e0.enableVideoStreamHD$1L");
    }

    public static final void runForceEnableStreamHD(ARunnableS3S0111000_19_I1 runnable) {
        BmfStreamHDNode bmfStreamHDNode = (BmfStreamHDNode) runnable.target;
        boolean enable = runnable.enable;
        int level = runnable.level;
        TraceLogger.begin("BmfStreamHDNode@28e0.forceEnable$1L");
        // The flag is saved on the node even when the filter is absent, unlike the plain enable in
        // mode 2, which stores nothing.
        bmfStreamHDNode.forceEnabled = enable;
        StreamHDFilter streamHDFilter = bmfStreamHDNode.streamHDFilter;
        if (streamHDFilter != null) {
            streamHDFilter.forceEnable(enable, level);
        }
        TraceLogger.end("BmfStreamHDNode@28e0.forceEnable$1L");
    }

    public static final void runEnableVideoDenoise(ARunnableS3S0111000_19_I1 runnable) {
        BmfDenoiseNode bmfDenoiseNode = (BmfDenoiseNode) runnable.target;
        boolean enable = runnable.enable;
        int level = runnable.level;
        TraceLogger.begin("BmfDenoiseNode@fe75.enableVideoDenoise$1L");
        DenoiseFilter denoiseFilter = bmfDenoiseNode.denoiseFilter;
        if (denoiseFilter != null) {
            denoiseFilter.setEnable(enable, level);
        }
        TraceLogger.end("BmfDenoiseNode@fe75.enableVideoDenoise$1L");
    }

    /**
     * General constructor whose target type must match the class that the chosen $id casts it to
     * in run. A mismatch throws ClassCastException only when run executes.
     */
    public ARunnableS3S0111000_19_I1(Object target, boolean enable, int level, int id) {
        this.$id = id;
        this.target = target;
        this.enable = enable;
        this.level = level;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.$id + "_" + super.toString();
    }
}
