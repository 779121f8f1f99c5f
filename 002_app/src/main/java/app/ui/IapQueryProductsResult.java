/*
 * Result model for the product query; its required data key holds a list of ProductDetails2, read
 * and written under the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@BridgeResultModel
public interface IapQueryProductsResult extends XBaseResultModel {
    @ModelField(isGetter = true, keyPath = "data", nestedClassType = ProductDetails2.class, required = true)
    List<ProductDetails2> getData();

    @ModelField(isGetter = false, keyPath = "data", nestedClassType = ProductDetails2.class, required = true)
    void setData(List<? extends ProductDetails2> list);
}
