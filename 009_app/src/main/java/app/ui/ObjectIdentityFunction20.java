/*
 * Identity mapping for MessageListState: the shared, stateless INSTANCE returns the very object it
 * receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction20 implements Function1<MessageListState, MessageListState> {
    public static final ObjectIdentityFunction20 INSTANCE = new ObjectIdentityFunction20();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}
