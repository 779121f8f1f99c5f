/*
 * Supplies the exit handler on demand straight from the held exit component, asking for it again
 * on every invoke instead of caching it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatStateHolderProvider extends Lambda implements Function0<RecordExitHandler> {
    public final RecordExitComponent component;

    public ChatStateHolderProvider(RecordExitComponent exitComponent) {
        super(0);
        this.component = exitComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RecordExitHandler invoke() {
        return this.component.getExitHandler();
    }
}
