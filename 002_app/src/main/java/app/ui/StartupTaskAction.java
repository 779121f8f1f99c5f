/*
 * No-argument action that runs StartupTasks through its static run method on each invocation and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupTaskAction extends FunctionBase implements Function0<Object> {

    @Override
    public final Object invoke() {
        StartupTasks tasks = StartupTasks.INSTANCE;
        StartupTasks.run();
        return Unit.INSTANCE;
    }

    public StartupTaskAction() {
        super(0);
    }
}
