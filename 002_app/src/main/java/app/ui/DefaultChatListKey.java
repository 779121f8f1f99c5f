/*
 * Stateless singleton key; readResolve keeps deserialized copies identical to INSTANCE.
 */
package app.ui;

public final class DefaultChatListKey implements ChatListKey {
    public static final DefaultChatListKey INSTANCE = new DefaultChatListKey();

    private Object readResolve() {
        return INSTANCE;
    }
}
