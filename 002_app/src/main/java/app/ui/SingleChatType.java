/*
 * Singleton tag for single chats, returning single_chat; readResolve makes deserialization hand
 * back INSTANCE.
 */
package app.ui;

public final class SingleChatType implements ChatTypeTag {
    public static final SingleChatType INSTANCE = new SingleChatType();
    public static final String TAG = "single_chat";
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String getTag() {
        return "single_chat";
    }
}
