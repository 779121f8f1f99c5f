/*
 * Bridges a Function2 call to BackEditHandler.backEdit. Unlike the Object-typed variants, its
 * constructor only accepts a BackEditHandler as receiver.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackEditReference extends FunctionReferenceBase implements Function2 {
    public BackEditReference(BackEditHandler backEditHandler) {
        super(2, backEditHandler, BackEditHandler.class, "backEdit", "backEdit(ZZ)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // The cast cannot fail, because the constructor only accepted a BackEditHandler.
        BackEditHandler backEditHandler = (BackEditHandler) this.receiver;
        // Argument order is kept: the first Function2 argument becomes backEdit's first flag.
        backEditHandler.backEdit(booleanValue, booleanValue2);
        return Unit.INSTANCE;
    }
}
