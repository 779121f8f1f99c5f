/*
 * Required numeric cardHeight parameter with the same shape as SetCardHeightParams, used by the
 * listener-based handler.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface SetCardHeightParamsBase extends XBaseParamModel {
    @BridgeField(isGetter = true, keyPath = "cardHeight", required = true)
    Number getCardHeight();
}
