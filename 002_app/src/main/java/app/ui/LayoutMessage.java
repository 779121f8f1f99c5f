/*
 * Wire protobuf message with two nullable strings, layout_mode and layout_apply_from, serialized
 * through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LayoutMessage extends Message<LayoutMessage, LayoutBuilder> {
    public String layout_apply_from;
    public String layout_mode;
    public static final ProtoAdapter<LayoutMessage> ADAPTER = new LayoutAdapter();

    @Override // com.squareup.wire.Message
    public LayoutBuilder newBuilder() {
        return null;
    }

    public LayoutMessage() {
        // Starts with an empty unknown-fields buffer.
        super(ADAPTER, ByteString.EMPTY);
    }
}
