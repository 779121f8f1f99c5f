/*
 * Fills constraint layout params with 0 on all four sides: top, bottom, start and end. The result
 * is the same as ZeroConstraintApplier's; only the order of assignment differs, and that has no
 * effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FillConstraintApplier extends ArityLambda implements Function1<ConstraintLayoutParams, Unit> {
    @Override
    public Unit invoke(ConstraintLayoutParams constraintLayoutParams) {
        ConstraintLayoutParams applyLayoutParams = constraintLayoutParams;
        {
            applyLayoutParams.topToTop = 0;
            applyLayoutParams.bottomToBottom = 0;
            applyLayoutParams.startToStart = 0;
            applyLayoutParams.endToEnd = 0;
        }
        return Unit.INSTANCE;
    }

    public FillConstraintApplier() {
        super(1);
    }
}
