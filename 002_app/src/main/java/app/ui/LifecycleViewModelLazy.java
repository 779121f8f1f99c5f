/*
 * Function0 that builds a new LiveLifecycleRegistry from the stored ViewModelHost each time it is
 * invoked.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleViewModelLazy extends LambdaBase implements Function0 {
    public final ViewModelHost host;

    public LifecycleViewModelLazy(ViewModelHost viewModelHost) {
        super(0);
        this.host = viewModelHost;
    }

    @Override
    public final Object invoke() {
        // The owner is read at invoke time, not at construction, so the registry gets whatever
        // lifecycleOwner the host holds at that moment.
        LifecycleOwner owner = this.host.lifecycleOwner;
        return new LiveLifecycleRegistry(this.host, owner);
    }
}
