/*
 * Function1 that casts its argument to DescTarget and calls dismiss on it, so any other argument
 * type throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LowScreenDismissCallback implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((DescTarget) obj).dismiss();
        return Unit.INSTANCE;
    }
}
