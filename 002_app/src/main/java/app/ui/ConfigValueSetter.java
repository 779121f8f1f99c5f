/*
 * Kotlin two-argument lambda that stores a timeout value and a string into ProfileConfigState's
 * static fields and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigValueSetter extends Lambda implements Function2<Integer, String, Unit> {
    public ConfigValueSetter() {
        super(2);
    }

    @Override
    public final Unit invoke(Integer lynxTaskTimeoutMs, String semLoginCountDownConf) {
        // Unboxing throws NullPointerException if a null Integer is passed.
        ProfileConfigState.lynxTaskTimeoutMs = lynxTaskTimeoutMs.intValue();
        ProfileConfigState.semLoginCountDownConf = semLoginCountDownConf;
        return Unit.INSTANCE;
    }
}
