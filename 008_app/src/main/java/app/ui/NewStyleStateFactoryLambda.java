/*
 * Factory that builds and returns a new AimeNewState on every invoke; no instance is kept between
 * calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStyleStateFactoryLambda extends LambdaBase implements Function0<AimeNewState> {
    @Override
    public final Object invoke() {
        return new AimeNewState();
    }

    public NewStyleStateFactoryLambda() {
        super(0);
    }
}
