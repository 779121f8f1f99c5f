/*
 * Zero-argument supplier that returns a new Component3 instance every time invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory8 extends LambdaBase implements Function0<Component3> {
    public ComponentFactory8() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Component3();
    }
}
