package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Minimum background duration in milliseconds.
 * Computed from minBgSec.
 */
public final class MinBgMsProvider extends LambdaBase implements Function0 {

    public MinBgMsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Example: minBgSec 600 gives 600000 milliseconds.
        return LowMemoryKillConfig.getParameters().minBgSec * 1000;
    }
}
