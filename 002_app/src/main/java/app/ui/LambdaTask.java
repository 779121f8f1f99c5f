/*
 * Packs twenty small closures into one Function0, with kind choosing the body and two untyped
 * slots, first and second, holding its inputs. invoke() passes this to a static helper that casts
 * the slots, does the work and returns Unit.INSTANCE. The exceptions are createLocalFile, which
 * returns the new LocalFile, and an unknown kind, which returns null. The two typed constructors
 * fix the slot order per kind so those casts line up. Most helpers read page or runtime state and
 * hand a freshly built config object to a Function1 callback, and loadFrameCallback creates and
 * posts a further kind 15 task.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.lynx.canvas.KryptonApp;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LambdaTask implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    /**
     * Input slots whose types depend on kind; for most page kinds first is the PageContext2 and
     * second the Function1 that receives the result.
     */
    public Object first;
    public Object second;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return callbackWithEvent((LambdaTask) this);
            case 1:
                return removeObserver((LambdaTask) this);
            case 2:
                return createLocalFile((LambdaTask) this);
            case 3:
                return captureDeviceState((LambdaTask) this);
            case 4:
                return orientationConfig((LambdaTask) this);
            case 5:
                return notifyDeviceState((LambdaTask) this);
            case 6:
                return notifyViewport((LambdaTask) this);
            case 7:
                return captureSessionState((LambdaTask) this);
            case 8:
                return loadFrameCallback((LambdaTask) this);
            case 9:
                return localeConfig((LambdaTask) this);
            case 10:
                return notifyResult((LambdaTask) this);
            case 11:
                return brightnessConfig((LambdaTask) this);
            case 12:
                return sendBuffers((LambdaTask) this);
            case 13:
                return notifySessionState((LambdaTask) this);
            case 14:
                return sendBuffersAgain((LambdaTask) this);
            case 15:
                return batteryConfig((LambdaTask) this);
            case 16:
                return exitRuntime((LambdaTask) this);
            case 17:
                return destroyRuntimeTask((LambdaTask) this);
            case 18:
                return teardownGame((LambdaTask) this);
            case 19:
                return destroyAdapter((LambdaTask) this);
            default:
                return null;
        }
    }

    /**
     * Untyped constructor; callers must place the inputs in the order the chosen kind casts them,
     * e.g. kind 17 expects the controller first and a Function0 second.
     */
    public LambdaTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    // Only kind 16 keeps the state first; every other kind stores the controller first.
    public LambdaTask(GameRuntimeState gameRuntimeState, GameRuntimeController gameRuntimeController, int i) {
        this.kind = i;
        // Kind 16 (exitRuntime) reads the state first, while kind 18 (teardownGame) reads the
        // controller first, which the default branch provides.
        switch (i) {
            case 16:
                this.first = gameRuntimeState;
                this.second = gameRuntimeController;
                return;
            default:
                this.first = gameRuntimeController;
                this.second = gameRuntimeState;
                return;
        }
    }

    // Kinds 3 and 7 store the reference first so it can be written into.
    public LambdaTask(PageContext2 pageContext2, ValueRef valueRef, int i) {
        this.kind = i;
        // Kinds 3 and 7 cast first to ValueRef; page kinds such as 8 read the page first and the
        // ValueRef second, as the default branch stores them.
        switch (i) {
            case 3:
            case 7:
                this.first = valueRef;
                this.second = pageContext2;
                return;
            default:
                this.first = pageContext2;
                this.second = valueRef;
                return;
        }
    }

    /**
     * Builds a LocalFile over the package entry path with FileAccess.create(null) and returns it
     * as the result of invoke().
     */
    public static final Object createLocalFile(LambdaTask lambdaTask) {
        LaunchConfig launchConfig = (LaunchConfig) lambdaTask.first;
        return new LocalFile(launchConfig.packageInfo.entry.path, FileAccess.create(null));
    }

    /**
     * Tears down the adapter and counts down the latch on every path, so a thread waiting on it is
     * released whether or not teardown succeeds. Each failure is logged and swallowed; if logging
     * itself throws, the latch is counted down before that error is rethrown.
     */
    public static final Object destroyAdapter(LambdaTask lambdaTask) {
        KryptonAdapterService kryptonAdapterService = (KryptonAdapterService) lambdaTask.first;
        CountDownLatch countDownLatch = (CountDownLatch) lambdaTask.second;
        try {
            kryptonAdapterService.releaseStatsMonitor();
            AppConfig appConfig = kryptonAdapterService.runtime.host.config;
            // The config is released only while an app exists, so a later teardown after app was
            // nulled skips it.
            if (appConfig != null && kryptonAdapterService.app != null) {
                appConfig.release();
            }
            KryptonApp kryptonApp = kryptonAdapterService.app;
            if (kryptonApp != null) {
                kryptonApp.LIZJ();
            }
            // Reached only if every step above succeeded; after a caught failure, app stays set
            // and exitPosted keeps its value.
            kryptonAdapterService.app = null;
            kryptonAdapterService.exitPosted = false;
        } catch (Throwable th) {
            try {
                Logger3.logError("MiniGame:KryptonAdapterService", "destroy KryptonApp failed: " + th.getMessage());
            } catch (Throwable th2) {
                kryptonAdapterService.getClass();
                countDownLatch.countDown();
                throw th2;
            }
        }
        countDownLatch.countDown();
        return Unit.INSTANCE;
    }

    public static final Object teardownGame(LambdaTask lambdaTask) {
        ((GameRuntimeController) lambdaTask.first).teardownGame((GameRuntimeState) lambdaTask.second);
        return Unit.INSTANCE;
    }

    /**
     * Clears pendingExit, then exits with false as the second flag, unlike the destroy path, which
     * passes true for a game not yet destroying.
     */
    public static final Object exitRuntime(LambdaTask lambdaTask) {
        GameRuntimeState gameRuntimeState = (GameRuntimeState) lambdaTask.first;
        GameRuntimeController gameRuntimeController = (GameRuntimeController) lambdaTask.second;
        gameRuntimeState.pendingExit = false;
        gameRuntimeController.exitGame(gameRuntimeState, false);
        return Unit.INSTANCE;
    }

    /**
     * Requests runtime destruction and registers function0 for it. If the runtime is already
     * DESTROYED, function0 runs at once and any exception it throws is ignored. Otherwise it joins
     * destroyCallbacks, and a request made while the state is RUNTIME_DESTROYING only queues its
     * callback. The first request moves the state, tags the host with DESTROY_RUNTIME, and then
     * either destroys the runtime directly when no game is active or exits the active game.
     */
    public static final Object destroyRuntimeTask(LambdaTask lambdaTask) {
        GameRuntimeController gameRuntimeController = (GameRuntimeController) lambdaTask.first;
        Function0 function0 = (Function0) lambdaTask.second;
        if (gameRuntimeController.state == GameState.DESTROYED) {
            try {
                function0.invoke();
            } catch (Throwable unused) {
            }
            return Unit.INSTANCE;
        }
        ((ArrayList) gameRuntimeController.destroyCallbacks).add(function0);
        if (gameRuntimeController.state == GameState.RUNTIME_DESTROYING) {
            return Unit.INSTANCE;
        }
        gameRuntimeController.state = GameState.RUNTIME_DESTROYING;
        LaunchToken launchToken = gameRuntimeController.host;
        if (launchToken != null) {
            launchToken.reason = DestroyReason.DESTROY_RUNTIME;
        }
        GameRuntimeState gameRuntimeState = gameRuntimeController.activeGame;
        if (gameRuntimeState == null) {
            gameRuntimeController.destroyRuntime();
        } else if (!gameRuntimeState.destroying) {
            gameRuntimeState.destroying = true;
            gameRuntimeState.token = null;
            Runnable runnable = gameRuntimeState.cleanup;
            ((Handler) AsyncDispatcher.mainHandler.getValue()).removeCallbacks(runnable);
            gameRuntimeController.exitGame(gameRuntimeState, true);
        } else {
            gameRuntimeController.exitGame(gameRuntimeState, !gameRuntimeState.keepRunning);
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes the device state into the ValueRef so the caller can read element after invoke()
     * returns; kind 7 does the same with the session state.
     */
    public static final Object captureDeviceState(LambdaTask lambdaTask) {
        ((ValueRef) lambdaTask.first).element = ((PageContext2) lambdaTask.second).getDeviceState();
        return Unit.INSTANCE;
    }

    public static final Object captureSessionState(LambdaTask lambdaTask) {
        ((ValueRef) lambdaTask.first).element = ((PageContext2) lambdaTask.second).getSessionState();
        return Unit.INSTANCE;
    }

    /**
     * Passes the current device state straight to the callback; kind 13 does the same with the
     * session state.
     */
    public static final Object notifyDeviceState(LambdaTask lambdaTask) {
        PageContext2 pageContext2 = (PageContext2) lambdaTask.first;
        ((Function1) lambdaTask.second).invoke(pageContext2.getDeviceState());
        return Unit.INSTANCE;
    }

    public static final Object notifySessionState(LambdaTask lambdaTask) {
        PageContext2 pageContext2 = (PageContext2) lambdaTask.first;
        ((Function1) lambdaTask.second).invoke(pageContext2.getSessionState());
        return Unit.INSTANCE;
    }

    /**
     * getClass() only forces a NullPointerException when the page is null; the callback gets a new
     * ResultEvent(0) regardless of page state, and notifyViewport likewise sends a new
     * ViewportInfo(0).
     */
    public static final Object notifyResult(LambdaTask lambdaTask) {
        PageContext2 pageContext2 = (PageContext2) lambdaTask.first;
        Function1 function1 = (Function1) lambdaTask.second;
        pageContext2.getClass();
        function1.invoke(new ResultEvent(0));
        return Unit.INSTANCE;
    }

    public static final Object notifyViewport(LambdaTask lambdaTask) {
        PageContext2 pageContext2 = (PageContext2) lambdaTask.first;
        Function1 function1 = (Function1) lambdaTask.second;
        pageContext2.getClass();
        function1.invoke(new ViewportInfo(0));
        return Unit.INSTANCE;
    }

    /**
     * Wraps valueRef in a FirstFrameCallback and posts a kind 15 task on the page, so the battery
     * reading later reaches that callback instead of being computed here.
     */
    public static final Object loadFrameCallback(LambdaTask lambdaTask) {
        PageContext2 pageContext2 = (PageContext2) lambdaTask.first;
        ValueRef valueRef = (ValueRef) lambdaTask.second;
        FirstFrameCallback firstFrameCallback = new FirstFrameCallback(valueRef, 6);
        pageContext2.getClass();
        pageContext2.postTask(new LambdaTask(pageContext2, firstFrameCallback, 15));
        return Unit.INSTANCE;
    }

    public static final Object orientationConfig(LambdaTask lambdaTask) {
        PageContext2 pageContext2 = (PageContext2) lambdaTask.first;
        Function1 function1 = (Function1) lambdaTask.second;
        Context context = pageContext2.host.getContext();
        ScreenConfig screenConfig = new ScreenConfig(0);
        screenConfig.fullscreen = false;
        screenConfig.keepAwake = false;
        screenConfig.hideStatusBar = false;
        // An orientation value of 2 maps to landscape and any other value gives portrait, while
        // the three screen flags are always false.
        screenConfig.orientation = context.getResources().getConfiguration().orientation == 2 ? "landscape" : "portrait";
        function1.invoke(screenConfig);
        return Unit.INSTANCE;
    }

    /**
     * If the battery service is missing, the callback gets a BatteryInfo with its default values.
     * Otherwise level is the reading for property 4, and lowPower is true below 20 (19 gives true,
     * 20 gives false). charging needs API 26 or later plus a reading of 2 for property 6.
     */
    public static final Object batteryConfig(LambdaTask lambdaTask) {
        PageContext2 pageContext2 = (PageContext2) lambdaTask.first;
        Function1 function1 = (Function1) lambdaTask.second;
        pageContext2.getClass();
        BatteryInfo batteryInfo = new BatteryInfo();
        Object systemService = ViewUtils.getSystemService(pageContext2.host.getContext(), "batterymanager");
        if (systemService != null) {
            final BatteryManager batteryManager = (BatteryManager) systemService;
            int intValue = BatteryPropHelper.readProperty(batteryManager, 4,
                    new CallerInfo("dzBzEgAjS8/YVFkiQFyFazRzjkQWGhg/xMmInCmbDBgXSP3lHXwHkAK6sfEdvDiihSyN29ZGdEdsBqrR0klbMbwkcR9Iq39AS1NAy19oUGjDl1DvfeaEMEB6sWtf0BO8ae6r98xn5leAddpSquxR8ofo0qc1rJT8DVECNdEFlqUMqUbWqfci/shZMDTUz+f4OGGfVv07oY75/wv7YHtAvb8ikn5WnRnSpzX9pcrmffYRk3I=",
                            null));
            batteryInfo.level = intValue;
            batteryInfo.charging = Build.VERSION.SDK_INT >= 26 && BatteryPropHelper.readProperty(batteryManager, 6,
                    new CallerInfo("dzBzEgAjS8/YVFkiQFyFazRzjkQWGhg/xMmInCmbDBgXSP3lHXwHkAK6sfEdvDiihSyN29ZGdEdsBqrR0klbMbwkcR9Iq39AS1NAy19oUGjDl1DvfeaEMEB6sWtf0BO8ae6r98xn5leAddpSquxR8ofo0qc1rJT8DVECNdEFlqUMqUbWqfci/shZMDTUz+f4OGGfVv07oY75/wv7YHtAvb8ikn5WnRnSpzX9pcrmffYRk3I=",
                            null)) == 2;
            batteryInfo.lowPower = intValue < 20;
        }
        function1.invoke(batteryInfo);
        return Unit.INSTANCE;
    }

    /**
     * A non-negative window brightness is clamped to 0..1, and a negative one falls back to the
     * system setting scaled from 0..255, e.g. 128 gives about 0.502. With no activity, the holder
     * is passed on untouched.
     */
    public static final Object brightnessConfig(LambdaTask lambdaTask) {
        PageContext2 pageContext2 = (PageContext2) lambdaTask.first;
        Function1 function1 = (Function1) lambdaTask.second;
        pageContext2.getClass();
        BrightnessHolder brightnessHolder = new BrightnessHolder();
        Activity activity = pageContext2.host.config.getActivity();
        if (activity != null) {
            float f = activity.getWindow().getAttributes().screenBrightness;
            if (f >= 0.0f) {
                f = MathUtils2.clamp(f, 0.0f, 1.0f);
            } else {
                // Fall back to the system brightness setting; -2 marks it as unreadable.
                try {
                    f = MathUtils2.clamp(Settings.System.getInt(pageContext2.host.getContext().getContentResolver(), "screen_brightness") / 255.0f, 0.0f, 1.0f);
                } catch (Exception unused) {
                    f = -2.0f;
                }
            }
            brightnessHolder.level = f;
        }
        function1.invoke(brightnessHolder);
        return Unit.INSTANCE;
    }

    /**
     * Sends the byte array with a null first argument; kind 14 runs the identical call.
     */
    public static final Object sendBuffers(LambdaTask lambdaTask) {
        ((MessageSender2) lambdaTask.first).send(null, (byte[]) lambdaTask.second);
        return Unit.INSTANCE;
    }

    /**
     * Only locale, language and appId come from the page; rtl, region, theme, scale and base font
     * size are fixed values.
     */
    public static final Object localeConfig(LambdaTask lambdaTask) {
        PageContext2 pageContext2 = (PageContext2) lambdaTask.first;
        Function1 function1 = (Function1) lambdaTask.second;
        AppConfig appConfig = pageContext2.host.config;
        LocaleConfig localeConfig = new LocaleConfig(0);
        localeConfig.locale = pageContext2.locale;
        localeConfig.rtl = false;
        localeConfig.region = "";
        localeConfig.language = appConfig.getAppLanguage();
        localeConfig.appId = pageContext2.host.appId;
        localeConfig.theme = "light";
        localeConfig.scale = 1.0f;
        localeConfig.baseFontSize = 16.0f;
        function1.invoke(localeConfig);
        return Unit.INSTANCE;
    }

    public static final Object sendBuffersAgain(LambdaTask lambdaTask) {
        ((MessageSender2) lambdaTask.first).send(null, (byte[]) lambdaTask.second);
        return Unit.INSTANCE;
    }

    /**
     * Delivers the stored LifecycleEvent to the stored Function1.
     */
    public static final Object callbackWithEvent(LambdaTask lambdaTask) {
        ((Function1) lambdaTask.first).invoke((LifecycleEvent) lambdaTask.second);
        return Unit.INSTANCE;
    }

    public static final Object removeObserver(LambdaTask lambdaTask) {
        ((Lifecycle) lambdaTask.first).removeObserver((LifecycleEventObserver) lambdaTask.second);
        return Unit.INSTANCE;
    }
}
