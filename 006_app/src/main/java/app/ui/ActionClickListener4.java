/*
 * Debounced handler for a primary action: for a non-null clicked view it fetches the host's
 * callbacks, runs onPrimary, then refreshes the bound button.
 */
package app.ui;

import android.view.View;

/**
 * Primary action button click listener.
 * Invokes the onPrimary callback and refreshes the button.
 */
public final class ActionClickListener4 extends DebouncedClickListener {
    public final ActionBarHost fragmentRef;
    public final ButtonView button;
    public ActionClickListener4(ActionBarHost fragment, ButtonView button) {
        // Passes 300 as the debounce interval to the base listener.
        super(300L);
        this.fragmentRef = fragment;
        this.button = button;
    }
    public void onDebouncedClick(View view) {
        ActionBarHost fragment = this.fragmentRef;
        // A null view skips both the callback and the refresh.
        if (view != null) {
            ((ActionCallbacks) ((CallbacksOwner) fragment).getCallbacks()).onPrimary.invoke();
            InputViewController.refresh(this.button);
        }
    }
}
