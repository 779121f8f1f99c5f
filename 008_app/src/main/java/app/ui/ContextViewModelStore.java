/*
 * Returns the view model store of the activity resolved from the host's context.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import hostutil.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStore extends Lambda implements Function0<ViewModelStore> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        // The cast to ComponentActivity gives access to getViewModelStore, so a resolved activity
        // of any other type fails here with ClassCastException.
        return ((ComponentActivity) HostResolver.requireActivity(this.$host.getContext())).getViewModelStore();
    }

    public ContextViewModelStore(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
