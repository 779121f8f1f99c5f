/*
 * Declares the param model for open balance, with one required type key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface OpenBalanceParams extends XBaseParamModel {
  @ModelField(isGetter = true, keyPath = "type", required = true)
  String getType();
}
