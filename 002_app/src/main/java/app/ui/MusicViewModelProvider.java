/*
 * Supplies the stored owner's default ViewModel provider factory when invoked; the owner is asked
 * again on every call, so this object keeps no factory of its own.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class MusicViewModelProvider implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public MusicViewModelProvider(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
