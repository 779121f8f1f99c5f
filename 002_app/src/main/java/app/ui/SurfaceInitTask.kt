/*
 * Makes a pbuffer surface current on the calling thread with the given display and shared context.
 * Only if that succeeds does it build the texture, SurfaceTexture and Surface on the view. Results
 * are written into fields of the view and of its eglManager, and initSuccess is set only after
 * every setup step has passed. A failed bind releases the manager, and an exception during setup
 * cleans up the view.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.GLES20
import android.view.Surface

/**
 * Binds a pbuffer surface on the shared EGL context and then sets up the
 * SurfaceTexture and Surface of a [CustomGameView].
 */
class SurfaceInitTask(
    val view: CustomGameView,
    val display: EGLDisplay,
    val sharedContext: EGLContext,
    val height: Int
) : Runnable {

    /**
     * The pbuffer is always 1080 wide; only its height comes from the constructor.
     */
    val width = 1080

    /**
     * The trace section opened here is closed on both the early failure return and the normal
     * exit.
     */
    override fun run() {
        val targetView = view
        val display = display
        val context = sharedContext
        val width = width
        val height = height
        TraceLogger.begin("CustomGameView@e262.launch\$1L")
        Logger3.info(
            "MiniGameRuntime-CustomGameView",
            "[${targetView.instanceId}] postCreateInit begin, display=$display, sharedContext=$context, " +
                "size=${width}x$height, thread=${ThreadProxy.currentThread().name}, isExiting=${targetView.exiting.get()}"
        )
        val manager = targetView.eglManager
        // initSurfaceEnv is reached only after the bind succeeded, so its GL calls run with the
        // shared context current on this thread.
        if (!createAndBindPbufferSurface(manager, display, context, width, height)) {
            Logger3.error(
                "MiniGameRuntime-CustomGameView",
                "[${targetView.instanceId}] Failed to create and bind PBuffer surface"
            )
            targetView.eglManager.release()
            TraceLogger.end("CustomGameView@e262.launch\$1L")
            return
        }
        initSurfaceEnv(targetView)
        Logger3.info(
            "MiniGameRuntime-CustomGameView",
            "[${targetView.instanceId}] postCreateInit end, texture=${targetView.textureId.get()}, " +
                "initSuccess=${targetView.initSuccess.get()}, hasSurfaceTexture=${targetView.surfaceTexture != null}, " +
                "hasSurface=${targetView.surface != null}"
        )
        TraceLogger.end("CustomGameView@e262.launch\$1L")
    }

    /**
     * Returns true only when the pbuffer is created and made current. The manager's display,
     * context and surface are written only in that case. Every failure, including thrown
     * exceptions, is logged and yields false.
     */
    private fun createAndBindPbufferSurface(
        manager: EGLManager,
        display: EGLDisplay,
        context: EGLContext,
        width: Int,
        height: Int
    ): Boolean {
        try {
            Logger3.info(
                "EGLManager",
                "[${manager.tag}] createAndBindPbufferSurface begin, display=$display, context=$context, " +
                    "size=${width}x$height, currentDisplay=${EGL14.eglGetCurrentDisplay()}, " +
                    "currentContext=${EGL14.eglGetCurrentContext()}, thread=${ThreadProxy.currentThread().name}"
            )
            // Using the manager's shared config keeps the pbuffer compatible with the shared
            // context it is bound to below; without that config the method stops.
            val config = manager.sharedConfig
            if (config == null) {
                Logger3.error(
                    "EGLManager",
                    "[${manager.tag}] createAndBindPbufferSurface failed because sharedConfig is null, " +
                        "sharedContext=${manager.sharedContext}, sharedConfigId=${manager.sharedConfigId}"
                )
                return false
            }

            // EGL_SURFACE_TYPE is a bit set. A config whose bits lack EGL_PBUFFER_BIT is rejected
            // before any surface is created.
            val surfaceType = manager.getConfigAttrib(display, config, EGL14.EGL_SURFACE_TYPE, "EGL_SURFACE_TYPE")
            if ((surfaceType and EGL14.EGL_PBUFFER_BIT) == 0) {
                Logger3.error(
                    "EGLManager",
                    "[${manager.tag}] createAndBindPbufferSurface failed because shared config does not support PBuffer, " +
                        "sharedConfigId=${manager.sharedConfigId}, ${manager.describeConfig(display, config)}"
                )
                return false
            }

            Logger3.info(
                "EGLManager",
                "[${manager.tag}] createAndBindPbufferSurface use shared config, " +
                    "sharedConfigId=${manager.sharedConfigId}, ${manager.describeConfig(display, config)}"
            )

            // Key/value attribute pairs closed by EGL_NONE. A height of 1920 gives [EGL_WIDTH,
            // 1080, EGL_HEIGHT, 1920, EGL_NONE], and the trailing 0 in the call is the start
            // offset into this array.
            val attributes = IntArray(5)
            attributes[0] = EGL14.EGL_WIDTH
            attributes[1] = width
            attributes[2] = EGL14.EGL_HEIGHT
            attributes[3] = height
            attributes[4] = EGL14.EGL_NONE
            val surface = EGL14.eglCreatePbufferSurface(display, config, attributes, 0)
            if (surface == EGL14.EGL_NO_SURFACE) {
                // Read immediately, before any further EGL call can overwrite the thread's error
                // code.
                val error = EGL14.eglGetError()
                Logger3.error(
                    "EGLManager",
                    "[${manager.tag}] eglCreatePbufferSurface failed, error=${EglErrorFormatter.format(error)}, " +
                        "display=$display, config=$config, size=${width}x$height"
                )
                return false
            }

            Logger3.info(
                "EGLManager",
                "[${manager.tag}] eglCreatePbufferSurface success, surface=$surface, display=$display, context=$context"
            )
            if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
                val error = EGL14.eglGetError()
                Logger3.error(
                    "EGLManager",
                    "[${manager.tag}] eglMakeCurrent failed, error=${EglErrorFormatter.format(error)}, " +
                        "display=$display, surface=$surface, context=$context, " +
                        "currentDisplay=${EGL14.eglGetCurrentDisplay()}, currentContext=${EGL14.eglGetCurrentContext()}, " +
                        "thread=${ThreadProxy.currentThread().name}"
                )
                // Destroyed here because on this path it is not stored on the manager.
                EGL14.eglDestroySurface(display, surface)
                return false
            }

            Logger3.info(
                "EGLManager",
                "[${manager.tag}] eglMakeCurrent success, display=$display, surface=$surface, context=$context, " +
                    "thread=${ThreadProxy.currentThread().name}"
            )
            // Stored only after eglMakeCurrent has succeeded, so this method never hands the
            // manager an unbound surface.
            manager.display = display
            manager.context = context
            manager.surface = surface
        } catch (error: Exception) {
            Logger3.errorWithThrowable(
                "EGLManager",
                "[${manager.tag}] Error creating and binding pbuffer surface",
                error
            )
            return false
        }
        return true
    }

    /**
     * Builds the view's texture, SurfaceTexture and Surface in that order, each feeding the next,
     * then binds the Surface to surfaceHolder. Any exception stops the chain and calls cleanup
     * without setting initSuccess.
     */
    private fun initSurfaceEnv(targetView: CustomGameView) {
        Logger3.info(
            "MiniGameRuntime-CustomGameView",
            "[${targetView.instanceId}] initSurfaceEnv begin, size=${targetView.width}x${targetView.height}, " +
                "oldTexture=${targetView.textureId.get()}, hasSurfaceTexture=${targetView.surfaceTexture != null}, " +
                "hasSurface=${targetView.surface != null}, thread=${ThreadProxy.currentThread().name}"
        )
        try {
            targetView.textureId.set(targetView.createTexture())
            Logger3.info(
                "MiniGameRuntime-CustomGameView",
                "[${targetView.instanceId}] initSurfaceEnv texture created, texture=${targetView.textureId.get()}, " +
                    "glError=0x${Integer.toHexString(GLES20.glGetError())}"
            )
            if (targetView.textureId.get() < 0) {
                Logger3.error("MiniGameRuntime-CustomGameView", "Failed to create texture for SurfaceTexture")
            }
            targetView.surfaceTexture = SurfaceTexture(targetView.textureId.get())
            Logger3.info(
                "MiniGameRuntime-CustomGameView",
                "[${targetView.instanceId}] SurfaceTexture created, surfaceTexture=${targetView.surfaceTexture}, " +
                    "texture=${targetView.textureId.get()}"
            )
            // Producers drawing into the Surface get buffers of the view's width and height rather
            // than the default size.
            targetView.surfaceTexture?.setDefaultBufferSize(targetView.width, targetView.height)
            // Frame-available callbacks are delivered to FrameListener on the view's handler.
            targetView.surfaceTexture?.setOnFrameAvailableListener(FrameListener(targetView), targetView.handler)
            Logger3.info("MiniGameRuntime-CustomGameView", "surfaceTexture FrameAvailableListener registered successfully")
            // The Surface wraps the SurfaceTexture, so frames drawn into it arrive on the texture
            // created above.
            targetView.surface = Surface(targetView.surfaceTexture)
            Logger3.info(
                "MiniGameRuntime-CustomGameView",
                "[${targetView.instanceId}] Surface bound to SurfaceTexture, surface=${targetView.surface}, " +
                    "surfaceTexture=${targetView.surfaceTexture}"
            )
            targetView.surfaceHolder.bindSurface(targetView.surface, targetView.viewport)
            // Set only after the holder bind, so a failure anywhere above leaves it unchanged.
            targetView.initSuccess.set(true)
            Logger3.info(
                "MiniGameRuntime-CustomGameView",
                "[${targetView.instanceId}] initSurfaceEnv success, texture=${targetView.textureId.get()}, " +
                    "surfaceTexture=${targetView.surfaceTexture}, surface=${targetView.surface}"
            )
        } catch (exception: Exception) {
            Logger3.errorWithThrowable(
                "MiniGameRuntime-CustomGameView",
                "[${targetView.instanceId}] Error initializing MiniGameRuntimeView",
                exception
            )
            // cleanup receives null here; the exception itself is only logged.
            targetView.cleanup(null)
        }
    }
}
