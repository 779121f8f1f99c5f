/*
 * Parameters for the precheck call; merchantId, productType and the products list are all
 * required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@BridgeParamModel
public interface IapPrecheckParams extends XBaseParamModel {
    @ModelField(isGetter = true, keyPath = "merchantId", required = true)
    String getMerchantId();

    /**
     * productType is an enum field and accepts only inapp or subs.
     */
    @ModelField(isEnum = true, isGetter = true, keyPath = "productType", required = true)
    @StringOptions(option = {"inapp", "subs"})
    String getProductType();

    @ModelField(isGetter = true, keyPath = "products", primitiveClassType = String.class, required = true)
    List<String> getProducts();
}
