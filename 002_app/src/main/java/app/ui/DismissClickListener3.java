/*
 * Click listener that cancels the privilege detail popup's dialog when its view is clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;

public final class DismissClickListener3 implements View.OnClickListener {
    public final SubPrivilegeDetailPopup popup;

    public DismissClickListener3(SubPrivilegeDetailPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is cancelled through the popup's dialog rather than by dismissing the popup
        // itself.
        this.popup.requireDialog().cancel();
    }
}
