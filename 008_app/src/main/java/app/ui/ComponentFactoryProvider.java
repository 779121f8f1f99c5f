/*
 * Supplies a new PanelFetcher on every call, so callers of this provider never share one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentFactoryProvider extends Lambda implements Function0<PanelFetcher> {
    public ComponentFactoryProvider() {
        super(0);
    }

    @Override
    public final PanelFetcher invoke() {
        return new PanelFetcher();
    }
}
