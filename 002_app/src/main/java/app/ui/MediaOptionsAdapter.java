/*
 * A Wire ProtoAdapter for MediaOptions2, a message with an OptionBlockType enum under tag 1 and a
 * repeated MediaOption list under tag 2. decode collects into a MediaOptionsBuilder. encode writes
 * the enum, then every option, then the unknown bytes, and encodedSize mirrors that sum. redact
 * removes unknown fields after passing the options list through EmptyListUtil.redactList with the
 * option adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MediaOptionsAdapter extends ProtoAdapter<MediaOptions2> {
    public MediaOptionsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MediaOptions2.class);
    }

    public final MediaOptions2 decode(ProtoReader protoReader) throws IOException {
        MediaOptionsBuilder mediaOptionsBuilder = new MediaOptionsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message; the token from beginMessage is returned to
            // endMessage before building.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return mediaOptionsBuilder.build();
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    mediaOptionsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // Each tag-2 record appends one option, so N occurrences give a list of N in
                    // stream order.
                    mediaOptionsBuilder.options.add(MediaOption.ADAPTER.decode(protoReader));
                }
            } else {
                try {
                    // A number with no matching enum constant throws. The catch stores the raw
                    // number as a VARINT unknown field under tag 1, so re-encoding still emits it,
                    // while type keeps whatever it held before.
                    mediaOptionsBuilder.type = OptionBlockType.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    mediaOptionsBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, MediaOptions2 mediaOptions2) throws IOException {
        OptionBlockType.ADAPTER.encodeWithTag(protoWriter, 1, mediaOptions2.type);
        // asRepeated writes one tagged record per element, so an empty list writes nothing.
        MediaOption.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, mediaOptions2.options);
        protoWriter.writeBytes(mediaOptions2.unknownFields());
    }

    public final int encodedSize(MediaOptions2 mediaOptions2) {
        // Has to equal the bytes encode writes, because an enclosing message uses it as the length
        // prefix.
        return OptionBlockType.ADAPTER.encodedSizeWithTag(1, mediaOptions2.type) + MediaOption.ADAPTER.asRepeated().encodedSizeWithTag(2, mediaOptions2.options) + mediaOptions2.unknownFields().size();
    }

    public final MediaOptions2 redact(MediaOptions2 mediaOptions2) {
        MediaOptionsBuilder newBuilder = mediaOptions2.newBuilder();
        EmptyListUtil.redactList(newBuilder.options, MediaOption.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
