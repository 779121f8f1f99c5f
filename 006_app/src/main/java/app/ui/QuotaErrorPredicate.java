/*
 * Returns true only when the protocol's error code is exactly 4080. Every other code yields false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class QuotaErrorPredicate extends LambdaBase implements Function1 {
    public QuotaErrorPredicate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((AigcProtocol) obj).getErrorCode() == 4080);
    }
}
