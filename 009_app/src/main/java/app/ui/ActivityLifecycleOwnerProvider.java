/*
 * Supplies a LifecycleOwner on demand: each invoke asks the captured ComponentOwner for its
 * current lifecycle owner and returns the Fragment that LifecycleUtils.getFragment derives from
 * it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import lifecycleutil.LifecycleUtils;

import kotlin.jvm.functions.Function0;

public final class ActivityLifecycleOwnerProvider extends Lambda implements Function0<LifecycleOwner> {

    public final ComponentOwner $receiver;

    public ActivityLifecycleOwnerProvider(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public LifecycleOwner invoke() {
        return LifecycleUtils.getFragment(this.$receiver.getCurrentLifeCycleOwner());
    }
}
