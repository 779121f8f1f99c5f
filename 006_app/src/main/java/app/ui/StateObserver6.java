/*
 * Observer that passes each emitted CameoBinding, null included, straight to the input box
 * component's applyCameoBinding.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class StateObserver6<T> implements Observer {
    public final InputBoxLayoutComponent viewModel;

    public StateObserver6(InputBoxLayoutComponent inputBoxComponent) {
        this.viewModel = inputBoxComponent;
    }

    @Override
    public final void onChanged(Object obj) {
        CameoBinding binding = (CameoBinding) obj;
        this.viewModel.applyCameoBinding(binding);
    }
}
