/*
 * Wire protobuf message with four nullable int32 counters and retained unknown-field bytes.
 * PlayStatsAdapter encodes and decodes it on tags 1 to 4.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PlayStats extends Message<PlayStats, PlayStatsBuilder> {
    public static final ProtoAdapter<PlayStats> ADAPTER = new PlayStatsAdapter();

    /**
     * Tag 1 on the wire; null means absent and is not written.
     */
    public Integer play_num_all;

    public Integer batch_num_all;

    public Integer play_num;

    public Integer batch_num;

    public PlayStats(Integer playNumAll, Integer batchNumAll, Integer playNum, Integer batchNum) {
        // Uses empty unknown-field bytes, for messages built in code rather than decoded.
        this(playNumAll, batchNumAll, playNum, batchNum, ByteString.EMPTY);
    }

    public PlayStats(Integer playNumAll, Integer batchNumAll, Integer playNum, Integer batchNum, ByteString byteString) {
        // The adapter passed to super is the one Wire uses to encode and size this message.
        super(ADAPTER, byteString);
        this.play_num_all = playNumAll;
        this.batch_num_all = batchNumAll;
        this.play_num = playNum;
        this.batch_num = batchNum;
    }

    @Override // com.squareup.wire.Message
    public PlayStatsBuilder newBuilder() {
        return null;
    }
}
