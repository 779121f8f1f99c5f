/*
 * Resolves the lazily created coreServiceProvider in LazyHolder10 and returns the instance it
 * supplies, cast to CoreService, on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CorePresenterFactory extends Lambda implements Function0<CoreService> {

    public CorePresenterFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final CoreService invoke() {
        return (CoreService) ((LazyServiceProvider) LazyHolder10.coreServiceProvider.getValue()).getInstance();
    }
}
