/*
 * Fills constraint layout params so that top, bottom and start are set to 0, the end is tied to
 * the start of the view with id iv_1, and the horizontal chain style is 2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainConstraintApplier extends ArityLambda implements Function1<ConstraintLayoutParams, Unit> {
    @Override
    public Unit invoke(ConstraintLayoutParams constraintLayoutParams) {
        ConstraintLayoutParams applyLayoutParams = constraintLayoutParams;
        {
            applyLayoutParams.topToTop = 0;
            applyLayoutParams.bottomToBottom = 0;
            applyLayoutParams.startToStart = 0;
            // The end side refers to an id rather than 0; IconViewInit and TintIconInit give their
            // icons this iv_1 id.
            applyLayoutParams.endToStart = R.id.iv_1;
            applyLayoutParams.horizontalChainStyle = 2;
        }
        return Unit.INSTANCE;
    }

    public ChainConstraintApplier() {
        super(1);
    }
}
