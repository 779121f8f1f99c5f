/*
 * Gives a ConstraintLayoutCard a constrained width and a 6 dp corner radius. DpConverter2 converts
 * the radius to pixels on each call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundedCardStyler extends LambdaBase implements Function1<ConstraintLayoutCard, Unit> {
    public RoundedCardStyler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintLayoutCard card = (ConstraintLayoutCard) obj;
        card.setConstraintWidth(true);
        card.setRadius(DpConverter2.dpToPx(6));
        return Unit.INSTANCE;
    }
}
