/*
 * Wire protobuf message with one nullable celebration_type integer, read and written through the
 * static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CelebrationMessage extends Message<CelebrationMessage, CelebrationBuilder> {
    public Integer celebration_type;
    public static final ProtoAdapter<CelebrationMessage> ADAPTER = new CelebrationAdapter();

    @Override // com.squareup.wire.Message
    public CelebrationBuilder newBuilder() {
        return null;
    }

    public CelebrationMessage() {
        // Starts with no unknown fields, using ByteString.EMPTY.
        super(ADAPTER, ByteString.EMPTY);
    }
}
