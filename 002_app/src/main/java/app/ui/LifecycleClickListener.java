/*
 * Handles a click by disabling the view and starting a coroutine that runs a suspend step. It uses
 * the owner's lifecycleScope when an owner is present and otherwise the app-wide scope. It then
 * launches ClickDebounceCoroutine on the IO dispatcher with the debounce delay, the view, the step
 * and the clicked view.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

// Click listener that disables the view, then launches [step] on the owner's lifecycleScope (or the app scope).
public final class LifecycleClickListener implements View.OnClickListener {
    public final View view;
    public final LifecycleOwner owner;
    public final int debounceMs;
    public final SuspendViewAction<CoroutineScope, View, Continuation<? super Unit>, Object> step;

    public LifecycleClickListener(View view, LifecycleOwner owner, int debounceMs,
            SuspendViewAction<? super CoroutineScope, ? super View, ? super Continuation<? super Unit>, ? extends Object> step) {
        this.view = view;
        this.owner = owner;
        this.debounceMs = debounceMs;
        this.step = (SuspendViewAction<CoroutineScope, View, Continuation<? super Unit>, Object>) (SuspendViewAction) step;
    }

    @Override
    public final void onClick(View v) {
        // Disabled first so repeated taps are ignored until something re-enables the view; this
        // listener never re-enables it itself.
        view.setEnabled(false);
        LifecycleOwner lifecycleOwner = owner;
        CoroutineScope scope;
        // With a null owner the coroutine runs in appScope, so it is not cancelled along with any
        // lifecycle.
        if (lifecycleOwner == null || (scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner)) == null) {
            scope = CoroutineScope3.appScope;
        }
        CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE.dispatcher(), null, new ClickDebounceCoroutine(debounceMs, view, step, v, null), 2);
    }
}
