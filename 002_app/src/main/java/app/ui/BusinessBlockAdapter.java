/*
 * A Wire ProtoAdapter that turns BusinessBlock values into protocol-buffer bytes and back. decode
 * fills a BusinessBlockBuilder tag by tag until the reader reports the end of the message. encode
 * writes tags 1 to 4 and then any unknown bytes, and encodedSize adds up exactly the bytes encode
 * writes. redact returns a copy with the unknown fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BusinessBlockAdapter extends ProtoAdapter<BusinessBlock> {
    public BusinessBlockAdapter() {
        // LENGTH_DELIMITED because an embedded message is written as a length prefix followed by
        // its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, BusinessBlock.class);
    }

    public final BusinessBlock decode(ProtoReader protoReader) throws IOException {
        BusinessBlockBuilder businessBlockBuilder = new BusinessBlockBuilder();
        // The token from beginMessage must be handed back to endMessage once nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return businessBlockBuilder.build();
            } else if (nextTag == 1) {
                businessBlockBuilder.capability_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                businessBlockBuilder.scenario = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 3) {
                businessBlockBuilder.business_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 4) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                businessBlockBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                businessBlockBuilder.show_text = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, BusinessBlock businessBlock) throws IOException {
        // encodeWithTag writes nothing for a null field; the unknown bytes are appended after all
        // known fields.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, businessBlock.capability_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, businessBlock.scenario);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, businessBlock.business_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, businessBlock.show_text);
        protoWriter.writeBytes(businessBlock.unknownFields());
    }

    public final int encodedSize(BusinessBlock businessBlock) {
        // Has to match encode byte for byte, because an enclosing message writes this number as
        // the length prefix.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, businessBlock.capability_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, businessBlock.scenario) + ProtoAdapter.STRING.encodedSizeWithTag(3, businessBlock.business_id) + ProtoAdapter.STRING.encodedSizeWithTag(4, businessBlock.show_text) + businessBlock.unknownFields().size();
    }

    public final BusinessBlock redact(BusinessBlock businessBlock) {
        // All four strings are kept; only unknown fields are dropped.
        BusinessBlockBuilder newBuilder = businessBlock.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
