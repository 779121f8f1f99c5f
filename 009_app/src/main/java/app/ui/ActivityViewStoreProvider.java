/*
 * Supplies a ViewModelStore on demand by resolving the ComponentOwner's current lifecycle owner to
 * a Fragment and returning that Fragment's store, so view models kept there share the fragment's
 * store.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import lifecycleutil.LifecycleUtils;

import kotlin.jvm.functions.Function0;

public final class ActivityViewStoreProvider extends Lambda implements Function0<ViewModelStore> {

    public final ComponentOwner $receiver;

    public ActivityViewStoreProvider(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public ViewModelStore invoke() {
        return LifecycleUtils.getFragment(this.$receiver.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
