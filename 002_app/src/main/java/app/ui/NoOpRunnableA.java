package app.ui;

/**
 * Shared task instance whose run method does nothing.
 */
public final class NoOpRunnableA implements ActionTask {
    public static final NoOpRunnableA INSTANCE = new NoOpRunnableA();

    @Override
    public final void run() {
    }
}
