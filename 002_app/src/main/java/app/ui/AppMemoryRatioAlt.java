/*
 * Computes the same used-to-limit ratio as AppMemoryRatio; EwmaPressureFactory passes it as the
 * sample source.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AppMemoryRatioAlt extends LambdaBase implements Function0 {
    public AppMemoryRatioAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (double) ChatListGuard.getUsedBytes() / ChatListGuard.getLimitBytes();
    }
}
