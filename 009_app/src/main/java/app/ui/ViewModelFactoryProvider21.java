package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the default ViewModelProvider.Factory of the ComponentOwner's current lifecycle owner
 * after checking that the owner is an AssemHost; otherwise it throws IllegalStateException with
 * "Check failed.".
 */
public final class ViewModelFactoryProvider21 extends Lambda implements Function0<ViewModelProvider.Factory> {

    public final ComponentOwner $receiver;

    public ViewModelFactoryProvider21(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        if (!(this.$receiver.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // The owner is read again after the check, and the cast relies on it still being an
        // AssemHost.
        return ((AssemHost) this.$receiver.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
