/*
 * Extends AssemBaseContract with a state reset and a read of the selected values as strings.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

public interface SkuAssemBase<VM extends ViewModel> extends AssemBaseContract<VM> {

    void resetState();

    String[] getSelectedValues();
}
