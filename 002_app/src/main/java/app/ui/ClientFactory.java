/*
 * Supplies the lazy value that builds an ImClient for a MessageOperatorImpl, giving it the owner's
 * message store both directly and through ClientOptions.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ClientFactory extends LambdaBase implements Function0 {

    public final MessageOperatorImpl owner;

    @Override
    public final Object invoke() {
        // Calls getStore twice. Once the store exists, both calls return the same cached or lazy
        // instance.
        return new ImClient(this.owner.getStore(), new ClientOptions(this.owner.getStore()));
    }

    public ClientFactory(MessageOperatorImpl messageOperatorImpl) {
        super(0);
        this.owner = messageOperatorImpl;
    }
}
