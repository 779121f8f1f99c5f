/*
 * Runnable that preloads a view for one activity and stores it in PreloadedViewCache under the
 * given ID. The first preload registers PreloadCleanupCallback so that cached views are dropped
 * when their activity is destroyed. A cache entry holding the activity's hash code is put in place
 * before preloading starts. Because of that entry, a second run for the same ID returns early, and
 * takeCachedView can later check which activity the view belongs to.
 */
package app.ui;

import android.app.Activity;
import android.content.MutableContextWrapper;

import com.ss.android.ugc.aweme.SAFExtensionKt;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentLayoutPreloader implements Runnable {
    public final Activity activity;
    public final int containerId;

    public FragmentLayoutPreloader(HostActivity hostActivity, int i) {
        this.activity = hostActivity;
        this.containerId = i;
    }

    public final void preloadLayout() {
        Activity activity = this.activity;
        int i = this.containerId;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // compareAndSet lets only one caller register the cleanup callback, even when several
        // preloaders run at once.
        if (PreloadedViewCache.preloadStarted.compareAndSet(false, true)) {
            SAFExtensionKt.LJIJI(PreloadCleanupCallback.INSTANCE);
        }
        if (PreloadedViewCache.viewCache.containsKey(Integer.valueOf(i))) {
            return;
        }
        int hashCode = activity.hashCode();
        PreloadEntry4 preloadEntry4 = new PreloadEntry4(hashCode, null);
        AtomicReference<PreloadEntry4> atomicReference = new AtomicReference<>(preloadEntry4);
        PreloadedViewCache.viewCache.put(Integer.valueOf(i), atomicReference);
        ViewPreloader viewPreloader = new ViewPreloader(new MutableContextWrapper(activity));
        viewPreloader.preload(i, null, new PreloadCallback5(activity, atomicReference, preloadEntry4, hashCode, i));
    }

    @Override
    public final void run() {
        TraceLogger.begin("FriendsV3FragmentLayoutPreloader@ca56.preload$1");
        try {
            preloadLayout();
        } catch (Throwable th) {
            // Only throwables the filter marks as ignorable are swallowed; any other is rethrown,
            // and the trace end below is then skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FriendsV3FragmentLayoutPreloader@ca56.preload$1");
    }
}
