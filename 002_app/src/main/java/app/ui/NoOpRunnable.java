/*
 * Task2 implementation whose run does nothing, shared through a single INSTANCE.
 */
package app.ui;

public final class NoOpRunnable implements Task2 {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {}
}
