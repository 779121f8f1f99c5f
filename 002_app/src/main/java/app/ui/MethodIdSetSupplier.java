/*
 * Returns the toString text of the method-id set from MethodIDManager, so callers always receive a
 * String; a null set yields the empty string rather than null.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class MethodIdSetSupplier extends LambdaBase<Object> implements Function0<Object> {
    public MethodIdSetSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String obj;
        Set methodIds = MethodIDManager.getMethodIds();
        if (methodIds != null && (obj = methodIds.toString()) != null) {
            return obj;
        }
        return "";
    }
}
