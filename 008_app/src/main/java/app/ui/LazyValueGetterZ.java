/*
 * Returns the value of LazyHolder10's handlerZ lazy field, cast to BaseHandler; that lazy value
 * decides when it is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyValueGetterZ extends LambdaBase implements Function0<BaseHandler> {
    @Override
    public final BaseHandler invoke() {
        LazyHolder10.INSTANCE.getClass();
        return (BaseHandler) LazyHolder10.handlerZ.getValue();
    }

    public LazyValueGetterZ() {
        super(0);
    }
}
