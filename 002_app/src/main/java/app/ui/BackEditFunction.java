/*
 * Bridges a Kotlin Function2 call to backEdit on the bound BackEditHandler receiver. It unboxes
 * both arguments as Boolean and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackEditFunction extends FunctionReferenceBase implements Function2 {
    public BackEditFunction(Object obj) {
        super(2, obj, BackEditHandler.class, "backEdit", "backEdit(ZZ)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be non-null Booleans: another type fails the cast, and null fails on
        // unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        BackEditHandler backEditHandler = (BackEditHandler) this.receiver;
        backEditHandler.backEdit(booleanValue, booleanValue2);
        return Unit.INSTANCE;
    }
}
