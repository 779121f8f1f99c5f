/*
 * Returns the store field of the object ViewModelLazyFactory.resolve gives for holder, resolving
 * again on every invoke.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProviderB implements Function0<ViewModelStore> {
    public final LazyValue holder;
    public ViewModelStoreProviderB(LazyValue holder) {
        this.holder = holder;
    }

    @Override
    public final ViewModelStore invoke() {
        return ViewModelLazyFactory.resolve(holder).store;
    }
}
