/*
 * Mutable builder for FuncParamsStage, used by decode and newBuilder; build refuses to create a
 * message until both remote_uid and stage are set.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FuncParamsStageBuilder extends Message.Builder<FuncParamsStage, FuncParamsStageBuilder> {
  public Long remoteUid;

  public String stage;

  public Map<String, String> params;

  public FuncParamsStageBuilder() {
    // params begins as an empty LinkedHashMap, so decode has a map to putAll into and entry order
    // is preserved.
    this.params = new LinkedHashMap<>();
  }

  @Override
  public FuncParamsStage build() {
    if (remoteUid == null || stage == null) {
      EmptyListUtil.missingRequiredFields(remoteUid, "remote_uid", stage, "stage");
      // missingRequiredFields always throws; this line is never reached
      throw null;
    }
    return new FuncParamsStage(remoteUid, stage, params, buildUnknownFields());
  }
}
