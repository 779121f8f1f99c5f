/*
 * Wire protobuf message holding a single auxiliary_model_content string, serialized through the
 * shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AuxiliaryModelMessage extends Message<AuxiliaryModelMessage, AuxiliaryModelBuilder> {
    public String auxiliary_model_content;
    public static final ProtoAdapter<AuxiliaryModelMessage> ADAPTER = new AuxiliaryModelAdapter();

    @Override // com.squareup.wire.Message
    public AuxiliaryModelBuilder newBuilder() {
        return null;
    }

    public AuxiliaryModelMessage() {
        // Passes the static ADAPTER and an empty unknown-fields buffer to the Message base.
        super(ADAPTER, ByteString.EMPTY);
    }
}
