/*
 * Delivers one component holder to a runtime's component set inside a named trace section. While
 * the set is unresolved the holder is queued; otherwise its component is obtained and added right
 * away.
 */
package app.ui;

public final class ComponentSetRunnable implements Runnable {
    public final ComponentRuntime runtime;
    public final ComponentHolder2 holder;

    public ComponentSetRunnable(ComponentRuntime componentRuntime, ComponentHolder2 componentHolder2) {
        this.runtime = componentRuntime;
        this.holder = componentHolder2;
    }

    @Override
    public final void run() {
        ComponentRuntime componentRuntime = this.runtime;
        ComponentHolder2 componentHolder2 = this.holder;
        TraceSection.begin("ComponentRuntime@758e.processSetComponents$1L");
        // Holding the runtime's monitor keeps the null check and the add together with respect to
        // any other code that locks the same runtime.
        synchronized (componentRuntime) {
            // Queue the holder until the set is resolved, otherwise add its component directly.
            if (componentRuntime.resolvedComponents == null) {
                componentRuntime.pendingProviders.add(componentHolder2);
            } else {
                componentRuntime.resolvedComponents.add(componentHolder2.get());
            }
        }
        TraceSection.end("ComponentRuntime@758e.processSetComponents$1L");
    }
}
