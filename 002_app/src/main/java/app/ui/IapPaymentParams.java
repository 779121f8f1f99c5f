/*
 * Typed view of the parameters a bridge call sends for an in-app payment; each getter reads the
 * JSON key named in its keyPath, and only paymentChannel and scenario must be present.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface IapPaymentParams extends XBaseParamModel {
    @ModelField(isGetter = true, keyPath = "id", required = false)
    String getId();

    @ModelField(isGetter = true, keyPath = "_jsb_secure_dataflow_id", required = false)
    String getJsbSecureDataflowId();

    @ModelField(isGetter = true, keyPath = "merchantId", required = false)
    String getMerchantId();

    /**
     * paymentChannel is an enum field that may only hold the integers 0 through 4.
     */
    @ModelField(isEnum = true, isGetter = true, keyPath = "paymentChannel", required = true)
    @IntOptions(option = {0, 1, 2, 3, 4})
    Number getPaymentChannel();

    @ModelField(isGetter = true, keyPath = "scenario", required = true)
    String getScenario();
}
