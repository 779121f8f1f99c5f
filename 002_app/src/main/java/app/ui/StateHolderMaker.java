/*
 * Builds a brand-new DefaultStateStore whenever invoked, so the stores it returns share no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolderMaker extends LambdaBase implements Function0{

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }

    public StateHolderMaker() {
        super(0);
    }
}
