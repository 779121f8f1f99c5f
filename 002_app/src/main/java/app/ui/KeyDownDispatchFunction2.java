/*
 * One step of a key-down dispatch that folds across handlers, merging the profile fragment's
 * result into the earlier handled flag.
 */
package app.ui;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function2;

public final class KeyDownDispatchFunction2 extends LambdaBase implements Function2 {
    public final int keyCode;
    public final KeyEvent event;

    public KeyDownDispatchFunction2(int keyCode, KeyEvent event) {
        super(2);
        this.keyCode = keyCode;
        this.event = event;
    }

    @Override
    final public Object invoke(Object handler, Object handled) {
        boolean handledBefore = false;
        // A null earlier result counts as not handled.
        if (handled != null) {
            handledBefore = ((Boolean) handled).booleanValue();
        }
        UserProfileKeyHandler userProfileKeyHandler = (UserProfileKeyHandler) handler;
        // An inactive fragment is not asked and the earlier result passes through unchanged.
        if (!userProfileKeyHandler.fragment.isKeyActive()) {
            return Boolean.valueOf(handledBefore);
        }
        // The fragment is asked even when an earlier handler already handled the key; earlier true
        // plus fragment false still returns true.
        boolean handledNow = userProfileKeyHandler.fragment.onKeyDown(this.keyCode, this.event);
        return Boolean.valueOf(handledNow || handledBefore);
    }
}
