/*
 * Function1 that casts its argument to String, passes it to b0.LJLJI and returns that result's
 * toString.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class TrimStringMapper extends LambdaBase implements Function1 {
    public TrimStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return b0.LJLJI((String) obj).toString();
    }
}
