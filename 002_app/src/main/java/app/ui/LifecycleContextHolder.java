package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

/**
 * Small holder for a Context and the coroutine scope bound to its lifecycle.
 */
public final class LifecycleContextHolder {
    public final Context context;
    /**
     * Stored as a plain CoroutineScope, although the constructor requires a lifecycle-bound scope.
     */
    public final CoroutineScope scope;

    /**
     * Both values are fixed, and the holder never replaces them.
     */
    public LifecycleContextHolder(Context context, LifecycleCoroutineScope lifecycleCoroutineScope) {
        this.context = context;
        this.scope = lifecycleCoroutineScope;
    }
}
