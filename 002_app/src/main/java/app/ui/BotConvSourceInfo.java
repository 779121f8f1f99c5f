/*
 * Immutable Wire protobuf message with four optional fields: two 64-bit ids, a conversation id
 * string and an idempotent id string, any of which may be null. BotConvSourceInfoAdapter, held in
 * ADAPTER, reads and writes its wire form, and BotConvSourceInfoBuilder, reached through
 * newBuilder, makes changed copies. Tags it does not know are kept as unknown fields, and these
 * count in equals, hashCode and re-encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class BotConvSourceInfo extends Message<BotConvSourceInfo, BotConvSourceInfoBuilder> {
    public static final ProtoAdapter<BotConvSourceInfo> ADAPTER = new BotConvSourceInfoAdapter();
    /**
     * These defaults are only published as constants; the constructor stores a null field as null,
     * not as 0.
     */
    public static final Long DEFAULT_SOURCE_CONVERSATION_SHORT_ID = 0L;
    public static final Long DEFAULT_SOURCE_MSG_ID = 0L;
    public static final long serialVersionUID = 0;
    /**
     * Declared first but carries wire tag 4, so the adapter writes it last.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String idempotent_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long source_conversation_short_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String source_conversation_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long source_msg_id;

    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY to the full constructor.
     */
    public BotConvSourceInfo(Long l, String str, Long l2, String str2) {
        this(l, str, l2, str2, ByteString.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BotConvSourceInfo)) {
            return false;
        }
        BotConvSourceInfo botConvSourceInfo = (BotConvSourceInfo) obj;
        // Unknown fields take part as well, so two messages with equal named fields but different
        // unknown bytes are not equal.
        return unknownFields().equals(botConvSourceInfo.unknownFields()) && EmptyListUtil.equal(this.source_conversation_short_id, botConvSourceInfo.source_conversation_short_id) && EmptyListUtil.equal(this.source_conversation_id, botConvSourceInfo.source_conversation_id) && EmptyListUtil.equal(this.source_msg_id, botConvSourceInfo.source_msg_id) && EmptyListUtil.equal(this.idempotent_id, botConvSourceInfo.idempotent_id);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the hashCode field inherited from Message, where 0 means not yet
        // computed; a hash that truly comes out as 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The result is ((((u*37 + a)*37 + b)*37 + c)*37 + d), with u the unknown-fields hash, a
        // to d the field hashes in tag order, and 0 for each null field; int overflow just wraps.
        int hashCode = (unknownFields().hashCode() * 37) + 0;
        Long l = this.source_conversation_short_id;
        int i2 = 0;
        int hashCode2 = (hashCode + (l != null ? l.hashCode() : 0)) * 37;
        String str = this.source_conversation_id;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 37;
        Long l2 = this.source_msg_id;
        int hashCode4 = (hashCode3 + (l2 != null ? l2.hashCode() : 0)) * 37;
        String str2 = this.idempotent_id;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int i3 = hashCode4 + i2;
        this.hashCode = i3;
        return i3;
    }

    /**
     * byteString carries the unknown fields, which go with ADAPTER to Message so that
     * unknownFields() can return them.
     */
    public BotConvSourceInfo(Long l, String str, Long l2, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.source_conversation_short_id = l;
        this.source_conversation_id = str;
        this.source_msg_id = l2;
        this.idempotent_id = str2;
    }

    @Override
    public final BotConvSourceInfoBuilder newBuilder() {
        // Copies the field references and unknown fields, so building it without changes gives a
        // message equal to this one.
        BotConvSourceInfoBuilder botConvSourceInfoBuilder = new BotConvSourceInfoBuilder();
        botConvSourceInfoBuilder.source_conversation_short_id = this.source_conversation_short_id;
        botConvSourceInfoBuilder.source_conversation_id = this.source_conversation_id;
        botConvSourceInfoBuilder.source_msg_id = this.source_msg_id;
        botConvSourceInfoBuilder.idempotent_id = this.idempotent_id;
        botConvSourceInfoBuilder.addUnknownFields(unknownFields());
        return botConvSourceInfoBuilder;
    }

    @Override
    public final String toString() {
        // Only non-null fields are printed, each as ", name=value"; unknown fields are not shown.
        StringBuilder sb = new StringBuilder();
        if (this.source_conversation_short_id != null) {
            sb.append(", source_conversation_short_id=");
            sb.append(this.source_conversation_short_id);
        }
        if (this.source_conversation_id != null) {
            sb.append(", source_conversation_id=");
            sb.append(this.source_conversation_id);
        }
        if (this.source_msg_id != null) {
            sb.append(", source_msg_id=");
            sb.append(this.source_msg_id);
        }
        if (this.idempotent_id != null) {
            sb.append(", idempotent_id=");
            sb.append(this.idempotent_id);
        }
        // Swaps the leading ", " for "BotConvSourceInfo{": with only source_msg_id=5 set this
        // gives BotConvSourceInfo{source_msg_id=5}, and with nothing set StringBuilder.replace
        // clamps its end to the empty length, giving BotConvSourceInfo{}.
        StringBuilder replace = sb.replace(0, 2, "BotConvSourceInfo{");
        replace.append('}');
        return replace.toString();
    }
}
