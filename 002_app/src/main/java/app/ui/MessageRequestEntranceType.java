/*
 * Singleton type tag for rows whose data is MessageRequestEntranceWrapper. readResolve returns
 * INSTANCE, so tag identity survives serialization.
 */
package app.ui;

public final class MessageRequestEntranceType implements ChatListType<MessageRequestEntranceWrapper> {
    public static final MessageRequestEntranceType INSTANCE = new MessageRequestEntranceType();

    public static final String TAG = "message_request_entrance_wrapper_type";

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String getTag() {
        return "message_request_entrance_wrapper_type";
    }
}
