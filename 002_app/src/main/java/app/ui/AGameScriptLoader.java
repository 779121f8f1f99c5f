/*
 * Keeps the process-wide state for loading AGame scripts by ScriptKey. It holds cached ScriptState
 * values, the callbacks waiting on an in-flight load, and the listeners waiting on an in-flight
 * refresh. The shared lock guards all three maps. Methods here remove waiting lists while holding
 * the lock but invoke callbacks only after releasing it. preload starts at most one refresh per
 * key, using the presence of a pendingRefreshes entry as the marker; dispatchRefresh clears that
 * marker when it notifies. registerGecko registers TTRegister with Gecko once, and resets its flag
 * on failure or on a missing config so a later call can retry.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.amg.minigameruntime.nativebridge.loader.TTRegister;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.CheckRequestBodyModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AGameScriptLoader {
    public static final AGameScriptLoader INSTANCE = new AGameScriptLoader();

    /**
     * Single executor whose threads come from AGameScriptLoaderThreadFactory.
     */
    public static final ExecutorService executor = ThreadPoolFactory.newExecutor(new AGameScriptLoaderThreadFactory());

    /**
     * Guards scriptStates, pendingLoads and pendingRefreshes. LoadTask and RefreshResultTask also
     * synchronize on it before touching these maps.
     */
    public static final Object lock = new Object();

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Latest state per key; a LinkedHashMap is not thread-safe, so every read and write must hold
     * lock.
     */
    public static final Map<ScriptKey, ScriptState> scriptStates = new LinkedHashMap<>();

    /**
     * Callbacks waiting for a key's first load; an entry exists only while the fetch started by
     * LoadTask is in flight.
     */
    public static final Map<ScriptKey, List<Function1<LifecycleEvent, Unit>>> pendingLoads = new LinkedHashMap<>();

    /**
     * An entry, even with an empty list, marks a refresh in progress for that key and blocks
     * further preloads until dispatchRefresh removes it.
     */
    public static final Map<ScriptKey, List<Function1<ScriptRefreshEvent, Unit>>> pendingRefreshes = new LinkedHashMap<>();

    public static final AtomicBoolean geckoRegistered = new AtomicBoolean(false);

    public static final ScheduledExecutorService watchdog =
            ExecutorFactory.newScheduledExecutor(new AGameScriptWatchdogThreadFactory());

    /**
     * A null accessKey or fetcher makes preload report NOT_INITIALIZED, and a null fetcher does
     * the same in LoadTask.
     */
    public static String accessKey;

    public static AGameScriptFetcher fetcher;

    public static ScriptError registerGecko() {
        AtomicBoolean registered = geckoRegistered;
        // The compareAndSet lets only one concurrent caller proceed; the others return null as if
        // registration succeeded.
        if (!registered.compareAndSet(false, true)) {
            return null;
        }
        Object result = null;
        GeckoRuntime gecko = GeckoHolder.RUNTIME;
        gecko.ensureInitialized();
        // Without a global config the flag is reset and null is returned, so a call after Gecko is
        // configured will try again.
        if (gecko.globalConfig == null) {
            registered.set(false);
            return null;
        }
        try {
            gecko.register(new TTRegister());
            ResultBox.constructor_impl(null);
        } catch (Throwable throwable) {
            result = new ResultFailure(throwable);
            ResultBox.constructor_impl(result);
        }
        // A failed register resets the flag and returns GECKO_REGISTER_FAILED, using a fixed
        // message when the exception has none; success returns null.
        Throwable throwable = ResultBox.exceptionOrNull_impl(result);
        if (throwable != null) {
            geckoRegistered.set(false);
            String str = throwable.getMessage();
            if (str == null) {
                str = "Failed to register AGame script with Gecko";
            }
            result = new ScriptError("GECKO_REGISTER_FAILED", str, throwable);
        }
        return (ScriptError) result;
    }

    /**
     * Removing the list under the lock clears the in-progress marker, so a new preload can start.
     * Listeners run outside the lock; an absent key notifies nobody.
     */
    public static void dispatchRefresh(ScriptKey key, ScriptRefreshEvent event) {
        List listeners;
        synchronized (lock) {
            listeners = pendingRefreshes.remove(key);
            if (listeners == null) {
                listeners = EmptyItemList.INSTANCE;
            }
        }
        for (Function1 listener : (List<Function1>) listeners) {
            listener.invoke(event);
        }
    }

    /**
     * j is the caller's elapsedRealtime start, used for every elapsed value reported. Only the
     * first caller for a key proceeds; for example, a second preload arriving before
     * dispatchRefresh finds the entry and returns.
     */
    public static void preload(ScriptKey key, long j) {
        boolean flag;
        synchronized (lock) {
            if (pendingRefreshes.get(key) != null) {
                flag = false;
            } else {
                pendingRefreshes.put(key, new ArrayList<>());
                flag = true;
            }
        }
        if (!flag) {
            return;
        }
        AGameScriptFetcher fetcher = AGameScriptLoader.fetcher;
        String key2 = AGameScriptLoader.accessKey;
        if (fetcher != null && key2 != null) {
            Object lookup;
            try {
                lookup = GeckoClientProvider.obtain(key2);
                ResultBox.constructor_impl(lookup);
            } catch (Throwable throwable) {
                lookup = new ResultFailure(throwable);
                ResultBox.constructor_impl(lookup);
            }
            // A failed or null client lookup ends the refresh at once with a SkippedResult.
            CheckUpdateHandler handler = (CheckUpdateHandler) (!ResultBox.isFailure_impl(lookup) ? lookup : null);
            if (handler == null) {
                dispatchRefresh(key, new SkippedResult(SystemClock.elapsedRealtime() - j));
                return;
            }
            // The check-update request covers only this key's channel under the access key, with
            // priority 3 and throttling off.
            List<CheckRequestBodyModel.TargetChannel> singletonList =
                    Collections.singletonList(new CheckRequestBodyModel.TargetChannel(key.getChannel()));
            Map channels = MapUtils.mapOf(new Pair<>(key2, singletonList));
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            PreloadUpdateHandler updateHandler = new PreloadUpdateHandler(atomicBoolean, key, fetcher, j);
            OptionCheckUpdateParams checkUpdateParams = new OptionCheckUpdateParams();
            checkUpdateParams.setChannelUpdatePriority(3);
            checkUpdateParams.setEnableThrottle(false);
            checkUpdateParams.setListener(new ChannelUpdateListener(key.getChannel(), updateHandler));
            new CheckUpdateAction(updateHandler, handler, channels, checkUpdateParams, key, atomicBoolean).invoke();
            return;
        }
        // Reporting through dispatchRefresh here also clears the marker set above.
        dispatchRefresh(key, new RefreshFailed(new ScriptError("NOT_INITIALIZED",
                "AGameScriptLoader.initialize must succeed before preload/load", null)));
    }

    // A builtin script never replaces a script that already came from Gecko.
    public static boolean updateScriptState(ScriptKey key, ScriptState state) {
        // This method does not lock; callers must hold lock, as RefreshResultTask does. It returns
        // false only for a BUILTIN state over a GECKO one. For example, GECKO over BUILTIN returns
        // true and overwrites.
        ScriptState current = scriptStates.get(key);
        if (current != null) {
            ScriptSource source = state.source;
            ScriptSource gecko = ScriptSource.GECKO;
            if (source != gecko && source == ScriptSource.BUILTIN && current.source == gecko) {
                return false;
            }
        }
        scriptStates.put(key, state);
        return true;
    }

    /**
     * Reads the state and removes the waiters in one locked step. If any state is cached, every
     * waiter gets LoadSuccess with a copy, even when error is non-null; otherwise each gets
     * LoadFailure. For example, j=1000 with the clock at 1800 gives 800.
     */
    public static void notifyLoadResult(ScriptKey key, long j, ScriptError error) {
        long n = SystemClock.elapsedRealtime() - j;
        Pair pair;
        synchronized (lock) {
            ScriptState state = scriptStates.get(key);
            List<Function1<LifecycleEvent, Unit>> list = pendingLoads.remove(key);
            List listeners = list == null ? EmptyItemList.INSTANCE : list;
            pair = new Pair<>(state, listeners);
        }
        ScriptState first = (ScriptState) pair.getFirst();
        List second = (List) pair.getSecond();
        if (first != null) {
            ScriptState state = ScriptState.copyWith(first, true, n);
            for (Function1 listener : (List<Function1>) second) {
                listener.invoke(new LoadSuccess(state));
            }
            return;
        }
        for (Function1 listener : (List<Function1>) second) {
            listener.invoke(new LoadFailure(error, n));
        }
    }
}
