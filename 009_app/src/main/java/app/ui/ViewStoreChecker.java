package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Returns the ViewModelStore of the ComponentOwner's current lifecycle owner and requires that
 * owner to be an AssemHost; a null owner or any other type throws IllegalStateException.
 */
public final class ViewStoreChecker extends Lambda implements Function0<ViewModelStore> {

    public final ComponentOwner $receiver;

    public ViewStoreChecker(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public ViewModelStore invoke() {
        if (!(this.$receiver.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // The owner is read a second time for the cast, which relies on it not having changed
        // since the check.
        return ((AssemHost) this.$receiver.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
