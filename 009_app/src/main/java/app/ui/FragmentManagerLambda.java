/*
 * Resolves CreationExtras2 for the fragment that is the holder's current lifecycle owner, by
 * passing that fragment to the AssemblerProvider of its host activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import owner.FragmentCasts;

import kotlin.jvm.functions.Function0;

public final class FragmentManagerLambda extends LambdaBase implements Function0<CreationExtras2> {
    public final ComponentOwner holder;

    public FragmentManagerLambda(ComponentOwner holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        Fragment fragment = FragmentCasts.asFragment(holder.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A fragment that is not attached to an activity has none, so the result is null instead
        // of an exception.
        if (activity == null) {
            return null;
        }

        return AssemblerProvider.of(activity).resolve(fragment);
    }
}
