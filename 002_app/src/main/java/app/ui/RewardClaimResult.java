/*
 * Result model for reward claims. RewardClaimHandler.toResultJson reads it, and it is the result
 * type of the entrance mission reward method. The keys are canReceiveReward, error_code, error_msg
 * and is_success; each has a getter and a setter bound to the same key path, and none is marked
 * required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface RewardClaimResult extends XBaseResultModel {
    @BridgeModelField(isGetter = true, keyPath = "canReceiveReward", required = false)
    Boolean getCanReceiveReward();

    @BridgeModelField(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @BridgeModelField(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @BridgeModelField(isGetter = true, keyPath = "is_success", required = false)
    Boolean isSuccess();

    @BridgeModelField(isGetter = false, keyPath = "canReceiveReward", required = false)
    void setCanReceiveReward(Boolean value);

    @BridgeModelField(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number value);

    @BridgeModelField(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String value);

    @BridgeModelField(isGetter = false, keyPath = "is_success", required = false)
    void setSuccess(Boolean value);
}
