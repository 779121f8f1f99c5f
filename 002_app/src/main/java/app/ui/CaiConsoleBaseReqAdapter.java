/*
 * Converts CaiConsoleBaseReq messages to and from protobuf wire format with the Wire library.
 * encodedSize and encode handle tags 1 to 3 (app_id as int64, app_platform as int32, operator as
 * string) and then append the unknown bytes the message carries. decode reads tags into a
 * CaiConsoleBaseReqBuilder until the message ends and then calls build.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiConsoleBaseReq;

import java.io.IOException;

public final class CaiConsoleBaseReqAdapter extends ProtoAdapter<CaiConsoleBaseReq> {
  public CaiConsoleBaseReqAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, CaiConsoleBaseReq.class);
  }

  @Override
  public int encodedSize(CaiConsoleBaseReq value) {
    // This size must count exactly the bytes encode writes, because callers use it for length
    // prefixes. Wire gives zero for a null value, so an unset field adds nothing.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.app_id)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, value.app_platform)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.operator)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, CaiConsoleBaseReq value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.app_id);
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.app_platform);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.operator);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public CaiConsoleBaseReq decode(ProtoReader reader) throws IOException {
    CaiConsoleBaseReqBuilder builder = new CaiConsoleBaseReqBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are used up. If a tag appears twice, the later
    // value overwrites the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.appId = ProtoAdapter.INT64.decode(reader); break;
        case 2: builder.appPlatform = ProtoAdapter.INT32.decode(reader); break;
        case 3: builder.operator = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // Any tag other than 1 to 3 is read raw by its wire type and stored on the builder, so
          // it is written back out after a decode and re-encode.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }
}
