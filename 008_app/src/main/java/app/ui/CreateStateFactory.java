/*
 * Each call returns a new I2IState constructed from the single argument 706.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateStateFactory extends LambdaBase implements Function0<I2IState> {
    public CreateStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new I2IState(706);
    }
}
