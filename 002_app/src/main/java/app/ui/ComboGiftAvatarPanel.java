/*
 * Exposes the avatar view whose measured width the combo gift section uses to size the tray.
 */
package app.ui;

import android.view.View;

public interface ComboGiftAvatarPanel {
    View getAvatarView();
}
