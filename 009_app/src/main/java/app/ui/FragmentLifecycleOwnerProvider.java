/*
 * Returns the host's current lifecycle owner only if it is an AssemHost; any other owner, null
 * included, throws IllegalStateException with the message "Check failed."
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class FragmentLifecycleOwnerProvider extends LambdaBase implements Function0<LifecycleOwner>{
    public final ComponentOwner host;
    public FragmentLifecycleOwnerProvider(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }
    @Override
    public Object invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            // The owner is read a second time here and is assumed to be the same object that
            // passed the check.
            return this.host.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.");
    }
}
