/*
 * Provides one shared Callback12 whose run does nothing.
 */
package app.ui;

public final class EmptyCallback7 implements Callback12 {
    public static final EmptyCallback7 INSTANCE = new EmptyCallback7();

    @Override
    public final void run() {
    }
}
