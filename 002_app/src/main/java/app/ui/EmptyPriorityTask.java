package app.ui;

/**
 * A task with priority 0 that has no output and dismisses right away.
 */
public final class EmptyPriorityTask extends BasePriorityTask {

    @Override
    public final void onExecute(PopupContext context, Dismissable view) {
        // Dismisses at once without reading the context, so running it only clears the view.
        view.dismiss();
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final PopupContext getOutput() {
        return null;
    }
}
