/*
 * On each invoke, passes a fresh DefaultPanelConfig3 supplier to the dispatcher's setView and
 * returns Unit; it holds no state of its own.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigInstaller extends Lambda implements Function1<ActionDispatcher, Unit> {
    public ConfigInstaller() {
        super(1);
    }

    @Override
    public final Unit invoke(ActionDispatcher actionDispatcher) {
        actionDispatcher.setView(new DefaultPanelConfig3());
        return Unit.INSTANCE;
    }
}
