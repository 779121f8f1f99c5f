/*
 * Supplies the event holder on demand through the exit component's record dependencies, reading it
 * again each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatStrategyProvider extends Lambda implements Function0<EventHolder> {
    public final RecordExitComponent component;

    public ChatStrategyProvider(RecordExitComponent exitComponent) {
        super(0);
        this.component = exitComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventHolder invoke() {
        return this.component.recordDependencies.getEventHolder();
    }
}
