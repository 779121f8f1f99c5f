/*
 * Deferred lookup that casts the captured lifecycle owner to HostActivity and passes it to
 * FragmentUtils2.forActivity. An owner of any other type throws ClassCastException when invoked.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerViewModelLookup extends LambdaBase implements Function0 {
    public final LifecycleOwner owner;

    public LifecycleOwnerViewModelLookup(LifecycleOwner lifecycleOwner) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return FragmentUtils2.forActivity((HostActivity) this.owner, null);
    }
}
