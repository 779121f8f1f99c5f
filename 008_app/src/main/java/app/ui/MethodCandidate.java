/*
 * Pairs a reflected Method with an int priority used to rank getter candidates.
 */
package app.ui;

import java.lang.reflect.Method;

public final class MethodCandidate {
    public final Method method;
    public final int priority;

    public MethodCandidate(int priority, Method method) {
        this.method = method;
        this.priority = priority;
    }
}
