/*
 * One-argument function that only unboxes its Boolean argument and does not use it. It calls
 * LIZ(null) on the SkylightContainer's current job when one is set and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

public final class JobCancelFunction
        extends LambdaBase
        implements Function1 {
    public final SkylightContainer controller;

    public JobCancelFunction(SkylightContainer controller) {
        super(1);

        this.controller = controller;
    }

    @Override
    public final Object invoke(Object cause) {
        ((Boolean) cause).booleanValue();
        // The job is read once into a local, so the null check and the call use the same instance.
        JobSupport support = this.controller.job;
        if (support != null) {
            support.LIZ(null);
        }
        return Unit.INSTANCE;
    }
}
