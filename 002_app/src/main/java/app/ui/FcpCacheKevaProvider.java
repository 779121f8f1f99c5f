/*
 * Function0 that supplies BackgroundExecutors.getExecutor(); FcpCacheHolder wraps it as
 * executorProvider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpCacheKevaProvider extends LambdaBase implements Function0<Object> {
    @Override
    public final Object invoke() {
        return BackgroundExecutors.getExecutor();
    }

    public FcpCacheKevaProvider() {
        super(0);
    }
}
