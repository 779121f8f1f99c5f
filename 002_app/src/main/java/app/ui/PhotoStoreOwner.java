/*
 * ViewModelStoreOwner that hands out the view model store held by the captured cell.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class PhotoStoreOwner implements ViewModelStoreOwner {
    public final AssemPowerCell<ReusedUISlotAssem<? extends ChatContentType>, ListItem> cell;

    public PhotoStoreOwner(AssemPowerCell<ReusedUISlotAssem<? extends ChatContentType>, ListItem> cell) {
        this.cell = cell;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        AssemPowerCell<ReusedUISlotAssem<? extends ChatContentType>, ListItem> owner = cell;
        ViewModelStore result;
        // A negative mode delegates to the cell's lazy store; for example, mode -1 takes
        // viewModelStoreLazy, while mode 0 or above uses the cell's own store field.
        if (owner.mode < 0) {
            result = (ViewModelStore) owner.viewModelStoreLazy.getValue();
        } else {
            result = owner.store;
            // The first request creates the store and writes it back to the cell, so later calls,
            // including those through other owners of the same cell, get the same instance.
            if (result == null) {
                result = new ViewModelStore();
                owner.store = result;
            }
        }
        return result;
    }
}
