/*
 * Queues one of three camera or render-surface calls chosen by kind, with owner, target and value
 * reinterpreted per kind. Kinds 0 and 1 pass the capture and the float value to
 * ContentHolder2.setAperture or setManualFocusDistance. Those calls run inside a trace section
 * whose throwables are rethrown unless ExceptionFilter suppresses them. Kind 2 resizes a
 * SurfaceHolder from a GlRenderVideoSink's view size and a divisor, with no exception handling.
 */
package Y;

import X.ExceptionFilter;
import X.GlRenderVideoSink;
import X.TraceLogger;

import android.view.SurfaceHolder;

import com.ss.android.ttvecamera.ContentHolder2;
import com.ss.android.ttvecamera.TECameraCapture;
import com.ss.ttlivestreamer.core.utils.AVLog;

public class CameraRunnable implements Runnable {
    public final int kind;

    /**
     * owner is a ContentHolder2 for kinds 0 and 1 and a SurfaceHolder for kind 2. target is a
     * TECameraCapture or a GlRenderVideoSink. value is the aperture, the focus distance or the
     * size divisor.
     */
    public Object owner;
    public Object target;
    public float value;

    public CameraRunnable(Object owner, Object target, float value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runSetAperture(this);
                break;
            case 1:
                runSetManualFocusDistance(this);
                break;
            case 2:
                runCheckFixedSize(this);
                break;
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    public static final void runCheckFixedSize(CameraRunnable this_) {
        GlRenderVideoSink glRenderVideoSink = (GlRenderVideoSink) this_.target;
        float f = this_.value;
        SurfaceHolder surfaceHolder = (SurfaceHolder) this_.owner;
        TraceLogger.beginSection("GLRenderVideoSink@a139.checkFixedSize$1L");
        // A divisor above 1 shrinks the surface buffer: a 1080x1920 view with value 2 gives
        // 540x960. That size is stored on the sink before it is applied, so the log line reports
        // it.
        if (((double) f) > 1.0d) {
            int i = (int) (((float) glRenderVideoSink.viewWidth) / f);
            int i2 = (int) (((float) glRenderVideoSink.viewHeight) / f);
            glRenderVideoSink.fixedWidth = i;
            glRenderVideoSink.fixedHeight = i2;
            surfaceHolder.setFixedSize(i, i2);
            AVLog.iow("GLRenderVideoSink",
                    "isSelfSideRender:" + glRenderVideoSink.selfSideRender + " setFixedSize:" + glRenderVideoSink.fixedWidth + "x"
                            + glRenderVideoSink.fixedHeight);
        } else if (((double) f) < 1.0d) {
            // Below 1 the buffer follows the layout size again. A value of exactly 1 changes
            // nothing and only opens and closes the trace section.
            surfaceHolder.setSizeFromLayout();
            AVLog.iow("GLRenderVideoSink",
                    "isSelfSideRender:" + glRenderVideoSink.selfSideRender + " setSizeFromLayout:" + glRenderVideoSink.viewWidth + "x"
                            + glRenderVideoSink.viewHeight);
        }
        TraceLogger.endSection("GLRenderVideoSink@a139.checkFixedSize$1L");
    }

    public static final void runSetAperture(CameraRunnable this_) {
        TraceLogger.beginSection("TECameraServer@d252.setAperture$1");
        try {
            ((ContentHolder2) this_.owner).setAperture((TECameraCapture) this_.target, this_.value);
        } catch (Throwable th) {
            // As in setManualFocusDistance below, endSection is skipped when the throwable is
            // rethrown.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TECameraServer@d252.setAperture$1");
    }

    public static final void runSetManualFocusDistance(CameraRunnable this_) {
        TraceLogger.beginSection("TECameraServer@d252.setManualFocusDistance$1");
        try {
            ((ContentHolder2) this_.owner).setManualFocusDistance((TECameraCapture) this_.target, this_.value);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TECameraServer@d252.setManualFocusDistance$1");
    }
}
