/*
 * Owns the KryptonApp of a game runtime and forwards lifecycle events to it. onStart binds a
 * registerKryptonFont JS function and posts an engine action. setupKrypton builds the app from a
 * fixed feature flag set, registers services, attaches it to the game view and bootstraps it.
 * onPause, onResume and onExit post their work to the engine, and onExit blocks until its teardown
 * has run. Draw call statistics start only when the service is active and stats logging is on. A
 * five-second scheduled monitor then samples until releaseStatsMonitor stops it and resets its
 * counters.
 */
package app.ui

import channel.KryptonChannel
import com.bytedance.amg.minigameruntime.api.IClientAdapterService
import com.bytedance.vmsdk.worker.JsWorker
import com.lynx.canvas.CanvasFontRegistry
import com.lynx.canvas.Krypton
import com.lynx.canvas.KryptonApp
import com.lynx.canvas.KryptonCompat
import com.lynx.canvas.KryptonFeatureFlag
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Creates the [KryptonApp] for the game runtime, forwards lifecycle events to it and
 * drives the optional draw call statistics.
 */
class KryptonAdapterService(
    val runtime: GameRuntime,
    val audioDownstreamEnabled: Boolean,
) : GameLifecycleService() {
    /**
     * Null until setupKrypton runs; most later calls use safe calls, so they do nothing before
     * then.
     */
    @Volatile
    var kryptonApp: KryptonApp? = null
    /**
     * Counter behind nextGpuThreadGroupCount; the first setup receives 1.
     */
    @Volatile
    var gpuThreadGroupCount: Int = 0
    var inputService: KryptonInputService? = null

    var videoPlayerService: KryptonVideoPlayerService? = null

    /**
     * Cleared in onExit. setupKrypton reads it to decide between starting and releasing the stats
     * monitor.
     */
    @Volatile
    var active = false

    /**
     * True while draw call statistics and the monitor run; it keeps setupKrypton from starting
     * them twice.
     */
    @Volatile
    var renderingStarted = false

    @Volatile
    var statsCallback: Function3<String, Long, Long, Unit>? = null

    @Volatile
    var frameTracker: FrameTracker? = null

    /**
     * Set once the frame listener is attached; registerFrameCallback returns early while it is
     * true.
     */
    @Volatile
    var exitPosted = false

    @Volatile
    var frameTickHandler: FirstFrameCallback? = null

    @Volatile
    var drawCallStatsEnabled = false

    var audioDownstream: WindowInsets2? = null

    /**
     * Thread compared with the current thread to choose between calling KryptonApp directly and
     * posting to the engine.
     */
    @Volatile
    var mainThread: Thread? = null
    /**
     * Evaluated on first read, when setupKrypton registers the channel service.
     */
    val channelLazy: Lazy<*> = lazy(AdapterAction(this, 19))
    val frameStatsMonitor: FrameStatsMonitor = FrameStatsMonitor {
        releaseStatsMonitor()
    }
    /**
     * The tracker and handler below are installed only while statistics run, and are cleared on
     * release.
     */
    val defaultTickTracker = FrameTracker(this)
    val onFrameHandler =
        FirstFrameCallback(this, 11)

    /**
     * onExit removes font provider entries whose ownerId equals this id, leaving other sessions'
     * fonts in place.
     */
    val sessionId = UUID.randomUUID().toString()

    /**
     * Needs a tracker and no earlier attachment. Off the mainThread thread it posts an engine
     * action instead.
     */
    fun registerFrameCallback() {
        if (exitPosted || frameTracker == null) return
        if (ViewUtils.currentThread() === mainThread) {
            // Checked again because another thread may have attached a listener or cleared the
            // tracker since the first check.
            if (!exitPosted && frameTracker != null) {
                val app = kryptonApp
                if (app != null) {
                    app.LJIJJ(
                        KryptonFrameListener(this)
                    )
                    exitPosted = true
                }
            }
        } else {
            runtime.engine.post(AdapterAction(this, 14))
        }
    }

    /**
     * Synchronized so concurrent setups never receive the same group number.
     */
    @Synchronized
    fun nextGpuThreadGroupCount(): Int {
        gpuThreadGroupCount++
        return gpuThreadGroupCount
    }

    /**
     * When statistics never started, this only clears the tracker and handler. Otherwise it also
     * disables draw call stats and hands the now-null handler to the game view. If the monitor was
     * running, it stops the executor and zeroes every counter.
     */
    fun releaseStatsMonitor() {
        if (!renderingStarted) {
            frameTracker = null
            frameTickHandler = null
            return
        }
        renderingStarted = false
        frameTracker = null
        frameTickHandler = null
        setDrawCallStats(false)
        runtime.gameContext.gameView.setFrameCallback(frameTickHandler)
        val monitor = frameStatsMonitor
        // compareAndSet lets only one caller run the teardown, even if release is called twice or
        // concurrently.
        if (monitor.running.compareAndSet(true, false)) {
            val service: ScheduledExecutorService? = monitor.executor
            monitor.executor = null
            service?.shutdownNow()
            // The empty block waits until any thread currently holding the monitor's lock has
            // left, before the counters are reset.
            synchronized(monitor.lock) {}
            monitor.paused = false
            monitor.stalled.set(false)
            monitor.frameCount = 0L
            monitor.drawCallCount = 0L
            monitor.lastLabel = ""
            monitor.totalFrameTimeMs = 0L
            monitor.maxFrameTimeMs = 0L
            monitor.lastFrameTimeMs = 0L
            monitor.lastReportTimeMs = 0L
            monitor.droppedFrames = 0L
            monitor.idleTicks = 0
        }
        registerFrameCallback()
    }

    /**
     * Posts the teardown to the engine and waits on a latch without a deadline, logging every 10
     * seconds. After 30 seconds, three errors have been logged, with totals 10000, 20000 and 30000
     * ms.
     */
    override fun onExit() {
        Logger.i("MiniGame:KryptonAdapterService", "kryptonAdapterService::onExit()")
        active = false
        statsCallback = null
        val v = runtime.engine
        val l = CountDownLatch(1)
        try {
            v.post(
                LatchAction(this, l, 19)
            )
            var total = 0L
            while (!l.await(10_000L, TimeUnit.MILLISECONDS)) {
                total += 10_000L
                Logger.e("MiniGame:KryptonAdapterService", "destroy KryptonApp still pending after ${total}ms, keep waiting...")
            }
        } catch (t: Throwable) {
            Logger.e("MiniGame:KryptonAdapterService", t.toString())
            // Restores the interrupt flag so code further up still sees the interruption.
            if (t is InterruptedException) ViewUtils.currentThread().interrupt()
        }
        val d = audioDownstream
        if (d != null) runtime.gameContext.gameView.removeListener(d)
        val sid = sessionId
        // Entries are removed through the iterator, so the map is not modified by other means
        // while it is being iterated.
        val it = KryptonFontProvider.fonts.entries.iterator()
        while (it.hasNext()) {
            val m = it.next()
            if (m.value.ownerId == sid) it.remove()
        }
    }

    override fun onPause() {
        // Only a running monitor is flagged paused; the engine action is posted either way.
        if (renderingStarted) frameStatsMonitor.paused = true
        runtime.engine.post(
            AdapterAction(this, 17)
        )
    }

    override fun onResume() {
        // Clears the paused and stall flags, zeroes idle ticks and stamps the resume time before
        // posting the resume action.
        if (renderingStarted) {
            val monitor = frameStatsMonitor
            monitor.paused = false
            monitor.resumeTimeMs = System.currentTimeMillis()
            monitor.stalled.set(false)
            monitor.stallReported.set(false)
            monitor.idleTicks = 0
        }
        runtime.engine.post(
            AdapterAction(this, 18)
        )
    }

    override fun onStart() {
        val v = runtime.engine
        // The JS binding is registered synchronously, before the engine action is posted.
        val n = JsBinding("registerKryptonFont", RegisterFontFunction(this), this)
        v.bindings.put("registerKryptonFont", n)
        v.post(
            AdapterAction(this, 13)
        )
        Logger.i("MiniGame:KryptonAdapterService", "setup succes")
    }

    fun setupKrypton() {
        val p = runtime
        val config = p.gameContext
        val r: JsWorker? = p.engine.worker
        // -1 when the engine has no worker; this value reaches the normal bootstrap call below.
        val l = r?.getNapiEnv() ?: -1L

        Krypton.LIZIZ().LIZ(config.appContext())

        val wq = KryptonFontProvider
        // Double-checked locking installs the font provider once. A failure is logged and leaves
        // installed false, so a later setup tries again.
        if (!wq.installed) {
            synchronized(wq) {
                if (!wq.installed) {
                    try {
                        Krypton.LIZIZ()
                        CanvasFontRegistry.LIZ().LIZJ(wq)
                        wq.installed = true
                    } catch (e: Throwable) {
                        Logger.e("MiniGame:KryptonFontProvider", "install font lazy provider failed: ${e.message}")
                    }
                }
            }
        }

        val v = MiniAppModule()
        Krypton.LIZIZ().LIZJ.put("miniApp", v)

        // Each created app gets its own GPU thread group number.
        val i = nextGpuThreadGroupCount()

        val o = config.gameView as? CustomGameView
        // Only a CustomGameView supplies firstFrameForceWait; any other view logs false.
        val firstFrameForceWait = o?.firstFrameForceWait ?: false
        
        Logger.i("MiniGameRuntime", "setupKrypton firstFrameForceWait=$firstFrameForceWait")
        
        val f = KryptonFeatureFlag.Builder()
        f.setGPUThreadGroup(i)
        f.setEnableSar(false)
        f.setNeedProcessGesture(true)
        f.setNeedBindingRaf(true)
        f.setEnablePerformanceStatisticsRelatedInterface(true)
        f.setEnableFirstFrameCallback(true)
        f.setFirstOnScreenCanvasIsTheOnlyOnScreen(true)
        f.setUseVsyncMonitorFromService(true)
        f.setUseAurumAudioEngine(false)
        f.setUseSkityAs2DBackend(false)
        f.setEnableSkityTextLayoutShaper(false)
        // This is the only flag taken from runtime settings; all the others are fixed.
        f.setSetupGLGraphicsBackendWhenSurfaceCreated(runtime.gameContext.settings.setupGLGraphicsBackendWhenSurfaceCreated)
        val g = f.build()

        kryptonApp = KryptonApp(g, config.appContext())
        runtime.onKryptonCreated()

        val p1 = runtime
        val p2 = p1.eventBridge
        val eu = p1.touchHandler
        inputService = KryptonInputService(p2, eu)

        // Service registration; a missing service skips the rest of this block only.
        run attach@{
            kryptonApp?.LJIIJJI(InputService::class.java, inputService ?: return@attach)
            
            kryptonApp?.LJIIJJI(ChannelService::class.java, channelLazy.value as KryptonChannel)
            
            // The video player service is registered only when that engine class is on the
            // classpath. Otherwise a warning is logged and setup continues.
            try {
                Class.forName("com.ss.ttvideoengine.TTVideoEngine")
                videoPlayerService = KryptonVideoPlayerService(runtime)
                kryptonApp?.LJIIJJI(VideoPlayerService::class.java, videoPlayerService ?: return@attach)
            } catch (e: ClassNotFoundException) {
                RuntimeLogConfig.logger.w("MiniGame:KryptonAdapterService", "TTVideoEngine not available, KryptonVideoPlayerService not registered")
            }

            // The game view receives the app only after the services above are registered.
            kryptonApp?.let { runtime.gameContext.gameView.attachKryptonApp(it) }
        }

        val l1 = KryptonCompat.LIZ()
        Logger.i("MiniGameRuntime", "task runner ptr $l1")
        
        kryptonApp?.LJIJ(true)
        kryptonApp?.LJIJJLI(l1)
        kryptonApp?.LJIJI(
            AdapterRunnable(this, 58)
        )
        kryptonApp?.let { app ->
            val hostService: IClientAdapterService? = runtime.gameContext.clientAdapterService()
            var bootstrapped = false
            // In remote debug mode, a public bootstrapRemote method taking one delegate-compatible
            // parameter is looked up by reflection, so the code still runs when the delegate class
            // is absent. Any failure falls back to the normal bootstrap.
            if (hostService != null && hostService.isRemoteDebugMode) {
                try {
                    val delegateClass = Class.forName("com.lynx.canvas.remote.KryptonAppRemoteDelegate")
                    val m = KryptonApp::class.java.methods
                    for (method in m) {
                        if (method.name == "bootstrapRemote" && method.parameterTypes.size == 1 && method.parameterTypes[0].isAssignableFrom(delegateClass)) {
                            val obj = delegateClass.getDeclaredConstructor().newInstance()
                            ReflectionInvoker.invoke(
                                method,
                                app,
                                arrayOf<Any?>(obj),
                                RemoteConnect(
                                    "dzBzEgAjS8/YVFkiQFyFazRzjkQWGhg/xMmInCmbDBgXSPPlFGQEmwKBr+kZrji+TfHUe1buT+KpXhIdgDgUAquYpZjJqK4kZiVm0ov38r2Np5Z3Ty1RbMAyDFZyyJSPdZARG63jUn0zcQ5EhSKARA==",
                                    null
                                )
                            )
                            bootstrapped = true
                            break
                        }
                    }
                } catch (t: Throwable) {
                    RuntimeLogConfig.logger.w("MiniGame:KryptonAdapterService", "KryptonAppRemoteDelegate not available, fallback to bootstrap: $t")
                }
            }
            // Runs when remote bootstrap was not requested, not found or failed.
            if (!bootstrapped) {
                app.LIZ(l)
            }

            if (audioDownstreamEnabled) {
                Logger.e("MiniGame:KryptonAdapterService", "audio downstream callback not registered; check receiver and Krypton 4.0.17+ dependency")
            }
        }
        
        // Statistics need stats logging, a created app and no earlier start. An inactive service
        // releases the monitor instead.
        if (active) {
            if (!renderingStarted && RuntimeLogConfig.statsEnabled && kryptonApp != null) {
                renderingStarted = true
                frameTracker = defaultTickTracker
                frameTickHandler = onFrameHandler
                setDrawCallStats(true)
                val monitor = frameStatsMonitor
                if (RuntimeLogConfig.statsEnabled && monitor.running.compareAndSet(false, true)) {
                    monitor.paused = false
                    monitor.resumeTimeMs = System.currentTimeMillis()
                    monitor.stalled.set(false)
                    monitor.stallReported.set(false)
                    monitor.idleTicks = 0
                    val service: ScheduledExecutorService = ExecutorFactory.newScheduledExecutor(MonitorThreadFactory())
                    // Fixed delay: the first sample comes after 5000 ms, and each later one 5000
                    // ms after the previous run finishes.
                    service.scheduleWithFixedDelay(AdapterRunnable(monitor, 41), 5000L, 5000L, TimeUnit.MILLISECONDS)
                    monitor.executor = service
                }
                runtime.gameContext.gameView.setFrameCallback(frameTickHandler)
                registerFrameCallback()
            }
        } else {
            releaseStatsMonitor()
        }
        registerFrameCallback()
    }

    /**
     * The flag is stored even without an app. The value read at call time reaches KryptonApp
     * directly on the mainThread thread, or otherwise through a posted task.
     */
    fun setDrawCallStats(z: Boolean) {
        drawCallStatsEnabled = z
        val app = kryptonApp ?: return
        val v = drawCallStatsEnabled
        if (ViewUtils.currentThread() === mainThread) {
            // Failures are logged rather than thrown, so toggling stats cannot abort setup or
            // release.
            runCatching {
                app.LJIIZILJ(v)
            }.onFailure { e ->
                Logger.e("MiniGame:KryptonAdapterService", "setEnableDrawCallStatistics failed: ${e.message}")
            }
        } else {
            runtime.engine.post(DrawCallStatsTask(this, v))
        }
    }
}
