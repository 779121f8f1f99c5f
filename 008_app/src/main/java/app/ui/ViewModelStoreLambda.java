/*
 * Supplies the ViewModelStore of a lazily resolved navigation back-stack entry, so ViewModels
 * stored there share that entry's lifetime.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreLambda extends LambdaBase implements Function0<ViewModelStore> {
    public final LazyValue entryLazy;
    public final PropertyRef entryProperty;

    public ViewModelStoreLambda(LazyValue lazyValue, PropertyRef property) {
        super(0);
        this.entryLazy = lazyValue;
        this.entryProperty = property;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The entry is resolved through entryLazy only when the store is first requested.
        NavBackStackEntry entry = (NavBackStackEntry) this.entryLazy.getValue();
        ViewModelStore viewModelStore = entry.getViewModelStore();
        return viewModelStore;
    }
}
