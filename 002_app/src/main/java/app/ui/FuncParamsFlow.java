/*
 * Immutable protobuf message holding a required remote_uid and flow_type (both int64) plus a
 * string-to-string params map, serialized by the shared FuncParamsFlowAdapter in ADAPTER.
 * Instances come from the constructors or from FuncParamsFlowBuilder.build, and newBuilder turns
 * one back into an editable builder. equals and hashCode include the unknown fields kept from
 * decoding, while toString shows only the declared fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.Map;

import okio.ByteString;

public final class FuncParamsFlow extends Message<FuncParamsFlow, FuncParamsFlowBuilder> {

  /**
   * A single adapter is shared by every instance and handed to the superclass in the constructor.
   */
  public static final ProtoAdapter<FuncParamsFlow> ADAPTER = new FuncParamsFlowAdapter();

  public static final Long DEFAULT_REMOTE_UID = 0L;

  public static final Long DEFAULT_FLOW_TYPE = 0L;

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long remote_uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long flow_type;

  @WireField(
      tag = 3,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> params;

  public FuncParamsFlow(Long remote_uid, Long flow_type, Map<String, String> params) {
    // A message built in code carries no unknown fields.
    this(remote_uid, flow_type, params, ByteString.EMPTY);
  }

  public FuncParamsFlow(Long remote_uid, Long flow_type, Map<String, String> params,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.remote_uid = remote_uid;
    this.flow_type = flow_type;
    // params goes through EmptyListUtil.immutableCopyOf rather than being stored as passed.
    this.params = EmptyListUtil.immutableCopyOf("params", params);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FuncParamsFlow)) return false;
    FuncParamsFlow o = (FuncParamsFlow) other;
    return unknownFields().equals(o.unknownFields())
        && remote_uid.equals(o.remote_uid)
        && flow_type.equals(o.flow_type)
        && params.equals(o.params);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and zero means not yet computed, so a
    // real result of zero is recomputed on every call. Example: an unknown-field hash of 1,
    // remote_uid 5, flow_type 2 and empty params (hash 0) give ((1*37+5)*37+2)*37+0 = 57572.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + remote_uid.hashCode();
      result = result * 37 + flow_type.hashCode();
      result = result * 37 + params.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public FuncParamsFlowBuilder newBuilder() {
    FuncParamsFlowBuilder builder = new FuncParamsFlowBuilder();
    builder.remoteUid = remote_uid;
    builder.flowType = flow_type;
    builder.params = EmptyListUtil.copyOf("params", params);
    // Unknown fields are copied across so that rebuilding from this builder keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", remote_uid=").append(remote_uid);
    builder.append(", flow_type=").append(flow_type);
    if (!params.isEmpty()) builder.append(", params=").append(params);
    // Every part starts with ", ", and replace(0, 2, ...) swaps the first one for the type prefix.
    // For example, ", remote_uid=5, flow_type=2" becomes the prefix followed by "remote_uid=5,
    // flow_type=2}". params appears only when it is non-empty.
    return builder.replace(0, 2, "FuncParamsXf9111b7eb0039e3e{").append('}').toString();
  }
}
