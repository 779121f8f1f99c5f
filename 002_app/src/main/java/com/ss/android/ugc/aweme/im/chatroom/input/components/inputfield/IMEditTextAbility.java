/*
 * Contract for an edit-text component that toggles input, forwards key events, and exposes,
 * inserts into and clears its EditText.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield;

import app.ui.Ability2;

import android.view.KeyEvent;
import android.widget.EditText;

public interface IMEditTextAbility extends Ability2 {

    void setInputEnabled(boolean z);

    void dispatchKeyEvent(KeyEvent keyEvent);

    EditText getEditText();

    void insertText(CharSequence charSequence);

    void clearText();
}
