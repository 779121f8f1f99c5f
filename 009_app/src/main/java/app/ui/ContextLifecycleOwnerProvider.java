/*
 * Supplies the activity resolved from the host's context as the lifecycle owner, so work bound to
 * it follows the activity rather than the current fragment.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextLifecycleOwnerProvider extends LambdaBase implements Function0<LifecycleOwner> {
    public final ComponentOwner host;
    public ContextLifecycleOwnerProvider(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }

    @Override
    public Object invoke() {
        return HostResolver.resolveActivity(this.host.getContext());
    }
}
