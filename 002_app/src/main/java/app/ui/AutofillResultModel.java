/*
 * Describes the output of the autofill bridge call, with a getter and a setter bound to each key
 * path. The required code is an enumerated number limited to the options 1, 0, -1 and -2, and msg
 * is an optional string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface AutofillResultModel extends XBaseResultModel {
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
