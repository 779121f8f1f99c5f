/*
 * Connects the host app's mini-game API to a native canvas runtime and an embedded JS engine. A
 * static block loads the shared C++ library when the class initializes. onLaunch holds the client
 * adapter weakly, loads the native libraries, builds a LaunchConfig from InitParams and the view
 * config, creates a GameRuntime and then a GameSession, and sets the volatile ready flag. Most API
 * methods first check ready, then reach the engine through gameRuntime.jsEngineHost or the
 * renderer through gameSession.adapterService, and they return or log quietly when either is
 * missing. onExit clears ready and gives teardown to a single background thread, queuing each
 * caller's listener with a handler for that caller's looper.
 */
package app.ui;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.bytedance.amg.minigameruntime.api.ABSetting;
import com.bytedance.amg.minigameruntime.api.IClientAdapterService;
import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;
import com.bytedance.amg.minigameruntime.api.InitParams;
import com.bytedance.amg.minigameruntime.api.JsEngineType;
import com.bytedance.amg.minigameruntime.api.RefreshParams;
import com.bytedance.amg.minigameruntime.api.ScreenShotData;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.bytedance.librarian.Librarian;
import com.bytedance.vmsdk.worker.JsWorker;
import com.lynx.canvas.Krypton;
import com.lynx.canvas.KryptonApp;
import com.lynx.canvas.KryptonDownStreamManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class MiniGameRuntime implements IMiniGameRuntimeAPI {

    /**
     * Set at most once, under exitLock, in onExit; while it is non-null, later onExit calls only
     * queue their listener and do not start another thread.
     */
    public volatile BPEAThread exitThread;

    /**
     * Held weakly so the runtime does not keep the host adapter alive, which means any get() may
     * return null; configureEnv treats that as a configuration failure.
     */
    public WeakReference<IClientAdapterService> clientAdapterRef;

    /**
     * Built by configureEnv only when a live client adapter and gameView are both present; a null
     * value after configureEnv makes onLaunch fail with "Error Config".
     */
    public LaunchConfig launchConfig;

    public IMiniGameRuntimeAPI.LaunchResultListener launchListener;

    /**
     * Each entry pairs a listener with the handler for its caller's looper, or null when the
     * caller's thread had no looper; appended only while holding exitLock.
     */
    public final List<Pair<IMiniGameRuntimeAPI.ExitResultListener, Handler>> exitListeners = new ArrayList();
    /**
     * Set before any library is loaded, so a failed load is not retried by this instance; a second
     * call only logs.
     */
    public boolean librariesLoaded = false;
    /**
     * True only after onLaunch has started the GameSession; cleared by onExit and by a throwing
     * launch. It is read from several threads, which is why most API methods can test it without a
     * lock.
     */
    public volatile boolean ready = false;
    /**
     * In onExit, a true value here sends the call down the teardown path even when ready is false.
     */
    public volatile boolean exitRequested = false;

    /**
     * Guards the check-then-start of exitThread and every append to exitListeners, so two
     * concurrent onExit calls cannot both start a thread.
     */
    public final Object exitLock = new Object();

    public final InitParams initParams;

    public volatile GameRuntime gameRuntime;

    public GameSession gameSession;

    public final String logTag;

    /**
     * Defaults in effect until the host calls registerABValue; applyLogSettings reads its log
     * switch, and configureEnv shares the same object with the launch and view configs.
     */
    public ABSetting abSetting = new ABSetting(false, false, 1.0f, 1, true, true, true, false, 1, true, true);

    /**
     * configureEnv needs this to be non-null, otherwise launch fails; refresh does nothing while
     * it is null.
     */
    public AppConfig gameView;

    static {
        // Load the shared C++ runtime once, with load-time tracing
        LoadLibraryTracer.beginLoad("c++_shared");
        // The start time is taken before the load call, so both recordLoadTime and reportLoadTime
        // measure only the time spent loading the library.
        long uptimeMillis = SystemClock.uptimeMillis();
        Librarian.LJFF("c++_shared");
        LoadLibraryTracer.recordLoadTime(uptimeMillis, "c++_shared");
        LoadLibraryTracer.reportLoadTime(uptimeMillis, "c++_shared");
        LoadLibraryTracer.endLoad("c++_shared");
    }

    /**
     * Does nothing while runtime logging is off. Otherwise it sends one JSON event with the
     * library name, the error type, a sanitized message and a wall-clock timestamp; the timestamp
     * comes from currentTimeMillis, not the uptime clock used for load timing.
     */
    public static void reportLoadFailure(String str, String str2, String str3) throws JSONException {
        if (!RuntimeLogConfig.enabled) {
            return;
        }
        AnalyticsReporter.report(new JSONObject().put("library_name", str).put("source", "Krypton.loadLibrary").put("error_type", str2).put("message", AnalyticsReporter.sanitize(str3)).put("timestamp_ms", System.currentTimeMillis()));
    }

    public MiniGameRuntime(InitParams initParams) {
        this.initParams = initParams;
        // The identity hash gives each instance its own logger key; for example, a hash of 12345
        // yields "MiniGameRuntime@12345", since the int is concatenated in decimal.
        this.logTag = "MiniGameRuntime@" + System.identityHashCode(this);
    }

    /**
     * Copies the AB log switch into the global RuntimeLogConfig.enabled. When logging is off, it
     * drops the SyncGuard logger under that class's lock and clears any buffered JS engine logs.
     * Turning logging back on does not restore a logger here; onLaunch and refresh set one through
     * RuntimeLogger.setLogger.
     */
    public final void applyLogSettings() {
        boolean logEnabled = this.abSetting.minigameRuntimeLogEnable;
        RuntimeLogConfig.enabled = logEnabled;
        if (!logEnabled) {
            synchronized (SyncGuard.lock) {
                SyncGuard.logger = null;
            }
        }
        GameRuntime gameRuntime = this.gameRuntime;
        if (gameRuntime != null && !logEnabled) {
            gameRuntime.jsEngineHost.logBuffer.clear();
        }
    }

    /**
     * Returns early, leaving launchConfig as it was, when the adapter reference is missing or
     * cleared, or when gameView is null. Otherwise it builds a fresh LaunchConfig from InitParams.
     * It must run after loadKryptonLibraries, because that method may switch the JS engine type
     * that is copied here.
     */
    public final void configureEnv() {
        WeakReference<IClientAdapterService> weakReference = this.clientAdapterRef;
        if ((weakReference != null ? weakReference.get() : null) == null) {
            RuntimeLogger.error("MiniGameRuntime", "config evn failure , clientAdapter is null");
            return;
        }
        if (this.gameView == null) {
            RuntimeLogger.error("MiniGameRuntime", "config evn failure , currentView is null");
        }
        AppConfig appConfig = this.gameView;
        if (appConfig == null) {
            return;
        }
        WeakReference<IClientAdapterService> weakReference2 = this.clientAdapterRef;
        if (weakReference2 != null) {
            LaunchConfig launchConfig = new LaunchConfig(this.initParams.getApp(), weakReference2, appConfig);
            this.launchConfig = launchConfig;
            launchConfig.appName = this.initParams.getMAppName();
            launchConfig.appVersion = this.initParams.getMAppVersion();
            launchConfig.sdkVersion = this.initParams.getMSdkVersion();
            launchConfig.debugLocateJs = this.initParams.getMIsDebugLocateJSMode();
            launchConfig.jsEngineType = this.initParams.getMJSEngineType();
            ABSetting aBSetting = this.abSetting;
            launchConfig.abSetting = aBSetting;
            // The same ABSetting object goes to both the launch config and the view config, so
            // both see one instance.
            appConfig.setAbSetting(aBSetting);
        }
    }

    /**
     * Synchronized together with the librariesLoaded flag, so the loads run at most once per
     * instance. The libraries load in a fixed order, and the remote-debug library loads only when
     * the adapter is present and reports remote debug mode. A throw from any load skips the rest
     * and is logged, not rethrown.
     */
    public final synchronized void loadKryptonLibraries() {
        boolean z;
        if (this.librariesLoaded) {
            RuntimeLogger.info("MiniGameRuntime", "Libraries has already been loaded before. Success is not guaranteed.");
            return;
        }
        this.librariesLoaded = true;
        RuntimeLogger.info("MiniGameRuntime", "loadKryptonSo start");
        try {
            loadKryptonLibrary("lynx");
            loadKryptonLibrary("krypton");
            loadKryptonLibrary("kryptonaudio");
            loadKryptonLibrary("kryptoni18n");
            WeakReference<IClientAdapterService> weakReference = this.clientAdapterRef;
            if (weakReference != null) {
                IClientAdapterService iClientAdapterService = weakReference.get();
                if (iClientAdapterService != null) {
                    z = iClientAdapterService.isRemoteDebugMode();
                } else {
                    z = false;
                }
                if (z) {
                    loadKryptonLibrary("kryptonremote");
                }
            }
            RuntimeLogger.info("MiniGameRuntime", "After load all libraries. Success is not guaranteed.");
        } catch (Throwable th) {
            RuntimeLogger.error("MiniGameRuntime", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("Load library failed ").append(th).append('.')));
        }
        // Runs even if loading threw. When the requested engine is not QuickJS and V8 reports
        // itself unavailable, InitParams is changed in place, so configureEnv and later reads see
        // QuickJS.
        if (this.initParams.getMJSEngineType() != JsEngineType.QUICKJS && !V8Availability.INSTANCE.isAvailable()) {
            RuntimeLogger.warn("MiniGameRuntime", "V8 so load failed, fallback JS engine to QuickJS");
            this.initParams.setMJSEngineType(JsEngineType.QUICKJS);
        }
    }

    /**
     * A false return is reported but not thrown, so loading continues with the next library. A
     * throw is reported with its class name and message, falling back to toString when the message
     * is null, and is then rethrown, which ends the sequence in loadKryptonLibraries.
     */
    public static void loadKryptonLibrary(String str) throws JSONException {
        try {
            if (!Krypton.LIZIZ().LIZJ(str, true)) {
                reportLoadFailure(str, "KryptonLoadLibraryFailed", "Krypton.loadLibrary returned false");
            }
        } catch (Throwable th) {
            String name = th.getClass().getName();
            String message = th.getMessage();
            if (message == null) {
                message = th.toString();
            }
            reportLoadFailure(str, name, message);
            throw th;
        }
    }

    @Override
    public void registerABValue(ABSetting aSetting) {
        // Stores the result of copy called with the caller's current field values, re-applies the
        // log settings, and then pushes the stored setting into the launch config and its adapter
        // bridge when a launch config exists.
        this.abSetting = aSetting.copy(aSetting.UsePrefFrameRate, aSetting.setupGLGraphicsBackendWhenSurfaceCreated, aSetting.reduceRenderDprAtViewInit, aSetting.network, aSetting.kevaStorageSwitch, aSetting.storageMigrationV2, aSetting.fileMultithreadSwitch, aSetting.sendBufferEvent, aSetting.networkUntrustedZone, aSetting.emitEventLockFree, aSetting.minigameRuntimeLogEnable);
        applyLogSettings();
        LaunchConfig launchConfig = this.launchConfig;
        if (launchConfig != null) {
            ABSetting aBSetting = this.abSetting;
            launchConfig.abSetting = aBSetting;
            launchConfig.adapterBridge.setAbSetting(aBSetting);
        }
        // The adapter's log flag is refreshed only once the session is running; before that,
        // onLaunch applies it on success.
        if (this.ready) {
            GameSession gameSession = this.gameSession;
            if (gameSession != null) {
                gameSession.adapterService.logEnabled = RuntimeLogConfig.enabled;
            }
        }
    }

    @Override
    public String getAndResetPerformanceStatistics() {
        String statistics;
        KryptonApp kryptonApp;
        GameSession gameSession = this.gameSession;
        // Returns "" when there is no session, no native app, or no statistics string; otherwise
        // it returns the string the native app reports.
        if (gameSession == null || (kryptonApp = gameSession.adapterService.kryptonApp) == null || (statistics = kryptonApp.LIZLLL()) == null) {
            return "";
        }
        return statistics;
    }

    @Override
    public void setAudioMuted(boolean z) {
        if (!this.ready) {
            RuntimeLogger.error("MiniGameRuntime", "setAudioMuted failed: runtime is not ready");
            return;
        }
        GameSession gameSession = this.gameSession;
        if (gameSession != null) {
            KryptonAdapterService kryptonAdapterService = gameSession.adapterService;
            // The mute change is posted to the JS engine host, so it takes effect later on that
            // host's thread, not before this call returns.
            kryptonAdapterService.runtime.jsEngineHost.post(new AudioMuteTask(kryptonAdapterService, z));
        }
    }

    @Override
    public void setRenderFrameCallback(RenderFrameCallback<? super String, ? super Long, ? super Long, Unit> callback) {
        if (!this.ready) {
            RuntimeLogger.error("MiniGameRuntime", "setRenderFrameCallback failed: runtime is not ready");
            return;
        }
        GameSession gameSession = this.gameSession;
        if (gameSession != null) {
            // Stored on the adapter service; only one callback is held, and a later call replaces
            // it.
            gameSession.adapterService.statsCallback = callback;
        }
    }

    @Override
    public String receiveRemoteJSMsg(String str, String str2, int i) throws JSONException {
        GameRuntime gameRuntime;
        JsEngineHost jsEngineHost;
        // Returns null before launch completes or when no engine host exists; otherwise it passes
        // the integer argument first and returns the host's reply.
        if (!this.ready || (gameRuntime = this.gameRuntime) == null || (jsEngineHost = gameRuntime.jsEngineHost) == null) {
            return null;
        }
        return jsEngineHost.handleRemoteMsg(i, str, str2);
    }

    @Override
    public void registerJSAPI(String str, Function2<? super JSONObject, ? super Integer, ? extends JSONObject> function2, Object obj) {
        JsEngineHost jsEngineHost;
        // Registration is dropped silently until launch has succeeded, so hosts must register APIs
        // after onLaunch reports success.
        if (!this.ready) {
            return;
        }
        GameRuntime gameRuntime = this.gameRuntime;
        if (gameRuntime != null) {
            jsEngineHost = gameRuntime.jsEngineHost;
        } else {
            jsEngineHost = null;
        }
        if (jsEngineHost == null) {
            return;
        }
        // Stored under the API name in the engine host's handler table, which is separate from the
        // buffer API table.
        jsEngineHost.jsApiHandlers.put(str, new JsApiHandler(str, function2, obj));
    }

    @Override
    public void registerJSBufferAPI(String str, Function2<? super JSONObject, ? super Integer, byte[]> function2, Object obj) {
        JsEngineHost jsEngineHost;
        if (!this.ready) {
            return;
        }
        GameRuntime gameRuntime = this.gameRuntime;
        if (gameRuntime != null) {
            jsEngineHost = gameRuntime.jsEngineHost;
        } else {
            jsEngineHost = null;
        }
        if (jsEngineHost == null) {
            return;
        }
        // Binary-returning handlers go into bufferApis, not jsApiHandlers, so the same name can
        // exist in both.
        jsEngineHost.bufferApis.put(str, function2);
    }

    @Override
    public String receiveRemoteJSBuffer(byte[] bArr, Function1<? super byte[], Unit> function1) {
        KryptonApp kryptonApp;
        // Returns null only before launch; after that the result is always "", whether or not the
        // buffer was run.
        if (!this.ready) {
            return null;
        }
        GameSession gameSession = this.gameSession;
        if (gameSession != null && (kryptonApp = gameSession.adapterService.kryptonApp) != null) {
            ByteCallback byteCallback = new ByteCallback(function1);
            // A null or empty buffer is logged and never run. Otherwise the run is posted to the
            // native app's handler, and results come back through ByteCallback to function1; if
            // that handler is null, nothing is posted.
            if (bArr != null && bArr.length != 0) {
                BPEAHandler handler = kryptonApp.LJIIIZ;
                if (handler != null) {
                    ViewUtils.post(handler, new RunBufferTask(kryptonApp, bArr, byteCallback));
                }
            } else {
                KryptonLogger.error("KryptonApp", "runBuffer failed: data is null");
            }
        }
        return "";
    }

    @Override
    public void emitJSAPIEvent(String str, JSONObject jSONObject) {
        JsEngineHost jsEngineHost;
        if (!this.ready) {
            return;
        }
        GameRuntime gameRuntime = this.gameRuntime;
        if (gameRuntime != null) {
            jsEngineHost = gameRuntime.jsEngineHost;
        } else {
            jsEngineHost = null;
        }
        if (jsEngineHost == null) {
            return;
        }
        // Forwarded without change; events sent before launch completes are dropped.
        jsEngineHost.emitJSAPIEvent(str, jSONObject);
    }

    @Override
    public long addDownStreamSurface(String str, Surface surface, int i, int i2, DownStreamListener downStreamListener, RectF rectF, int i3) {
        if (!this.ready) {
            RuntimeLogger.error("MiniGameRuntime", "addDownStreamSurface failed: runtime is not ready");
            return 0L;
        }
        GameSession gameSession = this.gameSession;
        if (gameSession != null) {
            KryptonApp kryptonApp = gameSession.adapterService.kryptonApp;
            if (kryptonApp != null) {
                // The returned id is what removeDownStreamSurface later expects. 0 means failure:
                // not ready, no session or no native app.
                return KryptonDownStreamManager.LIZ(kryptonApp, surface, i, i2, downStreamListener, rectF, i3);
            }
            RuntimeLogger.error("MiniGame:KryptonAdapterService", "addDownStreamSurface failed: KryptonApp is null");
        }
        return 0L;
    }

    @Override
    public void removeDownStreamSurface(String str, long j) {
        if (!this.ready) {
            RuntimeLogger.error("MiniGameRuntime", "removeDownStreamSurface failed: runtime is not ready");
            return;
        }
        GameSession gameSession = this.gameSession;
        if (gameSession != null) {
            KryptonApp kryptonApp = gameSession.adapterService.kryptonApp;
            if (kryptonApp != null) {
                // The native app must still exist; otherwise removal is only logged.
                KryptonDownStreamManager.LIZIZ(kryptonApp, j, str);
                return;
            }
            RuntimeLogger.error("MiniGame:KryptonAdapterService", "removeDownStreamSurface failed: KryptonApp is null");
        }
    }

    @Override
    public void onLaunch(IClientAdapterService iClientAdapterService, IMiniGameRuntimeAPI.LaunchResultListener launchResultListener) {
        applyLogSettings();
        // When the runtime is already running, a second launch rebinds only the adapter, logger
        // and log flag, and then reports success at once. The new listener is not stored in
        // launchListener.
        if (this.ready) {
            // Already running: only rebind the client adapter
            this.clientAdapterRef = new WeakReference<>(iClientAdapterService);
            RuntimeLogger.setLogger(this.logTag, iClientAdapterService.getAppLogger());
            LaunchConfig launchConfig = this.launchConfig;
            if (launchConfig != null) {
                launchConfig.clientAdapterRef = new WeakReference<>(iClientAdapterService);
                launchConfig.adapterBridge.setClientAdapter(iClientAdapterService);
            }
            GameSession gameSession = this.gameSession;
            if (gameSession != null) {
                gameSession.adapterService.logEnabled = RuntimeLogConfig.enabled;
            }
            launchResultListener.onSuccess();
            return;
        }
        try {
            // The listener is stored before any work, so every failure branch below reports
            // through it; onExit clears it, so a launch that exits first reports nothing.
            this.launchListener = launchResultListener;
            this.clientAdapterRef = new WeakReference<>(iClientAdapterService);
            // The logger is attached before the libraries load, so load messages reach the host's
            // logger.
            RuntimeLogger.setLogger(this.logTag, iClientAdapterService.getAppLogger());
            loadKryptonLibraries();
            configureEnv();
            LaunchConfig launchConfig = this.launchConfig;
            if (launchConfig == null) {
                RuntimeLogger.setLogger(this.logTag, null);
                IMiniGameRuntimeAPI.LaunchResultListener launchResultListener2 = this.launchListener;
                if (launchResultListener2 != null) {
                    launchResultListener2.onFailed(new Exception("Error Config"));
                }
                return;
            }
            this.gameRuntime = new GameRuntime(launchConfig);
            GameRuntime gameRuntime = this.gameRuntime;
            if (gameRuntime != null) {
                for (LifecycleListener lifecycleListener : gameRuntime.lifecycleListeners) {
                    // Runtime lifecycle listeners receive onStart before the session is created
                    // and started.
                    lifecycleListener.onStart();
                }
                boolean audioFrameExportEnabled = this.initParams.getMAudioFrameExportEnabled$minigameruntime_mtRelease();
                this.initParams.getMAudioFrameReceiver$minigameruntime_mtRelease();
                this.gameSession = new GameSession(gameRuntime, audioFrameExportEnabled);
                this.gameSession.start();
                // ready is set before the first-frame callback is registered and before success is
                // reported, so API calls made from the success callback are accepted.
                this.ready = true;
                gameRuntime.eventDispatcher.register(GameEventType.FirstOnScreenCanvasFrame, new FirstFrameCallback(this, 3));
            }
            if (this.ready) {
                GameSession gameSession = this.gameSession;
                if (gameSession != null) {
                    gameSession.adapterService.logEnabled = RuntimeLogConfig.enabled;
                }
                IMiniGameRuntimeAPI.LaunchResultListener launchResultListener3 = this.launchListener;
                if (launchResultListener3 != null) {
                    launchResultListener3.onSuccess();
                    return;
                }
                return;
            }
            RuntimeLogger.setLogger(this.logTag, null);
            IMiniGameRuntimeAPI.LaunchResultListener launchResultListener4 = this.launchListener;
            if (launchResultListener4 != null) {
                launchResultListener4.onFailed(new Exception("Launch Fail, service is nil or module is nill"));
            }
        } catch (Throwable th) {
            RuntimeLogger.error("MiniGameRuntime", "MiniGameRuntime onLaunch", th);
            RuntimeLogger.setLogger(this.logTag, null);
            this.ready = false;
            IMiniGameRuntimeAPI.LaunchResultListener launchResultListener5 = this.launchListener;
            if (launchResultListener5 != null) {
                launchResultListener5.onFailed(new Exception("Launch Fail"));
            }
        }
    }

    @Override
    public void onResume(JSONObject jSONObject) {
        JsEngineHost jsEngineHost;
        if (!this.ready) {
            return;
        }
        GameRuntime gameRuntime = this.gameRuntime;
        if (gameRuntime != null && (jsEngineHost = gameRuntime.jsEngineHost) != null) {
            // A null payload becomes an empty object, so the JS side always gets an object. Then
            // "onShow" is emitted, then the runtime lifecycle listeners run, then the session
            // listeners, in that order.
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            jsEngineHost.emitJSAPIEvent("onShow", jSONObject);
        }
        GameRuntime gameRuntime2 = this.gameRuntime;
        if (gameRuntime2 != null) {
            for (LifecycleListener lifecycleListener : gameRuntime2.lifecycleListeners) {
                lifecycleListener.onResume();
            }
        }
        GameSession gameSession = this.gameSession;
        if (gameSession != null) {
            for (SessionLifecycleListener sessionLifecycleListener : gameSession.sessionListeners) {
                sessionLifecycleListener.onResume();
            }
        }
    }

    @Override
    public void onPause(JSONObject jSONObject) {
        JsEngineHost jsEngineHost;
        if (!this.ready) {
            return;
        }
        GameRuntime gameRuntime = this.gameRuntime;
        if (gameRuntime != null && (jsEngineHost = gameRuntime.jsEngineHost) != null) {
            // Mirrors onResume: an "onHide" event with an empty object when none is given, then
            // runtime listeners, then session listeners.
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            jsEngineHost.emitJSAPIEvent("onHide", jSONObject);
        }
        GameRuntime gameRuntime2 = this.gameRuntime;
        if (gameRuntime2 != null) {
            for (LifecycleListener lifecycleListener : gameRuntime2.lifecycleListeners) {
                lifecycleListener.onPause();
            }
        }
        GameSession gameSession = this.gameSession;
        if (gameSession != null) {
            for (SessionLifecycleListener sessionLifecycleListener : gameSession.sessionListeners) {
                sessionLifecycleListener.onPause();
            }
        }
    }

    @Override
    public ScreenShotData screenshot() {
        // Returns null when there is no session or no native app.
        ScreenShotData screenShotData = null;
        GameSession gameSession = this.gameSession;
        if (gameSession != null) {
            KryptonAdapterService kryptonAdapterService = gameSession.adapterService;
            // Off the render thread: capture on the JS thread and wait for the result
            if (ViewUtils.currentThread() != kryptonAdapterService.mainThread) {
                JsEngineHost jsEngineHost = kryptonAdapterService.runtime.jsEngineHost;
                CountDownLatch countDownLatch = new CountDownLatch(1);
                ResultHolder resultHolder = new ResultHolder<>();
                jsEngineHost.post(new ScreenshotTask(resultHolder, kryptonAdapterService, countDownLatch));
                try {
                    // The wait has no timeout, so the caller blocks until the posted task counts
                    // the latch down. On interrupt, the thread's interrupt flag is set again and
                    // whatever the holder contains, possibly null, is returned.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    ViewUtils.currentThread().interrupt();
                    RuntimeLogger.error("MiniGame:KryptonAdapterService", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("screenshot interrupted: ").append(e.getMessage())));
                }
                return (ScreenShotData) resultHolder.element;
            }
            // On the adapter service's own thread, the capture runs directly, and the pixel data
            // and size are wrapped into a ScreenShotData.
            KryptonApp kryptonApp = kryptonAdapterService.kryptonApp;
            if (kryptonApp != null) {
                ScreenshotResult screenshotResult = kryptonApp.LJIILJJIL();
                screenShotData = new ScreenShotData(screenshotResult.data, screenshotResult.width, screenshotResult.height);
            }
        }
        return screenShotData;
    }

    @Override
    public String getRemoteKryptonJS() {
        GameSession gameSession = this.gameSession;
        // The result is always ""; the error is logged only when a native app exists.
        if (gameSession != null && gameSession.adapterService.kryptonApp != null) {
            KryptonLogger.error("KryptonApp", "getRemoteHookJS failed: remote delegate is null");
        }
        return "";
    }

    @Override
    public void refresh(RefreshParams refreshParams) {
        AppConfig appConfig = this.gameView;
        if (appConfig == null) {
            return;
        }
        // Activity and surface view are replaced on every refresh. The adapter, logger and launch
        // config are rebound only when the params carry a client adapter.
        appConfig.setActivity(refreshParams.getActivity());
        appConfig.setSurfaceView(refreshParams.getSurfaceView());
        IClientAdapterService clientAdapter = refreshParams.getClientAdapter();
        if (clientAdapter != null) {
            applyLogSettings();
            this.clientAdapterRef = new WeakReference<>(clientAdapter);
            RuntimeLogger.setLogger(this.logTag, clientAdapter.getAppLogger());
            LaunchConfig launchConfig = this.launchConfig;
            if (launchConfig != null) {
                launchConfig.clientAdapterRef = new WeakReference<>(clientAdapter);
                launchConfig.adapterBridge.setClientAdapter(clientAdapter);
            }
        }
    }

    @Override
    public void executeJSScript(String str, String str2) {
        // The not-ready case is only logged; the script still runs when an engine host exists.
        if (!this.ready) {
            RuntimeLogger.error("MiniGameRuntime", "executeJSScript failure, please wait launch success");
        }
        GameRuntime gameRuntime = this.gameRuntime;
        JsEngineHost jsEngineHost = null;
        if (gameRuntime != null) {
            jsEngineHost = gameRuntime.jsEngineHost;
        }
        if (jsEngineHost == null) {
            return;
        }
        if (str2 == null) {
            // A null file name defaults to "testGame.js", the name the engine associates with the
            // evaluated source.
            str2 = "testGame.js";
        }
        // Holding the host's monitor makes the exited check and the evaluate call one step
        // relative to any other code that locks jsEngineHost.
        synchronized (jsEngineHost) {
            if (jsEngineHost.exited.get()) {
                return;
            }
            JsWorker jsWorker2 = jsEngineHost.jsWorker;
            if (jsWorker2 != null) {
                jsWorker2.evaluateJavaScript(str, str2);
            }
        }
    }

    /**
     * Returns true only when the evaluation task has been posted. Every false return also reports
     * a failure result to jsCallback: directly for not-ready or no host, and through completeWith
     * with the token once the callback is registered. Exceptions thrown by the callback in the
     * direct cases are logged, not propagated.
     */
    public final boolean executeJSScriptChecked(String str, String str2, JsCallback jsCallback) {
        JsEngineHost jsEngineHost;
        if (!this.ready) {
            IllegalStateException illegalStateException = new IllegalStateException("MiniGameRuntime is not ready");
            ResultFailure failure = new ResultFailure(illegalStateException);
            ResultWrapper.constructor_impl(failure);
            try {
                jsCallback.invoke(ResultWrapper.box_impl(failure));
                return false;
            } catch (Throwable th) {
                RuntimeLogger.error("MiniGameRuntime", "executeJSScriptChecked completion", th);
                return false;
            }
        }
        GameRuntime gameRuntime = this.gameRuntime;
        if (gameRuntime != null) {
            jsEngineHost = gameRuntime.jsEngineHost;
        } else {
            jsEngineHost = null;
        }
        if (!(jsEngineHost instanceof JsEngineHost) || jsEngineHost == null) {
            IllegalStateException illegalStateException2 = new IllegalStateException("JavaScript platform is not available");
            ResultFailure failure2 = new ResultFailure(illegalStateException2);
            ResultWrapper.constructor_impl(failure2);
            try {
                jsCallback.invoke(ResultWrapper.box_impl(failure2));
                return false;
            } catch (Throwable th2) {
                RuntimeLogger.error("MiniGameRuntime", "executeJSScriptChecked completion", th2);
                return false;
            }
        }
        if (str2 == null) {
            str2 = "testGame.js";
        }
        // Token under which the callback waits for its result
        Object obj = new Object();
        // The callback is registered before the exited and worker checks so that completeWith can
        // find it by token. For example, if the worker exists but isRunning() is false,
        // completeWith(token, "not available" failure) delivers the failure and the method returns
        // false.
        jsEngineHost.pendingCallbacks.put(obj, jsCallback);
        if (jsEngineHost.exited.get()) {
            IllegalStateException illegalStateException3 = new IllegalStateException("JavaScript worker has exited");
            ResultFailure failure3 = new ResultFailure(illegalStateException3);
            ResultWrapper.constructor_impl(failure3);
            jsEngineHost.completeWith(obj, failure3);
            return false;
        }
        JsWorker jsWorker = jsEngineHost.jsWorker;
        if (jsWorker == null || !jsWorker.isRunning()) {
            IllegalStateException illegalStateException4 = new IllegalStateException("JavaScript worker is not available");
            ResultFailure failure4 = new ResultFailure(illegalStateException4);
            ResultWrapper.constructor_impl(failure4);
            jsEngineHost.completeWith(obj, failure4);
            return false;
        }
        try {
            // The task carries the token, so the result reaches the same callback later on the JS
            // runner.
            jsWorker.postOnJSRunner(new ScriptEvaluationTask(jsEngineHost, jsWorker, obj, str2, str));
            return true;
        } catch (Throwable th3) {
            // If posting throws, the error is wrapped with the script name and delivered through
            // the token like the other failures.
            Exception wrapError = JsEngineHost.wrapError(str2, th3);
            ResultFailure failure5 = new ResultFailure(wrapError);
            ResultWrapper.constructor_impl(failure5);
            jsEngineHost.completeWith(obj, failure5);
            return false;
        }
    }

    @Override
    public void onExit(final IMiniGameRuntimeAPI.ExitResultListener exitResultListener) {
        BPEAHandler bPEAHandler;
        // The handler targets the caller's looper, so exit listeners are notified on the calling
        // thread. On a thread without a looper, the handler is null and notification runs
        // directly.
        Looper myLooper = Looper.myLooper();
        if (myLooper != null) {
            bPEAHandler = new BPEAHandler(myLooper);
        } else {
            bPEAHandler = null;
        }
        this.launchListener = null;
        synchronized (this.exitLock) {
            // Never launched and no exit in progress: the listener gets a success result at once,
            // and no thread is started.
            if (this.exitThread == null && !this.ready && !this.exitRequested) {
                RuntimeLogger.setLogger(this.logTag, null);
                if (exitResultListener != null) {
                    final ExitNotifier exitNotifier = new ExitNotifier(true, exitResultListener);
                    if (bPEAHandler != null) {
                        ViewUtils.post(bPEAHandler, exitNotifier);
                    } else {
                        exitNotifier.run();
                    }
                }
                return;
            }
            if (exitResultListener != null) {
                List<Pair<IMiniGameRuntimeAPI.ExitResultListener, Handler>> list = this.exitListeners;
                list.add(new Pair<>(exitResultListener, bPEAHandler));
            }
            // Teardown has already started, so this caller's listener only waits in the queue for
            // the running exit thread.
            if (this.exitThread != null) {
                return;
            }
            // ready is cleared under the lock before the thread starts, so API calls that arrive
            // during teardown are rejected.
            this.ready = false;
            BPEAThread exitBpeaThread = new BPEAThread(new ExitRunnable(this), "MiniGameRuntime-Exit");
            exitBpeaThread.start();
            this.exitThread = exitBpeaThread;
        }
    }

    @Override
    public void postJSAPIResponse(Number number, JSONObject jSONObject) {
        JsEngineHost jsEngineHost;
        if (!this.ready) {
            return;
        }
        GameRuntime gameRuntime = this.gameRuntime;
        if (gameRuntime != null) {
            jsEngineHost = gameRuntime.jsEngineHost;
        } else {
            jsEngineHost = null;
        }
        if (jsEngineHost == null) {
            return;
        }
        // Forwarded to the engine host; responses posted before launch completes, or after exit
        // starts, are dropped.
        jsEngineHost.postJSAPIResponse(number, jSONObject);
    }
}
