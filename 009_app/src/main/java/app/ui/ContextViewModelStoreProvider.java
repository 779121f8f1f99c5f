/*
 * Returns the view model store of the activity resolved from the host's context, so view models
 * obtained through it are scoped to that activity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreProvider extends LambdaBase implements Function0<ViewModelStore> {
    public final ComponentOwner host;

    public ContextViewModelStoreProvider(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }

    @Override
    public Object invoke() {
        Object value = HostResolver.resolveActivity(this.host.getContext());
        // The cast requires the resolved activity to be a ComponentActivity, and any other type
        // throws ClassCastException.
        return ((ComponentActivity) value).getViewModelStore();
    }
}
