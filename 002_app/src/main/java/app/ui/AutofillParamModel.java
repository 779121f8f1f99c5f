/*
 * Describes the input of the autofill bridge call: a required eventName string and an optional
 * params map, each read from the key path in its annotation.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@ParamModelAnnotation
public interface AutofillParamModel extends XBaseParamModel {
	@BridgeProperty(isGetter = true, keyPath = "eventName", required = true)
	String getEventName();

	@BridgeProperty(isGetter = true, keyPath = "params", required = false)
	Map<String, Object> getParams();
}
