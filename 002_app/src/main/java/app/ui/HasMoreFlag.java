/*
 * Hands LoadStatus3.HAS_MORE to StateFlowFactory.create on every call and returns the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HasMoreFlag extends Lambda implements Function0 {
    public HasMoreFlag() {
        super(0);
    }

    @Override
    public Object invoke() {
        return StateFlowFactory.create(LoadStatus3.HAS_MORE);
    }
}
