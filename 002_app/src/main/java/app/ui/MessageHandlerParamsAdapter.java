/*
 * Reads and writes MessageHandlerParams in protobuf wire format and keeps tags it does not know as
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MessageHandlerParamsAdapter extends ProtoAdapter<MessageHandlerParams> {
    public MessageHandlerParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MessageHandlerParams.class);
    }

    @Override
    public MessageHandlerParams decode(ProtoReader reader) {
        MessageHandlerParamsBuilder builder = new MessageHandlerParamsBuilder();
        // Tags are read until nextTag returns -1 at the end of the message; a missing required
        // field makes build throw after endMessage.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            if (tag == 1) {
                builder.message_method = STRING.decode(reader);
            } else if (tag == 2) {
                builder.message_handler = INT64.decode(reader);
            } else {
                // Unrecognised tags are decoded with the adapter for their wire encoding and kept,
                // so re-encoding writes them back.
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public int encodedSize(MessageHandlerParams value) {
        return STRING.encodedSizeWithTag(1, value.message_method)
             + INT64.encodedSizeWithTag(2, value.message_handler)
             + value.unknownFields().size();
    }

    @Override
    public MessageHandlerParams redact(MessageHandlerParams value) {
        // Only unknown fields are dropped; both declared fields are kept.
        MessageHandlerParamsBuilder copy = value.newBuilder();
        copy.clearUnknownFields();
        return copy.build();
    }

    @Override
    public void encode(ProtoWriter writer, MessageHandlerParams value) {
        // Declared fields are written in tag order, followed by the saved unknown bytes unchanged.
        STRING.encodeWithTag(writer, 1, value.message_method);
        INT64.encodeWithTag(writer, 2, value.message_handler);
        writer.writeBytes(value.unknownFields());
    }
}
