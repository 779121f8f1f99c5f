/*
 * Keyboard view-model contract under LimitRootAbility. It covers the enabled state, ban-reason
 * state and its clearing, posted and reply comment notifications, comment count updates, and
 * paired set and remove calls for a KeyboardCallback.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.CommentBanReason;
import app.ui.KeyboardCallback;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;
import com.ss.android.ugc.aweme.comment.model.Comment;

public interface IKeyboardVMAbility extends LimitRootAbility {
    boolean isKeyboardEnabled();

    void onCommentPosted(Comment comment, Boolean bool);

    void onReplyComment(Comment comment, String str);

    void removeKeyboardCallback(KeyboardCallback keyboardCallback);

    void setKeyboardCallback(KeyboardCallback keyboardCallback);

    void setKeyboardState(CommentBanReason commentBanReason);

    void updateCommentCount(long count, String str, boolean flag);

    void clearKeyboardState();
}
