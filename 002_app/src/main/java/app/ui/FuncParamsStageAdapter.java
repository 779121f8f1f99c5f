/*
 * Wire adapter for FuncParamsStage. Encoding writes remote_uid (tag 1, int64), stage (tag 2,
 * string) and params (tag 3, one record per map entry), then the retained unknown bytes, and
 * encodedSize sums the same pieces. decode gathers tags into a FuncParamsStageBuilder and builds.
 * redact returns a copy with the unknown fields cleared.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class FuncParamsStageAdapter extends ProtoAdapter<FuncParamsStage> {
  /**
   * A string-to-string map adapter created once in the constructor and used by all three methods
   * for tag 3.
   */
  public final ProtoAdapter<Map<String, String>> paramsAdapter;

  public FuncParamsStageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FuncParamsStage.class);
    ProtoAdapter<String> keyAdapter = ProtoAdapter.STRING;
    ProtoAdapter<String> valueAdapter = ProtoAdapter.STRING;
    this.paramsAdapter = ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter);
  }

  @Override
  public int encodedSize(FuncParamsStage value) {
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.remote_uid)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.stage)
        + paramsAdapter.encodedSizeWithTag(3, value.params)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsStage value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.remote_uid);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stage);
    paramsAdapter.encodeWithTag(writer, 3, value.params);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsStage decode(ProtoReader reader) throws IOException {
    FuncParamsStageBuilder builder = new FuncParamsStageBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.remoteUid = ProtoAdapter.INT64.decode(reader); break;
        case 2: builder.stage = ProtoAdapter.STRING.decode(reader); break;
        // Map entries come one per tag-3 record, so each decoded piece is added with putAll. A
        // repeated key keeps its last value.
        case 3: builder.params.putAll(paramsAdapter.decode(reader)); break;
        default: {
          // Any other tag is read raw according to its wire type and stored on the builder for
          // later re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // build fails if remote_uid or stage was absent from the input.
    return builder.build();
  }

  @Override
  public FuncParamsStage redact(FuncParamsStage value) {
    // Only the unknown fields are removed; remote_uid, stage and params pass through unchanged.
    FuncParamsStageBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
