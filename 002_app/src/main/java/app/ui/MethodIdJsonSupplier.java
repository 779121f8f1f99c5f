/*
 * Returns the method-id JSON object from MethodIDManager serialized through
 * ViewUtils.toJsonString, or the empty string when either the object or its serialized text is
 * null.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class MethodIdJsonSupplier extends LambdaBase<Object> implements Function0<Object> {
    public MethodIdJsonSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String json;
        JSONObject methodIds = MethodIDManager.getMethodIdJson();
        if (methodIds != null && (json = ViewUtils.toJsonString(methodIds)) != null) {
            return json;
        }
        return "";
    }
}
