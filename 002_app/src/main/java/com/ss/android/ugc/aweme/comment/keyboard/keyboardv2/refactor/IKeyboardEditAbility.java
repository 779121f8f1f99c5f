/*
 * Supplies the CommentEditText that CommentOldStyleEmojiPanelAssem wraps in its emoji presenter.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;
import app.ui.CommentEditText;

public interface IKeyboardEditAbility extends AssemAbility {
    CommentEditText getEditPanelHolder();
}
