/*
 * Sheet callback with the same behaviour as the other privilege sheet callback. It extends the
 * second callback base and binds to the popup class from the other package.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;

public final class PrivilegeSheetCallback2 extends BottomSheetCallbackBase2 {
    public final SubPrivilegeDetailPopup popup;

    public PrivilegeSheetCallback2(SubPrivilegeDetailPopup popup) {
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
