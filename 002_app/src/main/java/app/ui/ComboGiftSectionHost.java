/*
 * Gives the combo gift section its root view, avatar panel, text panel and container.
 */
package app.ui;

import android.view.ViewGroup;

public interface ComboGiftSectionHost {
    ComboGiftRootView getRootView();
    ComboGiftAvatarPanel getAvatarPanel();
    ComboGiftTextPanel getTextPanel();
    ViewGroup getContainer();
}
