/*
 * Supplies a new ToolbarPanel on every invoke, with no caching, so each caller gets its own
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new {@link ToolbarPanel}.
 */
public final class ToolbarPanelFactory extends LambdaBase
        implements Function0<ToolbarPanel> {

    public ToolbarPanelFactory() {
        super(0);
    }

    @Override
    public final ToolbarPanel invoke() {
        return new ToolbarPanel();
    }
}
