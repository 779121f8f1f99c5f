/*
 * Singleton tag for group chats, returning group_chat; readResolve maps deserialized copies back
 * to INSTANCE.
 */
package app.ui;

public final class GroupChatType implements ChatTypeTag {
    public static final GroupChatType INSTANCE = new GroupChatType();
    public static final String TAG = "group_chat";
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String getTag() {
        return "group_chat";
    }
}
