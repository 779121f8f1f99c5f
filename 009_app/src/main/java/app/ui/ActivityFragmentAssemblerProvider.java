/*
 * Lazily builds creation extras for the host's current lifecycle owner, treated as a fragment,
 * through the assembler provider of that fragment's activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ActivityFragmentAssemblerProvider extends LambdaBase implements Function0<CreationExtras2>{
    public final ComponentOwner host;
    public ActivityFragmentAssemblerProvider(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }
    @Override
    public Object invoke() {
        Fragment fragment = HostResolver.cast(this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so null is returned instead of extras.
        if (activity != null) {
            return AssemblerProvider.of(activity).extrasFor(fragment);
        }
        return null;
    }
}
