/*
 * Wire ProtoAdapter for PromptSuggestionProto, a length-delimited message with three fields: tag 1
 * is the prompt id string, tag 2 the content bytes, tag 3 the display text string. decode fills a
 * builder field by field. encode and encodedSize write and measure the same tags in the same
 * order, followed by the unknown fields. redact drops the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PromptSuggestionAdapter extends ProtoAdapter {
    public PromptSuggestionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PromptSuggestionProto.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        PromptSuggestionProtoBuilder builder = new PromptSuggestionProtoBuilder();
        long token = protoReader.beginMessage();
        int tag;
        // nextTag returns -1 at the end of the message. A repeated tag overwrites the earlier
        // value, so the last occurrence wins.
        while ((tag = protoReader.nextTag()) != -1) {
            if (tag == 1) {
                builder.promptId = ProtoAdapter.STRING.decode(protoReader);
            } else if (tag == 2) {
                builder.contentPb = ProtoAdapter.BYTES.decode(protoReader);
            } else if (tag == 3) {
                builder.displayText = ProtoAdapter.STRING.decode(protoReader);
            } else {
                // Unrecognised tags are kept as unknown fields with their encoding, so they
                // survive a decode followed by an encode.
                FieldEncoding encoding = protoReader.peekFieldEncoding();
                Object value = encoding.rawProtoAdapter().decode(protoReader);
                builder.addUnknownField(tag, encoding, value);
            }
        }
        // The message must be closed with the token from beginMessage so the reader ends up just
        // past this message.
        protoReader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        PromptSuggestionProto message = (PromptSuggestionProto) obj;
        // encodeWithTag writes nothing for a null value, so absent fields are left out of the
        // output.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, message.prompt_id);
        ProtoAdapter.BYTES.encodeWithTag(protoWriter, 2, message.content_pb);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, message.display_text);
        protoWriter.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        PromptSuggestionProto message = (PromptSuggestionProto) obj;
        // Must match encode exactly. For example, a prompt id of "abc" adds 1 tag byte, 1 length
        // byte and 3 data bytes, 5 bytes in all.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, message.prompt_id)
            + ProtoAdapter.BYTES.encodedSizeWithTag(2, message.content_pb)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, message.display_text)
            + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        // Only unknown fields are cleared; the three known fields are kept as they are.
        PromptSuggestionProtoBuilder builder = ((PromptSuggestionProto) obj).newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
