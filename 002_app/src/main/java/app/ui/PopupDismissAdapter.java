/*
 * Forwards each PopupWindow dismissal to the owner's onPopupDismissed method and does nothing
 * else.
 */
package app.ui;

import android.widget.PopupWindow;

public final class PopupDismissAdapter implements PopupWindow.OnDismissListener {
    public final PopupHost2 owner;

    public PopupDismissAdapter(PopupHost2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.onPopupDismissed();
    }
}
