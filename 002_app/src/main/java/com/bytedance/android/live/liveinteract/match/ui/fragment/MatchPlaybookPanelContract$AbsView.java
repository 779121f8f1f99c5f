/*
 * An abstract dialog view for the playbook panel, driven by a PlaybookController. Subclasses must
 * handle the hidden event, and the shown event is optional.
 */
package com.bytedance.android.live.liveinteract.match.ui.fragment;

import app.ui.PlaybookController;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;

public abstract class MatchPlaybookPanelContract$AbsView extends InteractDialogFragmentBaseContract$AbsView<PlaybookController> {

    /**
     * An empty default, so subclasses override it only when they need to react.
     */
    public void onPlaybookShown() {
    }

    public abstract void onPlaybookHidden();

}
