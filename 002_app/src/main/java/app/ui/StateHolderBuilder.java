/*
 * Makes one new DefaultStateStore per call to invoke, with no caching and no shared instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolderBuilder extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }

    public StateHolderBuilder() {
        super(0);
    }
}
