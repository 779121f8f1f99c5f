/*
 * Supplies a ViewModelStore for a SelectorListHeaderCell, choosing between a store shared across
 * cells and one the cell owns, depending on the cell's index.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListHeaderCell;

public final class CellViewModelStoreOwner2 implements ViewModelStoreOwner {
    public final SelectorListHeaderCell cell;

    public CellViewModelStoreOwner2(SelectorListHeaderCell cell) {
        this.cell = cell;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        SelectorListHeaderCell selectorListHeaderCell = cell;
        ViewModelStore viewModelStore;
        // A negative index uses the shared store; otherwise the cell keeps its own, created on first use.
        if (selectorListHeaderCell.index < 0) {
            // An index of -1, for example, takes this branch. Each call returns whatever the
            // cell's shared holder yields.
            viewModelStore = (ViewModelStore) selectorListHeaderCell.sharedViewModelStore.getValue();
        } else {
            // Index 0 counts as non-negative, so it uses the local store as well.
            viewModelStore = selectorListHeaderCell.localViewModelStore;
            if (viewModelStore == null) {
                // The assignment both caches and returns the new store. A cell at index 3
                // therefore gets a fresh store on its first call and that same store on every
                // later call.
                return selectorListHeaderCell.localViewModelStore = new ViewModelStore();
            }
        }
        return viewModelStore;
    }
}
