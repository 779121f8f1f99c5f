/*
 * Supplies the owner settings on demand by walking the exit component's record dependencies down
 * to the base dependencies, re-reading the chain each time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatServiceProvider2 extends Lambda implements Function0<OwnerSettings> {
    public final RecordExitComponent component;

    public ChatServiceProvider2(RecordExitComponent exitComponent) {
        super(0);
        this.component = exitComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final OwnerSettings invoke() {
        return this.component.recordDependencies.baseDependencies.getOwnerSettings();
    }
}
