/*
 * Wraps one required value, provider, as a Wire protobuf message at field tag 1, and keeps any
 * unknown-field bytes next to it. ADAPTER handles encoding. equals and hashCode compare provider
 * together with the unknown fields, and newBuilder copies both into a builder for making edited
 * copies.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FfiInstanceMessage extends Message<FfiInstanceMessage, FfiInstanceBuilder> {
    /**
     * Every constructor passes this to the Message superclass, so all instances share one adapter.
     */
    public static final ProtoAdapter<FfiInstanceMessage> ADAPTER = new FfiInstanceAdapter();
    public static final long serialVersionUID = 0;
    @WireField(
            adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final FfiInstance provider;

    public FfiInstanceMessage(FfiInstance sdkProvider) {
        // Starts with no unknown fields.
        this(sdkProvider, ByteString.EMPTY);
    }

    public FfiInstanceMessage(FfiInstance sdkProvider, ByteString byteString) {
        super(ADAPTER, byteString);
        this.provider = sdkProvider;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FfiInstanceMessage)) {
            return false;
        }
        FfiInstanceMessage other = (FfiInstanceMessage) obj;
        return unknownFields().equals(other.unknownFields()) && this.provider.equals(other.provider);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // Message caches the hash in hashCode, and 0 means not yet computed, so a hash that comes
        // out as 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // With unknown-field hash u and provider hash p, the result is u * 37 + p.
        int hashCode = (unknownFields().hashCode() * 37) + this.provider.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public FfiInstanceBuilder newBuilder() {
        FfiInstanceBuilder builder = new FfiInstanceBuilder();
        builder.provider = this.provider;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", provider=");
        sb.append(this.provider);
        // Replaces the leading ", " with the type label and an opening brace, so provider X prints
        // as the label followed by {provider=X}.
        sb.replace(0, 2, "FuncParamsXe3bb576f62184337{");
        sb.append('}');
        return sb.toString();
    }
}
