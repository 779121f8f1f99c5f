/*
 * Lazy handle to a view model stored in the first property slot of ViewModelLazyFactory. getValue
 * reads that slot through the delegate.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class FirstAssemViewModelProvider implements LazyValue<Object> {
    public final PropertyDelegate<Object, Object> delegate;

    public FirstAssemViewModelProvider(PropertyDelegate<Object, Object> propertyDelegate) {
        this.delegate = propertyDelegate;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue(null, ViewModelLazyFactory.properties[0]);
    }

    @Override
    public final boolean isInitialized() {
        // Readiness is checked by fetching the view model itself and returning its _initialized
        // flag.
        return ((AssemViewModel) this.delegate.getValue(null, ViewModelLazyFactory.properties[0]))._initialized;
    }
}
