/*
 * Result model of the disable-capture call; its getter and setter both bind to the required
 * "is_success" key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface DisableCaptureResult extends XBaseResultModel {
    @BridgeModelField(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeModelField(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean value);
}
