/*
 * Holds the intercept and guard factory lists that the bridge handlers read and the registrar
 * modifies. Both are copy-on-write, so a pipeline being built iterates a stable snapshot while
 * hooks are being added.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HandlerRegistry2 {
    public final List<TaskFactory3> interceptors = new CopyOnWriteArrayList<>();
    public final List<TaskFactory3> guards = new CopyOnWriteArrayList<>();

    public final List<TaskFactory3> handlersFor(HookType type) {
        switch (type) {
            case INTERCEPT: return this.interceptors;
            case GUARD: return this.guards;
            // ALL names no single list, so it yields null rather than a list.
            case ALL: return null;
            default: throw new NoWhenBranchError();
        }
    }

    public final void setHandlers(List<? extends TaskFactory3> handlers, HookType type) {
        switch (type) {
            case INTERCEPT:
                // Skipping the same list matters: clearing it first would empty the source too, so
                // addAll would copy nothing.
                if (this.interceptors == handlers) return;
                this.interceptors.clear();
                ((CopyOnWriteArrayList) this.interceptors).addAll(handlers);
                return;
            case GUARD:
                if (this.guards == handlers) return;
                this.guards.clear();
                ((CopyOnWriteArrayList) this.guards).addAll(handlers);
                return;
            // ALL copies one list into both, with a separate identity check for each.
            case ALL:
                if (this.interceptors != handlers) {
                    this.interceptors.clear();
                    ((CopyOnWriteArrayList) this.interceptors).addAll(handlers);
                }
                if (this.guards != handlers) {
                    this.guards.clear();
                    ((CopyOnWriteArrayList) this.guards).addAll(handlers);
                }
                return;
        }
    }
}
