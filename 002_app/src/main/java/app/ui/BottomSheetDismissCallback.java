/*
 * Cancels the owning dialog once the sheet reaches STATE_HIDDEN, so hiding the sheet goes through
 * the dialog's cancel path; slide offsets are ignored.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetDismissCallback extends BaseCommentCell2 {
    public final Dialog dialog;

    public BottomSheetDismissCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSheetStateChanged(int newState, View bottomSheet) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public final void onSheetSlide(View bottomSheet, float slideOffset) {
    }
}
