package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Self-kill is enabled when the check interval, the type and the minimum
 * audio times are all positive.
 */
public final class SelfKillEnabledProvider extends LambdaBase implements Function0 {

    public SelfKillEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A checkTimes of zero makes the interval 0, which alone disables self-kill.
        return ((Number) LowMemoryKillConfig.checkIntervalLazy.getValue()).longValue() > 0 && LowMemoryKillConfig.getParameters().type > 0 && LowMemoryKillConfig.getParameters().minAudioTimes > 0;
    }
}
