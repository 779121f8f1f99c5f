/*
 * A no-argument function whose index is always 0. Each call returns FragmentTabResolver's result
 * for index 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IndexedValueProvider0 extends LambdaBase implements Function0 {
    public final int index;

    public IndexedValueProvider0() {
        super(0);
        this.index = 0;
    }

    @Override
    public final Object invoke() {
        return FragmentTabResolver.resolveTab(this.index);
    }
}
