/*
 * Ability with one hook that asks for the soft keyboard.
 */
package com.ss.android.ugc.aweme.im.ability;

import common.Ability2;

public interface RequestKeyboardAbility extends Ability2 {
    void requestKeyboard();
}
