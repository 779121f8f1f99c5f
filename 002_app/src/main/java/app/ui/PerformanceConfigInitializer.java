/*
 * Function of one argument that writes FeatureToggles.INSTANCE.getPerformanceConfig() into the
 * given AssemComponentHost's value field and returns Unit; the argument must be an
 * AssemComponentHost.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PerformanceConfigInitializer extends Lambda implements Function1 {
    @Override
    final public Object invoke(Object host) {
        AssemComponentHost target = (AssemComponentHost) host;
        target.value = FeatureToggles.INSTANCE.getPerformanceConfig();
        return Unit.INSTANCE;
    }
    public PerformanceConfigInitializer() {
        super(1);
    }
}
