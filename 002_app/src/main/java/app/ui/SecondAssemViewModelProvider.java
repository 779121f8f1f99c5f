/*
 * Lazy handle to a view model stored in the second property slot of ViewModelLazyFactory. getValue
 * reads that slot through the delegate.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class SecondAssemViewModelProvider implements LazyValue<Object> {
    public final PropertyDelegate<Object, Object> delegate;

    public SecondAssemViewModelProvider(PropertyDelegate<Object, Object> propertyDelegate) {
        this.delegate = propertyDelegate;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue(null, ViewModelLazyFactory.properties[1]);
    }

    @Override
    public final boolean isInitialized() {
        // Fetches the view model itself to report its _initialized flag, so checking readiness
        // also queries the delegate.
        return ((AssemViewModel) this.delegate.getValue(null, ViewModelLazyFactory.properties[1]))._initialized;
    }
}
