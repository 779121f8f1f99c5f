/*
 * Ability for keyboard input panels: it takes a callback from an AwemeContext, reacts to text
 * edits and hides the panel.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2;

import android.text.Editable;

import app.ui.Ability2;
import app.ui.AwemeContext;

public interface INowKeyboardInputPanelAssemAbility extends Ability2 {
    void setPanelCallback(AwemeContext awemeContext);

    void onInputTextChanged(Editable s);

    void hidePanel();
}
