/*
 * Wire protobuf message carrying a translated description and title, each with its language and
 * variant strings, plus a ClientText2 form of the description, all handled by ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TranslatedDescMessage extends Message<TranslatedDescMessage, TranslatedDescBuilder> {
    public String translated_desc_content;
    public String translated_desc_lang;
    public ClientText2 translated_desc_client_text;

    public String translated_desc_variant;
    public String translated_title;
    public String translated_title_lang;
    public String translated_title_variant;
    public static final ProtoAdapter<TranslatedDescMessage> ADAPTER = new TranslatedDescAdapter();

    @Override // com.squareup.wire.Message
    public TranslatedDescBuilder newBuilder() {
        return null;
    }

    public TranslatedDescMessage() {
        // Starts with an empty unknown-fields buffer.
        super(ADAPTER, ByteString.EMPTY);
    }
}
