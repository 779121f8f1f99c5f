/*
 * Builder holding one SearchPanelConfig2 created at construction; panel applies a configuration
 * lambda to it in place and returns this for chaining.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelConfigBuilder implements Builder<PanelConfigBuilder> {
    public final SearchPanelConfig2 panelConfig;

    public final SearchPanelConfig2 getPanelConfig() {
        return this.panelConfig;
    }

    public final PanelConfigBuilder panel(Function1<? super SearchPanelConfig2, Unit> function1) {
        function1.invoke(this.panelConfig);
        return this;
    }

    public PanelConfigBuilder() {
        this.panelConfig = new SearchPanelConfig2();
    }

    /**
     * Returns the builder itself, not a copy, so later panel calls still change the same config.
     */
    @Override // app.ui.Builder
    public PanelConfigBuilder build() {
        return this;
    }
}
