/*
 * Declares an ability to dismiss a keyboard, enable or disable it, and query its input height and
 * visibility.
 */
package com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment;

import app.ui.Ability2;

public interface ISingleCommentKeyboardAbility extends Ability2 {
    void dismissKeyboard();

    int getInputHeight();

    boolean isInputVisible();

    void setKeyboardEnabled(Boolean bool);
}
