/*
 * Converts CoreBotInfo to and from protobuf wire bytes, using the adapters of SubBotType,
 * BotConvSourceInfo and SubConvGeneratedInfo for those fields. decode builds through
 * CoreBotInfoBuilder, while encode and encodedSize cover tags 1 to 4 plus the stored unknown bytes
 * and must agree on size. redact strips unknown fields here and in both nested messages.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CoreBotInfoAdapter extends ProtoAdapter<CoreBotInfo> {
    public CoreBotInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CoreBotInfo.class);
    }

    @Override
    public final CoreBotInfo decode(ProtoReader protoReader) {
        CoreBotInfoBuilder coreBotInfoBuilder = new CoreBotInfoBuilder();
        // The token from beginMessage must be passed to endMessage once nextTag reports -1 at the
        // end of this message.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return coreBotInfoBuilder.build();
            } else if (nextTag != 1) {
                if (nextTag == 2) {
                    // The nested message is decoded by its own adapter from the length-delimited
                    // bytes at this tag; a repeated tag replaces the earlier value rather than
                    // merging with it.
                    coreBotInfoBuilder.bot_conv_source_info = BotConvSourceInfo.ADAPTER.decode(protoReader);
                } else if (nextTag != 3) {
                    if (nextTag != 4) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Unrecognised tags are kept raw as unknown fields, so encode writes them
                        // back.
                        coreBotInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        coreBotInfoBuilder.use_chat_history = ProtoAdapter.BOOL.decode(protoReader);
                    }
                } else {
                    coreBotInfoBuilder.sub_conv_generated_info = SubConvGeneratedInfo.ADAPTER.decode(protoReader);
                }
            } else {
                // An enum number with no SubBotType constant throws EnumConstantNotFoundException;
                // the catch keeps the number as an unknown varint under tag 1, so a value of 99
                // leaves sub_bot_type null but is still written back out as tag 1 with 99.
                try {
                    coreBotInfoBuilder.sub_bot_type = SubBotType.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    coreBotInfoBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, CoreBotInfo coreBotInfo) {
        CoreBotInfo coreBotInfo2 = coreBotInfo;
        // encodeWithTag skips null fields, including an enum left null by the catch in decode;
        // such a value goes out with the unknown bytes instead.
        SubBotType.ADAPTER.encodeWithTag(protoWriter, 1, coreBotInfo2.sub_bot_type);
        BotConvSourceInfo.ADAPTER.encodeWithTag(protoWriter, 2, coreBotInfo2.bot_conv_source_info);
        SubConvGeneratedInfo.ADAPTER.encodeWithTag(protoWriter, 3, coreBotInfo2.sub_conv_generated_info);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, coreBotInfo2.use_chat_history);
        protoWriter.writeBytes(coreBotInfo2.unknownFields());
    }

    @Override
    public final int encodedSize(CoreBotInfo coreBotInfo) {
        CoreBotInfo coreBotInfo2 = coreBotInfo;
        // Adds the same parts that encode writes, because Wire takes this sum as the length prefix
        // of the embedded message.
        return SubBotType.ADAPTER.encodedSizeWithTag(1, coreBotInfo2.sub_bot_type) + BotConvSourceInfo.ADAPTER.encodedSizeWithTag(2, coreBotInfo2.bot_conv_source_info) + SubConvGeneratedInfo.ADAPTER.encodedSizeWithTag(3, coreBotInfo2.sub_conv_generated_info) + ProtoAdapter.BOOL.encodedSizeWithTag(4, coreBotInfo2.use_chat_history) + coreBotInfo2.unknownFields().size();
    }

    @Override
    public final CoreBotInfo redact(CoreBotInfo coreBotInfo) {
        CoreBotInfoBuilder newBuilder = coreBotInfo.newBuilder();
        // Nested messages are redacted through their own adapters, so unknown fields are removed
        // at every level; a null nested field is left as it is.
        BotConvSourceInfo botConvSourceInfo = newBuilder.bot_conv_source_info;
        if (botConvSourceInfo != null) {
            newBuilder.bot_conv_source_info = BotConvSourceInfo.ADAPTER.redact(botConvSourceInfo);
        }
        SubConvGeneratedInfo subConvGeneratedInfo = newBuilder.sub_conv_generated_info;
        if (subConvGeneratedInfo != null) {
            newBuilder.sub_conv_generated_info = SubConvGeneratedInfo.ADAPTER.redact(subConvGeneratedInfo);
        }
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
