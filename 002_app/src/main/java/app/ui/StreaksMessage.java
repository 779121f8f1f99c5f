/*
 * Wire protobuf message with a single nullable streaks_level integer, encoded and decoded by
 * ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StreaksMessage extends Message<StreaksMessage, StreaksBuilder> {
    public Integer streaks_level;
    public static final ProtoAdapter<StreaksMessage> ADAPTER = new StreaksAdapter();

    @Override // com.squareup.wire.Message
    public StreaksBuilder newBuilder() {
        return null;
    }

    public StreaksMessage() {
        // Starts with an empty unknown-fields buffer.
        super(ADAPTER, ByteString.EMPTY);
    }
}
