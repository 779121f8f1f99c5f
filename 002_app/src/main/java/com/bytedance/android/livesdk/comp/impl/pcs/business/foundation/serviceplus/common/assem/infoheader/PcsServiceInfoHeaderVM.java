package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.common.assem.infoheader;

import app.ui.HeaderLogger;
import app.ui.HeaderViewModelState;
import app.ui.ShowState;
import app.ui.VerifiedInfo;
import app.ui.ViewModelState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

/**
 * ViewModel for managing PCS service verification information display
 */
public final class PcsServiceInfoHeaderVM extends AssemViewModel {

    /**
     * The state is set before logging. info must be non-null, because info.logParams() would
     * otherwise throw after a ShowState holding null has already been published.
     */
    public void show(VerifiedInfo info) {
        // Update the view state with the new verification info
        setState(new ShowState(info));
        
        // Report the show event
        HeaderLogger.log("show", null, info, info.logParams());
    }

    @Override
    public ViewModelState defaultState() {
        // The header stays in this default state until show() publishes a ShowState.
        return new HeaderViewModelState(0);
    }
}
