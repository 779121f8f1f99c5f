/*
 * Reducer returning FontState.copy with a new ValueHolder of TRUE in the second slot, nulls
 * elsewhere and 29 as the last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowSelectionUpdate extends LambdaBase implements Function1 {
    public ShowSelectionUpdate() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        FontState state = (FontState) receiver;
        ValueHolder trueHolder = new ValueHolder(Boolean.TRUE);
        return FontState.copy(state, null, trueHolder, null, null, 29);
    }
}
