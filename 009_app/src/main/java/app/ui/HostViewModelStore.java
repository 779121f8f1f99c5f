/*
 * Supplies the ViewModelStore of the activity that HostLookup finds from the host's context.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import host.HostLookup;

import kotlin.jvm.functions.Function0;

public final class HostViewModelStore extends LambdaBase implements Function0<ViewModelStore> {
    public final ComponentOwner host;

    public HostViewModelStore(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast throws ClassCastException if the activity that was found is not a
        // ComponentActivity.
        return ((ComponentActivity) HostLookup.activityOf(this.host.getContext())).getViewModelStore();
    }
}
