/*
 * Holds one CameraMode2 fixed at construction and returns that same reference from every getMode
 * call.
 */
package app.ui;

public final class DelegateHolder2 implements ModeProvider {
    public final CameraMode2 delegate;

    public DelegateHolder2(CameraMode2 mode) {
        this.delegate = mode;
    }

    @Override
    public final CameraMode2 getMode() {
        return this.delegate;
    }
}
