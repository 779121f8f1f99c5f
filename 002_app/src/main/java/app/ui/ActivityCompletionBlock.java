/*
 * Adapts completion callbacks for ActivityBridgeMethod. Success and failure both cast the result
 * model to OpenBalanceResult, convert it with toResultJson and report it under the stored call id.
 * The code and message arguments of onFailure and the message of onSuccess are ignored.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class ActivityCompletionBlock implements CompletionBlock {
  public final ActivityBridgeMethod bridgeMethod;
  public final Number callId;

  public ActivityCompletionBlock(ActivityBridgeMethod bridgeMethod, Number callId) {
    this.bridgeMethod = bridgeMethod;
    this.callId = callId;
  }

  @Override
  public final void onFailure(int code, String message, XBaseResultModel result_) {
    OpenBalanceResult result = (OpenBalanceResult) result_;
    this.bridgeMethod.callbackFailure(this.callId, ActivityBridgeMethod.toResultJson(result));
  }

  @Override
  public final void onSuccess(XBaseResultModel result_, String message) {
    OpenBalanceResult result = (OpenBalanceResult) result_;
    this.bridgeMethod.callbackSuccess(this.callId, ActivityBridgeMethod.toResultJson(result));
  }

  /**
   * Raw success does nothing, so no callback fires on this path.
   */
  @Override
  public final void onRawSuccess(XBaseResultModel result_) {
  }
}
