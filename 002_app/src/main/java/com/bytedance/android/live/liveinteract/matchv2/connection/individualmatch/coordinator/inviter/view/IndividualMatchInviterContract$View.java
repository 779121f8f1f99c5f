/*
 * Declares the abstract dialog-fragment view for the individual-match inviter, typed on
 * InviterState, which IndividualMatchInviterFragment extends.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.inviter.view;

import app.ui.InviterState;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;

public abstract class IndividualMatchInviterContract$View extends InteractDialogFragmentBaseContract$AbsView<InviterState> {
}
