/*
 * Reducer that selects a variant. It copies the VariantsState with the held ColorTheme both as the
 * direct second argument and wrapped in a new ValueHolder, with false and 5 as the remaining
 * arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SelectVariantUpdate extends LambdaBase implements Function1 {
    public final ColorTheme variant;

    public SelectVariantUpdate(ColorTheme variant) {
        this.variant = variant;
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        VariantsState state = (VariantsState) receiver;
        ColorTheme theme = variant;
        return VariantsState.copy(state, theme, false, new ValueHolder(theme), 5);
    }
}
