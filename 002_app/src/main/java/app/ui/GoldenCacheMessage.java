/*
 * Wire protobuf message carrying one nullable golden_cache_duration integer, encoded and decoded
 * by the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GoldenCacheMessage extends Message<GoldenCacheMessage, GoldenCacheBuilder> {
    public Integer golden_cache_duration;
    public static final ProtoAdapter<GoldenCacheMessage> ADAPTER = new GoldenCacheAdapter();

    @Override // com.squareup.wire.Message
    public GoldenCacheBuilder newBuilder() {
        return null;
    }

    public GoldenCacheMessage() {
        // Begins with an empty unknown-fields buffer.
        super(ADAPTER, ByteString.EMPTY);
    }
}
