/*
 * Manages KeyboardIconGroupItem entries: adding or removing one, asking whether one is selected or
 * visible, and showing or hiding the whole group.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;
import app.ui.KeyboardIconGroupItem;

public interface IKeyboardIconGroupAssemAbility extends AssemAbility {
    void addIconGroupItem(KeyboardIconGroupItem keyboardIconGroupItem);

    boolean isIconGroupItemSelected(KeyboardIconGroupItem keyboardIconGroupItem);

    boolean isIconGroupItemVisible(KeyboardIconGroupItem keyboardIconGroupItem);

    void removeIconGroupItem(KeyboardIconGroupItem keyboardIconGroupItem);

    void hideIconGroup();

    void showIconGroup();
}
