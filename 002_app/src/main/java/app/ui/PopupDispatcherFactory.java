/*
 * Each invocation calls prepare() on the held CardDataSource and then wraps it in a new
 * PopupProductDispatcher, so prepare always runs before a dispatcher is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PopupDispatcherFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        owner.prepare();
        return new PopupProductDispatcher(owner);
    }

    public final CardDataSource owner;

    public PopupDispatcherFactory(CardDataSource cardDataSource) {
        super(0);
        this.owner = cardDataSource;
    }
}
