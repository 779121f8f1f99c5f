/*
 * Lazy value factory that creates an ImServiceFacade bound to the given ImSdkHolder each time
 * invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MessageModelFactory extends LambdaBase implements Function0 {

    public final ImSdkHolder owner;

    @Override
    public final Object invoke() {
        return new ImServiceFacade(this.owner);
    }

    public MessageModelFactory(ImSdkHolder imSdkHolder) {
        super(0);
        this.owner = imSdkHolder;
    }
}
