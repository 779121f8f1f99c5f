/*
 * Bridges a native effect host to an embedded mini-game JavaScript runtime: it loads the native
 * library, starts the runtime on a custom view, feeds it the game scripts and relays frames,
 * touches, events and cached key/value data in both directions. The order of calls matters:
 * registerConfig must supply a valid config before launch, and launch's success callback sets up
 * logging, registers the JS APIs and only then loads the game. isSuccessLaunch gates frame updates
 * and script execution, and exit resets it and tears the runtime and view down. Shared static
 * state (the script loader, the texture registry, the library-load flag) is guarded by its own
 * locks.
 */
package com.bytedance.amg.minigameruntime.nativebridge.api

import app.ui.AGameScriptFetcher
import app.ui.AGameScriptLoader
import app.ui.AccessKeyProvider
import app.ui.AlgoTextureRegistry
import app.ui.AnalyticsReporter
import app.ui.CollectionUtils
import app.ui.ConsoleLogForwarder
import app.ui.CustomGameView
import app.ui.DisplayAccess
import app.ui.EmitEventApi
import app.ui.EncodedText
import app.ui.FileTextReader
import app.ui.GameRunState
import app.ui.ImmediateDispatcher
import app.ui.InitializeTask
import app.ui.JsonResponseBuilder
import app.ui.LoadDispatch
import app.ui.LoadSoTracer
import app.ui.LoadTask
import app.ui.LocalFile
import app.ui.Logger3
import app.ui.LooperDispatcher
import app.ui.PullCachedApi
import app.ui.ReadStringApi
import app.ui.RuntimeLogConfig
import app.ui.ScriptError
import app.ui.ScriptKey
import app.ui.ScriptLoadFailed
import app.ui.ScriptLoadReady
import app.ui.ScriptState
import app.ui.SendCachedApi
import app.ui.ViewUtils

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.Surface
import android.view.WindowManager

import com.bytedance.amg.minigameruntime.api.GameDirectoryConfig
import com.bytedance.amg.minigameruntime.api.IClientAdapterService
import com.bytedance.amg.minigameruntime.api.IClientLogger
import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI
import com.bytedance.amg.minigameruntime.api.InitParams
import com.bytedance.amg.minigameruntime.api.MiniGameRuntimeManager
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.librarian.Librarian
import com.lynx.canvas.player.PlayerContext

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONObject

import unnamed.GameTouch

/**
 * Each bridge owns one runtime, one view and one config. Constructing an instance tries to load
 * the native library first, so the external functions below can be called once that load has
 * succeeded.
 */
class MiniGameRuntimeBridge {
    init {
        ensureEffectLibraryLoaded()
    }

    /**
     * The identity hash makes the tag unique per instance, so configureHostLogging and exit set
     * and clear this bridge's log callback without touching another bridge's.
     */
    private val logTag: String =
        "MiniGameRuntimeBridge@${System.identityHashCode(this)}"
    // 运行时是否启动成功
    var isSuccessLaunch = AtomicBoolean(false)
    // 小游戏Runtime实例
    private var gameRuntime: IMiniGameRuntimeAPI? = null
    // 小游戏显示view
    private val miniGameRuntimeView = CustomGameView()

    // 外部会传过来
    private val config = MiniGameRuntimeBridgeConfig()
    /**
     * Nothing in this class reads it except the exit logs; exit resets it to 0.
     */
    var nativeRuntimePtr = 0L
    // 真实的屏幕宽度
    var realScreenWidth = 0
    // 真实的屏幕高度
    var realScreenHeight = 0

    /**
     * Resolved once per launch from the cached effect value; loadGame may turn it back to false
     * when the script loader cannot initialize, which sends it down the legacy disk path.
     */
    private var enableAGameScriptLoader = false

    /**
     * Runs synchronously up to creating the runtime and calling onLaunch; loading the game happens
     * later, in the success callback. Every failure is logged and swallowed, so callers only see
     * the result through isSuccessLaunch.
     */
    fun launch() {
        Logger3.info("MiniGameRuntimeAdaptor", "launch start")
        if (!config.isValid) {
            Logger3.error("MiniGameRuntimeAdaptor", "launch failure because param is error")
            return
        }
        val context = config.app ?: return
        // Set before launch can still fail; exit is what sets it back to false.
        GameRunState.running = true
        // 在这里开始同步拉取数据
        enableAGameScriptLoader = try {
            // Any throw from the native pull, including the library not being loaded, leaves the
            // loader disabled instead of aborting the launch.
            val raw = amgPullCachedDataFromEffect("enable_agame_script_loader")
            // The match ignores case, so "TRUE" or "True" also enable the loader; any other value,
            // including an empty string, disables it.
            val flag = raw.equals("true", ignoreCase = true)
            Logger3.info(
                "AGameScriptRuntime",
                "resolveEnableAGameScriptLoader key=enable_agame_script_loader raw=$raw enabled=$flag",
            )
            flag
        } catch (e: Throwable) {
            Logger3.error("AGameScriptRuntime", "resolveEnableAGameScriptLoader failed: ${e.message}")
            false
        }
        // A single catch covers everything from here to onLaunch, so a failure at any step leaves
        // gameRuntime in whatever state it had reached and isSuccessLaunch false.
        try {
            // 获取真实的屏幕分辨率
            val windowManager = ViewUtils.getSystemService(context, "window") as WindowManager
            val displayMetrics = DisplayMetrics()

            val secData =
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFazRzjkQWGhg/xMmInCmbDBgXSPDrBHgem064tPQOv3mx8tkRqQ+FeWQ2Xw2iLszOjZAgdf1biHMt6RhpRoXE0w8EawY=",
                    null
                )

            // The display returned for the window manager fills displayMetrics, and its pixel size
            // is kept as the real screen size, separately from the configured size.
            DisplayAccess.defaultDisplay(windowManager, secData).getMetrics(displayMetrics)
            this.realScreenWidth = displayMetrics.widthPixels
            this.realScreenHeight = displayMetrics.heightPixels

            // 按 1080 宽度等比换算高度（四舍五入）
            val realHeight =
                (config.height.toLong() * 1080L + config.width / 2).div(config.width).toInt()
            // realHeight is the configured height scaled to a 1080-pixel width and rounded half
            // up: for a 720x1280 config, (1280*1080 + 360) / 720 = 1920. A config width of 0 would
            // throw here, inside the try.
            miniGameRuntimeView.launch(context, realHeight, config.gameDirector)
            val initParams = InitParams(context)
            initParams.setSDKVersion("2.0.0")
            val wantAudioFrameExport = config.audioFrameExportEnabled
            val hasOutputStream = !config.audioOutputStreamId.isNullOrEmpty()
            // Audio export needs both the flag and a non-empty output stream id; with the flag set
            // but no id, it is logged and turned off rather than failing the launch.
            val enableAudioFrameExport = wantAudioFrameExport && hasOutputStream
            if (wantAudioFrameExport && !hasOutputStream) {
                Logger3.error(
                    "MiniGameRuntimeAdaptor",
                    "audio export disabled because audioOutputStreamId is empty",
                )
            }
            initParams.mAudioFrameExportEnabled = enableAudioFrameExport
            // Every audio frame the runtime produces goes straight to the native push function,
            // with its format fields unchanged.
            initParams.mAudioFrameReceiver = if (enableAudioFrameExport) {
                { data, sampleRate, channels, bitDepth, frameNumber, timestamp ->
                    amgPushKryptonAudioFrame(data, sampleRate, channels, bitDepth, frameNumber, timestamp)
                }
            } else {
                null
            }
            // The runtime is created on the bridge's own view, so frames come through
            // miniGameRuntimeView and not through a standard surface.
            gameRuntime = MiniGameRuntimeManager.createMiniGameRuntimeWithCustomView(initParams, miniGameRuntimeView)
            // Reset before onLaunch so that a second launch does not keep the success flag from an
            // earlier runtime until the new one reports success.
            isSuccessLaunch.set(false)
            // Without a game directory the method returns here: the runtime exists but onLaunch is
            // never called, so it never succeeds.
            val directory = config.gameDirector ?: return
            val tempDirectory = config.gameDirector ?: directory
            val userDirectory = config.gameDirector ?: directory
            // The adapter answers the runtime's host queries; each directory config points at the
            // configured game directory.
            gameRuntime?.onLaunch(object : IClientAdapterService{
                override fun getAppLanguage(): String? {
                    val lang = ViewUtils.language(Locale.getDefault())
                    return lang.ifEmpty { "en" }
                }

                override fun getAppLogger(): IClientLogger? {
                    return null
                }

                override fun emitRemoteJSCallBack(p0: Number?, p1: String?) {

                }

                override fun emitRemoteJSEvent(p0: String?, p1: String?) {

                }

                override fun sendRemoteObject(p0: String?, p1: Long, p2: String?, p3: String?) {

                }

                override fun checkHttpUrlValidity(p0: String?): Boolean {
                    return true
                }

                // A limit of -1 is passed for every directory except the temp one, which gets a
                // numeric cap.
                override fun getGameArchDirectoryConfig(): GameDirectoryConfig? {
                    return GameDirectoryConfig(directory, -1)
                }

                override fun getGameSetupDirectoryConfig(): GameDirectoryConfig? {
                    return GameDirectoryConfig(directory, -1)
                }

                override fun getPluginDirectoryConfig(): GameDirectoryConfig? {
                    return GameDirectoryConfig(directory, -1)
                }

                // 10 * 1024 * 1024 = 10,485,760 bytes for the temp directory.
                override fun getTempDirectoryConfig(): GameDirectoryConfig? {
                    return GameDirectoryConfig(tempDirectory, 10 * 1024 * 1024)
                }

                override fun getUserDirectoryConfig(): GameDirectoryConfig? {
                    return GameDirectoryConfig(userDirectory, -1)
                }

                override fun isRemoteDebugMode(): Boolean {
                    return false
                }

                // 100L * 1024 * 1024 = 104,857,600 bytes; the Long literal keeps the product in
                // Long arithmetic.
                override fun getFileSizeLimit(): Long {
                    return 100L * 1024 * 1024
                }

                override fun getReadSizeLimit(): Long {
                    return 100L * 1024 * 1024
                }

                // A throwing native resolver becomes an empty path instead of propagating into the
                // runtime.
                override fun resolveRemoteAssetPath(p0: String?): String? {
                    return try {
                        amgResolveRemoteAssetPath(p0)
                    } catch (_: Throwable) {
                        ""
                    }
                }

                override fun getSafeArea(): Rect? {
                    return null
                }

                override fun getStatusBarHeight(): Int {
                    return 0
                }
            }, object : IMiniGameRuntimeAPI.LaunchResultListener {
                // The order matters: logging is configured and the JS APIs are registered before
                // loadGame runs sdk.js and game.js, so those scripts can call the registered APIs
                // as soon as they run.
                override fun onSuccess() {
                    Logger3.info("MiniGameRuntimeAdaptor", "Launch runtime Success")
                    isSuccessLaunch.set(true)
                    configureHostLogging()
                    registerReadStringMethod()
                    loadGame(context)
                }

                override fun onFailed(ex: Exception?) {
                    Logger3.info("MiniGameRuntimeAdaptor", "Launch runtime Failed: ${ex?.message}")
                }

                // Marks the surface ready and wakes any frame waiters; compareAndSet makes the
                // first-content-frame log fire at most once per view even if this callback
                // repeats.
                override fun onFirstOnScreenCanvasFrame() {
                    Logger3.info("MiniGameRuntimeAdaptor", "First canvas frame displayed")
                    // Seed surfaceReady + notify frame waiters so first-frame can be detected.
                    miniGameRuntimeView.surfaceReady.set(true)
                    miniGameRuntimeView.notifyFrameWaiters()
                    if (miniGameRuntimeView.firstContentFrameNotified.compareAndSet(false, true)) {
                        Logger3.log(
                            "MiniGameRuntime-CustomGameView",
                            "[${miniGameRuntimeView.viewTag}] [FRAME_TS] notifyFirstContentFrame ts=${System.currentTimeMillis()}" +
                                ", elapsedSinceLaunch=${System.currentTimeMillis() - miniGameRuntimeView.launchTimeMs}" +
                                "ms, thread=${ViewUtils.currentThread().name}",
                        )
                    }
                }
            })
        } catch (e: Exception) {
            Logger3.error("MiniGameRuntimeAdaptor", "launch Exception: ${e.message}")
        }
    }

    /**
     * Chooses between the script loader and reading sdk.js from disk. A failed loader
     * initialization falls through to the disk path in the same call, so exactly one path runs per
     * call.
     */
    fun loadGame(context: Application) {
        if (enableAGameScriptLoader) {
            Logger3.info(
                "AGameScriptRuntime",
                "loadGame path=scriptLoader enableAGameScriptLoader=true — initializing AGameScriptLoader",
            )
            var initFailure: ScriptError? = null
            // Double-checked initialization: the unlocked check skips the lock once initialized,
            // and the check inside the lock stops two threads from both building the fetcher.
            if (!AGameScriptLoader.initialized.get()) {
                synchronized(AGameScriptLoader.lock) {
                    if (!AGameScriptLoader.initialized.get()) {
                        // A non-null preflight error skips initialization entirely and is reported
                        // below as the init failure.
                        initFailure = AGameScriptLoader.preflightError()
                        if (initFailure == null) {
                            try {
                                val key = AccessKeyProvider.readAccessKey()
                                AGameScriptLoader.accessKey = key
                                AGameScriptLoader.fetcher =
                                    AGameScriptFetcher(ViewUtils.applicationContext(context) as Application, key)
                                AGameScriptLoader.initialized.set(true)
                                // initialized is set before the InitializeTask is queued;
                                // runCatching hides a rejected submission, so the loader stays
                                // marked initialized even if that task never runs.
                                runCatching { AGameScriptLoader.executor.execute(InitializeTask()) }
                                initFailure = null
                            } catch (t: Throwable) {
                                initFailure = ScriptError("LOADER_INIT_FAILED", t.message ?: "Unable to initialize AGame script loader", t)
                            }
                        }
                    }
                }
            }
            // Copied to a val so the value captured and changed inside the synchronized block can
            // be smart-cast below.
            val init = initFailure
            // On failure the flag is cleared for this bridge and control falls to the legacy path
            // at the end of the method.
            if (init != null) {
                Logger3.error(
                    "AGameScriptRuntime",
                    "AGameScriptLoader initialize failed: code=${init.code}, msg=${init.reason}" +
                        " — falling back to legacy sdk.js path",
                )
                // 同步切换到 legacy 路径
                enableAGameScriptLoader = false
            } else {
                Logger3.info("AGameScriptRuntime", "loadGame scriptLoader initialized — dispatching load(AGAME_CORE)")
                val scriptKey = ScriptKey.AGAME_CORE
                // On success the fetched core script runs as sdk.js, followed by game.js; a failed
                // load is only logged and runs no script.
                val callback = { result: ScriptState ->
                    when (result) {
                        is ScriptLoadReady -> {
                            val payload = result.payload
                            Logger3.info(
                                "AGameScriptRuntime",
                                "loadGame scriptLoader ready source=${payload.source} version=${payload.version ?: "-"}" +
                                    " bytes=${payload.content.length} — executing agameCore + game.js",
                            )
                            // Both scripts go through gameRuntime, which exit may have set to null
                            // by the time the callback runs; a null runtime just skips them.
                            gameRuntime?.executeJSScript(payload.content, "sdk.js")
                            gameRuntime?.executeJSScript("require('game.js')")
                        }
                        is ScriptLoadFailed -> {
                            Logger3.error(
                                "AGameScriptRuntime",
                                "AGameScript load failed: code=${result.error.code}, msg=${result.error.reason}",
                            )
                        }
                    }
                }
                // elapsedRealtime keeps counting through deep sleep, so the start time handed to
                // LoadTask stays comparable even if the device sleeps mid-load.
                val startedAt = SystemClock.elapsedRealtime()
                // 结果回调到发起加载的线程；没有 Looper 时直接回调
                val looper = Looper.myLooper()
                // The callback goes to the calling thread's Looper when one exists; a thread
                // without a Looper gets the result immediately on whichever thread delivers it.
                val dispatcher = if (looper == null) {
                    ImmediateDispatcher()
                } else {
                    val handler = BPEAHandler(looper)
                    LooperDispatcher(looper, handler)
                }
                // The same LoadDispatch carries both the not-initialized result below and the
                // LoadTask result, so either reaches the caller through one dispatcher.
                val loadDispatch = LoadDispatch(dispatcher, callback)
                // A second check made outside the lock; when it fails, the caller gets a
                // NOT_INITIALIZED failure with elapsed time 0 instead of a queued load.
                if (!AGameScriptLoader.initialized.get()) {
                    loadDispatch.invoke(
                        ScriptLoadFailed(
                            ScriptError("NOT_INITIALIZED", "AGameScriptLoader.initialize must succeed before preload/load", null),
                            0L,
                        )
                    )
                    return
                }
                // The load runs on the loader's executor; this method returns right away and the
                // scripts run later, in the callback.
                AGameScriptLoader.executor.execute(LoadTask(scriptKey, startedAt, loadDispatch))
                return
            }
        }
        // Reached either because the loader is disabled or because its initialization failed just
        // above.
        Logger3.info("AGameScriptRuntime", "loadGame path=legacy enableAGameScriptLoader=false — reading local sdk.js from disk")
        val gameDirectory = config.gameDirector ?: return
        // The launch file is looked up directly in the game directory; for example, directory
        // /data/g and file name sdk.js give /data/g/sdk.js.
        val localFileJsSdkPath = "$gameDirectory/${config.launchJSFileName}"
        val localFileJsSdk = LocalFile(localFileJsSdkPath)
        // The path must exist and be a regular file; if it is missing or is a directory, only an
        // error is logged and no script runs.
        if (localFileJsSdk.exists() && localFileJsSdk.isFile) {
            val data = FileTextReader.readText(localFileJsSdk)
            Logger3.info(
                "AGameScriptRuntime",
                "loadGame legacy loaded path=$localFileJsSdkPath bytes=${data.length} — executing sdk.js + game.js",
            )
            gameRuntime?.executeJSScript(data, "sdk.js")
            gameRuntime?.executeJSScript("require('game.js')")
        } else {
            Logger3.error("AGameScriptRuntime", "loadGame legacy missing sdk.js path=$localFileJsSdkPath — nothing to execute")
        }
    }

    /**
     * Copies the values into the bridge's own config object; launch checks config.isValid, so this
     * must run first or launch logs an error and returns.
     */
    fun registerConfig(config: MiniGameRuntimeBridgeConfig) {
        this.config.copyFrom(config)
    }

    /**
     * Ignored until the runtime reports a successful launch, so frame timestamps sent before that
     * are dropped.
     */
    fun updateFrame(tsMs: Double) {
        if (isSuccessLaunch.get()) {
            miniGameRuntimeView.frameQueue.update(tsMs)
        }
    }

    /**
     * Returns the view's acquireFrame result, or -1 when it throws, so the caller cannot tell a
     * thrown error from a real -1 result.
     */
    fun syncRender(): Int {
        return try {
            miniGameRuntimeView.acquireFrame()
        } catch (e: Exception) {
            Logger3.error("MiniGameRuntimeAdaptor", "Error in update method: ${e.message}")
            -1
        }
    }

    /**
     * Scripts sent before launch success, or after exit has reset the flag, are silently dropped.
     */
    fun executeGameJS(js: String, resName: String) {
        if (!isSuccessLaunch.get()) {
            return
        }
        gameRuntime?.executeJSScript(js, resName)
    }

    /**
     * Returns the surface of the first target registered under the name, or null when the name is
     * unknown or its set has no first element.
     */
    fun getAlgoTextureSurface(textureName: String): Surface? {
        return synchronized(AlgoTextureRegistry.lock) {
            AlgoTextureRegistry.targets[textureName]?.let { CollectionUtils.firstOrNull(it) }?.surface
        }
    }

    /**
     * Every target under the name is updated while the registry lock is held; unknown names, and
     * sizes that are zero or negative, change nothing.
     */
    fun setAlgoTextureFrameSize(textureName: String, frameWidth: Int, frameHeight: Int) {
        synchronized(AlgoTextureRegistry.lock) {
            val set = AlgoTextureRegistry.targets[textureName]
            if (set != null) {
                for (target in set) {
                    // Updates only when the size actually changes, so calling again with the same
                    // size does nothing.
                    if (frameWidth > 0 && frameHeight > 0 && (target.frameWidth != frameWidth || target.frameHeight != frameHeight)) {
                        target.frameWidth = frameWidth
                        target.frameHeight = frameHeight
                        // frameSizeApplied is set on the first real size change per target, so
                        // this one-time block runs once even though sizes may change again later.
                        if (!target.frameSizeApplied) {
                            target.frameSizeApplied = true
                            val ctx = target.player
                            if (ctx != null) {
                                val context = ctx as PlayerContext
                                context.LJ = true
                                context.LIZ(0, null)
                            }
                        }
                        // Active targets get a further call on every size change, not only the
                        // first.
                        if (target.active) {
                            val ctx = target.player
                            if (ctx != null) {
                                (ctx as PlayerContext).LIZ(3, null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A name missing from activeCounts counts as 0, so it reports inactive.
     */
    fun isAlgoTextureTypeActive(textureName: String): Boolean {
        synchronized(AlgoTextureRegistry.lock) {
            return (AlgoTextureRegistry.activeCounts[textureName] ?: 0) > 0
        }
    }

    /**
     * Called from the launch success callback; every failure here is logged, so logging problems
     * cannot stop the game from loading.
     */
    fun configureHostLogging() {
        try {
            // The log callback is installed only when the native side reports a sink; otherwise
            // log forwarding to the host is skipped.
            if (amgHasLogSink()) {
                val callback = ConsoleLogForwarder(this)
                Logger3.setLogCallback(logTag, callback)
            }

            // Unlike the loader flag in launch, this comparison is case-sensitive: only the exact
            // value "true" turns JS forwarding on.
            val shouldForward = amgPullCachedDataFromEffect("__amg_forward_console_log__") == "true"

            // 从 effect 拉取开关值，写入 JS 侧开关
            gameRuntime?.executeJSScript(
                "globalThis.__AMG_LOG_FORWARD__ = ${if (shouldForward) "true" else "false"};",
                "AmgLogForward.js",
            )
        } catch (e: Throwable) {
            Logger3.error(
                "MiniGameRuntimeAdaptor",
                "configureHostLogging failed: ${e.message}",
            )
        }
    }

    /**
     * Can run whether or not launch succeeded. State is reset first, and the runtime's onExit and
     * view cleanup then finish asynchronously, using the runtime and view captured before the
     * reset.
     */
    fun exit() {
        Logger3.log(
            "MiniGameRuntimeAdaptor",
            "exit begin, nativeRuntimePtr=$nativeRuntimePtr, " +
                "isSuccessLaunch=${isSuccessLaunch.get()}, gameRuntime=$gameRuntime, " +
                "view=$miniGameRuntimeView, thread=${ViewUtils.currentThread().name}",
        )
        // Reset before anything else so that later calls see the bridge as stopped even while
        // teardown is still running.
        nativeRuntimePtr = 0
        GameRunState.running = false
        // Clears the callback set under this instance's tag in configureHostLogging.
        Logger3.setLogCallback(logTag, null)
        val currentRuntime = gameRuntime
        val currentView = miniGameRuntimeView

        // Swap isSuccessLaunch to false
        val wasSuccess = isSuccessLaunch.getAndSet(false)
        // Cleared right away so that calls arriving during teardown find no runtime; the listener
        // works on the captured currentRuntime.
        gameRuntime = null

        // onExit is called only for a runtime that actually launched; otherwise just the view is
        // cleaned up and no exit events are sent.
        if (currentRuntime != null && wasSuccess) {
            Logger3.info("MiniGameRuntimeAdaptor", "exit: notify native runtime exit begin (in-flight +1)")
            // The first of two paired events, sent before onExit, as its log text says; the
            // matching event is sent from exitOnce once cleanup has finished.
            amgEmitEventToEffect(2147418113, "")
            // Guards exitOnce, because cleanup can be reached from onSuccess, onFailed or the
            // catch, and the closing event must be emitted only once.
            val exited = AtomicBoolean(false)
            // 退出结束通知只发送一次
            val exitOnce = exit_atomic@{
                // Only the first caller wins the compareAndSet; later calls return without
                // emitting a second closing event.
                if (!exited.compareAndSet(false, true)) {
                    return@exit_atomic
                }
                Logger3.info("MiniGameRuntimeAdaptor", "exit: notify native runtime destroyed (in-flight -1)")
                amgEmitEventToEffect(2147418114, "")
                Logger3.log(
                    "MiniGameRuntimeAdaptor",
                    "exit end, nativeRuntimePtr=$nativeRuntimePtr, isSuccessLaunch=${isSuccessLaunch.get()}, " +
                        "gameRuntime=$gameRuntime, thread=${ViewUtils.currentThread().name}",
                )
            }

            try {
                Logger3.log(
                    "MiniGameRuntimeAdaptor",
                    "exit call gameRuntime.onExit begin, gameRuntime=$currentRuntime, " +
                        "thread=${ViewUtils.currentThread().name}",
                )
                // Both listener outcomes clean up the view and then run exitOnce, so the closing
                // event is sent whether the runtime's exit succeeds or fails.
                currentRuntime.onExit(object : IMiniGameRuntimeAPI.ExitResultListener {
                    override fun onSuccess() {
                        Logger3.log(
                            "MiniGameRuntimeAdaptor",
                            "exit call gameRuntime.onExit success, gameRuntime=$currentRuntime, " +
                                "thread=${ViewUtils.currentThread().name}",
                        )
                        // exitOnce is passed as the cleanup completion, so the closing event
                        // follows cleanup of the view.
                        currentView.cleanup { exitOnce() }
                    }

                    override fun onFailed() {
                        Logger3.log(
                            "MiniGameRuntimeAdaptor",
                            "exit call gameRuntime.onExit failed, gameRuntime=$currentRuntime, " +
                                "thread=${ViewUtils.currentThread().name}",
                        )
                        currentView.cleanup { exitOnce() }
                    }
                })
            } catch (e: Exception) {
                // If onExit itself throws, the view is still cleaned up and the closing event
                // still sent, so the paired events stay balanced.
                Logger3.error("MiniGameRuntimeAdaptor", "Error during runtime exit: ${e.message}")
                currentView.cleanup { exitOnce() }
            }
        } else {
            // No events are sent on this path because none was sent on entry, so nothing needs
            // closing.
            Logger3.log(
                "MiniGameRuntimeAdaptor",
                "exit skip gameRuntime.onExit because launch not success, " +
                    "gameRuntime=$currentRuntime, thread=${ViewUtils.currentThread().name}",
            )
            currentView.cleanup {
                Logger3.log(
                    "MiniGameRuntimeAdaptor",
                    "exit cleanup complete without launched runtime, thread=${ViewUtils.currentThread().name}",
                )
            }
        }
    }

    /**
     * Registers the four JS entry points; each handler object gets this bridge and serves the JS
     * call through the matching method below. One is registered as a buffer API, the other three
     * as JSON APIs.
     */
    fun registerReadStringMethod() {
        gameRuntime?.registerJSBufferAPI("amgReadBinarySharedRaw", ReadStringApi(this))
        gameRuntime?.registerJSAPI("emitEventToEffect", EmitEventApi(this))
        gameRuntime?.registerJSAPI("pullCachedDataFromEffect", PullCachedApi(this))
        gameRuntime?.registerJSAPI("sendCachedDataToEffect", SendCachedApi(this))
    }

    /**
     * Copies the latest frame from the shared native double buffer. Every failed check returns an
     * empty array, and a good frame is returned whole, including its 16-byte header.
     */
    fun readBinarySharedRaw(param: JSONObject?, callbackId: Int?): ByteArray {
        val state = amgReadSharedDataState()
        // Decodes the packed state. For example, 0x00000005_800000C8 gives payloadCount 5,
        // buffIndex 1 and payloadSize 200.
        val payloadCount = state ushr 32
        val buffIndex = ((state ushr 31) and 0x1L).toInt()
        val payloadSize = (state and 0x7FFFFFFFL).toInt()

        // A count of 0 means nothing has been published yet; a size of 0 means the frame is empty.
        if (payloadCount == 0L || payloadSize <= 0) {
            return byteArrayOf()
        }

        // buffIndex is a single bit, so only buffers 0 and 1 are read; a missing buffer, or a size
        // larger than its capacity, ends the read.
        val src = amgReadSharedDataBufferByIndex(buffIndex)
        if (src == null || payloadSize > src.capacity()) {
            return byteArrayOf()
        }

        val payload = ByteArray(payloadSize)
        // duplicate gives a separate position and limit, so setting them here does not move the
        // native buffer's own cursor.
        val snapshot = src.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        snapshot.position(0)
        snapshot.limit(payloadSize)
        snapshot.get(payload)

        // If the producer published another frame during the copy, drop this frame.
        val verify = amgReadSharedDataState()
        // The state is read again after copying: a changed count means the producer wrote a new
        // frame during the copy, so this copy may mix two frames and is dropped. Anything shorter
        // than the header is dropped too.
        if (payloadCount != (verify ushr 32) || payloadSize < 16) {
            return byteArrayOf()
        }
        // 16-byte header: magic, version, two skipped fields, data size
        val header = ByteBuffer.wrap(payload, 0, 16).order(ByteOrder.LITTLE_ENDIAN)
        // The magic is read as an unsigned 32-bit value widened to Long, so a value with the top
        // bit set compares as a positive number.
        val magic = header.int.toUInt().toLong()
        val version = header.short.toInt() and 0xFFFF
        header.short
        header.int
        val dataSize = header.int
        // dataSize must be positive and fit after the header; with payloadSize 200, any dataSize
        // up to 184 passes.
        if (magic != 0x4D475330L || version != 1 || dataSize <= 0 || dataSize + 16 > payloadSize) {
            return byteArrayOf()
        }
        // The checks do not cut the array to dataSize; any bytes after header plus data come back
        // with the frame.
        return payload
    }

    /**
     * A null param sends an empty key and value; missing fields default to empty strings the same
     * way.
     */
    fun sendCachedDataToEffect(param: JSONObject?, callbackId: Int?): JSONObject? {
        var key = ""
        var value = ""
        if (param != null) {
            key = param.optString("key", "")
            value = param.optString("value", "")
        }
        amgSendCachedDataToEffect(key, value)
        return JsonResponseBuilder.of(JSONObject()).build()
    }

    /**
     * The reply has the form {"value": ...}, holding whatever the native side returns for the key;
     * a null param asks for the empty key.
     */
    fun pullCachedDataFromEffect(param: JSONObject?, callbackId: Int?): JSONObject? {
        var key = ""
        if (param != null) {
            key = param.optString("key", "")
        }
        val value = amgPullCachedDataFromEffect(key)
        val result = JSONObject()
        result.put("value", value)
        return JsonResponseBuilder.of(result).build()
    }

    /**
     * A null param or a missing eventType sends event type 0 with empty args.
     */
    fun emitEventToEffect(param: JSONObject?, callbackId: Int?): JSONObject? {
        var eventType = 0
        var args = ""
        if (param != null) {
            eventType = param.optInt("eventType", 0)
            args = param.optString("args", "")
        }
        amgEmitEventToEffect(eventType, args)
        return JsonResponseBuilder.of(JSONObject()).build()
    }

    /**
     * args is put in as a string, so JS gets the JSON text and must parse it itself; with no
     * runtime the event is dropped.
     */
    fun emitEventToMiniGame(eventType: Int, argsJson: String) {
        val payload = JSONObject()
        payload.put("eventType", eventType)
        payload.put("args", argsJson)
        gameRuntime?.emitJSAPIEvent("onEffectEvent", payload)
    }

    // ── Touch events ──

    fun emitTouchEvent(effectEventType: Int, normalizedX: Float, normalizedY: Float) {
        // Codes that match no event type fall back to NONE instead of throwing.
        val touchType = GameTouch.EventType.values().firstOrNull { it.code == effectEventType }
            ?: GameTouch.EventType.NONE
        // A type without an event name, which the NONE fallback may be, sends nothing.
        val eventName = touchType.eventName ?: return

        // Normalized coordinates are scaled by the view size: on a 1080x1920 view, 0.5 and 0.25
        // give x 540 and y 480.
        val x = miniGameRuntimeView.viewWidth * normalizedX
        val y = miniGameRuntimeView.viewHeight * normalizedY

        // Only one touch is reported, always with identifier 0 and force 0, and it appears in both
        // touches and changedTouches.
        val value = 0
        val target = 0

        val touches = JSONObject()
        val touchesArray = JSONArray()
        val touchObj = JSONObject()
        touchObj.put("identifier", target)
        touchObj.put("pageX", x)
        touchObj.put("pageY", y)
        touchObj.put("clientX", x)
        touchObj.put("clientY", y)
        touchObj.put("force", value)
        touchesArray.put(touchObj)
        touches.put("touches", touchesArray)

        val changedTouches = JSONArray()
        val changedTouch = JSONObject()
        changedTouch.put("identifier", target)
        changedTouch.put("pageX", x)
        changedTouch.put("pageY", y)
        changedTouch.put("clientX", x)
        changedTouch.put("clientY", y)
        changedTouch.put("force", value)
        changedTouches.put(changedTouch)
        touches.put("changedTouches", changedTouches)

        // A wall-clock timestamp, unlike the elapsedRealtime clock used for script loads.
        touches.put("timeStamp", System.currentTimeMillis())

        gameRuntime?.emitJSAPIEvent(eventName, touches)
    }

    // ── Native methods ──

    external fun amgPushKryptonAudioFrame(
        data: ByteBuffer,
        sampleRate: Int,
        channels: Int,
        bitDepth: Int,
        frameNumber: Int,
        timestamp: Long,
    ): Boolean

    /**
     * Used both by the JS emitEventToEffect API and by exit for its paired events.
     */
    external fun amgEmitEventToEffect(eventType: Int, argsJson: String)
    external fun amgSendCachedDataToEffect(key: String, value: String)
    /**
     * Called synchronously in launch and configureHostLogging, and from JS through
     * pullCachedDataFromEffect.
     */
    external fun amgPullCachedDataFromEffect(key: String): String
    external fun amgHasLogSink(): Boolean
    external fun amgEnginePrint(level: Int, message: String, verbose: Boolean)
    external fun amgGetEngineLogLevel(): Int
    /**
     * resolveRemoteAssetPath in the launch adapter wraps this call, turning a throw into an empty
     * path.
     */
    external fun amgResolveRemoteAssetPath(originRemotePath: String?): String?
    // Packed state: [payloadCount:32 | idx:1 | payloadSize:31].
    external fun amgReadSharedDataState(): Long

    /**
     * Read by readBinarySharedRaw with an index taken from the packed state, which is only ever 0
     * or 1.
     */
    external fun amgReadSharedDataBufferByIndex(index: Int): ByteBuffer?

    companion object {
        // One flag for the whole process, shared by every bridge instance, so the library is
        // loaded at most once even when many bridges are created.
        @JvmField
        val isEffectLibraryLoaded = AtomicBoolean(false)

        @JvmField
        val effectLibraryLoadLock = Any()

        // Returns true once the library is loaded. A failure is logged and reported, and leaves
        // the flag false, so a later call (for example from the next constructor) tries again.
        fun ensureEffectLibraryLoaded(): Boolean {
            if (isEffectLibraryLoaded.get()) {
                return true
            }
            // Double-checked: the lock keeps two threads from loading at the same time, and the
            // check inside the lock stops a second load after another thread has finished.
            synchronized(effectLibraryLoadLock) {
                if (!isEffectLibraryLoaded.get()) {
                    try {
                        loadLibraryWithTrace("effect")
                        isEffectLibraryLoaded.set(true)
                        return true
                    } catch (e: UnsatisfiedLinkError) {
                        Logger3.error(
                            "MiniGameRuntimeAdaptor",
                            "load effect library failed with UnsatisfiedLinkError: ${e.message}",
                        )
                        reportLoadFailure(e)
                    } catch (e: Throwable) {
                        Logger3.error(
                            "MiniGameRuntimeAdaptor",
                            "load effect library failed with Throwable: ${e.message}",
                        )
                        reportLoadFailure(e)
                    }
                    // Reached only after a caught failure; the flag stays false.
                    return false
                }
            }
            // Reached when another thread finished loading while this one waited for the lock.
            return true
        }

        // 加载 so 并记录耗时
        fun loadLibraryWithTrace(name: String) {
            // The start time is taken before the load; if Librarian throws, the cost calls and
            // onLoadEnd are skipped and the error passes to ensureEffectLibraryLoaded.
            LoadSoTracer.onLoadStart(name)
            val uptimeMillis = SystemClock.uptimeMillis()
            Librarian.LJFF(name)
            LoadSoTracer.recordLoadCost(uptimeMillis, name)
            LoadSoTracer.reportLoadCost(uptimeMillis, name)
            LoadSoTracer.onLoadEnd(name)
        }

        // Builds one analytics event with the library name, the error class, a sanitized message
        // and a timestamp; if the message is null, e.toString() is sanitized instead.
        fun reportLoadFailure(e: Throwable) {
            // When runtime logging is off, nothing is reported and the failure is only logged.
            if (!RuntimeLogConfig.enabled) {
                return
            }
            val event = JSONObject().put("library_name", "effect").put("source", "System.loadLibrary")
                .put("error_type", e.javaClass.name)
            val message = e.message
            AnalyticsReporter.report(
                event.put("message", AnalyticsReporter.sanitize(message ?: e.toString()))
                    .put("timestamp_ms", System.currentTimeMillis())
            )
        }
    }
}
