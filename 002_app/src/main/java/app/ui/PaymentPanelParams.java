/*
 * Declares the bridge parameter model for the panel-show call as four optional getters, each bound
 * by its ParamField annotation to a JSON key of the same name. The two list getters also name
 * their element types, SkuTokenInfo and SkuDiscountInfo, through nestedClassType.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@ParamModelAnnotation
public interface PaymentPanelParams extends XBaseParamModel {
    @ParamField(isGetter = true, keyPath = "accentColor", required = false)
    Number getAccentColor();

    @ParamField(isGetter = true, keyPath = "skuDisplayOrder", required = false)
    String getSkuDisplayOrder();

    @ParamField(
            isGetter = true,
            keyPath = "beansSkus",
            nestedClassType = SkuTokenInfo.class,
            required = false
    )
    List<SkuTokenInfo> getBeansSkus();

    @ParamField(
            isGetter = true,
            keyPath = "subscriptionSkus",
            nestedClassType = SkuDiscountInfo.class,
            required = false
    )
    List<SkuDiscountInfo> getSubscriptionSkus();
}
