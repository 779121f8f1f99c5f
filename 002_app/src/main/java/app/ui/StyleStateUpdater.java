package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Reducer that returns a copy of a TextStyleState carrying the captured TuxIconParams option.
 */
public final class StyleStateUpdater extends LambdaBase implements Function1 {
    public final TuxIconParams option;

    public StyleStateUpdater(TuxIconParams tuxIconParams) {
        super(1);
        this.option = tuxIconParams;
    }

    @Override
    public final Object invoke(Object obj) {
        // The last argument marks the fields that keep their current value.
        return TextStyleState.copy((TextStyleState) obj, null, 0, 0, 0, null, this.option, null, 383);
    }
}
