/*
 * Supplies the starting StyleListState, made with the constructor argument 0, as a new instance on
 * every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultStateProvider5 extends LambdaBase implements Function0<StyleListState> {
    public DefaultStateProvider5() {
        super(0);
    }

    @Override
    public final StyleListState invoke() {
        return new StyleListState(0);
    }
}
