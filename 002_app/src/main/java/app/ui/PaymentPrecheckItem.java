/*
 * Nested model for one entry in the precheck result's data list. message and preCheckResult are
 * required, while basePlanId, productId, subAllowPath and subState are optional, and every getter
 * has a setter bound to the same JSON key, so values written by a setter are read back by the
 * matching getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface PaymentPrecheckItem extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "basePlanId", required = false)
    String getBasePlanId();

    @ModelField(isGetter = true, keyPath = "message", required = true)
    String getMessage();

    /**
     * preCheckResult is a required Number with no option list, so this model does not limit its
     * values.
     */
    @ModelField(isGetter = true, keyPath = "preCheckResult", required = true)
    Number getPreCheckResult();

    @ModelField(isGetter = true, keyPath = "productId", required = false)
    String getProductId();

    /**
     * subAllowPath is a list whose elements are read as plain Numbers through primitiveClassType
     * rather than as nested models.
     */
    @ModelField(isGetter = true, keyPath = "subAllowPath", primitiveClassType = Number.class, required = false)
    List<Number> getSubAllowPath();

    @ModelField(isGetter = true, keyPath = "subState", required = false)
    Number getSubState();

    @ModelField(isGetter = false, keyPath = "basePlanId", required = false)
    void setBasePlanId(String basePlanId);

    @ModelField(isGetter = false, keyPath = "message", required = true)
    void setMessage(String message);

    @ModelField(isGetter = false, keyPath = "preCheckResult", required = true)
    void setPreCheckResult(Number number);

    @ModelField(isGetter = false, keyPath = "productId", required = false)
    void setProductId(String productId);

    /**
     * The setter accepts a list of any Number subtype, for example Integer or Long, stored under
     * the same subAllowPath key.
     */
    @ModelField(isGetter = false, keyPath = "subAllowPath", primitiveClassType = Number.class, required = false)
    void setSubAllowPath(List<? extends Number> list);

    @ModelField(isGetter = false, keyPath = "subState", required = false)
    void setSubState(Number number);
}
