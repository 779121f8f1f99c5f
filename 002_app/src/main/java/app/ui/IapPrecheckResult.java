/*
 * Result model for the precheck call; its single required data key holds a list of
 * PaymentPrecheckItem objects, and the setter takes a list of any subtype of that item.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@BridgeResultModel
public interface IapPrecheckResult extends XBaseResultModel {
    @ModelField(isGetter = true, keyPath = "data", nestedClassType = PaymentPrecheckItem.class, required = true)
    List<PaymentPrecheckItem> getData();

    @ModelField(isGetter = false, keyPath = "data", nestedClassType = PaymentPrecheckItem.class, required = true)
    void setData(List<? extends PaymentPrecheckItem> list);
}
