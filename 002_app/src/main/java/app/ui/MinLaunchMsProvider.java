package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Minimum time since launch in milliseconds.
 * Computed from minLaunchSec.
 */
public final class MinLaunchMsProvider extends LambdaBase implements Function0 {

    public MinLaunchMsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Example: minLaunchSec 60 gives 60000 milliseconds.
        return LowMemoryKillConfig.getParameters().minLaunchSec * 1000;
    }
}
