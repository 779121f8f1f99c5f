/*
 * Each invocation returns a new ObjectHolder made with its no-argument constructor.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory2 extends LambdaBase implements Function0<ObjectHolder> {
    @Override
    public final Object invoke() {
        return new ObjectHolder();
    }

    public ObjectFactory2() {
        super(0);
    }
}
