/*
 * View model with one state flow that starts at DefaultState. The mutable flow accepts writes, and
 * visibleScope exposes the same flow read-only to observers.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting;

import app.ui.MutableStateFlow2;
import app.ui.StateFlow3;
import app.ui.StateFlowFactory;
import app.ui.DefaultState;
import app.ui.FlowKt2;

import androidx.lifecycle.ViewModel;

public final class LiveInviteGuestViewModel extends ViewModel {
    public static final int STATE_IDLE = 0;
    public final MutableStateFlow2 visibleScopeLazy = StateFlowFactory.create(DefaultState.INSTANCE);
    /**
     * Built from visibleScopeLazy during field initialisation, so the two always share a single
     * state.
     */
    public final StateFlow3 visibleScope = FlowKt2.asStateFlow(visibleScopeLazy);
}
