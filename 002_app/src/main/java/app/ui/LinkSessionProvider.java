/*
 * Each invoke creates a new LinkEventListener that wraps the bound LinkCoreConfig itself rather
 * than any single field of it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkSessionProvider extends LambdaBase implements Function0 {

    public final LinkCoreConfig owner;

    public LinkSessionProvider(LinkCoreConfig config) {
        super(0);
        this.owner = config;
    }

    @Override
    public final Object invoke() {
        return new LinkEventListener(this.owner);
    }
}
