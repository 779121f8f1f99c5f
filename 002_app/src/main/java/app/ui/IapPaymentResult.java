/*
 * Result model for a payment bridge call, where status is required and errorCode optional; each
 * setter writes the same JSON key that its matching getter reads.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface IapPaymentResult extends XBaseResultModel {
    @ModelField(isGetter = true, keyPath = "errorCode", required = false)
    Number getErrorCode();

    @ModelField(isGetter = true, keyPath = "status", required = true)
    Boolean getStatus();

    @ModelField(isGetter = false, keyPath = "errorCode", required = false)
    void setErrorCode(Number errorCode);

    @ModelField(isGetter = false, keyPath = "status", required = true)
    void setStatus(Boolean status);
}
