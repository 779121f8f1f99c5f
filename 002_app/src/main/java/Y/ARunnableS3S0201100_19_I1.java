/*
 * Attaches the running thread to a shared OpenGL context, for one of two GLThreadManager classes
 * chosen by type. The native return code is written into element 0 of the int[] in result, which
 * the caller supplied and reads after the run. Type 0 attaches at the given version, saves the
 * current EGL context and queries its client version. Type 1 can pick the version itself and cache
 * it on the manager, can throw when the attach result is not 1, and then records the context,
 * refreshes its version and describes the GPU.
 */
package Y;

import common.ExceptionFilter;
import common.StringBuilderUtils;
import common.TraceLogger;

import android.opengl.EGL14;
import android.util.AndroidRuntimeException;

import com.ss.pusher.core.opengl.GLThreadManager;
import com.ss.pusher.core.opengl.GlUtil;
import com.ss.pusher.core.utils.AVLog;

public class ARunnableS3S0201100_19_I1 implements Runnable {
    public final int type;
    public Object manager;
    /**
     * Native handle of the context to share, passed to every nativeAttachThreadToOpenGl call.
     */
    public long sharedContext;
    /**
     * Requested GLES version; type 1 uses it only when dynamic versioning is off.
     */
    public int glVersion;
    /**
     * An int[] owned by the caller; element 0 receives the native attach return code.
     */
    public Object result;

    public ARunnableS3S0201100_19_I1(Object manager, long sharedContext, int glVersion, Object result, int type) {
        this.type = type;
        this.manager = manager;
        this.sharedContext = sharedContext;
        this.glVersion = glVersion;
        this.result = result;
    }

    @Override
    public String toString() {
        return type + "_" + super.toString();
    }

    /**
     * Legacy path: after the attach, the current EGL context becomes the manager's eglContext.
     */
    public final void attachLegacyContext() {
        AVLog.ioi("GLThreadManager", StringBuilderUtils.release(StringBuilderUtils.acquire().append("Init GLThreadManager with context ").append(this.sharedContext).append(" version ").append(this.glVersion)));
        ((int[]) this.result)[0] = GlUtil.nativeAttachThreadToOpenGl(this.sharedContext, this.glVersion, 0);
        ((GLThreadManager) this.manager).eglContext = EGL14.eglGetCurrentContext();
        // eglQueryContext writes the client version into element 0; the array then becomes
        // contextClientVersion, and the recycler is set up only when a current context exists.
        int[] values = new int[]{0, 0};
        if (((GLThreadManager) this.manager).eglContext != null) {
            EGL14.eglQueryContext(EGL14.eglGetCurrentDisplay(), ((GLThreadManager) this.manager).eglContext, EGL14.EGL_CONTEXT_CLIENT_VERSION, values, 0);
            ((GLThreadManager) this.manager).contextClientVersion = values;
            GLThreadManager.nativeSetupOpenGlRecycler();
        }
    }

    public final void attachDynamicContext() {
        // With dynamic versioning on, glVersion is ignored and the manager's cached
        // dynamicGLVersion decides the version.
        if (com.ss.ttlivestreamer.core.opengl.GLThreadManager.dynamicGLVersionEnable) {
            int dynamicVersion = ((com.ss.ttlivestreamer.core.opengl.GLThreadManager) this.manager).dynamicGLVersion;
            // -1 means no version has been chosen yet; the first attach probes and caches 3 or 2,
            // and later attaches reuse the cached value directly.
            if (dynamicVersion == -1) {
                // Try GLES 3 first, fall back to GLES 2
                if (com.ss.ttlivestreamer.core.opengl.GlUtil.isGLES3Support()) {
                    ((int[]) this.result)[0] = com.ss.ttlivestreamer.core.opengl.GlUtil.nativeAttachThreadToOpenGl(this.sharedContext, 3, 0);
                }
                // A zero code after the GLES 3 try moves to GLES 2, and 2 is cached whatever that
                // second attach returns.
                if (((int[]) this.result)[0] != 0) {
                    ((com.ss.ttlivestreamer.core.opengl.GLThreadManager) this.manager).dynamicGLVersion = 3;
                } else {
                    ((int[]) this.result)[0] = com.ss.ttlivestreamer.core.opengl.GlUtil.nativeAttachThreadToOpenGl(this.sharedContext, 2, 0);
                    ((com.ss.ttlivestreamer.core.opengl.GLThreadManager) this.manager).dynamicGLVersion = 2;
                }
            } else {
                ((int[]) this.result)[0] = com.ss.ttlivestreamer.core.opengl.GlUtil.nativeAttachThreadToOpenGl(this.sharedContext, dynamicVersion, 0);
            }
        } else {
            com.ss.ttlivestreamer.core.utils.AVLog.ioi("GLThreadManager", StringBuilderUtils.release(StringBuilderUtils.acquire().append("Init GLThreadManager with context ").append(this.sharedContext).append(" version ").append(this.glVersion)));
            ((int[]) this.result)[0] = com.ss.ttlivestreamer.core.opengl.GlUtil.nativeAttachThreadToOpenGl(this.sharedContext, this.glVersion, 0);
        }
        // With the check flag on, any code other than 1 waits one second and then throws with the
        // code in the message; run() rethrows it unless ExceptionFilter swallows it.
        if (com.ss.ttlivestreamer.core.opengl.GLThreadManager.mEnalbeAttachThreadToOpenGlResultCheck && ((int[]) this.result)[0] != 1) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
            StringBuilder sb = new StringBuilder("OpenGlMgrThread created failed. ret:");
            throw new AndroidRuntimeException(sb.append(((int[]) this.result)[0]).toString());
        }
        ((com.ss.ttlivestreamer.core.opengl.GLThreadManager) this.manager).mEGLContext = EGL14.eglGetCurrentContext();
        // refreshGlVersion reads the context just stored, so it has to follow the assignment
        // above.
        com.ss.ttlivestreamer.core.opengl.GLThreadManager manager = (com.ss.ttlivestreamer.core.opengl.GLThreadManager) this.manager;
        manager.refreshGlVersion(manager.mEGLContext);
        // Recycler setup and the GPU description run only when a current EGL context exists.
        if (((com.ss.ttlivestreamer.core.opengl.GLThreadManager) this.manager).mEGLContext != null) {
            com.ss.ttlivestreamer.core.opengl.GLThreadManager.nativeSetupOpenGlRecycler();
            ((com.ss.ttlivestreamer.core.opengl.GLThreadManager) this.manager).fillGPUDescription();
        }
    }

    @Override
    public final void run() {
        // Type 0 drives the legacy manager class and type 1 the other one; other values do
        // nothing.
        switch (this.type) {
            case 0:
                TraceLogger.begin("GLThreadManager@53f7.setupSharedOpenGlContext$1");
                try {
                    attachLegacyContext();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("GLThreadManager@53f7.setupSharedOpenGlContext$1");
                return;
            case 1:
                TraceLogger.begin("GLThreadManager@6b05.setupSharedOpenGlContext$1");
                try {
                    attachDynamicContext();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("GLThreadManager@6b05.setupSharedOpenGlContext$1");
                return;
            default:
                return;
        }
    }
}
