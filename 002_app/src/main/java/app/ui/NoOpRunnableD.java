package app.ui;

/**
 * One shared instance of a task with an empty run.
 */
public final class NoOpRunnableD implements ActionTask {
    public static final NoOpRunnableD INSTANCE = new NoOpRunnableD();

    @Override
    public final void run() {
    }
}
