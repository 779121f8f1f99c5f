/*
 * Sets start, end, top and bottom of the constraint layout params to 0; the result matches
 * FillConstraintApplier's, since both write 0 to the same four fields.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZeroConstraintApplier extends ArityLambda implements Function1<ConstraintLayoutParams, Unit> {
    @Override
    public Unit invoke(ConstraintLayoutParams constraintLayoutParams) {
        ConstraintLayoutParams applyLayoutParams = constraintLayoutParams;
        {
            applyLayoutParams.startToStart = 0;
            applyLayoutParams.endToEnd = 0;
            applyLayoutParams.topToTop = 0;
            applyLayoutParams.bottomToBottom = 0;
        }
        return Unit.INSTANCE;
    }

    public ZeroConstraintApplier() {
        super(1);
    }
}
