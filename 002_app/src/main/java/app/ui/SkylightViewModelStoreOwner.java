/*
 * Marker interface that is a ViewModelStoreOwner with no added members.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

public interface SkylightViewModelStoreOwner extends ViewModelStoreOwner {}
