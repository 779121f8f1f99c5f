/*
 * Resolves the activity from the host's context and returns the creation extras that the
 * activity's assembler provider gives for that activity itself, not for a fragment.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextFragmentAssemblerProvider extends LambdaBase implements Function0<CreationExtras2> {
    public final ComponentOwner host;
    public ContextFragmentAssemblerProvider(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }
    @Override
    public Object invoke() {
        HostActivity activity = HostResolver.resolveActivity(this.host.getContext());
        return AssemblerProvider.of(activity).extrasFor(activity);
    }
}
