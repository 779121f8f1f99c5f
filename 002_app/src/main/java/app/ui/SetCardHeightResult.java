/*
 * Bridge reply model with one required result field limited to 1, 0 or -1; the handler sets 1 on
 * success, and failures go through BridgeResults.fail.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface SetCardHeightResult extends XBaseResultModel {
    @BridgeField(isEnum = true, isGetter = true, keyPath = "result", required = true)
    @EnumOption(option = {1, 0, -1})
    Number getResult();

    @BridgeField(isEnum = true, isGetter = false, keyPath = "result", required = true)
    @EnumOption(option = {1, 0, -1})
    void setResult(Number number);
}
