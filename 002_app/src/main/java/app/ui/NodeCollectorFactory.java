/*
 * Zero-argument function whose every invoke builds and returns a new TaskGraphRunner instance.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class NodeCollectorFactory extends _02pH implements Function0 {
    public NodeCollectorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TaskGraphRunner();
    }
}
