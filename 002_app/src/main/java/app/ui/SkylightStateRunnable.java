/*
 * Calls refreshState on a stored SkylightContainer2 inside a trace section, filtering throwables
 * through ExceptionFilter.
 */
package app.ui;

public final class SkylightStateRunnable implements Runnable {

    public final SkylightContainer2 viewHolder;

    public SkylightStateRunnable(SkylightContainer2 viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SkylightContainerVH@6dc0.subscribeState$13$2");
        try {
            // A null viewHolder throws NullPointerException here, which goes through
            // ExceptionFilter; rejected throwables skip TraceLogger.end.
            this.viewHolder.refreshState();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("SkylightContainerVH@6dc0.subscribeState$13$2");
    }
}
