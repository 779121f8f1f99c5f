/*
 * Deferred lookup that treats the captured lifecycle owner as a HostActivity, using it both to get
 * the AssemblerProvider object and as the forOwner argument. Other owner types throw
 * ClassCastException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerScopeLookup extends LambdaBase implements Function0 {
    public final LifecycleOwner owner;

    public LifecycleOwnerScopeLookup(LifecycleOwner lifecycleOwner) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemblerProvider.get((HostActivity) this.owner).forOwner(this.owner);
    }
}
