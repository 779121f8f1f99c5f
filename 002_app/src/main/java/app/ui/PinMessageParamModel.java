/*
 * Describes the input of the pin-message bridge call: a required target_message_id string, which
 * PinMessageHandler parses to a long, and an optional _jsb_secure_dataflow_id string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface PinMessageParamModel extends XBaseParamModel {
	@BridgeProperty(isGetter = true, keyPath = "target_message_id", required = true)
	String getTargetMessageId();

	@BridgeProperty(isGetter = true, keyPath = "_jsb_secure_dataflow_id", required = false)
	String getJsbSecureDataflowId();
}
