/*
 * Looks up the current PanelSessionRegistry2 and returns its output provider, or null when no
 * registry is available.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EditorServiceLookupTask extends LambdaBase implements Function0<DeepLinkOutputProvider> {
    @Override
    public final Object invoke() {
        PanelSessionRegistry2 registry = LazyProvider3.get();
        if (registry != null) {
            return registry.getOutputProvider();
        }
        return null;
    }

    public EditorServiceLookupTask() {
        super(0);
    }
}
