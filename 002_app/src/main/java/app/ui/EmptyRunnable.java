/*
 * Shared Task2 singleton whose run() does nothing; use INSTANCE.
 */
package app.ui;

public final class EmptyRunnable implements Task2 {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
