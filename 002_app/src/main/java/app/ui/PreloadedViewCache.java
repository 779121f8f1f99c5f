/*
 * Shared store of preloaded views keyed by integer ID, with each entry wrapped in an
 * AtomicReference. takeCachedView returns a view only when the entry holds one and the caller's
 * context resolves to the activity hash recorded at preload time. On success it empties the
 * reference and rebinds the view's MutableContextWrapper to the caller's context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PreloadedViewCache {
    /**
     * Turned true by the first preloader, which then registers the cleanup callback.
     */
    public static final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    public static final ConcurrentMap<Integer, AtomicReference<PreloadEntry4>> viewCache = new ConcurrentHashMap<>(2);

    public static View takeCachedView(int i, Context context) {
        if (context == null) {
            return null;
        }
        AtomicReference atomicReference = (AtomicReference) viewCache.get(Integer.valueOf(i));
        if (atomicReference == null) {
            return null;
        }
        PreloadEntry4 preloadEntry4 = (PreloadEntry4) atomicReference.get();
        if (preloadEntry4 == null) {
            return null;
        }
        View view = preloadEntry4.view;
        if (view == null) {
            return null;
        }
        // The cached view may only be handed to the activity it was preloaded for.
        Activity resolve = ActivityResolver.resolve(context);
        if (resolve == null || resolve.hashCode() != preloadEntry4.activityHash) {
            return null;
        }
        // Clearing the reference stops the same view from being handed out twice; the map key
        // stays, so later preloads for this ID return early.
        atomicReference.set(null);
        Context context2 = view.getContext();
        // Swapping the wrapper's base context ties the preloaded view to the context of the caller
        // now using it.
        if (context2 instanceof MutableContextWrapper) {
            MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) context2;
            mutableContextWrapper.setBaseContext(context);
        }
        return view;
    }
}
