/*
 * Immutable Wire protobuf message combining a SubBotType enum, a nested BotConvSourceInfo, a
 * nested SubConvGeneratedInfo and a Boolean, each optional and possibly null. CoreBotInfoAdapter,
 * held in ADAPTER, handles its wire form and passes the nested parts to their own adapters, and
 * CoreBotInfoBuilder, reached through newBuilder, makes changed copies. Unknown fields are carried
 * along in equals, hashCode and encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CoreBotInfo extends Message<CoreBotInfo, CoreBotInfoBuilder> {
    public static final ProtoAdapter<CoreBotInfo> ADAPTER = new CoreBotInfoAdapter();
    /**
     * These defaults are published only; the constructors keep a null enum or Boolean as null
     * instead of substituting them.
     */
    public static final SubBotType DEFAULT_SUB_BOT_TYPE = SubBotType.SUB_BOT_TYPE_UNKNOWN;
    public static final Boolean DEFAULT_USE_CHAT_HISTORY = Boolean.FALSE;
    public static final long serialVersionUID = 0;
    /**
     * Nested message field; equality and hashing go through BotConvSourceInfo's own equals and
     * hashCode.
     */
    @WireField(adapter = "com.bytedance.im.conversation.extension.proto.BotConvSourceInfo#ADAPTER", tag = 2)
    public final BotConvSourceInfo bot_conv_source_info;
    @WireField(adapter = "com.bytedance.im.conversation.extension.proto.SubBotType#ADAPTER", tag = 1)
    public final SubBotType sub_bot_type;
    @WireField(adapter = "com.bytedance.im.conversation.extension.proto.SubConvGeneratedInfo#ADAPTER", tag = 3)
    public final SubConvGeneratedInfo sub_conv_generated_info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean use_chat_history;

    public CoreBotInfo(SubBotType subBotType, BotConvSourceInfo botConvSourceInfo, SubConvGeneratedInfo subConvGeneratedInfo, Boolean bool) {
        // Creates a message with no unknown fields by delegating with ByteString.EMPTY.
        this(subBotType, botConvSourceInfo, subConvGeneratedInfo, bool, ByteString.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CoreBotInfo)) {
            return false;
        }
        CoreBotInfo coreBotInfo = (CoreBotInfo) obj;
        // Nested messages compare by value, so two CoreBotInfo objects with separately decoded but
        // identical parts are equal, provided their unknown fields also match.
        return unknownFields().equals(coreBotInfo.unknownFields()) && EmptyListUtil.equal(this.sub_bot_type, coreBotInfo.sub_bot_type) && EmptyListUtil.equal(this.bot_conv_source_info, coreBotInfo.bot_conv_source_info) && EmptyListUtil.equal(this.sub_conv_generated_info, coreBotInfo.sub_conv_generated_info) && EmptyListUtil.equal(this.use_chat_history, coreBotInfo.use_chat_history);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in Message's hashCode field, with 0 meaning not computed;
        // BotConvSourceInfo caches its own hash the same way.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Uses the same multiply-by-37 chain as BotConvSourceInfo, with each null field adding 0:
        // if only use_chat_history is set, the result is u*37^4 + that Boolean's hash, where u is
        // the unknown-fields hash.
        int hashCode = (unknownFields().hashCode() * 37) + 0;
        SubBotType subBotType = this.sub_bot_type;
        int i2 = 0;
        int hashCode2 = (hashCode + (subBotType != null ? subBotType.hashCode() : 0)) * 37;
        BotConvSourceInfo botConvSourceInfo = this.bot_conv_source_info;
        int hashCode3 = (hashCode2 + (botConvSourceInfo != null ? botConvSourceInfo.hashCode() : 0)) * 37;
        SubConvGeneratedInfo subConvGeneratedInfo = this.sub_conv_generated_info;
        int hashCode4 = (hashCode3 + (subConvGeneratedInfo != null ? subConvGeneratedInfo.hashCode() : 0)) * 37;
        Boolean bool = this.use_chat_history;
        if (bool != null) {
            i2 = bool.hashCode();
        }
        int i3 = hashCode4 + i2;
        this.hashCode = i3;
        return i3;
    }

    /**
     * byteString becomes this message's unknownFields() through the Message base class.
     */
    public CoreBotInfo(SubBotType subBotType, BotConvSourceInfo botConvSourceInfo, SubConvGeneratedInfo subConvGeneratedInfo, Boolean bool, ByteString byteString) {
        super(ADAPTER, byteString);
        this.sub_bot_type = subBotType;
        this.bot_conv_source_info = botConvSourceInfo;
        this.sub_conv_generated_info = subConvGeneratedInfo;
        this.use_chat_history = bool;
    }

    @Override
    public final CoreBotInfoBuilder newBuilder() {
        // The nested messages are shared by reference, not copied.
        CoreBotInfoBuilder coreBotInfoBuilder = new CoreBotInfoBuilder();
        coreBotInfoBuilder.sub_bot_type = this.sub_bot_type;
        coreBotInfoBuilder.bot_conv_source_info = this.bot_conv_source_info;
        coreBotInfoBuilder.sub_conv_generated_info = this.sub_conv_generated_info;
        coreBotInfoBuilder.use_chat_history = this.use_chat_history;
        coreBotInfoBuilder.addUnknownFields(unknownFields());
        return coreBotInfoBuilder;
    }

    @Override
    public final String toString() {
        // Null fields are left out, and nested messages print through their own toString, for
        // example bot_conv_source_info=BotConvSourceInfo{...}.
        StringBuilder sb = new StringBuilder();
        if (this.sub_bot_type != null) {
            sb.append(", sub_bot_type=");
            sb.append(this.sub_bot_type);
        }
        if (this.bot_conv_source_info != null) {
            sb.append(", bot_conv_source_info=");
            sb.append(this.bot_conv_source_info);
        }
        if (this.sub_conv_generated_info != null) {
            sb.append(", sub_conv_generated_info=");
            sb.append(this.sub_conv_generated_info);
        }
        if (this.use_chat_history != null) {
            sb.append(", use_chat_history=");
            sb.append(this.use_chat_history);
        }
        // Replaces the first ", " with "CoreBotInfo{"; when every field is null the builder is
        // empty and the result is CoreBotInfo{}.
        StringBuilder replace = sb.replace(0, 2, "CoreBotInfo{");
        replace.append('}');
        return replace.toString();
    }
}
