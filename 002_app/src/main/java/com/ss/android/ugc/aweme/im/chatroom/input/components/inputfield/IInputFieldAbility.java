/*
 * Contract for an input field that exposes a UI state flow and its EditText, and lets callers
 * request focus, insert or clear text, and set a visibility flag.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield;

import app.ui.Ability2;
import app.ui.StateFlow3;

import android.widget.EditText;

public interface IInputFieldAbility extends Ability2 {

    StateFlow3 getUiState();

    void requestFocus(boolean z);

    EditText getEditText();

    void insertText(CharSequence charSequence);

    void clearText();

    void setVisibility(boolean z);
}
