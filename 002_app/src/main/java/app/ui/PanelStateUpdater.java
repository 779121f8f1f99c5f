/*
 * Reapplies a panel type to the view model immediately, reusing the height currently held in
 * panelHeightFlow.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;

public final class PanelStateUpdater {
    public static void update(PanelStateViewModel viewModel, PanelTypeBase panelType) {
        int height = ((Number) viewModel.panelHeightFlow.getValue()).intValue();
        viewModel.updateStateImmediately(panelType, height);
    }
}
