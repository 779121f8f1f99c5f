/*
 * Controls a detail-page bottom input: enabling or disabling it, showing or hiding it, and setting
 * its hint from two strings.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;

public interface IDetailBottomInputAssemAbility extends AssemAbility {
    void setDetailBottomInputEnabled(boolean enabled);

    void setDetailBottomInputHint(String str, String str2);

    void hideDetailBottomInput();

    void showDetailBottomInput();
}
