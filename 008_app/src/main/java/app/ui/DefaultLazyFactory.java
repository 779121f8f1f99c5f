/*
 * Zero-argument function that builds a new DefaultLazyHolder each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultLazyFactory extends LambdaBase implements Function0<DefaultLazyHolder> {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DefaultLazyHolder();
    }

    public DefaultLazyFactory(){
        super(0);
    }
}
