/*
 * Runs one of three surface-related tasks chosen by taskType, each wrapped in a TraceLogger
 * section and an ExceptionFilter check. Task 0 pushes a new surface size into a GlRenderVideoSink,
 * rebuilding its GLSurface when the native size differs. Task 1 starts a check-update task for the
 * List held in surfaceData. Task 2 creates a SurfaceTexture for a SurfaceWrapper. The width and
 * height ints are reused per task: they are sizes in tasks 0 and 2, and a priority and a request
 * type in task 1.
 */
package Y;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.ui.AuxStreamSink;
import app.ui.DebugLog;
import app.ui.ExceptionFilter;
import app.ui.GlRenderVideoSink;
import app.ui.GeckoCheckUpdateData;
import app.ui.GeckoQueueHolder;
import app.ui.GeckoUpdateListener;
import app.ui.GeckoUpdateTask;
import app.ui.GeckoUpdater;
import app.ui.StringBuilderUtils;
import app.ui.SurfaceFrameListener;
import app.ui.SurfaceWrapper;
import app.ui.TraceLogger;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.ss.ttlivestreamer.core.opengl.GLSurface;
import com.ss.ttlivestreamer.core.opengl.GlUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.List;

public class ARunnableS1S0202000_19_I1 implements Runnable {
    public final int taskType;
    public int width;
    public int height;
    public Object renderTarget;
    public Object surfaceData;

    @Override
    public final void run() {
        // Any taskType outside 0 to 2 is ignored.
        switch (taskType) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    /**
     * Records the new size on the sink first, so the later size comparison and the debug output
     * both see the new values.
     */
    public final void onSurfaceChanged() {
        GlRenderVideoSink sink = (GlRenderVideoSink) renderTarget;
        int resolvedWidth = width;
        int resolvedHeight = height;
        Surface surface = (Surface) surfaceData;
        sink.surfaceWidth = resolvedWidth;
        sink.surfaceHeight = resolvedHeight;
        // Without a GLSurface only the stored size, the aux sink and the flags change.
        if (sink.glSurface != null) {
            int nativeQuerySurfaceWidth = sink.glSurface.nativeQuerySurfaceWidth();
            int nativeQuerySurfaceHeight = sink.glSurface.nativeQuerySurfaceHeight();
            // Recreate the GL surface when the native size no longer matches
            if (nativeQuerySurfaceWidth != resolvedWidth || nativeQuerySurfaceHeight != resolvedHeight) {
                sink.glSurface.surfaceDestroy();
                sink.glSurface.release();
                sink.glSurface = null;
                sink.glSurface = new GLSurface();
                sink.glSurface.nativeSurfaceCreate(resolvedWidth, resolvedHeight, surface);
                sink.glSurface.nativeMakeCurrent();
            }
            sink.glSurface.nativeSurfaceChanged(resolvedWidth, resolvedHeight, 0);
        }
        AuxStreamSink auxStreamSink = sink.auxStreamSink;
        if (auxStreamSink != null) {
            auxStreamSink.onSurfaceSizeChanged(resolvedWidth, resolvedHeight);
        }
        // With ignoreSurfaceSizeChange set, the surfaceSizeChanged flag is cleared here.
        if (sink.ignoreSurfaceSizeChange) {
            sink.surfaceSizeChanged = false;
        }
        // The native width and height are queried for the message only when skipNativeSizeQuery is
        // off and a GLSurface exists; otherwise that part is an empty string.
        if (sink.debugLogEnabled) {
            StringBuilderUtils.build(StringBuilderUtils.obtain().append("isSelfSideRender:").append(sink.isSelfSideRender)
                    .append(" onSurfaceChanged mUIViewSizeChanged:").append(sink.uiViewSizeChanged).append(" frameSizeChanged:")
                    .append(sink.frameSizeChanged).append(" surfaceSizeChanged:").append(sink.surfaceSizeChanged).append("\n frameWidth:")
                    .append(sink.frameWidth).append(" frameHeight:").append(sink.frameHeight)
                    .append(!sink.skipNativeSizeQuery && sink.glSurface != null
                    ? StringBuilderUtils.build(StringBuilderUtils.obtain().append("\n nativWidth:").append(sink.glSurface.nativeQuerySurfaceWidth())
                    .append(" nativHeight:").append(sink.glSurface.nativeQuerySurfaceHeight())) : "").append("\n surfaWidth:")
                    .append(sink.surfaceWidth).append(" surfaHeight:").append(sink.surfaceHeight).append("\n viewuWidth:")
                    .append(sink.viewWidth).append(" viewuHeight:").append(sink.viewHeight).append(""));
        }
    }

    /**
     * An empty list returns at once, before anything is logged or any task is built.
     */
    public final void executeQueueUpdate() {
        try {
            if (((List) surfaceData).isEmpty()) {
                return;
            }
            DebugLog.log("gecko-debug-tag", "sync queue filter unregistered gecko", ((GeckoQueueHolder) renderTarget).queueInfo);
            OptionCheckUpdateParams params = new OptionCheckUpdateParams();
            // width carries the channel update priority, and height is stored as the req_type
            // pipeline value.
            params.setChannelUpdatePriority(width);
            params.setCheckUpdateData(new GeckoCheckUpdateData());
            GeckoUpdateTask task = GeckoUpdater.createCheckUpdateTask(((GeckoQueueHolder) renderTarget).geckoClient,
                    (List) surfaceData, params, new GeckoUpdateListener());
            task.setPipelineData("req_type", height);
            DebugLog.log("gecko-debug-tag",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("sync queue execute check update,req type:").append(height)),
                    (List) surfaceData);
            // Any Exception from building or proceeding is logged and swallowed here, so only
            // other throwables reach run$1's filter.
            task.proceed(null);
        } catch (Exception e) {
            DebugLog.log("gecko-debug-tag", "sync queue check update failed", e);
        }
    }

    /**
     * The texture id is generated only while it is 0, so later calls on the same wrapper reuse
     * that texture.
     */
    public final void createSurface() {
        try {
            SurfaceWrapper wrapper = (SurfaceWrapper) renderTarget;
            if (wrapper.textureId == 0) {
                // 36197 is GL_TEXTURE_EXTERNAL_OES
                wrapper.textureId = GlUtil.generateTexture(36197);
                AVLog.logKibana(4, "SurfaceWrapper",
                        StringBuilderUtils.build(StringBuilderUtils.obtain().append("createSurface generateTexture ")
                                .append(((SurfaceWrapper) renderTarget).textureId)),
                        null);
            }
            SurfaceWrapper sizedWrapper = (SurfaceWrapper) renderTarget;
            sizedWrapper.width = width;
            sizedWrapper.height = height;
            // surfaceData is an array that serves as an out-parameter: slot 0 receives the new
            // SurfaceTexture for the caller to read. A RuntimeException anywhere in this method is
            // swallowed, which can leave slot 0 unset or only partly configured.
            SurfaceTexture[] textures = (SurfaceTexture[]) surfaceData;
            textures[0] = new SurfaceTexture(((SurfaceWrapper) renderTarget).textureId);
            textures[0].setDefaultBufferSize(width, height);
            // The listener is given this runnable itself.
            textures[0].setOnFrameAvailableListener(new SurfaceFrameListener(this));
        } catch (RuntimeException e) {
            // Surface creation failures are ignored
        }
    }

    public static final void run$0(ARunnableS1S0202000_19_I1 rb) {
        TraceLogger.beginSection("GLRenderVideoSink@a139.surfaceChanged$1");
        try {
            rb.onSurfaceChanged();
        } catch (final Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("GLRenderVideoSink@a139.surfaceChanged$1");
    }

    public static final void run$1(ARunnableS1S0202000_19_I1 rb) {
        TraceLogger.beginSection("SyncQueueRequestManager@a8a6.executeQueueUpdate$1");
        try {
            rb.executeQueueUpdate();
        } catch (final Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SyncQueueRequestManager@a8a6.executeQueueUpdate$1");
    }

    public static final void run$2(ARunnableS1S0202000_19_I1 rb) {
        TraceLogger.beginSection("SurfaceWrapper@1798.createSurface$1");
        try {
            rb.createSurface();
        } catch (final Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SurfaceWrapper@1798.createSurface$1");
    }

    public ARunnableS1S0202000_19_I1(Object renderTarget, int param1, int param2, Object surfaceData, int taskType) {
        this.taskType = taskType;
        this.renderTarget = renderTarget;
        this.width = param1;
        this.height = param2;
        this.surfaceData = surfaceData;
    }

    /**
     * Fixes width and height at 480 for callers that pass only the wrapper and the array.
     */
    public ARunnableS1S0202000_19_I1(SurfaceWrapper param0, SurfaceTexture[] param1, int taskType) {
        this.taskType = taskType;
        this.renderTarget = param0;
        this.width = 480;
        this.height = 480;
        this.surfaceData = param1;
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
