/*
 * Identity function on QueueState: the shared INSTANCE returns the same state it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityItemMapper implements Function1<QueueState, QueueState> {
    public static final IdentityItemMapper INSTANCE = new IdentityItemMapper();

    @Override
    public final QueueState invoke(QueueState it) {
        return it;
    }
}
