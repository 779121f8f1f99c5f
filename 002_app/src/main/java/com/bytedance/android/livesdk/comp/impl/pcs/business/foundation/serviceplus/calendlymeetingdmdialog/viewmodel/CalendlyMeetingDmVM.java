/*
 * View model for the meeting DM dialog; it starts in IdleState(0), and
 * CalendlyMeetingDmContentAssem later sets it to ReadyState.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.viewmodel;

import app.ui.AbilityHost;
import app.ui.IdleState;
import app.ui.ViewModelState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class CalendlyMeetingDmVM extends AssemViewModel {
    public AbilityHost info;

    @Override
    public ViewModelState defaultState() {
        return new IdleState(0);
    }
}
