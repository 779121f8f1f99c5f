/*
 * Sheet callback that ignores slide events and cancels the privilege detail popup's dialog when
 * the state code equals 5. Every other state code is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;

public final class PrivilegeSheetCallback extends BottomSheetCallbackBase {
    public final SubPrivilegeDetailPopup popup;

    public PrivilegeSheetCallback(SubPrivilegeDetailPopup popup) {
        this.popup = popup;
        super();
    }

    @Override
    public final void onSlide() {
    }

    @Override
    public final void onStateChanged(int newState) {
        // 5: the sheet has been hidden
        if (newState == 5) {
            // The popup closes by cancelling its dialog rather than by being dismissed directly.
            this.popup.requireDialog().cancel();
        }
    }
}
