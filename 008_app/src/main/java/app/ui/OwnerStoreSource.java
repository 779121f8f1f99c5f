/*
 * Gives the ViewModelStore of the lazily resolved owner. The owner is looked up on each invoke,
 * not at construction.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreSource extends Lambda implements Function0<ViewModelStore> {
    public final LazyValue viewModelLazy;

    public OwnerStoreSource(LazyValue value) {
        super(0);
        this.viewModelLazy = value;
    }

    @Override
    public ViewModelStore invoke() {
        LazyValue lazy = this.viewModelLazy;
        return OwnerResolver.resolve(lazy).getViewModelStore();
    }
}
