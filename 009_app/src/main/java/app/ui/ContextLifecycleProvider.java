/*
 * Supplies a LifecycleOwner from the ComponentOwner's Context rather than from its current
 * lifecycle owner: LifecycleUtils.getActivity maps that context to an activity, which is returned.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import lifecycleutil.LifecycleUtils;

import kotlin.jvm.functions.Function0;

public final class ContextLifecycleProvider extends Lambda implements Function0<LifecycleOwner> {

    public final ComponentOwner $receiver;

    public ContextLifecycleProvider(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public LifecycleOwner invoke() {
        return LifecycleUtils.getActivity(this.$receiver.getContext());
    }
}
