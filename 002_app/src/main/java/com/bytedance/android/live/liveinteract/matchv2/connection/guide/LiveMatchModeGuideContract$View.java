/*
 * Declares the abstract dialog-fragment view for the match-mode guide, typed on
 * MatchModeGuideState through the shared interact dialog base.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.guide;

import app.ui.MatchModeGuideState;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;

public abstract class LiveMatchModeGuideContract$View extends InteractDialogFragmentBaseContract$AbsView<MatchModeGuideState> {
}
