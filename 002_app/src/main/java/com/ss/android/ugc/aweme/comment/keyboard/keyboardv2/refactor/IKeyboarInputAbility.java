/*
 * Single no-argument callback for keyboard input events.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;

public interface IKeyboarInputAbility extends AssemAbility {
    void onKeyboardInput();
}
