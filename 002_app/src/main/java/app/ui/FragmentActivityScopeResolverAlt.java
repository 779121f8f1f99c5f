/*
 * Lazily resolves the scope for the host's current fragment by asking the assembler provider of
 * that fragment's activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityScopeResolverAlt extends LambdaBase implements Function0 {
    public final CellHost owner;

    public FragmentActivityScopeResolverAlt(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        Fragment fragment = HostResolver.fragmentOf(this.owner.getCurrentLifeCycleOwner());
        _02J7 activity = fragment.getActivity();
        // A fragment not yet attached to an activity yields null instead of a scope.
        if (activity == null) {
            return null;
        }
        return AssemblerProvider.forActivity(activity).scopeOf(fragment);
    }
}
