/*
 * Function0 that schedules ThreadTaskHolder.task on the background executor only when the
 * experiment config value equals 1, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExperimentGatedTask extends LambdaBase implements Function0 {
    public final Object invoke() {
        // Any other value, such as 0, skips scheduling entirely.
        if (((Number) ExperimentConfigHolder.configValue.getValue()).intValue() == 1) {
            BackgroundExecutors.getExecutor().execute(ThreadTaskHolder.task);
        }
        return Unit.INSTANCE;
    }

    public ExperimentGatedTask() {
        super(0);
    }
}
