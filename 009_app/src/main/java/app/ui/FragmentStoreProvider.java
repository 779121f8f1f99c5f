/*
 * Supplies CreationExtras2 at activity level: the ComponentOwner's Context is mapped to a
 * FragmentActivity, and that activity's AssemblerProvider returns the extras for the activity
 * itself rather than for a fragment.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import lifecycleutil.LifecycleUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreProvider extends Lambda implements Function0<CreationExtras2> {

    public final ComponentOwner $receiver;

    public FragmentStoreProvider(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public CreationExtras2 invoke() {
        FragmentActivity activity = LifecycleUtils.getActivity(this.$receiver.getContext());
        return AssemblerProvider.get(activity).getCreationExtras(activity);
    }
}
