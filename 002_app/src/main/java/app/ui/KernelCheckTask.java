/*
 * On invoke, runs CryptoAccountHelper.execute and returns Unit; getClass fails fast only on a null
 * instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KernelCheckTask extends LambdaBase implements Function0 {

    public KernelCheckTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CryptoAccountHelper.instance.getClass();
        CryptoAccountHelper.execute();
        return Unit.INSTANCE;
    }
}
