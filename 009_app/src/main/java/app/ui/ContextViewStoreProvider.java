/*
 * Supplies a ViewModelStore at activity scope: LifecycleUtils.getActivity maps the
 * ComponentOwner's Context to an activity, and that activity's store is returned, so view models
 * are shared at activity level rather than per fragment.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import lifecycleutil.LifecycleUtils;

import kotlin.jvm.functions.Function0;

public final class ContextViewStoreProvider extends Lambda implements Function0<ViewModelStore> {

    public final ComponentOwner $receiver;

    public ContextViewStoreProvider(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public ViewModelStore invoke() {
        return LifecycleUtils.getActivity(this.$receiver.getContext()).getViewModelStore();
    }
}
