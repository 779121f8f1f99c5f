/*
 * Describes the output of the pin-message bridge call: an optional statusCode number with a getter
 * and a setter on the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface PinMessageResultModel extends XBaseResultModel {
	@BridgeProperty(isGetter = true, keyPath = "statusCode", required = false)
	Number getStatusCode();

	@BridgeProperty(isGetter = false, keyPath = "statusCode", required = false)
	void setStatusCode(Number v);
}
