/*
 * Returns a newly built DefaultStateStore on each invoke; repeated calls never hand back the same
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolderFactory2 extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }

    public StateHolderFactory2() {
        super(0);
    }
}
