/*
 * Wraps one task entry as a no-argument function that returns that same reference on every call,
 * without recomputing it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the captured entry.
 */
public final class ConstantValueProvider extends LambdaBase implements Function0<TaskEntry> {
    public final TaskEntry value;

    public ConstantValueProvider(TaskEntry value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
