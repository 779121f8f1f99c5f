/*
 * Zero-argument factory function that builds a new DefaultCreator on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultCreatorFactory extends LambdaBase implements Function0<DefaultCreator> {
    public DefaultCreatorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultCreator();
    }
}
