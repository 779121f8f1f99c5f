/*
 * Callback2 whose call method does nothing, for use where a callback is required.
 */
package app.ui;

public final class EmptyCallback4 implements Callback2 {
    @Override
    public final void call() {
    }
}
