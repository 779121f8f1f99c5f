/*
 * Singleton type tag for bot chats; readResolve returns INSTANCE, so deserializing never yields a
 * second copy.
 */
package app.ui;

public final class BotChatType implements ChatTypeTag {
    public static final BotChatType INSTANCE = new BotChatType();
    public static final String TAG = "bot_chat";

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String getTag() {
        return "bot_chat";
    }
}
