/*
 * Supplier that reads followPageLoadTime from the PageLoadTimeSettings instance anew on each
 * invoke, so later setting changes are seen.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FollowPageLoadTimeProperty extends LambdaBase implements Function0<Object> {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return PageLoadTimeSettings.getInstance().followPageLoadTime;
    }

    public FollowPageLoadTimeProperty() {
        super(0);
    }
}
