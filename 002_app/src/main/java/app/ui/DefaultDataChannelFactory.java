/*
 * Zero-argument factory that returns a fresh ImageLoader3 from ImageLoader3.create() each time it
 * is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultDataChannelFactory extends LambdaBase implements Function0 {

    public DefaultDataChannelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ImageLoader3.create();
    }
}
