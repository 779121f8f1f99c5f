/*
 * Contract to fill the chat input, read back the filled text and last input, clear both, and hide
 * the keyboard.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput;

import helpers.Ability2;

public interface IAutoFilledInputContentAbility extends Ability2 {
  String getLastInput();

  void hideSoftKeyboard();

  void clearAutoFilled();

  void fillInputContent(CharSequence text, String lastInput);

  String getAutoFilledText();
}
