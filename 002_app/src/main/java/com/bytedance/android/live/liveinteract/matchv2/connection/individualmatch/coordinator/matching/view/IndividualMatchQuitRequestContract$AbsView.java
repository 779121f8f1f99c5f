/*
 * Declares the quit-request dialog view on the interact dialog base typed on QuitRequestState,
 * adding hooks to read agreement, show a countdown and close the dialog.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.matching.view;

import app.ui.QuitRequestState;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;

public abstract class IndividualMatchQuitRequestContract$AbsView extends InteractDialogFragmentBaseContract$AbsView<QuitRequestState> {
    public abstract boolean isAgreed();

    public abstract void setCountdown(long countdown);

    public abstract void dismiss();
}
