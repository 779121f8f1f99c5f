/*
 * Returns a new LinkConfigImpl on each invoke and keeps no state of its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkConfigFactory extends LambdaBase implements Function0 {

    public LinkConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkConfigImpl();
    }
}
