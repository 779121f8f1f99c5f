/*
 * Supplies the feature service on demand through the exit component's record dependencies, so it
 * reads the current dependency object each time and caches nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatFeatureProvider extends Lambda implements Function0<FeatureService> {
    public final RecordExitComponent component;

    public ChatFeatureProvider(RecordExitComponent exitComponent) {
        super(0);
        this.component = exitComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FeatureService invoke() {
        return this.component.recordDependencies.getFeatureService();
    }
}
