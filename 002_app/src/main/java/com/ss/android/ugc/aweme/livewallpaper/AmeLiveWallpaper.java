/*
 * A wallpaper service that hands its lifecycle work to a delegate created by reflection once
 * DelegateLoader reports its module loaded, and keeps a list of its engines so offset and engine
 * events can be fanned out to each engine's own delegate. The delegate is built lazily under a
 * lock, with a volatile field read before and after locking; onCreate and onStartCommand both try
 * to obtain it, and onDestroy tears it down and clears the engine list. Failures while loading or
 * calling a delegate are swallowed, so without a delegate the service keeps its default
 * WallpaperService behaviour.
 */
package com.ss.android.ugc.aweme.livewallpaper;

import app.ui.AppLaunchState;
import app.ui.DelegateLoader;
import app.ui.DelegatingContext;
import app.ui.FeatureSwitch;
import app.ui.LiveWallpaperEngine;
import app.ui.ServiceContextHook;
import app.ui.StringBuilderUtils;

import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager;

import java.util.ArrayList;

public class AmeLiveWallpaper extends WallpaperService implements IAmeLiveWallpaperHost {

    /**
     * Engines returned by onCreateEngine; entries are only added there and are removed only by the
     * clear in onDestroy.
     */
    public final ArrayList<LiveWallpaperEngine> engineHolders = new ArrayList<>();
    /**
     * Volatile so the unlocked fast path in loadDelegate sees a delegate only after onCreate has
     * run on it.
     */
    public volatile IAmeLiveWallpaperDelegate liveDelegate;
    public final Object delegateLock = new Object();

    // The delegate implementation is created reflectively once its module has been loaded.
    public final IAmeLiveWallpaperDelegate loadDelegate() {
        IAmeLiveWallpaperDelegate current = liveDelegate;
        if (current != null) {
            return current;
        }
        synchronized (delegateLock) {
            // Checked again inside the lock so two threads racing past the fast path cannot both
            // create and initialise a delegate.
            if (liveDelegate != null) {
                return liveDelegate;
            }
            boolean loaded;
            try {
                loaded = DelegateLoader.isLoaded();
            } catch (Throwable ignored) {
                loaded = false;
            }
            // If the module is not ready, loading is only requested and null returned; a later
            // call such as onStartCommand tries again.
            if (!loaded) {
                try {
                    DelegateLoader.INSTANCE.requestLoad();
                } catch (Throwable ignored) {
                }
                return null;
            }
            IAmeLiveWallpaperDelegate delegate = null;
            try {
                Class<?> clazz = Class.forName("com.ss.android.ugc.aweme.livewallpaper.AmeLiveWallpaperDelegateImpl", true, getClassLoader());
                Object obj = clazz.getDeclaredConstructor().newInstance();
                if (obj instanceof IAmeLiveWallpaperDelegate) {
                    delegate = (IAmeLiveWallpaperDelegate) obj;
                }
            } catch (Throwable ignored) {
                return null;
            }
            if (delegate == null) {
                return null;
            }
            // The delegate is stored only after its onCreate succeeds; if onCreate throws, nothing
            // is cached and the next call builds a fresh instance.
            try {
                delegate.onCreate(this, this);
            } catch (Throwable ignored) {
                return null;
            }
            liveDelegate = delegate;
            return liveDelegate;
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        if (NxRewordManager.wrapContextEnabled) {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("attachBaseContextWrapper: ")
                    .append(Log.getStackTraceString(new Throwable(base.toString()))));
            // The wrapper must be in place before super.attachBaseContext so the service's base
            // context is the DelegatingContext.
            base = new DelegatingContext(base, false);
        }
        if (!AppLaunchState.serviceHookSkipped && FeatureSwitch.isOn("serviceAttachBaseContext")) {
            // The hook is applied before the base context is attached.
            ServiceContextHook.apply();
        }
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Runs after super.onCreate; if the module is not loaded yet, this only requests loading.
        loadDelegate();
    }

    @Override
    public final Engine onCreateEngine() {
        LiveWallpaperEngine engine = new LiveWallpaperEngine(this);
        engineHolders.add(engine);
        return engine;
    }

    @Override
    public final void onDestroy() {
        // A local copy of the volatile field so the null check and the call use the same instance.
        IAmeLiveWallpaperDelegate delegate = liveDelegate;
        if (delegate != null) {
            try {
                delegate.onDestroy();
            } catch (Throwable ignored) {
            }
        }
        // Cleared even when onDestroy threw, so a later loadDelegate would create a new delegate.
        liveDelegate = null;
        engineHolders.clear();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        IAmeLiveWallpaperDelegate delegate = loadDelegate();
        if (delegate != null) {
            try {
                delegate.onStartCommand(intent, flags, startId);
            } catch (Throwable ignored) {
            }
        }
        // The delegate's handling does not change the return value; the superclass result is
        // always returned.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void dispatchOffsetsChanged(float xOffset) {
        // Iterates over a snapshot so a callback that adds or clears engines cannot disturb the
        // loop.
        ArrayList<LiveWallpaperEngine> copy = new ArrayList<>(engineHolders);
        for (LiveWallpaperEngine engine : copy) {
            // Each engine has its own try block, so one failing delegate does not stop the rest
            // from receiving the offset.
            try {
                IAmeLiveWallpaperEngineDelegate delegate = engine.getEngineDelegate();
                if (delegate != null) {
                    delegate.onOffsetsChanged(xOffset);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final void dispatchEngineEvent() {
        // Same snapshot-and-isolate pattern as dispatchOffsetsChanged, forwarding a no-argument
        // event.
        ArrayList<LiveWallpaperEngine> copy = new ArrayList<>(engineHolders);
        for (LiveWallpaperEngine engine : copy) {
            try {
                IAmeLiveWallpaperEngineDelegate delegate = engine.getEngineDelegate();
                if (delegate != null) {
                    delegate.onEngineEvent();
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
