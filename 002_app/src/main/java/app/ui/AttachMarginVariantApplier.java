/*
 * On attach, sets the side-2 margin of the given ConstraintProperty to the context's attachMargin
 * and applies it; the body matches AttachMarginApplier line for line.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttachMarginVariantApplier extends Lambda implements Function1 {
    public final CohostSpecContext spec;

    public AttachMarginVariantApplier(CohostSpecContext cohostSpecContext) {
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
