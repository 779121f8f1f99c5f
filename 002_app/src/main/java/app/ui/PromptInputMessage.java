/*
 * Wire protobuf message pairing positive and negative PromptDetails, each nullable, encoded and
 * decoded by the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PromptInputMessage extends Message<PromptInputMessage, PromptDetailsBuilder> {
    public PromptDetails negative_prompt_details;
    public PromptDetails positive_prompt_details;
    public static final ProtoAdapter<PromptInputMessage> ADAPTER = new PromptAdapter();

    @Override // com.squareup.wire.Message
    public PromptDetailsBuilder newBuilder() {
        return null;
    }

    public PromptInputMessage() {
        // Begins with an empty unknown-fields buffer.
        super(ADAPTER, ByteString.EMPTY);
    }
}
