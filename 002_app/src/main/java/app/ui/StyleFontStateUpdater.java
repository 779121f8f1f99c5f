/*
 * Reducer for the text style state that returns a copy holding the captured icon parameters; the
 * alignment icon updater supplies them.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StyleFontStateUpdater extends LambdaBase implements Function1 {
    public final TuxIconParams option;

    public StyleFontStateUpdater(TuxIconParams tuxIconParams) {
        super(1);
        this.option = tuxIconParams;
    }

    @Override
    public final Object invoke(Object obj) {
        return TextStyleState.copy((TextStyleState) obj, null, 0, 0, 0, null, null, this.option, 255);
    }
}
