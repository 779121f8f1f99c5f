/*
 * Supplies MessageStore instances for MessageOperatorImpl's lazy store. It builds them from the
 * owner's imContext, the same way the cached path in getStore does.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoreFactory extends LambdaBase implements Function0 {

    public final MessageOperatorImpl owner;

    @Override
    public final Object invoke() {
        return new MessageStore(this.owner.imContext);
    }

    public StoreFactory(MessageOperatorImpl messageOperatorImpl) {
        super(0);
        this.owner = messageOperatorImpl;
    }
}
