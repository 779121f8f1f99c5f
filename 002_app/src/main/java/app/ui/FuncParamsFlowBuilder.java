/*
 * Mutable builder for FuncParamsFlow, filled by the adapter's decode and by newBuilder; build
 * checks both required fields before constructing the message.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FuncParamsFlowBuilder extends Message.Builder<FuncParamsFlow, FuncParamsFlowBuilder> {
  public Long remoteUid;

  public Long flowType;

  public Map<String, String> params;

  public FuncParamsFlowBuilder() {
    // params starts as an empty LinkedHashMap, so decode can putAll into it and entry order is
    // kept.
    this.params = new LinkedHashMap<>();
  }

  @Override
  public FuncParamsFlow build() {
    if (remoteUid == null || flowType == null) {
      EmptyListUtil.missingRequiredFields(remoteUid, "remote_uid", flowType, "flow_type");
      // missingRequiredFields always throws; this line is never reached
      throw null;
    }
    return new FuncParamsFlow(remoteUid, flowType, params, buildUnknownFields());
  }
}
