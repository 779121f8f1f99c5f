/*
 * Returns the host's current lifecycle owner as passed through HostResolver.cast, letting callers
 * read that owner lazily each time instead of capturing it once.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class CurrentLifeCycleOwnerResolver extends LambdaBase implements Function0<LifecycleOwner>{
    public final ComponentOwner host;
    public CurrentLifeCycleOwnerResolver(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }
    @Override
    public Object invoke() {
        return HostResolver.cast(this.host.getCurrentLifeCycleOwner());
    }
}
