/*
 * Immutable Wire protobuf message with two required fields, a string method at tag 1 and a 64-bit
 * handler at tag 2, plus any unknown fields kept as raw bytes. MessageHandlerParamsAdapter encodes
 * and decodes it, and MessageHandlerParamsBuilder produces new instances and copies.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MessageHandlerParams extends Message<MessageHandlerParams, MessageHandlerParamsBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<MessageHandlerParams> ADAPTER = new MessageHandlerParamsAdapter();
    public static final Long DEFAULT_MESSAGE_HANDLER = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String message_method;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long message_handler;

    @Override
    public int hashCode() {
        // Caches the result in the inherited hashCode field and treats 0 as not yet computed, so a
        // message whose hash is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            // Assumes both fields are non-null, which build enforces; each step multiplies by 37
            // before adding the next field's hash.
            result = (unknownFields().hashCode() * 37 + message_method.hashCode()) * 37 + message_handler.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public MessageHandlerParamsBuilder newBuilder() {
        MessageHandlerParamsBuilder builder = new MessageHandlerParamsBuilder();
        builder.message_method = message_method;
        builder.message_handler = message_handler;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each field is written with a leading comma and space; replace then swaps the first two
        // characters for the class label and an opening brace, so method m and handler 5 give that
        // label followed by {message_method=m, message_handler=5}.
        sb.append(", message_method=").append(message_method);
        sb.append(", message_handler=").append(message_handler);
        StringBuilder replace = sb.replace(0, 2, "FuncParamsXbe67fbe9dc7d218b{");
        replace.append('}');
        return replace.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageHandlerParams)) {
            return false;
        }
        MessageHandlerParams params = (MessageHandlerParams) other;
        // Unknown fields take part in equality, so two messages with the same fields but different
        // unknown bytes are unequal.
        return unknownFields().equals(params.unknownFields()) &&
               message_method.equals(params.message_method) &&
               message_handler.equals(params.message_handler);
    }

    public MessageHandlerParams(String message_method, Long message_handler) {
        // Creates the message with no unknown fields.
        this(message_method, message_handler, ByteString.EMPTY);
    }

    public MessageHandlerParams(String message_method, Long message_handler, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.message_method = message_method;
        this.message_handler = message_handler;
    }
}
