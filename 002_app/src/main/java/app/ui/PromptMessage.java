/*
 * Wire protobuf message describing a prompt by model key, model prompt, prompt type, style image
 * URL and text, all nullable strings handled by ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PromptMessage extends Message<PromptMessage, PromptInputBuilder> {
    public String model_key;
    public String model_prompt;
    public String prompt_type;
    public String style_image_url;
    public String text;
    public static final ProtoAdapter<PromptMessage> ADAPTER = new PromptInputAdapter();

    @Override // com.squareup.wire.Message
    public PromptInputBuilder newBuilder() {
        return null;
    }

    public PromptMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
