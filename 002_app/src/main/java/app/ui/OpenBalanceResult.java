/*
 * Declares the result model for open balance, with getters and setters mapped to the is_success,
 * error_code, error_msg and sub_error_code keys; only is_success is marked required.
 * MinisOpenBalanceMethod sets the success flag, and ActivityBridgeMethod reads the code, the
 * message and the flag.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface OpenBalanceResult extends XBaseResultModel {
  @ModelField(isGetter = true, keyPath = "error_code", required = false)
  Number getErrorCode();

  @ModelField(isGetter = true, keyPath = "error_msg", required = false)
  String getErrorMsg();

  @ModelField(isGetter = false, keyPath = "error_code", required = false)
  void setErrorCode(Number paramNumber);

  @ModelField(isGetter = true, keyPath = "is_success", required = true)
  Boolean isSuccess();

  @ModelField(isGetter = true, keyPath = "sub_error_code", required = false)
  Number getSubErrorCode();

  @ModelField(isGetter = false, keyPath = "error_msg", required = false)
  void setErrorMsg(String paramString);

  @ModelField(isGetter = false, keyPath = "is_success", required = true)
  void setSuccess(Boolean paramBoolean);

  @ModelField(isGetter = false, keyPath = "sub_error_code", required = false)
  void setSubErrorCode(Number paramNumber);
}
