/*
 * Debounced handler that, for a non-null clicked view, fetches the host's callbacks and runs
 * onSecondary.
 */
package app.ui;

import android.view.View;

/**
 * Secondary action button click listener.
 * Invokes the onSecondary callback.
 */
public final class SecondaryClickListener extends DebouncedClickListener {
    public final ActionBarHost fragmentRef;
    public SecondaryClickListener(ActionBarHost fragment) {
        // Passes 300 as the debounce interval to the base listener.
        super(300L);
        this.fragmentRef = fragment;
    }
    public void onDebouncedClick(View view) {
        ActionBarHost fragment = this.fragmentRef;
        if (view != null) {
            ((ActionCallbacks) ((CallbacksOwner) fragment).getCallbacks()).onSecondary.invoke();
        }
    }

}
