/*
 * A zero-argument factory that builds a new AimeNewState on every invoke, so no two calls share an
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewAimeStateProvider extends Lambda implements Function0<AimeNewState> {

    public NewAimeStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AimeNewState();
    }
}
