/*
 * Keyboard control contract: show, hide, reset or restore state, and query visibility, height and
 * the boxed mode. It also hands out Animator and SpringAnimator objects for showing and hiding.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;
import app.ui.SpringAnimator;

import android.animation.Animator;

public interface IKeyboardV2Ability extends AssemAbility {
    Animator getHideAnimator();

    SpringAnimator getHideTransition();

    Integer getKeyboardMode();

    int getKeyboardHeight();

    Animator getShowAnimator();

    SpringAnimator getShowTransition();

    void hideKeyboard();

    boolean isKeyboardShowing();

    void onKeyboardDismiss();

    void onKeyboardShow();

    void resetKeyboardState();

    void restoreKeyboardState();

    void showKeyboard();
}
