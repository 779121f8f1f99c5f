/*
 * Factory callback that builds a fresh HintHandler with argument 0 on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultObjectFactory extends LambdaBase implements Function0 {

    public DefaultObjectFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HintHandler(0);
    }
}
