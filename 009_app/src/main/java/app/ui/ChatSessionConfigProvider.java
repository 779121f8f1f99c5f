/*
 * Supplies the repository holder on demand through the exit component's record dependencies,
 * reading it afresh on each invoke rather than caching it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatSessionConfigProvider extends Lambda implements Function0<RepositoryHolder> {
    public final RecordExitComponent component;

    public ChatSessionConfigProvider(RecordExitComponent exitComponent) {
        super(0);
        this.component = exitComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RepositoryHolder invoke() {
        return this.component.recordDependencies.getRepositoryHolder();
    }
}
