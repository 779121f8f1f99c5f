/*
 * Receives application-wide activity lifecycle callbacks and passes the start and stop events on
 * to a static listener list. The list and the visibility state are static, so every listener and
 * tracker works on the same data. The static block seeds the list with one
 * ActivityVisibilityTracker.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    public static final ActivityLifecycleDispatcher INSTANCE = new ActivityLifecycleDispatcher();

    /**
     * This field must be declared before the static block below. The tracker's constructor reads
     * it during class initialization, and a later declaration would leave it null at that point.
     */
    public static final ActivityVisibilityState visibilityState = new ActivityVisibilityState();

    public static final List<ActivityLifecycleListener> listeners = new ArrayList<>();

    static {
        ActivityVisibilityTracker tracker = new ActivityVisibilityTracker();
        // listeners is a plain ArrayList, so adding a listener while a callback loop runs makes
        // that loop throw ConcurrentModificationException.
        listeners.add(tracker);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        for (Object listener : listeners) {
            listener.getClass();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        for (Object listener : listeners) {
            listener.getClass();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        for (Object listener : listeners) {
            listener.getClass();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        for (Object listener : listeners) {
            listener.getClass();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (Object listener : listeners) {
            listener.getClass();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // Listeners are called in list order, and an exception from one stops the calls to the
        // rest.
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }
}
