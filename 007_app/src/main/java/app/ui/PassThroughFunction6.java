/*
 * Pass-through function on QueueState: the shared INSTANCE returns its argument unchanged, as a
 * no-op transform.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughFunction6 implements Function1<QueueState, QueueState> {
    public static final PassThroughFunction6 INSTANCE = new PassThroughFunction6();

    @Override
    public final QueueState invoke(QueueState it) {
        return it;
    }
}
