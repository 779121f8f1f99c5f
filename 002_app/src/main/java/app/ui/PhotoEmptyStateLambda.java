/*
 * Zero-argument function that builds a new PhotoAssemProxyAdapter on every call, so no instance is
 * shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoEmptyStateLambda extends LambdaBase implements Function0 {
    public PhotoEmptyStateLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PhotoAssemProxyAdapter();
    }
}
