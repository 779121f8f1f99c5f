/*
 * Converts BotConvSourceInfo to and from protobuf wire bytes. decode fills a
 * BotConvSourceInfoBuilder tag by tag and builds it, and encode writes tags 1 to 4 followed by the
 * stored unknown bytes. encodedSize must return exactly the byte count that encode writes, and
 * redact returns a copy with the unknown fields stripped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BotConvSourceInfoAdapter extends ProtoAdapter<BotConvSourceInfo> {
    public BotConvSourceInfoAdapter() {
        // LENGTH_DELIMITED because an embedded message is written as a length prefix followed by
        // its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, BotConvSourceInfo.class);
    }

    @Override
    public final BotConvSourceInfo decode(ProtoReader protoReader) {
        BotConvSourceInfoBuilder botConvSourceInfoBuilder = new BotConvSourceInfoBuilder();
        // The token from beginMessage must go back to endMessage once nextTag returns -1, which
        // marks the end of this message's bytes.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return botConvSourceInfoBuilder.build();
            } else if (nextTag != 1) {
                if (nextTag == 2) {
                    botConvSourceInfoBuilder.source_conversation_id = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag != 3) {
                    if (nextTag != 4) {
                        // Any tag outside 1 to 4 is read with the raw adapter for its wire
                        // encoding and kept as an unknown field, so re-encoding writes it back.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        botConvSourceInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        botConvSourceInfoBuilder.idempotent_id = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    botConvSourceInfoBuilder.source_msg_id = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                botConvSourceInfoBuilder.source_conversation_short_id = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, BotConvSourceInfo botConvSourceInfo) {
        BotConvSourceInfo botConvSourceInfo2 = botConvSourceInfo;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // Wire's encodeWithTag writes nothing for a null value, so an unset field costs no bytes.
        protoAdapter.encodeWithTag(protoWriter, 1, botConvSourceInfo2.source_conversation_short_id);
        ProtoAdapter<String> protoAdapter2 = ProtoAdapter.STRING;
        protoAdapter2.encodeWithTag(protoWriter, 2, botConvSourceInfo2.source_conversation_id);
        protoAdapter.encodeWithTag(protoWriter, 3, botConvSourceInfo2.source_msg_id);
        protoAdapter2.encodeWithTag(protoWriter, 4, botConvSourceInfo2.idempotent_id);
        // Unknown fields are appended after the known tags, so their place among the known fields
        // may differ from the input.
        protoWriter.writeBytes(botConvSourceInfo2.unknownFields());
    }

    @Override
    public final int encodedSize(BotConvSourceInfo botConvSourceInfo) {
        BotConvSourceInfo botConvSourceInfo2 = botConvSourceInfo;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, botConvSourceInfo2.source_conversation_short_id);
        ProtoAdapter<String> protoAdapter2 = ProtoAdapter.STRING;
        // Must add up the same parts that encode writes; a mismatch would make a length prefix
        // disagree with the bytes that follow it.
        return encodedSizeWithTag + protoAdapter2.encodedSizeWithTag(2, botConvSourceInfo2.source_conversation_id) + protoAdapter.encodedSizeWithTag(3, botConvSourceInfo2.source_msg_id) + protoAdapter2.encodedSizeWithTag(4, botConvSourceInfo2.idempotent_id) + botConvSourceInfo2.unknownFields().size();
    }

    @Override
    public final BotConvSourceInfo redact(BotConvSourceInfo botConvSourceInfo) {
        // No field here is marked as redacted, so the only thing dropped is the unknown fields.
        BotConvSourceInfoBuilder newBuilder = botConvSourceInfo.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
