/*
 * Zero-argument factory that returns a new ImageLoader3 on every invoke; PlaybookItemHolder builds
 * its lazy loader with it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FallbackDataChannelFactory extends LambdaBase implements Function0 {

    public FallbackDataChannelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ImageLoader3.create();
    }
}
