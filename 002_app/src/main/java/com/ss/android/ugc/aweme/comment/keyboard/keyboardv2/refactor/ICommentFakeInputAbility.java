/*
 * Contract for a placeholder input that can be shown, hidden, focused, cleared, reset or
 * submitted, with hint, listener, visibility, state and count accessors. It extends
 * LimitRootAbility rather than AssemAbility.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.CommentFakeInputListener;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;

public interface ICommentFakeInputAbility extends LimitRootAbility {
    void clearFakeInput();

    int getFakeInputState();

    void hideFakeInput();

    void setFakeInputHint(String str, String str2);

    void setFakeInputListener(CommentFakeInputListener commentFakeInputListener);

    void focusFakeInput();

    boolean isFakeInputVisible();

    void resetFakeInput();

    void showFakeInput();

    void submitFakeInput();

    void updateFakeInputCount(long count, String str);
}
