/*
 * Declares the abstract dialog-fragment view for the combined-match inviter panel, typed on
 * InviterPanelState through the shared interact dialog base.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.view;

import app.ui.InviterPanelState;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;

public abstract class CombinedMatchInviterPanelContract$AbsView extends InteractDialogFragmentBaseContract$AbsView<InviterPanelState> {
}
