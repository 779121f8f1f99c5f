/*
 * Resolves the fragment from the host's current lifecycle owner, then asks the assembler of that
 * fragment's activity for the one belonging to the fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentScopeProvider2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentScopeProvider2(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final Fragment fragmentOf = ScopeUtils.fragmentOf(this.host.getCurrentLifeCycleOwner());
        final HostActivity activity = fragmentOf.getActivity();
        // A null activity yields a null result, and AssemblerProvider is not called at all.
        if (activity == null) {
            return null;
        }
        // The fragment, not the activity, is the key passed to assemblerFor.
        return AssemblerProvider.assemblerOf(activity).assemblerFor(fragmentOf);
    }
}
