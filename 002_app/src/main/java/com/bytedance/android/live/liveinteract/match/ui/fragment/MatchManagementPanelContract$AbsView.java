/*
 * An abstract dialog view for the match management panel, driven by a MatchManagementController,
 * which subclasses display through showManagementPanel.
 */
package com.bytedance.android.live.liveinteract.match.ui.fragment;

import app.ui.MatchManagementController;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;

public abstract class MatchManagementPanelContract$AbsView extends InteractDialogFragmentBaseContract$AbsView<MatchManagementController> {

    public abstract void showManagementPanel();

}
