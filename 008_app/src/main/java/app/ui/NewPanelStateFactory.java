/*
 * Produces a new PanelFetcher on each invoke, so callers never share an instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewPanelStateFactory extends LambdaBase implements Function0<PanelFetcher> {
    public NewPanelStateFactory() {
        super(0);
    }

    @Override
    public final PanelFetcher invoke() {
        return new PanelFetcher();
    }
}
