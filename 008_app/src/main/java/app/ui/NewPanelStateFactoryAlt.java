/*
 * Returns a fresh SecondPanelFetcher every time it is invoked; no instance is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewPanelStateFactoryAlt extends LambdaBase implements Function0<SecondPanelFetcher> {
    public NewPanelStateFactoryAlt() {
        super(0);
    }

    @Override
    public final SecondPanelFetcher invoke() {
        return new SecondPanelFetcher();
    }
}
