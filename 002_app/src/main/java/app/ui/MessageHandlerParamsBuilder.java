/*
 * Mutable builder for MessageHandlerParams that refuses to build when either required field is
 * unset.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MessageHandlerParamsBuilder extends Message.Builder<MessageHandlerParams, MessageHandlerParamsBuilder> {
    public String message_method;
    public Long message_handler;

    @Override
    public MessageHandlerParams build() {
        if (message_method == null || message_handler == null) {
            // checkRequired reports the missing field names; if it returns, throw null raises a
            // NullPointerException, so build never returns a message with a missing field.
            EmptyListUtil.checkRequired(message_method, "message_method", message_handler, "message_handler");
            throw null;
        }
        return new MessageHandlerParams(message_method, message_handler, buildUnknownFields());
    }
}
