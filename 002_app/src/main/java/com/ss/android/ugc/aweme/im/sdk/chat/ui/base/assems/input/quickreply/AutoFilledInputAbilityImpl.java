/*
 * Implements the auto-fill ability on top of an IInputFieldAbility. fillInputContent inserts
 * non-empty text, then records the edit text's content as autoFilledText together with the
 * caller's lastInput. clearAutoFilled resets both, and keyboard hiding is delegated to the input
 * field.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.quickreply;

import app.ui.EditTextUtils;
import helpers.EncodedText;

import android.text.Editable;
import android.widget.EditText;

import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.IAutoFilledInputContentAbility;

public final class AutoFilledInputAbilityImpl implements IAutoFilledInputContentAbility {
  public String autoFilledText;

  public final IInputFieldAbility inputField;

  @Override
  public final String getLastInput() {
    return this.lastInput;
  }

  public String lastInput;

  @Override
  public final void hideSoftKeyboard() {
    this.inputField.requestFocus(false);
  }

  @Override
  public final void clearAutoFilled() {
    this.autoFilledText = null;
    // Resets to an empty string, as the constructor does, so getLastInput returns null only if a
    // caller passed null to fillInputContent.
    this.lastInput = "";
  }

  @Override
  public final void fillInputContent(CharSequence text, String lastInput) {
    // The cast requires a String; any other CharSequence throws ClassCastException. Empty text
    // returns early and keeps the previous state.
    String content = (String)text;
    if (content.length() != 0) {
      this.inputField.insertText(content);
      EditText editText = this.inputField.getEditText();
      Editable editable;
      if (editText != null) {
        EncodedText encodedText = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMeay1PRdJ2g/OBTJHB+FOsnwyXeq1E/YE6oUB2oygWkv4xUNWxVvmGbQf1ffLOcvlPrVaJ0ilg3AScMPDAgUzrtwkqs/vbW8KFShdwPDd9PJF2YGs+Qja+riYyVySEHQPPtMUITOFFVMpTIqdXtC0jtexepRSbl+RVQ0Jw+w/+d/7Hd8=", null);
        editable = EditTextUtils.getText(editText, encodedText);
      } else {
        editable = null;
      }

      // Stays null when the input has no EditText or no editable text comes back.
      this.autoFilledText = editable != null ? editable.toString() : null;
      this.lastInput = lastInput;
    }

  }

  @Override
  public final String getAutoFilledText() {
    return this.autoFilledText;
  }

  public AutoFilledInputAbilityImpl(IInputFieldAbility inputField) {
    this.inputField = inputField;
    this.lastInput = "";
  }
}
