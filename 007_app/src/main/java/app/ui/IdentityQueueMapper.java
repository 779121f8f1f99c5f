/*
 * No-op QueueState transform: the shared INSTANCE returns exactly the object passed in.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityQueueMapper implements Function1<QueueState, QueueState> {
    public static final IdentityQueueMapper INSTANCE = new IdentityQueueMapper();

    @Override
    public final QueueState invoke(QueueState it) {
        return it;
    }
}
