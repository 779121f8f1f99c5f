/*
 * Fills constraint layout params so that top, bottom and end are set to 0 and the start is tied to
 * the end of the view with id tv_1, the id TuxTextViewInit gives its text view.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EndConstraintApplier extends ArityLambda implements Function1<ConstraintLayoutParams, Unit> {
    @Override
    public Unit invoke(ConstraintLayoutParams constraintLayoutParams) {
        ConstraintLayoutParams applyLayoutParams = constraintLayoutParams;
        {
            applyLayoutParams.topToTop = 0;
            applyLayoutParams.bottomToBottom = 0;
            applyLayoutParams.startToEnd = R.id.tv_1;
            applyLayoutParams.endToEnd = 0;
        }
        return Unit.INSTANCE;
    }

    public EndConstraintApplier() {
        super(1);
    }
}
