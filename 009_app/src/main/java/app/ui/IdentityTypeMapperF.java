/*
 * Identity mapping for MessageListState: the one shared INSTANCE hands back exactly what it is
 * given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTypeMapperF implements Function1<MessageListState, MessageListState> {
    public static final IdentityTypeMapperF INSTANCE = new IdentityTypeMapperF();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
