/*
 * Each invoke creates a new IdentifyLayoutHelper from the bound config's context field, read at
 * the moment of the call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkSessionFactory extends LambdaBase implements Function0 {

    public final LinkCoreConfig owner;

    public LinkSessionFactory(LinkCoreConfig config) {
        super(0);
        this.owner = config;
    }

    @Override
    public final Object invoke() {
        return new IdentifyLayoutHelper(this.owner.context);
    }
}
