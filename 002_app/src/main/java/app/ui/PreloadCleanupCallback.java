/*
 * Activity lifecycle listener whose only non-empty callback is onDestroyed. When an activity is
 * destroyed, it walks PreloadedViewCache and evicts each entry whose stored activity hash matches
 * that activity, so preloaded views do not outlive the activity they were made for.
 * FragmentLayoutPreloader registers the shared INSTANCE before its first preload.
 */
package app.ui;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class PreloadCleanupCallback implements ActivityStateListener {
    public static final PreloadCleanupCallback INSTANCE = new PreloadCleanupCallback();

    @Override
    public final void onCreated(ActivityHolder activityHolder) {
    }

    // Drops every preloaded view that belongs to the given activity.
    @Override
    public final void onDestroyed(ActivityHolder activityHolder) {
        // Only ActivityEntry holders expose the activity object; other holder types are ignored.
        if (activityHolder instanceof ActivityEntry) {
            // Matching uses hashCode, the same value FragmentLayoutPreloader stored in each entry.
            int hashCode = ((ActivityEntry) activityHolder).activityObject.hashCode();
            // Removing through the iterator is supported on a ConcurrentHashMap entry view and
            // does not break the ongoing iteration.
            Iterator it = PreloadedViewCache.viewCache.entrySet().iterator();
            while (it.hasNext()) {
                boolean z;
                AtomicReference atomicReference = (AtomicReference) ((Map.Entry) it.next()).getValue();
                PreloadEntry4 preloadEntry4 = (PreloadEntry4) atomicReference.get();
                // An entry already claimed by takeCachedView holds null, so it does not match here
                // and stays in the map.
                if (preloadEntry4 != null && preloadEntry4.activityHash == hashCode) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    // Clearing the reference before removal means anything still holding it, such
                    // as the pending preload callback, sees null after eviction.
                    atomicReference.set(null);
                    it.remove();
                }
            }
        }
    }

    @Override
    public final void onFinished(ActivityHolder activityHolder) {
    }

    @Override
    public final void onPaused(ActivityHolder activityHolder) {
    }

    @Override
    public final void onPostCreated(ActivityHolder activityHolder, Bundle bundle) {
    }

    @Override
    public final void onPostDestroyed(ActivityHolder activityHolder) {
    }

    @Override
    public final void onPostPaused(ActivityHolder activityHolder, Bundle bundle) {
    }

    @Override
    public final void onPostResumed(ActivityHolder activityHolder) {
    }

    @Override
    public final void onPostSaveState(ActivityHolder activityHolder, Bundle bundle) {
    }

    @Override
    public final void onPostStarted(ActivityHolder activityHolder, Bundle bundle) {
    }

    @Override
    public final void onPostStopped(ActivityHolder activityHolder) {
    }

    @Override
    public final void onPreCreated(ActivityHolder activityHolder) {
    }

    @Override
    public final void onPreDestroyed(ActivityHolder activityHolder) {
    }

    @Override
    public final void onPrePaused(ActivityHolder activityHolder) {
    }

    @Override
    public final void onPreResumed(ActivityHolder activityHolder) {
    }

    @Override
    public final void onPreSaveState(ActivityHolder activityHolder, Bundle bundle) {
    }

    @Override
    public final void onPreStarted(ActivityHolder activityHolder) {
    }

    @Override
    public final void onPreStopped(ActivityHolder activityHolder) {
    }

    @Override
    public final void onResumed(ActivityHolder activityHolder) {
    }

    @Override
    public final void onSaveState(ActivityHolder activityHolder, Bundle bundle) {
    }

    @Override
    public final void onStarted(ActivityHolder activityHolder) {
    }

    @Override
    public final void onStateRestored(ActivityHolder activityHolder, Bundle bundle) {
    }

    @Override
    public final void onStopped(ActivityHolder activityHolder) {
    }
}
