/*
 * Same bridge as BackEditFunction: it adapts a two-Boolean Function2 call to
 * BackEditHandler.backEdit on the bound receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackEditFunctionAlt extends FunctionReferenceBase implements Function2 {
    public BackEditFunctionAlt(Object obj) {
        super(2, obj, BackEditHandler.class, "backEdit", "backEdit(ZZ)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong type or a null argument throws here, before backEdit is reached.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        BackEditHandler backEditHandler = (BackEditHandler) this.receiver;
        backEditHandler.backEdit(booleanValue, booleanValue2);
        return Unit.INSTANCE;
    }
}
