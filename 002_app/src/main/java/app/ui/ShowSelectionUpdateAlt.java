/*
 * Performs the same transformation as ShowSelectionUpdate; only the declared generic type of the
 * local holder differs.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowSelectionUpdateAlt extends LambdaBase implements Function1 {
    public ShowSelectionUpdateAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        FontState state = (FontState) receiver;
        ValueHolder<Boolean> trueHolder = new ValueHolder(Boolean.TRUE);
        return FontState.copy(state, null, trueHolder, null, null, 29);
    }
}
