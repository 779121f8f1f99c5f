/*
 * Zero-argument function whose every invoke builds and returns a new PendingTask2 instance.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class PendingTaskFactory extends _02pH implements Function0 {
    public PendingTaskFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PendingTask2();
    }
}
