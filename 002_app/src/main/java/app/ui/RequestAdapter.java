/*
 * A Wire ProtoAdapter for the Request message, covering tags 1 to 21. decode reads tags into a
 * RequestBuilder until the message ends, and keeps unrecognized tags and unknown enum numbers as
 * unknown fields. encodedSize and encode walk the same tags in the same order and append those
 * unknown bytes, so data this build does not understand survives a decode-encode round trip. Tag
 * 15 is a string-to-string map handled by headersAdapter.
 */
package app.ui;

import com.bytedance.im.core.proto.MsgTrace;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.TokenInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class RequestAdapter extends ProtoAdapter {
    /**
     * On the wire, a map field is a repeated key/value entry, and Wire's map adapter yields the
     * entries one occurrence at a time.
     */
    public final ProtoAdapter<Map<String, String>> headersAdapter = ProtoAdapter.newMapAdapter(STRING, STRING);

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        RequestBuilder builder = new RequestBuilder();
        // The token from beginMessage must go back to endMessage below; in between, nextTag stays
        // within this message's bytes.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            // A tag of -1 means the message has no more fields.
            if (tag == -1) break;

            switch (tag) {
                case 1:
                    builder.cmd = INT32.decode(reader); break;
                case 2:
                    builder.sequence_id = INT64.decode(reader); break;
                case 3:
                    builder.sdk_version = STRING.decode(reader); break;
                case 4:
                    builder.token = STRING.decode(reader); break;
                case 5:
                    // An enum number unknown to RequestRefer throws; it is kept as a VARINT
                    // unknown field instead, so, for example, a refer value of 99 is written back
                    // later as tag 5 with varint 99 rather than being dropped.
                    try { builder.refer = RequestRefer.ADAPTER.decode(reader); } 
                    catch (ProtoAdapter.EnumConstantNotFoundException e) { builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value); } break;
                case 6:
                    builder.inbox_type = INT32.decode(reader); break;
                case 7:
                    builder.build_number = STRING.decode(reader); break;
                case 8:
                    builder.body = RequestBody.ADAPTER.decode(reader); break;
                case 9:
                    builder.device_id = STRING.decode(reader); break;
                case 10:
                    builder.channel = STRING.decode(reader); break;
                case 11:
                    builder.device_platform = STRING.decode(reader); break;
                case 12:
                    builder.device_type = STRING.decode(reader); break;
                case 13:
                    builder.os_version = STRING.decode(reader); break;
                case 14:
                    builder.version_code = STRING.decode(reader); break;
                case 15:
                    // putAll accumulates, because each occurrence of tag 15 carries one entry; a
                    // repeated key overwrites the earlier value.
                    builder.headers.putAll((Map)this.headersAdapter.decode(reader)); break;
                case 16:
                    builder.config_id = INT32.decode(reader); break;
                case 17:
                    builder.token_info = TokenInfo.ADAPTER.decode(reader); break;
                case 18:
                    // The same recovery as tag 5: an unrecognized AuthType number is kept as a raw
                    // varint under tag 18.
                    try { builder.auth_type = AuthType.ADAPTER.decode(reader); } 
                    catch (ProtoAdapter.EnumConstantNotFoundException e) { builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value); } break;
                case 19:
                    builder.msg_trace = MsgTrace.ADAPTER.decode(reader); break;
                case 20:
                    builder.retry_count = INT32.decode(reader); break;
                case 21:
                    builder.source = STRING.decode(reader); break;
                default:
                    // For any other tag, the raw adapter for the field's wire encoding reads the
                    // value unchanged, so it can be written back as is.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader)); break;
            }
        }

        // Closes the message; it must follow the loop so the reader is positioned after this
        // message.
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final int encodedSize(Object obj) {
        Request request = (Request)obj;
        // The sum must equal exactly the bytes encode writes, because Wire uses it for length
        // prefixes; null fields add 0 since Wire's tagged helpers skip nulls. Example: with only
        // cmd set to 5, the total is 2, one byte for the tag-1 key and one for the varint 5.
        return (ProtoAdapter.INT32.encodedSizeWithTag(1, request.cmd) +
                ProtoAdapter.INT64.encodedSizeWithTag(2, request.sequence_id) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, request.sdk_version) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, request.token) +
                RequestRefer.ADAPTER.encodedSizeWithTag(5, request.refer) +
                ProtoAdapter.INT32.encodedSizeWithTag(6, request.inbox_type) +
                ProtoAdapter.STRING.encodedSizeWithTag(7, request.build_number) +
                RequestBody.ADAPTER.encodedSizeWithTag(8, request.body) +
                ProtoAdapter.STRING.encodedSizeWithTag(9, request.device_id) +
                ProtoAdapter.STRING.encodedSizeWithTag(10, request.channel) +
                ProtoAdapter.STRING.encodedSizeWithTag(11, request.device_platform) +
                ProtoAdapter.STRING.encodedSizeWithTag(12, request.device_type) +
                ProtoAdapter.STRING.encodedSizeWithTag(13, request.os_version) +
                ProtoAdapter.STRING.encodedSizeWithTag(14, request.version_code) +
                this.headersAdapter.encodedSizeWithTag(15, request.headers) +
                ProtoAdapter.INT32.encodedSizeWithTag(16, request.config_id) +
                TokenInfo.ADAPTER.encodedSizeWithTag(17, request.token_info) +
                AuthType.ADAPTER.encodedSizeWithTag(18, request.auth_type) +
                MsgTrace.ADAPTER.encodedSizeWithTag(19, request.msg_trace) +
                ProtoAdapter.INT32.encodedSizeWithTag(20, request.retry_count) +
                ProtoAdapter.STRING.encodedSizeWithTag(21, request.source) +
                request.unknownFields().size());
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        Request request = (Request)obj;
        // Fields are written in ascending tag order, matching encodedSize; Wire's tagged helpers
        // omit null fields.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, request.cmd);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, request.sequence_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, request.sdk_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, request.token);
        RequestRefer.ADAPTER.encodeWithTag(writer, 5, request.refer);
        ProtoAdapter.INT32.encodeWithTag(writer, 6, request.inbox_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, request.build_number);
        RequestBody.ADAPTER.encodeWithTag(writer, 8, request.body);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, request.device_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, request.channel);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, request.device_platform);
        ProtoAdapter.STRING.encodeWithTag(writer, 12, request.device_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 13, request.os_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 14, request.version_code);
        this.headersAdapter.encodeWithTag(writer, 15, request.headers);
        ProtoAdapter.INT32.encodeWithTag(writer, 16, request.config_id);
        TokenInfo.ADAPTER.encodeWithTag(writer, 17, request.token_info);
        AuthType.ADAPTER.encodeWithTag(writer, 18, request.auth_type);
        MsgTrace.ADAPTER.encodeWithTag(writer, 19, request.msg_trace);
        ProtoAdapter.INT32.encodeWithTag(writer, 20, request.retry_count);
        ProtoAdapter.STRING.encodeWithTag(writer, 21, request.source);
        // The retained unknown bytes go last, verbatim, which preserves the fields decode could
        // not map.
        writer.writeBytes(request.unknownFields());
    }

    public RequestAdapter() {
        // LENGTH_DELIMITED because a Request is a message, which is length-prefixed whenever it is
        // nested inside another message.
        super(FieldEncoding.LENGTH_DELIMITED, Request.class);
    }
}
