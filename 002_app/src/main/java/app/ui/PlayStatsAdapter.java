/*
 * Wire adapter for PlayStats. decode reads tags until the message ends, maps tags 1 to 4 onto
 * PlayStatsBuilder, and keeps any other tag as an unknown field. encode and encodedSize write and
 * measure the same four fields followed by the retained unknown bytes, so unrecognised data
 * survives a decode and re-encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PlayStatsAdapter extends ProtoAdapter<PlayStats> {
    public PlayStatsAdapter() {
        // Embedded messages are written as a length-prefixed byte run, hence LENGTH_DELIMITED.
        super(FieldEncoding.LENGTH_DELIMITED, PlayStats.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public PlayStats decode(ProtoReader protoReader) throws IOException {
        PlayStatsBuilder builder = new PlayStatsBuilder();
        // The token from beginMessage must go back to endMessage to close this nested message and
        // restore the reader's limit.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of this message.
            if (nextTag == -1) {
                break;
            }
            if (nextTag == 1) {
                builder.play_num_all = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 2) {
                builder.batch_num_all = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 3) {
                builder.play_num = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 4) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.batch_num = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, PlayStats playStats) throws IOException {
        PlayStats stats = playStats;
        // encodeWithTag skips null values, so absent counters cost no bytes.
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        protoAdapter.encodeWithTag(protoWriter, 1, stats.play_num_all);
        protoAdapter.encodeWithTag(protoWriter, 2, stats.batch_num_all);
        protoAdapter.encodeWithTag(protoWriter, 3, stats.play_num);
        protoAdapter.encodeWithTag(protoWriter, 4, stats.batch_num);
        // Unknown fields are appended after the known ones, in the order they were read.
        protoWriter.writeBytes(stats.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(PlayStats playStats) {
        PlayStats stats = playStats;
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        // Must match encode byte for byte, because the writer uses it for length prefixes.
        // Example: only play_num_all = 5 gives one key byte plus one varint byte, so 2 bytes plus
        // any unknown bytes.
        return protoAdapter.encodedSizeWithTag(1, stats.play_num_all) + protoAdapter.encodedSizeWithTag(2, stats.batch_num_all) + protoAdapter.encodedSizeWithTag(3, stats.play_num) + protoAdapter.encodedSizeWithTag(4, stats.batch_num) + stats.unknownFields().size();
    }
}
