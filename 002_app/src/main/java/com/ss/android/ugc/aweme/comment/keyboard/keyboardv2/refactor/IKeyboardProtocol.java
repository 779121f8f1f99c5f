/*
 * Button protocol with keyboard-hidden and limit-refresh callbacks, implemented and registered by
 * CommentOldStyleEmojiPanelAssem.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.ButtonProtocol;

public interface IKeyboardProtocol extends ButtonProtocol {
    void onKeyboardHidden();

    void updateMaxInputLimit();
}
