/*
 * Function0 that fetches the "livesdk" service from ServiceLocator each time it is invoked and
 * does not cache the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LiveSdkServiceLazy extends LambdaBase implements Function0 {

    public LiveSdkServiceLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.getService("livesdk");
    }
}
