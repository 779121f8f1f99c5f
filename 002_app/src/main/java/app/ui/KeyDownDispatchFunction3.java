/*
 * Key-down step for a three-argument dispatch that asks a KeyEventReceiver and merges its answer
 * with the earlier handled flag.
 */
package app.ui;

import android.view.KeyEvent;

public final class KeyDownDispatchFunction3 extends LambdaBase implements TriFunction {
    public final int keyCode;
    public final KeyEvent event;

    public KeyDownDispatchFunction3(int keyCode, KeyEvent event) {
        super(3);
        this.keyCode = keyCode;
        this.event = event;
    }

    @Override
    final public Object invoke(Object receiver, Object extra, Object handled) {
        Boolean alreadyHandled = (Boolean) handled;
        boolean result;
        // The receiver is always called and the middle argument is unused; when it declines, a
        // null earlier flag counts as false.
        if (!((KeyEventReceiver) receiver).onKeyDown(this.keyCode, this.event)) {
            result = alreadyHandled != null && alreadyHandled;
        } else {
            result = true;
        }
        return Boolean.valueOf(result);
    }
}
