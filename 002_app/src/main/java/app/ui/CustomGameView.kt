/*
 * Exposes a game renderer's output as an external GL texture. It is produced on a worker thread
 * whose EGL context shares objects with the caller's current context. launch reads a per-game
 * force-wait flag, creates the shared context, starts a HandlerThread and posts SurfaceInitTask to
 * it. blitTexture then hands out textureId once the fence in fenceSync has signaled, blocking in
 * force-wait mode and polling otherwise. fenceSync, textureId and the atomic flags are shared
 * across threads: syncLock guards the fence hand-off, and glLock with frameCondition wakes blocked
 * callers. cleanup marks the view exiting, wakes waiters and releases the surface, GL objects,
 * thread and EGL state at most once.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES30
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import com.bytedance.amg.minigameruntime.api.ABSetting
import com.bytedance.amg.minigameruntime.api.IClientAdapterService
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.lynx.canvas.KryptonApp
import com.lynx.canvas.KryptonViewAdaptor
import com.lynx.canvas.a
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * Implements AppConfig with fixed answers: no status bar, zero safe areas, density 1 and no
 * Activity, with width and height taken from launch. The refresh and setting hooks only log a
 * warning.
 */
class CustomGameView : AppConfig {

    /**
     * Shared by all instances, so each new view gets the next id; the first instance created gets
     * 1.
     */
    companion object {

        // 静态计数器，用于统计创建的实例总数（用于日志区分）
        @JvmField
        val instanceCount = AtomicInteger(0)
    }

    /**
     * The same holder is wrapped by textureProvider, and cleanup clears it on the calling thread
     * independently of the GL-thread release.
     */
    @JvmField
    val surfaceHolder = SurfaceHolder2()

    /** 纹理提供者，交给 KryptonViewAdaptor 使用 */
    @JvmField
    val textureProvider = TextureProvider(surfaceHolder)

    /**
     * Replaced on each attachKrypton; deAttachKrypton calls LIZJ.LIZJ() on it but leaves the field
     * set.
     */
    @JvmField
    var viewAdaptor: KryptonViewAdaptor? = null
    /**
     * Set by launch to its h argument and reported by both getHeight and getRenderHeight.
     */
    @JvmField
    var height = 0

    /**
     * Set by launch to 1080 whatever the arguments, and reported by both getWidth and
     * getRenderWidth.
     */
    @JvmField
    var width = 0

    /**
     * Fixed at 1, so getDensity never reports scaling.
     */
    @JvmField
    val density: Float = 1f

    /**
     * Set by launch to (0, 0, width, height); for example, launch with h = 2340 gives a 1080 by
     * 2340 rectangle.
     */
    @JvmField
    val viewport: Rect = Rect(0, 0, 0, 0)

    // 实例ID（用于日志区分不同实例）
    @JvmField
    val instanceId: Int = instanceCount.incrementAndGet()

    /** 共享 GL 上下文使用的工作线程 */
    @JvmField
    var glThread: HandlerThread? = null
    /**
     * Bound to glThread's looper in launch. It is null before launch, after stopHandlerThread, or
     * when the thread fails to start; in each of those cases postTask refuses every task.
     */
    @JvmField
    var handler: BPEAHandler? = null
    /**
     * Released and nulled by clearSurfaceEnv, before surfaceTexture is released.
     */
    @JvmField
    var surface: Surface? = null
    /**
     * Its frame listener is removed in clearSurfaceEnv before the object is released and nulled.
     */
    @JvmField
    var surfaceTexture: SurfaceTexture? = null
    /**
     * Weak, so this view does not keep the service alive; once it is collected, getAppLanguage
     * falls back to "en".
     */
    @JvmField
    var serviceRef: WeakReference<IClientAdapterService>? = null

    /**
     * -1 means no texture. Every reader treats any value <= 0 as absent, so a GL name of 0 also
     * counts as none.
     */
    @JvmField
    val textureId = AtomicInteger(-1)

    /**
     * Holds the latest fence handle or -1. acquireTexture takes it with getAndSet(-1), so each
     * fence is handed to one caller; any value <= 0 counts as no fence.
     */
    @JvmField
    val fenceSync = AtomicLong(-1)

    /**
     * Guards the fence hand-off between acquireTexture and the deleteFence call in
     * clearSurfaceEnv.
     */
    @JvmField
    val syncLock: Any = Any()

    /**
     * Used only together with frameCondition, to park force-wait callers of blitTexture.
     */
    @JvmField
    val glLock: ReentrantLock = ReentrantLock()

    /**
     * Signalled by notifyFrameWaiters. Waiters also wake every 500 ms to re-check the flags, so a
     * missed signal only delays them.
     */
    @JvmField
    val frameCondition: Condition = glLock.newCondition()

    /**
     * Cleared by clearSurfaceEnv; launch and cleanup only log it.
     */
    @JvmField
    val initSuccess = AtomicBoolean(false)

    /**
     * Set first thing in cleanup and cleared by launch. Every wait loop and the acquire path check
     * it so they can stop early.
     */
    @JvmField
    val isExiting = AtomicBoolean(false)

    /**
     * Chosen on each launch from game.config.json; it selects the blocking or the polling path in
     * blitTexture.
     */
    @JvmField
    var firstFrameForceWait = false

    /**
     * Baseline for the elapsed time logged on the first successful acquire after launch.
     */
    @JvmField
    var launchTimeMillis: Long = 0

    /**
     * Gate for the polling path in blitTexture: no texture is acquired there until this is true.
     * launch resets it.
     */
    @JvmField
    val isFrameReady = AtomicBoolean(false)

    /**
     * One of the three conditions the force-wait loop in blitTexture waits for; launch resets it.
     */
    @JvmField
    val isSurfaceReady = AtomicBoolean(false)

    @JvmField
    val isFrameRendered = AtomicBoolean(false)

    /**
     * Set each time acquireTexture returns a texture; launch resets it.
     */
    @JvmField
    val isFrameAcquired = AtomicBoolean(false)

    /**
     * Ends force waits and fence loops just as isExiting does, and also sends blitTexture to the
     * polling path; launch clears it.
     */
    @JvmField
    val renderAborted = AtomicBoolean(false)

    /**
     * Lets the first-acquire timestamp be logged once per launch through compareAndSet.
     */
    @JvmField
    val firstValidAcquireLogged = AtomicBoolean(false)

    /**
     * Receives the shared context, config and config id created in launch; cleanup's release task
     * calls its release.
     */
    @JvmField
    val eglManager: EGLManager = EGLManager()

    /**
     * This one object is registered with the app in registerRenderer, holds the frame callback,
     * and is told of each polling blit and of cleanup.
     */
    @JvmField
    val frameQueue = FrameQueue()

    override fun getStatusBarHeight(): Int {
        return 0
    }

    override fun getDensity(): Float {
        return density
    }

    override fun getSafeAreaBottom(): Int {
        return 0
    }

    override fun getActivity(): Activity? {
        return null
    }

    /**
     * Runs after the property initializers declared above it, so instanceId is already assigned
     * when it is logged.
     */
    init {
        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] CustomGameView created, thread=" + Thread.currentThread().name
        )
    }

    override fun getSafeAreaTop(): Int {
        return 0
    }

    override fun getRenderWidth(): Int {
        return width
    }

    override fun refreshSurfaceView(surfaceView: SurfaceView?) {
        Logger.w("MiniGameRuntime-CustomGameView", "not support refresh SurfaceView")
    }

    override fun getHeight(): Int {
        return height
    }

    /**
     * A null service still produces a reference whose get() is null, so getAppLanguage then
     * returns "en".
     */
    override fun setClientAdapterService(service: IClientAdapterService?) {
        serviceRef = WeakReference<IClientAdapterService>(service)
    }


    override fun refreshActivity(activity: Activity?) {
        Logger.w("MiniGameRuntime-CustomGameView", "not support refresh Activity")
    }

    /**
     * Falls back to "en" in three cases: no service was set, the service was collected, or it
     * reports a null language.
     */
    override fun getAppLanguage(): String {
        val service = serviceRef?.get()
        if (service != null) {
            val lang = service.appLanguage
            if (lang != null) {
                return lang
            }
        }
        return "en"
    }

    override fun getWidth(): Int {
        return width
    }

    /**
     * Hands frameQueue to the app under the class a. The app and this view then share the same
     * queue that setFrameCallback, blitTexture and cleanup use.
     */
    override fun registerRenderer(app: KryptonApp) {
        app.LJIIJJI(a::class.java, frameQueue)
    }

    override fun onWindowInsetsChanged(v: WindowInsets2?) {
    }

    override fun registerSetting(setting: ABSetting?) {
        Logger.w("MiniGameRuntime-CustomGameView", "not support registerABSetting.")
    }

    /**
     * Calls LIZJ.LIZJ() on any previous adaptor before replacing it. It then builds a new adaptor
     * over textureProvider with SCALE_TO_FILL and calls LIZIZ with the app. If the factory returns
     * null, viewAdaptor becomes null and LIZIZ is skipped.
     */
    override fun attachKrypton(app: KryptonApp) {
        val oldAdaptor = viewAdaptor
        if (oldAdaptor != null) {
            oldAdaptor.LIZJ.LIZJ()
        }
        Logger.i("MiniGameRuntime-CustomGameView", "attachKrypton")
        val newAdaptor =
            KryptonViewAdaptor.LIZ(textureProvider, DownStreamListener.SCALE_TO_FILL)
        viewAdaptor = newAdaptor
        newAdaptor?.LIZIZ(app)
    }

    override fun onWindowInsets(v: WindowInsets2?) {
    }

    /**
     * Overwrites any earlier callback; only the latest one is kept.
     */
    override fun setFrameCallback(callback: (Long) -> Unit) {
        frameQueue.frameCallback = callback
    }

    override fun onDestroy() {
    }

    /**
     * Leaves viewAdaptor set, so a later attachKrypton calls LIZJ.LIZJ() on this same adaptor
     * again before replacing it.
     */
    override fun deAttachKrypton() {
        val adaptor = viewAdaptor
        if (adaptor != null) {
            adaptor.LIZJ.LIZJ()
        }
        Logger.i("MiniGameRuntime-CustomGameView", "deAttachKrypton")
    }

    override fun getRenderHeight(): Int {
        return height
    }

    /**
     * 强制等待模式下阻塞直到 Surface、fence 与纹理就绪后获取纹理，否则尽力获取；失败返回 -1。
     */
    fun blitTexture(): Int {
        // Force wait applies only while no abort is pending. Once renderAborted is set, the
        // polling branch runs even if force wait was configured.
        if (firstFrameForceWait && !renderAborted.get()) {
            try {
                if (!isExiting.get() && !renderAborted.get()) {
                    glLock.lock()
                    try {
                        // Loops until the surface is ready and both a fence and a texture exist,
                        // or until the view is exiting or aborted. Each await times out after 500
                        // ms, so a flag change made without a signal is still seen within about
                        // 500 ms.
                        while ((!isSurfaceReady.get() || fenceSync.get() <= 0L || textureId.get() <= 0) && !isExiting.get() && !renderAborted.get()) {
                            frameCondition.await(500L, TimeUnit.MILLISECONDS)
                        }
                    } finally {
                        glLock.unlock()
                    }
                    // The lock is already released here, so the possibly long fence wait in
                    // acquireTexture does not block notifyFrameWaiters.
                    if (!renderAborted.get()) {
                        // Blocks until the fence signals, or returns -1 if exit or abort ends the
                        // wait first.
                        return acquireTexture(true)
                    }
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt flag for the caller, then falls through to return -1.
                Thread.currentThread().interrupt()
            } catch (e: Exception) {
                Logger.e(
                    "MiniGameRuntime-CustomGameView",
                    "[" + instanceId + "] Error blit texture (force-wait)",
                    e
                )
            }
        } else {
            try {
                if (!isExiting.get()) {
                    // frameQueue hears about every polling blit, even when no frame is ready yet.
                    frameQueue.onBlit()
                    if (isFrameReady.get() && !isExiting.get()) {
                        // In polling mode the fence wait is a single slice of at most 50 ms.
                        return acquireTexture(false)
                    }
                }
            } catch (e: Exception) {
                Logger.e(
                    "MiniGameRuntime-CustomGameView",
                    "[" + instanceId + "] Error blit texture (best-effort)",
                    e
                )
            }
        }
        // Reached when exiting, aborted, interrupted, when no frame was ready, or after a logged
        // exception.
        return -1
    }

    /**
     * Marks the view exiting so waits end, then releases everything at most once. The callback
     * runs after the EGL manager is released: on the GL thread if the task was posted or run
     * there, otherwise on the calling thread.
     */
    fun cleanup(callback: () -> Unit) {
        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] cleanup begin, texture=" + textureId.get() + ", fence=" + fenceSync.get() + ", hasSurfaceTexture=" + (surfaceTexture != null) + ", hasSurface=" + (surface != null) + ", handlerThread=" + glThread + ", initSuccess=" + initSuccess.get() + ", isExiting=" + isExiting.get() + ", thread=" + Thread.currentThread().name
        )

        // Set before anything else so the loops in blitTexture and waitForFenceSignaled stop and
        // acquireTexture returns -1.
        isExiting.set(true)

        frameQueue.onCleanup()
        // Wakes a blocked force-wait caller now instead of after its 500 ms timeout.
        notifyFrameWaiters()

        // Keeps the release to one run. If the inline run throws after claiming the flag, posted
        // stays false, and the fallback call at the end finds the flag set and does nothing.
        val hasReleased = AtomicBoolean(false)
        val releaseTask: () -> Unit = {
            if (hasReleased.compareAndSet(false, true)) {
                // GL objects are deleted first, while the EGL state still exists. Then the thread
                // is stopped, the EGL manager released, and only after that is the callback run.
                clearSurfaceEnv()
                stopHandlerThread()
                eglManager.release()
                callback()
            }
        }

        val task: Runnable = Runnable { releaseTask() }

        var executeInline: Boolean = false
        var posted: Boolean = false
        try {
            // 已在 GL 线程上时直接执行，否则投递到 GL 线程
            val currentHandler = handler
            // Compares loopers to detect that the caller is already on the GL thread, and runs the
            // release directly there instead of posting it.
            if (currentHandler != null && currentHandler.looper != null && Looper.myLooper() == handler?.looper) {
                executeInline = true
                task.run()
                posted = true
            } else {
                executeInline = false
                // False when there is no handler or the post is refused; the release then runs on
                // this thread at the end.
                posted = postTask(task)
            }
        } catch (e: Exception) {
            Logger.e(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] Error posting cleanup task",
                e
            )
        }

        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] cleanup task posted=" + posted + ", runInline=" + executeInline
        )

        // 清除 SurfaceHolder
        try {
            // Runs on the calling thread immediately, so it can happen before a posted release has
            // run.
            surfaceHolder.clear()
        } catch (e: Exception) {
            Logger.e(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] Error clearing surface holder",
                e
            )
        }
        // Fallback for a missing handler, a refused post, or an exception before posting.
        if (!posted) {
            releaseTask()
        }
    }

    /**
     * Releases the Surface, SurfaceTexture, external texture and fence, and clears initSuccess.
     * Its GL calls act on whichever context is current on the calling thread; cleanup's release
     * task calls it on the GL thread when it runs inline or is posted.
     */
    fun clearSurfaceEnv() {
        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] clearSurfaceEnv begin, texture=" + textureId.get() + ", fence=" + fenceSync.get() + ", hasSurfaceTexture=" + (surfaceTexture != null) + ", hasSurface=" + (surface != null) + ", thread=" + Thread.currentThread().name
        )

        // Detached first so no frame callback arrives while the objects are being released.
        surfaceTexture?.setOnFrameAvailableListener(null)

        if (surface != null) {
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] releasing Surface, surface=" + surface
            )
            surface?.release()
            surface = null
        }

        if (surfaceTexture != null) {
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] releasing SurfaceTexture, surfaceTexture=" + surfaceTexture
            )
            surfaceTexture?.release()
            surfaceTexture = null
        }

        // Skipped when no texture exists (-1 or 0), so no GL delete is issued for it.
        if (textureId.get() > 0) {
            // 先解绑外部纹理
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)

            // 删除纹理
            val texId: Int = textureId.get()
            if (texId > 0) {
                try {
                    Logger.i(
                        "MiniGameRuntime-CustomGameView",
                        "[" + instanceId + "] deleteTexture begin, texture=" + texId + ", thread=" + Thread.currentThread().name
                    )
                    GLES20.glDeleteTextures(1, intArrayOf(texId), 0)
                    Logger.i(
                        "MiniGameRuntime-CustomGameView",
                        "[" + instanceId + "] deleteTexture end, texture=" + texId + ", glError=0x" + Integer.toHexString(
                            GLES20.glGetError()
                        )
                    )
                } catch (e: Exception) {
                    Logger.e(
                        "MiniGameRuntime-CustomGameView",
                        "[" + instanceId + "] Error deleting texture",
                        e
                    )
                }
            }
            // Reset even when the delete threw, so this id is not deleted a second time by a later
            // call.
            textureId.set(-1)
        }

        initSuccess.set(false)

        // 释放 Fence
        synchronized(syncLock) {
            // Holding syncLock stops acquireTexture from taking the same fence while it is being
            // deleted.
            deleteFence()
        }

        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] clearSurfaceEnv end, texture=" + textureId.get() + ", fence=" + fenceSync.get() + ", glError=0x" + Integer.toHexString(
                GLES20.glGetError()
            )
        )
    }

    /**
     * Inserts a fence into the current context's command stream and publishes it in fenceSync for
     * acquireTexture. glFenceSync returns 0 on failure, and every reader treats 0 as no fence.
     */
    fun createFence() {
        try {
            val fence: Long =
                GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0)
            fenceSync.set(fence)
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] createFence fence=" + fence + ", glError=0x" + Integer.toHexString(
                    GLES30.glGetError()
                ) + ", thread=" + Thread.currentThread().name
            )
        } catch (e: Exception) {
            Logger.e(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] Error creating fence",
                e
            )
        }
    }

    /**
     * Creates one GL_TEXTURE_EXTERNAL_OES name with linear filtering and clamp-to-edge wrapping,
     * leaves nothing bound, and returns the name. It returns -1 only if an exception is thrown. GL
     * errors do not throw and are only logged, so a failed glGenTextures can still return 0, which
     * callers treat as no texture.
     */
    fun createTexture(): Int {
        try {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] glGenTextures result=" + textures.get(0) + ", glError=0x" + Integer.toHexString(
                    GLES20.glGetError()
                ) + ", thread=" + Thread.currentThread().name
            )

            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures.get(0))
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] glBindTexture external texture=" + textures.get(0) + ", glError=0x" + Integer.toHexString(
                    GLES20.glGetError()
                )
            )

            // 基础参数设置
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR
            )
            // External OES textures accept only clamp-to-edge wrapping.
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE
            )
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] texture parameters set, texture=" + textures.get(0) + ", glError=0x" + Integer.toHexString(
                    GLES20.glGetError()
                )
            )

            // Unbinds so that later external-texture calls on this thread do not modify this
            // texture.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] createTexture success, texture=" + textures.get(0) + ", glError=0x" + Integer.toHexString(
                    GLES20.glGetError()
                )
            )
            return textures.get(0)
        } catch (e: Exception) {
            Logger.e(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] Error creating texture",
                e
            )
            return -1
        }
    }

    /**
     * Deletes the fence in fenceSync, if there is one, and resets the field to -1. It reads
     * fenceSync several times, so callers hold syncLock to keep acquireTexture from taking the
     * fence in between; clearSurfaceEnv does so.
     */
    fun deleteFence() {
        try {
            if (fenceSync.get() > 0) {
                Logger.i(
                    "MiniGameRuntime-CustomGameView",
                    "[" + instanceId + "] deleteFence begin, fence=" + fenceSync.get() + ", thread=" + Thread.currentThread().name
                )
                GLES30.glDeleteSync(fenceSync.get())
                Logger.i(
                    "MiniGameRuntime-CustomGameView",
                    "[" + instanceId + "] deleteFence end, fence=" + fenceSync.get() + ", glError=0x" + Integer.toHexString(
                        GLES30.glGetError()
                    )
                )
                // Reached only when glDeleteSync did not throw; after an exception the handle
                // stays in fenceSync.
                fenceSync.set(-1)
            }
        } catch (e: Exception) {
            Logger.e(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] Error deleting fence",
                e
            )
        }
    }

    /**
     * Submits the current context's queued commands without waiting for them to finish; errors are
     * only logged.
     */
    fun flushRender() {
        try {
            GLES30.glFlush()
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] flushCurrentRender, glError=0x" + Integer.toHexString(
                    GLES30.glGetError()
                ) + ", thread=" + Thread.currentThread().name
            )
        } catch (e: Exception) {
            Logger.e(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] Error flushCurrentRender",
                e
            )
        }
    }


    /**
     * signalAll must be called while holding glLock, or the Condition throws
     * IllegalMonitorStateException.
     */
    fun notifyFrameWaiters() {
        glLock.lock()
        try {
            frameCondition.signalAll()
        } finally {
            glLock.unlock()
        }
    }

    /**
     * Drops pending tasks and detaches handler so postTask refuses new ones. It then asks glThread
     * to quit and waits up to 1 s, force-quits, and waits up to 0.5 s more, so the call can block
     * for about 1.5 s. glThread is cleared even if the thread is still alive after both waits.
     */
    fun stopHandlerThread() {
        try {
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] stopHandlerThread begin, handler=" + handler + ", thread=" + glThread + ", alive=" + glThread?.isAlive + ", callerThread=" + Thread.currentThread().name
            )
            // Removing queued tasks first discards any SurfaceInitTask that has not run yet.
            handler?.removeCallbacksAndMessages(null)
            handler = null

            val thread = glThread
            if (thread != null) {
                thread.quitSafely()
                try {
                    glThread?.join(1000)
                    if (glThread?.isAlive == true) {
                        glThread?.quit()
                        glThread?.join(500)
                    }
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag; glThread is still cleared below.
                    Thread.currentThread().interrupt()
                }
                glThread = null
            }

            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] HandlerThread stopped"
            )
        } catch (e: Exception) {
            Logger.e(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] Error stopping HandlerThread",
                e
            )
        }
    }

    /**
     * Makes one bounded wait: a single glClientWaitSync of 50,000,000 ns (50 ms) with the flush
     * bit, so the fence's commands are submitted first. Returns true only on ALREADY_SIGNALED or
     * CONDITION_SATISFIED. A timeout, a failure, an invalid fence (<= 0) or an exception all
     * return false. The fence is not deleted here; acquireTexture deletes it.
     */
    fun waitForFence(fence: Long): Boolean {
        try {
            if (fence > 0) {
                val waitResult: Int = GLES30.glClientWaitSync(
                    fence,
                    GLES30.GL_SYNC_FLUSH_COMMANDS_BIT,
                    50000000L
                )
                when (waitResult) {
                    GLES30.GL_ALREADY_SIGNALED, GLES30.GL_CONDITION_SATISFIED -> {
                        Logger.i(
                            "MiniGameRuntime-CustomGameView",
                            "[" + instanceId + "] clientWaitSync signaled, fence=" + fence + ", result=" + waitResult + ", timeout=" + 50000000L + ", thread=" + Thread.currentThread().name
                        )
                        return true
                    }

                    GLES30.GL_WAIT_FAILED -> {
                        Logger.w(
                            "MiniGameRuntime-CustomGameView",
                            "[" + instanceId + "] clientWaitSync wait failed, fence=" + fence + ", glError=0x" + Integer.toHexString(
                                GLES30.glGetError()
                            ) + ", thread=" + Thread.currentThread().name
                        )
                        return false
                    }

                    else -> {
                        // Covers GL_TIMEOUT_EXPIRED: the frame counts as not ready and the method
                        // returns false below.
                        Logger.i(
                            "MiniGameRuntime-CustomGameView",
                            "[" + instanceId + "] clientWaitSync unfinished, fence=" + fence + ", result=" + waitResult + ", timeout=" + 50000000L + ", thread=" + Thread.currentThread().name
                        )
                    }
                }
            } else {
                Logger.i(
                    "MiniGameRuntime-CustomGameView",
                    "[" + instanceId + "] clientWaitSync skip invalid fence=" + fence
                )
            }
        } catch (e: Exception) {
            Logger.e(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] Error waiting for fence",
                e
            )
        }
        return false
    }

    /**
     * 阻塞等待 fence 被标记为完成，直到退出或渲染中止为止。
     */
    fun waitForFenceSignaled(fence: Long): Boolean {
        // 0 or -1 means no fence, so there is nothing to wait on.
        if (fence <= 0) {
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] clientWaitSyncUntilSignaled skip invalid fence=" + fence
            )
            return false
        }

        // The first wait flushes so the fence's commands reach the GPU. Later waits pass 0 so
        // commands are not flushed again.
        var flags: Int =
            GLES30.GL_SYNC_FLUSH_COMMANDS_BIT
        // Waits in 50 ms slices so isExiting and renderAborted are re-checked between slices; for
        // example, cleanup setting isExiting ends the wait within about 50 ms.
        while (!isExiting.get() && !renderAborted.get()) {
            try {
                val waitResult: Int = GLES30.glClientWaitSync(
                    fence,
                    flags,
                    50000000L
                )
                when (waitResult) {
                    GLES30.GL_ALREADY_SIGNALED, GLES30.GL_CONDITION_SATISFIED -> {
                        return true
                    }

                    // Only a timeout, or an unexpected result, keeps the loop going.
                    GLES30.GL_TIMEOUT_EXPIRED -> {
                        flags = 0
                    }

                    GLES30.GL_WAIT_FAILED -> {
                        Logger.w(
                            "MiniGameRuntime-CustomGameView",
                            "[" + instanceId + "] clientWaitSyncUntilSignaled wait failed, fence=" + fence + ", glError=0x" + Integer.toHexString(
                                GLES30.glGetError()
                            )
                        )
                        return false
                    }

                    else -> {
                        // Unexpected results are treated like a timeout.
                        flags = 0
                    }
                }
            } catch (e: Exception) {
                Logger.e(
                    "MiniGameRuntime-CustomGameView",
                    "[" + instanceId + "] clientWaitSyncUntilSignaled error, fence=" + fence,
                    e
                )
                // An exception ends the wait as not signaled; the caller still deletes the fence.
                return false
            }
        }

        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] clientWaitSyncUntilSignaled aborted, isExiting=" + isExiting.get() + ", renderAborted=" + renderAborted.get() + ", fence=" + fence
        )
        // Reached only when exit or abort ended the loop.
        return false
    }

    /**
     * Hands out textureId once the pending fence has signaled, and deletes the fence whether or
     * not the wait succeeds. Returns -1 when exiting, with no pending fence, with no texture, or
     * when the wait fails. Example: fenceSync = 7 and textureId = 3 with a signaled fence returns
     * 3 and leaves fenceSync at -1, so an immediate second call returns -1.
     */
    fun acquireTexture(waitForSignaledFence: Boolean): Int {
        if (isExiting.get()) {
            return -1
        }

        // getAndSet under syncLock means two callers cannot both receive the same fence, and
        // clearSurfaceEnv cannot delete it once it has been taken here.
        val fence: Long = synchronized(syncLock) {
            fenceSync.getAndSet(-1)
        }
        val texId: Int = textureId.get()

        if (fence > 0) {
            if (texId > 0) {
                var frameSignaled = false
                try {
                    // Blocking mode loops until the fence signals or the view exits or aborts;
                    // polling mode waits one 50 ms slice.
                    frameSignaled =
                        if (waitForSignaledFence) waitForFenceSignaled(fence) else waitForFence(
                            fence
                        )
                } finally {
                    // 消费完成，Fence 已使用，删除它
                    GLES30.glDeleteSync(fence)
                }
                if (frameSignaled) {
                    // Records that at least one frame was delivered; launch clears it.
                    isFrameAcquired.set(true)
                    if (firstValidAcquireLogged.compareAndSet(false, true)) {
                        val nowMillis = System.currentTimeMillis()
                        Logger.i(
                            "MiniGameRuntime-CustomGameView",
                            "[" + instanceId + "] [FRAME_TS] first valid acquire ts=" + nowMillis + ", elapsedSinceLaunch=" + (nowMillis - launchTimeMillis) + "ms, fence=" + fence + ", texture=" + texId + ", thread=" + Thread.currentThread().name
                        )
                    }
                    Logger.i(
                        "MiniGameRuntime-CustomGameView",
                        "[" + instanceId + "] acquire return texture=" + texId + ", fence=" + fence
                    )
                    return texId
                } else {
                    Logger.i(
                        "MiniGameRuntime-CustomGameView",
                        "[" + instanceId + "] acquire fence wait failed, fence=" + fence + ", texture=" + texId
                    )
                    // The fence is already deleted, so this frame cannot be retried; a new fence
                    // must be published first.
                    return -1
                }
            } else {
                // 没有纹理可消费，删除刚获取的 Fence，避免泄漏
                GLES30.glDeleteSync(fence)
            }
        }

        // 无有效帧
        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] acquire return -1 without valid frame, fence=" + fence + ", texture=" + texId + ", isExiting=" + isExiting.get()
        )
        // Reached when no fence was pending, or when a fence existed but no texture did.
        return -1
    }

    /**
     * Returns the result of posting to the current handler, or false with a warning when there is
     * none. The handler is read once into a local, so a concurrent stopHandlerThread cannot null
     * it between the check and the call.
     */
    fun postTask(r: Runnable): Boolean {
        val currentHandler = handler
        if (currentHandler != null) {
            val posted: Boolean = currentHandler.post(r)
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] postTask posted=" + posted + ", handler=" + handler + ", thread=" + glThread + ", alive=" + glThread?.isAlive + ", callerThread=" + Thread.currentThread().name
            )
            return posted
        } else {
            Logger.w(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] Cannot post task, Handler is null, thread=" + glThread + ", alive=" + glThread?.isAlive + ", callerThread=" + Thread.currentThread().name
            )
            return false
        }
    }

    /**
     * Must run on a thread with a current EGL display and context; otherwise it throws
     * RuntimeException before creating anything. It creates a context sharing that one, starts a
     * fresh GL thread and posts SurfaceInitTask to it. If the thread fails to start, the task is
     * dropped with a warning.
     */
    fun launch(app: Application, h: Int, gameDirectorPath: String?) {
        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] launch begin, app=" + app + ", size=1080x" + h + ", gameDirector=" + gameDirectorPath + ", oldTexture=" + textureId.get() + ", hasSurfaceTexture=" + (surfaceTexture != null) + ", hasSurface=" + (surface != null) + ", handlerThread=" + glThread + ", isExiting=" + isExiting.get() + ", initSuccess=" + initSuccess.get() + ", thread=" + Thread.currentThread().name
        )
        var forceWait = false
        // A null path, a missing or unreadable file, or malformed JSON all leave force wait off.
        if (gameDirectorPath != null) {
            try {
                val gameConfigFile: File = LocalFile(gameDirectorPath, "game.config.json")
                if (gameConfigFile.exists() && gameConfigFile.isFile) {
                    val configJson: String = FileReader.readText(gameConfigFile)
                    val gameConfig: JSONObject = JSONObject(configJson)
                    forceWait =
                        gameConfig.optBoolean("Android_first_frame_force_wait", false)
                    Logger.i(
                        "MiniGameRuntime-CustomGameView",
                        "[" + instanceId + "] readFirstFrameForceWaitFromConfig=" + forceWait + ", path=" + gameConfigFile.absolutePath
                    )
                } else {
                    Logger.i(
                        "MiniGameRuntime-CustomGameView",
                        "[" + instanceId + "] game.config.json not found under " + gameDirectorPath + ", firstFrameForceWait=false"
                    )
                }
            } catch (e: Exception) {
                Logger.e(
                    "MiniGameRuntime-CustomGameView",
                    "[" + instanceId + "] readFirstFrameForceWaitFromConfig failed, fallback=false",
                    e
                )
                forceWait = false
            }
        }
        firstFrameForceWait = forceWait
        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] launch firstFrameForceWait=" + firstFrameForceWait + ", gameDirector=" + gameDirectorPath
        )

        // Resets the per-launch state, so an instance can be launched again after cleanup.
        isExiting.set(false)
        isFrameAcquired.set(false)
        launchTimeMillis = System.currentTimeMillis()
        isFrameReady.set(false)
        isSurfaceReady.set(false)
        renderAborted.set(false)
        isFrameRendered.set(false)
        firstValidAcquireLogged.set(false)
        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] [FRAME_TS] launch baseline ts=" + launchTimeMillis + ", thread=" + Thread.currentThread().name
        )

        // Width is fixed at 1080; only the height comes from the caller.
        val w = 1080
        this.width = w
        this.height = h
        viewport.set(0, 0, w, h)

        // 获取调用线程当前绑定的 EGLDisplay
        val sharedDisplay: EGLDisplay = EGL14.eglGetCurrentDisplay()
        Logger.i(
            "EGLManager",
            "[" + eglManager.instanceId + "] getCurrentDisplay display=" + sharedDisplay + ", thread=" + Thread.currentThread().name
        )
        // eglGetCurrentDisplay returns EGL_NO_DISPLAY when the calling thread has no current
        // context.
        if (sharedDisplay == EGL14.EGL_NO_DISPLAY) {
            val eglError = EGL14.eglGetError()
            Logger.w(
                "EGLManager",
                "[" + eglManager.instanceId + "] getCurrentDisplay failed, error=" + EGLErrorUtil.getErrorString(eglError) + ", context=" + EGL14.eglGetCurrentContext() + ", thread=" + Thread.currentThread().name
            )
            throw RuntimeException("Current thread has no EGLDisplay bound")
        }

        // 获取调用线程当前绑定的 EGLContext
        val sharedContext: EGLContext = EGL14.eglGetCurrentContext()
        Logger.i(
            "EGLManager",
            "[" + eglManager.instanceId + "] getCurrentContext context=" + sharedContext + ", thread=" + Thread.currentThread().name
        )
        if (sharedContext == EGL14.EGL_NO_CONTEXT) {
            val eglError = EGL14.eglGetError()
            Logger.w(
                "EGLManager",
                "[" + eglManager.instanceId + "] getCurrentContext failed, error=" + EGLErrorUtil.getErrorString(eglError) + ", display=" + EGL14.eglGetCurrentDisplay() + ", surface=" + EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW) + ", thread=" + Thread.currentThread().name
            )
            throw RuntimeException("Current thread has no EGLContext bound")
        }

        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] launch current EGL ready, display=" + sharedDisplay + ", context=" + sharedContext + ", thread=" + Thread.currentThread().name
        )

        // 创建与当前上下文共享的 EGLContext（失败会抛异常）
        Logger.i(
            "EGLManager",
            "[" + eglManager.instanceId + "] createSharedContext begin, display=" + sharedDisplay + ", sharedWith=" + sharedContext + ", currentDisplay=" + EGL14.eglGetCurrentDisplay() + ", currentContext=" + EGL14.eglGetCurrentContext() + ", thread=" + Thread.currentThread().name
        )
        // The config id is required; the elvis operator throws if it cannot be read.
        val configId: Int = eglManager.queryContextAttrib(sharedDisplay, sharedContext, EGL14.EGL_CONFIG_ID, "EGL_CONFIG_ID")
            ?: throw RuntimeException("Failed to query shared EGLContext config id")
        // The client version defaults to 2 when it cannot be read.
        val clientVersion: Int = eglManager.queryContextAttrib(sharedDisplay, sharedContext, EGL14.EGL_CONTEXT_CLIENT_VERSION, "EGL_CONTEXT_CLIENT_VERSION")
            ?: 2

        // 按共享上下文的 config id 选取 EGLConfig
        Logger.i(
            "EGLManager",
            "[" + eglManager.instanceId + "] chooseEglConfigById begin, display=" + sharedDisplay + ", configId=" + configId + ", thread=" + Thread.currentThread().name
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // Asks for exactly the config the caller's context uses, matched by EGL_CONFIG_ID, and
        // accepts at most one result.
        val configChosen: Boolean = EGL14.eglChooseConfig(
            sharedDisplay,
            intArrayOf(EGL14.EGL_CONFIG_ID, configId, EGL14.EGL_NONE),
            0,
            configs,
            0,
            1,
            numConfigs,
            0
        )
        // Either a false result or zero matches aborts the launch.
        if (!configChosen || numConfigs[0] == 0) {
            val eglError = EGL14.eglGetError()
            Logger.w(
                "EGLManager",
                "[" + eglManager.instanceId + "] chooseEglConfigById failed, success=" + configChosen + ", numConfigs=" + numConfigs[0] + ", error=" + EGLErrorUtil.getErrorString(eglError) + ", display=" + sharedDisplay + ", configId=" + configId
            )
            throw RuntimeException("Failed to choose EGLConfig by config id")
        }
        val config = configs[0]
        Logger.i(
            "EGLManager",
            "[" + eglManager.instanceId + "] chooseEglConfigById success, config=" + config + ", numConfigs=" + numConfigs[0] + ", display=" + sharedDisplay + ", " + eglManager.describeConfig(sharedDisplay, config)
        )
        Logger.i(
            "EGLManager",
            "[" + eglManager.instanceId + "] createSharedContext use shared configId=" + configId + ", sharedClientVersion=" + clientVersion + ", " + eglManager.describeConfig(sharedDisplay, config)
        )

        // A failed context of version 3 is retried once as version 2. A failed version 2 context
        // is not retried and throws below.
        var result: ContextResult = eglManager.createContext(sharedDisplay, config, sharedContext, clientVersion)
        var createdContext: EGLContext = result.context
        var contextError: Int = result.error
        // 高版本创建失败时退回 ES2 重试
        if (createdContext == EGL14.EGL_NO_CONTEXT && clientVersion > 2) {
            Logger.i(
                "EGLManager",
                "[" + eglManager.instanceId + "] createSharedContext retry with ES2, originalClientVersion=" + clientVersion + ", configId=" + configId
            )
            result = eglManager.createContext(sharedDisplay, config, sharedContext, 2)
            createdContext = result.context
            contextError = result.error
        }
        if (createdContext == EGL14.EGL_NO_CONTEXT) {
            Logger.w(
                "EGLManager",
                "[" + eglManager.instanceId + "] createSharedContext failed, error=" + EGLErrorUtil.getErrorString(contextError) + ", display=" + sharedDisplay + ", sharedWith=" + sharedContext + ", configId=" + configId + ", config=" + config + ", sharedClientVersion=" + clientVersion + ", currentDisplay=" + EGL14.eglGetCurrentDisplay() + ", currentContext=" + EGL14.eglGetCurrentContext() + ", thread=" + Thread.currentThread().name
            )
            throw RuntimeException("Failed to create shared EGLContext")
        }
        Logger.i(
            "EGLManager",
            "[" + eglManager.instanceId + "] createSharedContext success, sharedContext=" + createdContext + ", display=" + sharedDisplay + ", sharedWith=" + sharedContext + ", configId=" + configId + ", " + eglManager.describeConfig(sharedDisplay, config)
        )
        // Stored only after creation succeeded, replacing whatever an earlier launch left there.
        eglManager.sharedContext = createdContext
        eglManager.sharedConfig = config
        eglManager.sharedConfigId = configId

        Logger.i(
            "MiniGameRuntime-CustomGameView",
            "[" + instanceId + "] launch shared EGL context created, sharedContext=" + createdContext
        )

        // 启动 GL 工作线程
        try {
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] startHandlerThread begin, oldHandler=" + handler + ", oldThread=" + glThread + ", oldThreadAlive=" + glThread?.isAlive + ", callerThread=" + Thread.currentThread().name
            )
            // Stops any thread left from an earlier launch, dropping its pending tasks, before
            // starting a new one.
            stopHandlerThread()
            val thread = HandlerThread("MiniGameSharedGLThread")
            glThread = thread
            thread.start()
            // thread.looper blocks until the started thread has prepared its looper, so the
            // handler is bound to a running loop.
            handler = BPEAHandler(thread.looper)
            Logger.i(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] HandlerThread started: " + "MiniGameSharedGLThread" + ", handler=" + handler + ", thread=" + glThread + ", alive=" + glThread?.isAlive
            )
        } catch (e: Exception) {
            Logger.e(
                "MiniGameRuntime-CustomGameView",
                "[" + instanceId + "] Error starting HandlerThread",
                e
            )
            // Leaves handler null, so the postTask below returns false and surface initialization
            // does not run.
            stopHandlerThread()
            Logger.w("MiniGameRuntime-CustomGameView", "Failed to start HandlerThread")
        }

        // 把 Surface 初始化任务投递到 GL 线程
        postTask(SurfaceInitTask(this, sharedDisplay, createdContext, h))
    }
}
