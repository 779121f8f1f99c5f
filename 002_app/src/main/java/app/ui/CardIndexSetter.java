/*
 * Function1 that takes a number and writes its int value into the interest card component's
 * selection counter.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.interest.card.InterestCardCellComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardIndexSetter extends LambdaBase implements Function1 {
    public final InterestCardCellComponent component;

    @Override
    public final Object invoke(Object used) {
        // The argument must be a Number, or the cast throws; intValue truncates fractions, so 2.7
        // becomes 2.
        int intValue = ((Number) used).intValue();
        this.component.selectionCounter.update(intValue);
        return Unit.INSTANCE;
    }

    public CardIndexSetter(InterestCardCellComponent component) {
        super(1);
        this.component = component;
    }
}
