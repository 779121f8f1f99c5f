/*
 * Marker interface adding nothing to the view-model factory contract.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

public interface MessageListViewModelFactoryBase extends ViewModelProvider.Factory {
}
