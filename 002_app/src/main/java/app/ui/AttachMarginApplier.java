/*
 * Runs when the element attaches: it casts its argument to ConstraintProperty, sets the side-2
 * margin to the context's attachMargin, then applies it, returning Unit to fit the one-argument
 * function shape.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttachMarginApplier extends Lambda implements Function1 {
    public final CohostSpecContext spec;

    public AttachMarginApplier(CohostSpecContext cohostSpecContext) {
        super(1);
        this.spec = cohostSpecContext;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintProperty constraintProperty = (ConstraintProperty) obj;
        constraintProperty.margin(2, this.spec.attachMargin);
        constraintProperty.apply();
        return Unit.INSTANCE;
    }
}
