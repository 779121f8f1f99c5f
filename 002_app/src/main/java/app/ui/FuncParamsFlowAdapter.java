/*
 * Wire adapter for FuncParamsFlow. encodedSize and encode write remote_uid (tag 1) and flow_type
 * (tag 2) as int64, then params as tag-3 map entries, then the retained unknown bytes. decode
 * fills a FuncParamsFlowBuilder and calls build. redact rebuilds a message with the unknown fields
 * removed. encodedSize must match encode byte for byte.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class FuncParamsFlowAdapter extends ProtoAdapter<FuncParamsFlow> {
  /**
   * Built once per adapter from STRING key and value adapters. Each map entry is written as its
   * own tag-3 record.
   */
  public final ProtoAdapter<Map<String, String>> paramsAdapter;

  public FuncParamsFlowAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FuncParamsFlow.class);
    ProtoAdapter<String> keyAdapter = ProtoAdapter.STRING;
    ProtoAdapter<String> valueAdapter = ProtoAdapter.STRING;
    this.paramsAdapter = ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter);
  }

  @Override
  public int encodedSize(FuncParamsFlow value) {
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.remote_uid)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.flow_type)
        + paramsAdapter.encodedSizeWithTag(3, value.params)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsFlow value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.remote_uid);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.flow_type);
    paramsAdapter.encodeWithTag(writer, 3, value.params);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsFlow decode(ProtoReader reader) throws IOException {
    FuncParamsFlowBuilder builder = new FuncParamsFlowBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.remoteUid = ProtoAdapter.INT64.decode(reader); break;
        case 2: builder.flowType = ProtoAdapter.INT64.decode(reader); break;
        // Each entry arrives as a separate tag-3 record, so entries are merged into the builder's
        // map with putAll. If a key is seen twice, the later value wins.
        case 3: builder.params.putAll(paramsAdapter.decode(reader)); break;
        default: {
          // Unrecognized tags are decoded raw by their wire type and kept, so they survive a round
          // trip.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // build throws if tag 1 or tag 2 never appeared in the input.
    return builder.build();
  }

  @Override
  public FuncParamsFlow redact(FuncParamsFlow value) {
    // Every declared field is kept, including params; only the unknown fields are dropped.
    FuncParamsFlowBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
