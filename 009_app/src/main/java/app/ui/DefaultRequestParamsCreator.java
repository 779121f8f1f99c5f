/*
 * Supplier producing a new BeautyOptionBase on every call; the captured container plays no part in
 * the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultRequestParamsCreator extends LambdaBase implements Function0<BeautyOption> {
    public final ComponentContainer component;

    public DefaultRequestParamsCreator(ComponentContainer component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Only throws NullPointerException when the container is null.
        component.getClass();
        return new BeautyOptionBase("");
    }
}
