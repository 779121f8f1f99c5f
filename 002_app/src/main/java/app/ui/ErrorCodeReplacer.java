/*
 * Function that passes the string, "[ERRORCODE]", "0" and false to v.LJJIII and returns that
 * call's result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.text.v;

public final class ErrorCodeReplacer extends LambdaBase implements Function1 {
    public ErrorCodeReplacer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return v.LJJIII((String) obj, "[ERRORCODE]", "0", false);
    }
}
