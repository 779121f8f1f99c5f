/*
 * Receives sheet state changes and forwards them to the fragment. When the flag is true, the new
 * state is first saved as the fragment's pendingState. In both cases applySheetState then runs
 * with the fragment's current state and the new one.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

public final class PanelStateListener implements PanelStateCallback {
    public final ShareSheetPanelFragment fragment;

    @Override
    public final void onSheetStateChanged(boolean z, SheetState sheetState) {
        // pendingState is written before applySheetState is called; with a false flag it keeps its
        // old value.
        if (z) {
            this.fragment.pendingState = sheetState;
        }
        this.fragment.applySheetState(this.fragment.currentState, sheetState);
    }

    public PanelStateListener(ShareSheetPanelFragment shareSheetPanelFragment) {
        this.fragment = shareSheetPanelFragment;
    }
}
