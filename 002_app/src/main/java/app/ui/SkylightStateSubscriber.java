/*
 * Pushes the skylight container's current state into a list item, reading the state at run time
 * rather than when the task was created.
 */
package app.ui;

public final class SkylightStateSubscriber implements Runnable {
    public final SkylightContainer2 container;
    public final ListItem2 item;

    @Override
    public final void run() {
        TraceLogger.begin("SkylightContainerVH@6dc0.subscribeState$10$1");
        try {
            ListState2.bindState(this.container.skylightState.getState(), this.item);
        } catch (Throwable e) {
            // Ignored throwables are swallowed; others propagate and skip the trace end.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("SkylightContainerVH@6dc0.subscribeState$10$1");
    }

    public SkylightStateSubscriber(SkylightContainer2 container, ListItem2 item) {
        this.container = container;
        this.item = item;
    }
}
