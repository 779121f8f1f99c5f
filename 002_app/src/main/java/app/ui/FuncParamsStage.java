/*
 * Immutable protobuf message with a required int64 remote_uid, a required string stage and a
 * string-to-string params map, serialized by the shared FuncParamsStageAdapter in ADAPTER.
 * Messages are created directly or by FuncParamsStageBuilder.build. newBuilder reverses that so a
 * copy can be edited. equals and hashCode take the retained unknown fields into account, while
 * toString lists only the declared fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.Map;

import okio.ByteString;

public final class FuncParamsStage extends Message<FuncParamsStage, FuncParamsStageBuilder> {

  /**
   * This one adapter instance serves every FuncParamsStage and is passed to the superclass in the
   * constructor.
   */
  public static final ProtoAdapter<FuncParamsStage> ADAPTER = new FuncParamsStageAdapter();

  public static final Long DEFAULT_REMOTE_UID = 0L;

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long remote_uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String stage;

  @WireField(
      tag = 3,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> params;

  public FuncParamsStage(Long remote_uid, String stage, Map<String, String> params) {
    // A message built in code carries no unknown fields.
    this(remote_uid, stage, params, ByteString.EMPTY);
  }

  public FuncParamsStage(Long remote_uid, String stage, Map<String, String> params,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.remote_uid = remote_uid;
    this.stage = stage;
    // params is stored through EmptyListUtil.immutableCopyOf instead of as passed.
    this.params = EmptyListUtil.immutableCopyOf("params", params);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FuncParamsStage)) return false;
    FuncParamsStage o = (FuncParamsStage) other;
    return unknownFields().equals(o.unknownFields())
        && remote_uid.equals(o.remote_uid)
        && stage.equals(o.stage)
        && params.equals(o.params);
  }

  @Override
  public int hashCode() {
    // Reads the hash cached on Message; zero means not yet computed, so a real result of zero is
    // recomputed each time. Example: an unknown-field hash of 1, remote_uid 3, a stage string
    // hashing to 4 and empty params give ((1*37+3)*37+4)*37+0 = 54908.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + remote_uid.hashCode();
      result = result * 37 + stage.hashCode();
      result = result * 37 + params.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public FuncParamsStageBuilder newBuilder() {
    FuncParamsStageBuilder builder = new FuncParamsStageBuilder();
    builder.remoteUid = remote_uid;
    builder.stage = stage;
    builder.params = EmptyListUtil.copyOf("params", params);
    // Unknown fields move to the builder so that a rebuilt message still carries them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", remote_uid=").append(remote_uid);
    builder.append(", stage=").append(stage);
    if (!params.isEmpty()) builder.append(", params=").append(params);
    // The leading ", " of the first part is replaced by the type prefix and a closing brace is
    // appended. For example, ", remote_uid=3, stage=x" ends as the prefix followed by
    // "remote_uid=3, stage=x}". Empty params are left out.
    return builder.replace(0, 2, "FuncParamsX41063c88f251091d{").append('}').toString();
  }
}
