/*
 * Runs one of two tasks chosen by taskType, each inside a TraceLogger section without an exception
 * filter. Task 0 logs a surface change and forwards the new width and height to an
 * InteractMixManager's render target. Task 1 applies a performance configuration to a
 * LivePusherImpl and writes its int result into a caller-supplied array. The holder and renderer
 * fields change type per task.
 */
package Y;

import android.view.SurfaceHolder;

import app.ui.InteractMixManager;
import app.ui.GlSurfaceWrapper;
import app.ui.LivePusherImpl;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import com.ss.ttlivestreamer.core.utils.AVLog;

public class ARunnableS1S0203000_19_I1 implements Runnable {
    public final int taskType;
    public int format;
    public int width;
    public int height;
    public Object holder;
    public Object renderer;

    @Override
    public final void run() {
        switch (taskType) {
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

    /**
     * Unlike the filtered tasks elsewhere, this method has no try/catch, so a throwable leaves the
     * method and endSection is skipped.
     */
    public static final void run$0(ARunnableS1S0203000_19_I1 rb) {
        SurfaceHolder resolvedHolder = (SurfaceHolder) rb.holder;
        int resolvedFormat = rb.format;
        int resolvedWidth = rb.width;
        int resolvedHeight = rb.height;
        InteractMixManager resolvedRenderer = (InteractMixManager) rb.renderer;

        TraceLogger.beginSection("InteractMixManager$setSingleView$1@5d0.surfaceChanged$1L");
        AVLog.logKibana(4, "InteractMixManager",
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("surfaceChanged() called with: holder = ").append(resolvedHolder)
                .append(", format = ").append(resolvedFormat).append(", width = ").append(resolvedWidth).append(", height = ").append(resolvedHeight)
                .append(" , mRenderTarget = ").append(resolvedRenderer.renderTarget)), null);
        GlSurfaceWrapper mRenderTarget = resolvedRenderer.renderTarget;
        // The render target may be null, in which case only the log line is written; format is
        // logged but not forwarded.
        if (mRenderTarget != null) {
            mRenderTarget.onSurfaceChanged(resolvedWidth, resolvedHeight);
        }
        TraceLogger.endSection("InteractMixManager$setSingleView$1@5d0.surfaceChanged$1L");
    }

    /**
     * Here holder is the pusher and renderer is an int array used as an out-parameter.
     */
    public static final void run$1(ARunnableS1S0203000_19_I1 rb) {
        LivePusherImpl resolvedHolder = (LivePusherImpl) rb.holder;
        int[] resArray = (int[]) rb.renderer;
        int resolvedFormat = rb.format;
        int resolvedWidth = rb.width;
        int resolvedHeight = rb.height;

        TraceLogger.beginSection("VeLivePusherWrapper@9eaa.setVideoPerformanceConfig$1L");
        // The three ints go to setPerformanceConfigDirect in field order format, width, height,
        // and its result lands in slot 0 for the caller to read.
        resArray[0] = resolvedHolder.setPerformanceConfigDirect(
                resolvedFormat,
                resolvedWidth,
                resolvedHeight);
        TraceLogger.endSection("VeLivePusherWrapper@9eaa.setVideoPerformanceConfig$1L");
    }

    /**
     * Arguments map in order to holder, format, width, height and renderer.
     */
    public ARunnableS1S0203000_19_I1(Object param0, int param1, int param2, int param3, Object param4, int taskType) {
        this.taskType = taskType;
        this.holder = param0;
        this.format = param1;
        this.width = param2;
        this.height = param3;
        this.renderer = param4;
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
