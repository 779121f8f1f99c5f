/*
 * Button protocol with one method that receives a comment context source and a keyboard state in
 * order to trigger a component.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.ButtonProtocol;
import app.ui.KeyboardState;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

public interface IComponentTrigger extends ButtonProtocol {
    void triggerComponent(CommentContextSource contextSource, KeyboardState keyboardState);
}
