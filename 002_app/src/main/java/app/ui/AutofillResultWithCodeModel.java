/*
 * Declares the same result shape as AutofillResultModel: a required enumerated code limited to 1,
 * 0, -1 or -2 and an optional msg string, each with a getter and a setter on one key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface AutofillResultWithCodeModel extends XBaseResultModel {
	@BridgeProperty(isEnum = true, isGetter = false, keyPath = "code", required = true)
	@BridgeOption(option = { 1, 0, -1, -2 })
	void setCode(Number v);

	@BridgeProperty(isEnum = true, isGetter = true, keyPath = "code", required = true)
	@BridgeOption(option = { 1, 0, -1, -2 })
	Number getCode();

	@BridgeProperty(isGetter = true, keyPath = "msg", required = false)
	String getMsg();

	@BridgeProperty(isGetter = false, keyPath = "msg", required = false)
	void setMsg(String v);
}
