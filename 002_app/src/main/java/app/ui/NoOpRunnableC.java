package app.ui;

/**
 * Shared task whose run returns immediately without doing anything.
 */
public final class NoOpRunnableC implements ActionTask {
    public static final NoOpRunnableC INSTANCE = new NoOpRunnableC();

    @Override
    public final void run() {
    }
}
