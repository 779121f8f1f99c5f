/*
 * Runnable that applies a captured int state to a skylight container view holder inside a trace
 * section; each instance applies the value it was created with.
 */
package app.ui;

public final class StateSubscribeRunnable implements Runnable {
    public final SkylightContainerViewHolder holder;
    public final int state;

    public StateSubscribeRunnable(SkylightContainerViewHolder skylightContainerViewHolder, int i) {
        this.holder = skylightContainerViewHolder;
        this.state = i;
    }

    public final void run() {
        TraceLogger.beginSection("SkylightContainerVH@6dc0.subscribeState$4$1");
        try {
            // The state is fixed at construction, so a later change is applied only by posting a
            // new instance.
            this.holder.applyState(this.state);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SkylightContainerVH@6dc0.subscribeState$4$1");
    }
}
