/*
 * Resolves the path service through ServiceLocator5's service container on each invoke, so the
 * lookup can be deferred.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PathServiceProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceLocator5.getInstance().getServiceContainer().getPathService();
    }

    public PathServiceProvider() {
        super(0);
    }
}
