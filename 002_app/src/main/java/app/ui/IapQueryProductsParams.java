/*
 * Parameters for the product query; merchantId, the list of productIds and productType are all
 * required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@BridgeParamModel
public interface IapQueryProductsParams extends XBaseParamModel {
    @ModelField(isGetter = true, keyPath = "merchantId", required = true)
    String getMerchantId();

    @ModelField(isGetter = true, keyPath = "productIds", primitiveClassType = String.class, required = true)
    List<String> getProductIds();

    /**
     * productType is an enum field limited to inapp or subs.
     */
    @ModelField(isEnum = true, isGetter = true, keyPath = "productType", required = true)
    @StringOptions(option = {"inapp", "subs"})
    String getProductType();
}
