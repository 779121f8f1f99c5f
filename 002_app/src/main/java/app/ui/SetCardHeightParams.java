/*
 * Bridge parameter model exposing the required numeric cardHeight field of the request.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface SetCardHeightParams extends XBaseParamModel {
    @BridgeField(isGetter = true, keyPath = "cardHeight", required = true)
    Number getCardHeight();
}
