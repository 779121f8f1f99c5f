/*
 * Configures an ActionDispatcher by giving it a fresh DefaultConfigFactory2 as its factory, so
 * later calls to that factory yield ActionFlags(true, 1).
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModalSetupInstaller extends Lambda implements Function1<ActionDispatcher, Unit> {
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionDispatcher actionDispatcher) {
        actionDispatcher.setFactory(new DefaultConfigFactory2());
        return Unit.LIZ;
    }

    public ModalSetupInstaller() {
        super(1);
    }
}
