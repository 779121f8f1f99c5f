/*
 * Zero-argument action that keeps the step id given at construction and passes it to
 * ActivityLauncher.launch each time it is invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameoStepAction extends LambdaBase implements Function0 {
    public final int $stepId;

    public CameoStepAction(int i) {
        super(0);
        this.$stepId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ActivityLauncher.launch(this.$stepId);
        return Unit.INSTANCE;
    }
}
