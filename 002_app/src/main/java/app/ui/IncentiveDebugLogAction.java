/*
 * No-argument callback that logs the fixed "[fully update]" line under the IncentiveDebug tag and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IncentiveDebugLogAction extends LambdaBase implements Function0 {
    public IncentiveDebugLogAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Logger13.info("IncentiveDebug", "[fully update]");
        return Unit.INSTANCE;
    }
}
