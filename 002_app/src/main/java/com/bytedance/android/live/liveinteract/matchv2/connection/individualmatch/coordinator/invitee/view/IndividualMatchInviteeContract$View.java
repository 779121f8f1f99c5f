/*
 * Declares the abstract dialog-fragment view for the individual-match invitee, typed on
 * InviteeState through the shared interact dialog base.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.invitee.view;

import app.ui.InviteeState;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;

public abstract class IndividualMatchInviteeContract$View extends InteractDialogFragmentBaseContract$AbsView<InviteeState> {
}
