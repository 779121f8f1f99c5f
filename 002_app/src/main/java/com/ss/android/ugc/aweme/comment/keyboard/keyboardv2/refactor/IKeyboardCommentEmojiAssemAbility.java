/*
 * Single callback that receives an int when an emoji is selected.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;

public interface IKeyboardCommentEmojiAssemAbility extends AssemAbility {
    void onEmojiSelected(int i);
}
