package app.ui;

/**
 * Single shared task; calling run has no effect.
 */
public final class NoOpRunnableB implements ActionTask {
    public static final NoOpRunnableB INSTANCE = new NoOpRunnableB();

    @Override
    public final void run() {
    }
}
