/*
 * Supplies the CreationExtras2 for the current fragment. The ComponentOwner's lifecycle owner is
 * resolved to a Fragment, the fragment's hosting activity is looked up, and the AssemblerProvider
 * for that activity is asked for the fragment's extras.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lifecycleutil.LifecycleUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider3 extends Lambda implements Function0<CreationExtras2> {

    public final ComponentOwner $receiver;

    public FragmentProvider3(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public CreationExtras2 invoke() {
        Fragment fragment = LifecycleUtils.getFragment(this.$receiver.getCurrentLifeCycleOwner());
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached to an activity yields null instead of extras.
        if (activity == null) {
            return null;
        }
        return AssemblerProvider.get(activity).getCreationExtras(fragment);
    }
}
